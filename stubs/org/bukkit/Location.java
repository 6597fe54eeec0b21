// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.*;
import org.bukkit.block.Block;

@AllArgsConstructor
public class Location implements Cloneable {
    @Getter private final World world;
    private double x, y, z;
    /**
     * Always AIR here; Bukkit returns the world's actual block.
     */
    public Block getBlock() { return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z), Material.AIR); }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    @Override public Location clone() { return new Location(world, x, y, z); }
    @Override public String toString() { return world.getEnvironment() + " " + x + " " + y + " " + z; }
}
