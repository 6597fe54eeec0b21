// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import lombok.*;
import org.bukkit.event.inventory.InventoryType;

@RequiredArgsConstructor
public class Inventory {
    @Getter private final InventoryType type;
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Only appends; Bukkit stacks items and returns leftovers.
     */
    public void addItem(ItemStack item) { items.add(item); }
    public boolean isEmpty() { return items.isEmpty(); }
}
