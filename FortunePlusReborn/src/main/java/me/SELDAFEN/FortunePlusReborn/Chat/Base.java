package me.SELDAFEN.FortunePlusReborn.Chat;

import me.SELDAFEN.FortunePlusReborn.Configuration.Config;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Static chat helpers shared by the command handler.
 */
public class Base {
	
	// ------- Turn a boolean into a colored ON/OFF text
	public static String is(boolean b) {
		// return text-based boolean like on/off
		if ( b ) {
			// The color code stays in the result, so text appended after it stays green.
			return ChatColor.GREEN + "ON";
		} else {
			return ChatColor.RED + "OFF";
		}
	}
	
	// ------- Basic colors codes translation, juste use & + the color code
	public static String toColors(String s) {
		// return a string with color codes translation by escapement code
		return s.replace("&", "§");
	}
	
	// ------- Boolean debug mode for global player permission
	public static boolean debugMessage(Player p) {
		// get config debug value
		if ( Config.getBoolean("debug") ) {
			// if its true, check permission
			if ( p.hasPermission("fortuneplusreborn.debug") ) {
				// if exist, return true as allowed
				return true;
			}
		}
		// otherwise return false as denied
		return false;
	}
	
}
