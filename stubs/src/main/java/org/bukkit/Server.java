// Stand-in for the Bukkit API (not the real one): what the plug-in asks of the server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public interface Server {
    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    Logger getLogger();

    boolean addRecipe(Recipe recipe);
}
