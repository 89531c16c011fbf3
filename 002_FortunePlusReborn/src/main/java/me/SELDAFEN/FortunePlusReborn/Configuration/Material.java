package me.SELDAFEN.FortunePlusReborn.Configuration;

import org.bukkit.material.MaterialData;

public class Material extends Config {

    /**
     * Returns null for a missing key. A value that is not MaterialData throws ClassCastException.
     */
    public static MaterialData getData(String key) {
        return (MaterialData) conf.get(key);
    }
}
