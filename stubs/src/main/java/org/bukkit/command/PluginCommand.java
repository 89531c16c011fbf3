// Stand-in for the Bukkit API (not the real one): a plugin.yml command, run by its executor.
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

public final class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // With no executor this returns false; Bukkit's PluginCommand instead falls back to its
        // owning plug-in as executor.
        return executor != null && executor.onCommand(sender, this, commandLabel, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? Collections.<String>emptyList() : completer.onTabComplete(sender, this, alias, args);
    }
}
