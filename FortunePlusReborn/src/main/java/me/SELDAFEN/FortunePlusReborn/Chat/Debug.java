package me.SELDAFEN.FortunePlusReborn.Chat;

import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * prefix is static and overwritten on every call, so it holds only the last level's prefix.
 */
public class Debug {
	// prefix of the last formatted message
	private static String prefix;
	
	// ------- Sending log to console
	public static void sendConsole(String msg) { sendConsoleLog(msg, "none"); }
	
	// ------- Sended log message in console by levels
	public static void sendConsoleLog(String msg, String level) {
		// send log in console
		Bukkit.getConsoleSender().sendMessage(formatMessage(msg, level));
	}
	
	// ------- Send message to player in debug mode
	public static void sendDebugMessage(Player p, String msg) {
		// send log to player in debug mode
		p.sendMessage(formatMessage(msg, "DEBUG"));
	}
	
	// ------- Send message to player just in normal mode
	public static void sendMessage(Player p, String msg, String level) {
		// send message to player in normal mode
		p.sendMessage(formatMessage(msg, level));
	}
	
	// ------- Formatting messages via level
	private static String formatMessage(String msg, String level) {
		// check debug level
		switch ( level ) {
			// as none is adding nothing before message
			case "none": {
				// "none" is the level used by sendConsole.
				prefix = "";
				break;
			}
			// as info is just adding plugin name between []
			case "INFO": {
				// Needs Main.main set, since the plugin name comes from its description.
				prefix = "§7§o[" + Main.getPluginName() + "] ";
				break;
			}
			// as warn is adding WARN in yellow with message
			case "WARN": {
				// Level names match case-sensitively; "warn" falls to default with no prefix.
				prefix = "§eWARN - ";
				break;
			}
			// as error is adding ERROR in red with message
			case "ERROR": {
				// The trailing codes make the message itself red italics.
				prefix = "§4[ERROR] §c§o";
				break;
			}
			// as debug is adding DEBUG in dark_grey with message
			case "DEBUG": {
				prefix = "§8[DEBUG] §7";
				break;
			}
			// as default is adding nothing before message
			default: {
				// Unknown levels get no prefix, the same as "none".
				prefix = "";
				break;
			}
		}
		// return string message + level selected
		return prefix + msg;
	}
	
}
