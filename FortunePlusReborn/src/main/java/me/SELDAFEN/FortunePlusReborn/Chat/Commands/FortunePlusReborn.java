/*
 * Answers the plugin's chat command for players only. With no arguments it lists which of four
 * permissions the player holds. Otherwise the first argument picks about, help, reload or debug,
 * and anything else gets an error hint. Plugin details come from Main's static getters, and the
 * debug subcommand writes through Config, then refreshes Main's cached flag.
 */
package me.SELDAFEN.FortunePlusReborn.Chat.Commands;

import java.util.HashMap;

import me.SELDAFEN.FortunePlusReborn.Chat.Console;
import me.SELDAFEN.FortunePlusReborn.Chat.Players;
import me.SELDAFEN.FortunePlusReborn.Chat.Utils;
import me.SELDAFEN.FortunePlusReborn.Configuration.Config;
import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FortunePlusReborn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
        if (sender instanceof Player) {
            
            Player p = (Player) sender;
            // This check has to come before any use of args[0], which would throw on an empty
            // array.
            if (args.length == 0) {
                // HashMap iteration order is not insertion order, so the permission lines may come
                // out in any order.
                HashMap<String, String> permissions = new HashMap<>();
                permissions.put("fortuneplusreborn.iron_ore", "Iron ore");
                permissions.put("fortuneplusreborn.gold_ore", "Gold ore");
                permissions.put("fortuneplusreborn.debug", "Debug");
                permissions.put("fortuneplusreborn.reload", "Reload");

                for (String permission : permissions.keySet()) {
                    // Each key yields exactly one line; for example, a player holding only the
                    // reload permission sees one "can use" line and three "don't" lines.
                    if (p.hasPermission(permission)) p.sendMessage("§7You can use §a"+permissions.get(permission));
                    else p.sendMessage("§7You don't able to use §c"+permissions.get(permission));
                }
                // Every path returns true, so Bukkit never prints the usage text from plugin.yml.
                return true;
            } 
            // The raw first argument goes to Players.sendDebugMessage before dispatch, so unknown
            // arguments are passed along too.
            Players.sendDebugMessage("First argument : §o"+args[0], p);
            // Lower-cased, so subcommands match case-insensitively.
            switch(args[0].toLowerCase()) {
                case "about":
                    p.sendMessage("§7Name: §f"+Main.getPluginName());
                    p.sendMessage("§7Version: §f"+Main.getVersion());
                    // List.toString gives the form "[a, b]"; stripping both brackets leaves "a,
                    // b".
                    p.sendMessage("§7Authors: §f"+Main.main.getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
                    p.sendMessage("§7Config path: §f"+Main.getPath());
                    // The debug state is shown only to holders of the debug permission, the same
                    // permission that gates the debug subcommand.
                    if (p.hasPermission("fortuneplusreborn.debug")) 
                        p.sendMessage("§7Debug mode: "+Utils.is(Main.onDebugMode()));
                    return true;
    
                case "help":
                    p.sendMessage("§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e- §8Help §7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-");
                    p.sendMessage("§9§l/fpr");
                    p.sendMessage("§7Check your permissions for this plugin");
                    p.sendMessage("");
                    // The reload and debug entries appear only for players holding those
                    // permissions, matching the checks in their cases below.
                    if (p.hasPermission("fortuneplusreborn.reload")) {
                        p.sendMessage("§9§l/fpr reload");
                        p.sendMessage("§7Reloaded the configuration but that did");
                        p.sendMessage("§7nothink in this version :c");
                        p.sendMessage("");
                    }
                    if (p.hasPermission("fortuneplusreborn.debug")) {
                        p.sendMessage("§9§l/frp debug");
                        p.sendMessage("§7Toggle debug mode");
                        p.sendMessage("");
                    }
    
                    p.sendMessage("§9§l/fpr help");
                    p.sendMessage("§7Get this message `\\_(^_^)_/`");
                    p.sendMessage("§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-§7-§e-");
                    return true;
                case "reload":
                    // Without permission it returns silently, with no reply to the player.
                    if (!p.hasPermission("fortuneplusreborn.reload")) return true;
                    p.sendMessage("§eThat did nothink in this version ^^'");
                    Console.sendMessage("§a"+Main.getPluginName()+" v"+Main.getVersion()+" was be reloaded by "+p.getName()+" !");
                    return true;
                case "debug":
                    if (!p.hasPermission("fortuneplusreborn.debug")) return true;
                    // The toggle is saved first, then loadSettings refreshes the cached flag.
                    // Skipping the reload would leave onDebugMode reporting the old state.
                    Config.toggleBoolean("debug");
                    Main.loadSettings();
                    // The ON message goes through Players.sendDebugMessage, while the OFF message
                    // is sent directly with a hand-written prefix.
                    if (Main.onDebugMode()) {
                        Players.sendDebugMessage("Debug mode is turned §aON", p);
                    }
                    else p.sendMessage("§8[DEBUG] §7Debug mode is turned §cOFF");
                    return true;
                default:
                // Any other first argument, for example "foo", lands here, after the debug echo
                // above has already run.
                p.sendMessage("§cInvalid argument, use §l/ftp help§c for more infos !");
                    return true;
            }
        }
        // Reached only by non-player senders. They get no reply; only the log records it.
        Console.sendWarningMessage("Sorry but I'm lazzy uwu");
        return true;
    }
}
