package me.SELDAFEN.FortunePlusReborn.Configuration;

/**
 * Extends Config only to reach settings(), which reloads conf before the read.
 */
public class Material extends Config {
	// ------- Get Config Material datas
	public static short getData(String s) {
		// return configuration data (damage) value, 0 when missing
		return (short) settings().getInt(s);
	}
	
}
