package me.SELDAFEN.FortunePlusReborn.Chat;

import me.SELDAFEN.FortunePlusReborn.Configuration.Config;
import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /fortuneplusreborn for players only; other senders are refused.
 */
public class Command implements CommandExecutor {
	
	// ------- Bukkit permoission command page creation
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		// check if command execute by player
		if ( sender instanceof Player ) {
			// create player variable as Player cast
			Player player = (Player) sender;
			
			// check and listen command name
			if ( command.getName().equalsIgnoreCase("fortuneplusreborn") ) {
				
				// define empty sub-command variable
				String sub = "default";
				
				// check if command have sub-arguments
				if ( args.length != 0 ) {
					// Only the first argument counts and is lower-cased, so "/fpr HELP" matches
					// "help".
					sub = args[0].toLowerCase();
					// The echo needs both the config debug flag and the debug permission.
					if ( Base.debugMessage(player) ) {
						Debug.sendDebugMessage(player, "Args value: " + "§o" + sub);
					}
				} else if ( Base.debugMessage(player) ) {
					Debug.sendDebugMessage(player, "Args value: " + "§o" + "null");
				}
				
				// "default" is also reached by typing "/fpr default", since no arguments maps to
				// that same key.
				switch ( sub ) {
					// check if sub-command is default
					case "default": {
						// listen permissions command
						String[][] permissions = {
								// permission (Iron-ore), text
								{"fortuneplusreborn.iron_ore", "Iron ore"},
								// permission (Gold-ore), text
								{"fortuneplusreborn.gold_ore", "Gold ore"},
								// permission (Enchant), text
								{"fortuneplusreborn.enchant", "Enchantment"},
								// permission (Debug), text
								{"fortuneplusreborn.debug", "Toogle debug mode"},
								// permission (Reload), text
								{"fortuneplusreborn.reload", "Reloading config"},
							};
						// a for-loop for get all permissions
						for ( int y = 0; y <= permissions.length -1; y++ ) {
							// send permissions message status
							PermMsg(permissions[y][0], permissions[y][1], player);
						} // end of for-loop
						// break switch and command
						return true;
					}
					// check if sub-command is help
					case "help": {
						// message text for players help
						player.sendMessage("§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e- §8Help §7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-");
						player.sendMessage("§9§l/fpr");
						player.sendMessage("§7Check your permissions for this plugin");
						// empty line
						player.sendMessage("");
						player.sendMessage("§9§l/fpr reload");
						player.sendMessage("§7Reloaded the configuration but no settings");
						player.sendMessage("§7are availables in config.yml file in this version :c");
						// empty line
						player.sendMessage("");
						player.sendMessage("§9§l/frp debug");
						player.sendMessage("§7Toggle debug mode");
						// empty line
						player.sendMessage("");
						player.sendMessage("§9§l/fpr help");
						// The doubled backslash shows as a single one in chat.
						player.sendMessage("§7Get this message `\\_(^_^)_/`");
						player.sendMessage("§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-");
						// break switch and command
						return true;
					}
					// check if sub-command is reload
					case "reload": {
						// check reload permission
						if ( player.hasPermission("fortuneplusreborn.reload") ) {
							// reload allow
							player.sendMessage(ChatColor.YELLOW + "§aConfiguration was successfully reload !");
							// send message to console
							Debug.sendConsole("§a" + Main.getPluginName() + " v" + Main.getVersion() + " was be reloaded by " + player.getName() + " !");
							// break switch and command
							return true;
						}
						// break switch and command
						return false;
					}
					// check if sub-command is debug
					case "debug": {
						// check debug permission
						if ( player.hasPermission("fortuneplusreborn.debug") ) {
							// toggle debug mode
							player.sendMessage("§8[DEBUG] §7Debug mode is turned " + Base.is(Config.toggleBoolean("debug")));
							// break switch and command
							return true;
						}
						// break switch and command
						return false;
					}
					// check if sub-command is about
					case "about": {
						// send all datas
						player.sendMessage("§7Name: §f" + Main.getPluginName());
						player.sendMessage("§7Version: §f" + Main.getVersion());
						// getAuthors is a List, so it prints as e.g. "[A, B]".
						player.sendMessage("§7Authors: §f" + Main.main.getDescription().getAuthors());
						player.sendMessage("§7Config path: §f" + Main.getPath());
						// exeptional for debug self-message
						if ( player.hasPermission("fortuneplusreborn.debug") ) {
							// Only players holding the debug permission see this line.
							player.sendMessage("§7Debug mode: " + Base.is(Config.getBoolean("debug")));
						}
						// break switch and command
						return true;
					}
					// if sub-command is undefined
					default: {
						// send invalid and failure message 
						player.sendMessage("§cInvalid argument, use §l/ftp help" + "§c for more infos !");
						// break switch and command
						return false;
					}
				}
			}
		} else {
			// send log message
			Debug.sendConsole(ChatColor.RED + sender.getName() + " can't use any tools `\\_(^_^)_/`");
			// Returning false makes Bukkit send the command's usage text from plugin.yml.
			return false;
		}
		// break and close
		return true;
	}
	
	//------- Push messages via permissions
	private boolean PermMsg(String permission, String desc, Player p) {
		// check and listen with permission arg
		if ( p.hasPermission(permission) ){
			// permission there
			p.sendMessage("§2FortunePlusReborn work for you with " + ChatColor.GRAY + desc);
			// break and close
			return true;
		} else {
			// permission missing
			p.sendMessage("§cFortunePlusReborn is disable with " + ChatColor.GRAY + desc + "§c for you");
		}
		// break and close
		return false;
	}
}
