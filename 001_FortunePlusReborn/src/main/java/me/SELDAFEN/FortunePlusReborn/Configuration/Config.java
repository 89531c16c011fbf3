package me.SELDAFEN.FortunePlusReborn.Configuration;

import java.util.List;
import java.util.Set;

import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * conf is assigned only in settings(); every getter and setter uses that cached object.
 */
public class Config {
	// ------- Attributes
	private static FileConfiguration conf;
	
	// ------- Load the plugin configuration
	public static FileConfiguration settings() {
		// return main configuration from plugin folder
		conf = Main.main.getConfig();
		// settings() must run before any other method here, or conf is unset.
		return conf;
	}
	
	// ------- Getters config types
	public static String getString(String s) {
		// return string value
		return conf.getString(s);
	}
	
	/**
	 * A missing key reads as false.
	 */
	public static boolean getBoolean(String s) {
		// return boolean value
		return conf.getBoolean(s);
	}
	
	/**
	 * getInt gives 0 for a missing key, so the boxed result is never null.
	 */
	public static Integer getInteger(String s) {
		// return integer value
		return conf.getInt(s);
	}
	
	/**
	 * A missing or non-list key gives null.
	 */
	public static List<?> getList(String s) {
		// return list of values
		return conf.getList(s);
	}
	
	// ------- Setters config types
	public static String setString(String s, String obj) {
		// set string to config.yml
		conf.set(s, obj);
		// save config through Main class
		Main.main.saveConfig();
		// return string value
		return obj;
	}
	
	/**
	 * Each setter writes the whole config file to disk on every call.
	 */
	public static boolean setBoolean(String s, Boolean obj) {
		// set boolean to config.yml
		conf.set(s, obj);
		// save config through Main class
		Main.main.saveConfig();
		// return boolean value
		return obj;
	}
	
	public static Integer setInteger(String s, Integer obj) {
		// set integer to config.yml
		conf.set(s, obj);
		// save config through Main class
		Main.main.saveConfig();
		// return integer value
		return obj;
	}
	
	/**
	 * toggleBoolean below treats a missing key as false and sets it to true.
	 */
	public static List<?> setList(String s, List<?> obj) {
		// set list to config.yml
		conf.set(s, obj);
		// save config through Main class
		Main.main.saveConfig();
		// return list of values
		return obj;
	}
	
	// ------- Toggle boolean method
	public static boolean toggleBoolean(String s) {
		// check if config is true
		if ( conf.getBoolean(s) ) {
			// set config to false and return false
			conf.set(s, false);
			// save config through Main class
			Main.main.saveConfig();
			// set and return false
			return false;
		}
		// set config to true and return true
		conf.set(s, true);
		// save config through Main class
		Main.main.saveConfig();
		// set and return true
		return true;
	}
	
	// ------- Get the keys of a config section
	public static Set<String> getSections(String s) {
		// return configuration section keys
		return conf.getConfigurationSection(s).getKeys(false);
	}
	
}
