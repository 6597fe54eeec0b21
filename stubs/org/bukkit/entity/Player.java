// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.Getter;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    /**
     * Never changes here, unlike Bukkit, where moving updates it.
     */
    private final Location location;
    @Getter private final Inventory inventory = new Inventory(InventoryType.PLAYER);
    public Player(String name, Location location) { super(name); this.location = location; }
    public Location getLocation() { return location.clone(); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println("[" + getName() + "] sound " + sound); }
}
