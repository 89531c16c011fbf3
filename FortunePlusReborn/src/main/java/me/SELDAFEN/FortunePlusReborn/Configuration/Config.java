/*
 * Gives static read and write access to one shared FileConfiguration taken from Main.main. Each
 * setter, and the toggle, stores the value, saves the whole file at once and returns the value
 * written.
 */
package me.SELDAFEN.FortunePlusReborn.Configuration;

import java.util.List;
import java.util.Set;

import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    /**
     * Read once, when this class first loads, so Main.main must already be assigned by then;
     * onEnable does that before loadSettings.
     */
    protected static FileConfiguration conf = Main.main.getConfig();
    
    public static String getString(String key) {
        return conf.getString(key);
    }
    public static String setString(String key, String value) {
        conf.set(key, value);
        save();
        return value;
    }
    
    public static boolean getBoolean(String key) {
        return conf.getBoolean(key);
    }
    public static boolean setBoolean(String key, Boolean value) {
        conf.set(key, value);
        save();
        return value;
    }
    /**
     * A missing key reads as false, so the first toggle stores true and returns it.
     */
    public static boolean toggleBoolean(String key) {
        if (conf.getBoolean(key)) {
            conf.set(key, false);
            save();
            return false;
        } else {
            conf.set(key, true);
            save();
            return true;
        }
    }
    
    public static Integer getInteger(String key) {
        return conf.getInt(key);
    }
    public static Integer setInteger(String key, Integer value) {
        conf.set(key, value);
        save();
        return value;
    }

    public static List<?> getList(String key) {
        return conf.getList(key);
    }
    public static List<?> setList(String key, List<?> value) {
        conf.set(key, value);
        save();
        return value;
    }

    public static Set<String> getSections(String key) {
        // If the section is absent, getConfigurationSection returns null and this call throws;
        // applyNewRecipes catches that and installs the default recipes.
        return conf.getConfigurationSection(key).getKeys(false);
    }

    private static void save() {
        Main.main.saveConfig();
    }
}
