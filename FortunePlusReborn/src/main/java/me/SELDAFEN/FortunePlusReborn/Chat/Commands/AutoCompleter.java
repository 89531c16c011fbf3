/*
 * Supplies tab-completion suggestions for the plugin command. For the first argument, the list
 * depends on the sender's debug and reload permissions. A later argument gets a single placeholder
 * entry, and non-player senders get one sentence instead of command names.
 */
package me.SELDAFEN.FortunePlusReborn.Chat.Commands;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class AutoCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String arg, String[] args) {
        
        if (sender instanceof Player) { 
            if (args.length == 0 || args.length == 1) {
                // Both permissions are tested first, so a sender holding only reload falls through
                // to the next branch and gets about, help, reload.
                if (sender.hasPermission("fortuneplusreborn.debug") && sender.hasPermission("fortuneplusreborn.reload")) {
                    return Arrays.asList("about", "debug", "help", "reload");
                } else if (sender.hasPermission("fortuneplusreborn.reload") ) { 
                    return Arrays.asList("about", "help", "reload");
                } else if (sender.hasPermission("fortuneplusreborn.debug")  ) {
                    return Arrays.asList("about", "help", "debug");
                } else return Arrays.asList("about", "help");
            } else return Arrays.asList(":thinking:");
        }
        else return Arrays.asList("You can't use any command in console with this version ^^'");
    }
}
