// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit;

public enum Material {
    IRON_AXE, PLAYER_HEAD, FEATHER, GOLD_ORE, COBWEB, BARRIER, WATER_BUCKET, GOLDEN_SWORD, GOLDEN_APPLE, BOW,
    FIREWORK_ROCKET, CHEST, BEDROCK, PAPER, WOODEN_AXE, DIAMOND_AXE, LIME_WOOL, GRAY_WOOL;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
