package me.SELDAFEN.FortunePlusReborn.Configuration;

import org.bukkit.material.MaterialData;

/**
 * Extends Config only to reach settings(), which reloads conf before the read.
 */
public class Material extends Config {
	// ------- Get Config Material datas
	@SuppressWarnings("deprecation")
	public static MaterialData getData(String s) {
		// return configuration MaterialData value
		return (MaterialData) settings().get(s);
	}
	
}
