// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@Getter @RequiredArgsConstructor
public class InventoryClickEvent extends Event {
    /**
     * Typed Player here; Bukkit's getWhoClicked returns HumanEntity.
     */
    private final Player whoClicked;
    private final Inventory inventory;
    private final InventoryType.SlotType slotType;
    private final ItemStack currentItem;
}
