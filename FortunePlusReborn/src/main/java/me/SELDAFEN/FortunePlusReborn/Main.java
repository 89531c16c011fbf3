/*
 * Plugin entry point. On enable it publishes itself in the static main field, makes sure a config
 * file exists and caches the debug flag. It then registers the BlockTracker listener, the
 * command's executor and tab completer, and the crafting recipes. The static getters read plugin
 * metadata through main, so they need the plugin to be enabled, because onDisable clears that
 * field.
 */
package me.SELDAFEN.FortunePlusReborn;

import me.SELDAFEN.FortunePlusReborn.Chat.Commands.AutoCompleter;
import me.SELDAFEN.FortunePlusReborn.Chat.Commands.FortunePlusReborn;
import me.SELDAFEN.FortunePlusReborn.Chat.Console;
import me.SELDAFEN.FortunePlusReborn.Configuration.Config;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.DiamondAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.IronAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.StoneAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.GamePlay.BlockTracker;
import me.SELDAFEN.FortunePlusReborn.GamePlay.CraftingTable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main main;
    /**
     * Cached copy of the config's debug key; loadSettings refreshes it, and onDebugMode reads it
     * for every debug message.
     */
    private static Boolean debug;

    public static String getVersion() { return main.getDescription().getVersion(); }
    public static String getPluginName() { return main.getDescription().getName(); }
    public static String getPath() { return main.getDataFolder().getPath(); }
    public static boolean onDebugMode() {
        if (debug) return true;
        else return false;
    }

    @Override
    public void onEnable() {
        // Must come first, because Config reads Main.main.getConfig() when it first loads, and
        // loadSettings below is its first use.
        main = this;
        // Writes the default config only if no file exists yet, so the debug key and the Tools
        // section can be read.
        saveDefaultConfig();
        loadSettings();

        getServer().getPluginManager().registerEvents(new BlockTracker(),  this);
        getCommand("fortuneplusreborn").setExecutor(new FortunePlusReborn());
        getCommand("fortuneplusreborn").setTabCompleter(new AutoCompleter());
        // Runs after loadSettings, so the debug flag is already set when applyNewRecipes logs
        // section names.
        applyNewRecipes();
        
    }

    @Override
    public void onDisable() {
        main = null;
    }

    public static void loadSettings() {
        debug = Config.getBoolean("debug");
    }

    /**
     * Default recipes are registered only when reading "Tools" or building one of its recipes
     * throws, for example when the section is missing. If it exists, a recipe is built and
     * registered for each name in it, and the names are logged in debug mode.
     */
    private static void applyNewRecipes() {
        try {
            for (String part : Config.getSections("Tools") ) {
                Console.sendDebugMessage(part);
                Bukkit.addRecipe(CraftingTable.recipeBuilder(part));
            }
        }
        catch(Exception e) {
            Console.sendErrorMessage("Config selections \"Tools\" is "+e.getMessage()+" !");
            // Add defaults recipes
            StoneAutoMeltPickaxe.registerCraft();
            IronAutoMeltPickaxe.registerCraft();
            DiamondAutoMeltPickaxe.registerCraft();

            Console.sendWarningMessage("Default crafts has loaded !");
        }
    }
}
