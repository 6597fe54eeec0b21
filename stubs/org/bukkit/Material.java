// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only a few constants, unlike Bukkit's Material, which lists every block and item.
     */
    AIR, END_PORTAL_FRAME, DIAMOND_SWORD, NETHERITE_SWORD, NETHERITE_AXE, NETHERITE_PICKAXE, NETHERITE_SHOVEL, NETHERITE_HOE,
    NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS;
    public boolean isSolid() { return this == END_PORTAL_FRAME; }
    public boolean isTransparent() { return this == AIR; }
}
