// Stand-in for the Bukkit API (not the real one): only the materials the plug-in names.
package org.bukkit;

public enum Material {
    AIR, IRON_ORE, GOLD_ORE, IRON_INGOT, GOLD_INGOT, STONE_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE,
    FIREBALL, BLAZE_POWDER
}
