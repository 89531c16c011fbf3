package me.SELDAFEN.FortunePlusReborn.Configuration;

public class Material extends Config {

    /**
     * The item's data (damage) value as a number; a missing key gives 0.
     */
    public static short getData(String key) {
        return (short) conf.getInt(key);
    }
}
