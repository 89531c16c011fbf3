package me.SELDAFEN.FortunePlusReborn;

import me.SELDAFEN.FortunePlusReborn.Chat.Command;
import me.SELDAFEN.FortunePlusReborn.Chat.Debug;
import me.SELDAFEN.FortunePlusReborn.Configuration.Config;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.DiamondAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.IronAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes.StoneAutoMeltPickaxe;
import me.SELDAFEN.FortunePlusReborn.GamePlay.BlockTracker;
import me.SELDAFEN.FortunePlusReborn.GamePlay.CraftingTable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * main is set in onEnable and cleared in onDisable; the static getters only work between those two
 * calls.
 */
public class Main extends JavaPlugin {
	// ------- Global settings
	public static Main main;
	
	// ------- Getters
	public static String getVersion() { return main.getDescription().getVersion(); }
	public static String getPluginName() { return main.getDescription().getName(); }
	public static String getPath() { return main.getDataFolder().getPath(); }
	
	// ------- Bukkit load plugin method
	@Override
	public void onEnable() {
		// keep a static reference to the plugin instance
		main = this;
		
		// save configuration to plugin folder
		saveDefaultConfig();
		
		// enable contents
		getServer().getPluginManager().registerEvents(new BlockTracker(), this);
		// getCommand returns null unless "fortuneplusreborn" is declared in plugin.yml.
		getCommand("fortuneplusreborn").setExecutor(new Command());
		
		// load and apply custom crafting receipt from configuration
		applyNewRecipes();
	}
	
	// ------- Bukkit disable plugin method
	@Override
	public void onDisable() {
		// drop the static plugin reference
		main = null;
	}
	
	// ------- Apply Tools custom crafts from configuration
	public static void applyNewRecipes() {
		// Any exception while reading "Tools", such as an absent section, leads to the three
		// default pickaxe recipes.
		try {
			// list the tool sections found in the configuration
			for ( String s : Config.getSections("Tools") ) {
				// print the tool name, then build and register its recipe
				Debug.sendConsole(s);
				Bukkit.addRecipe(CraftingTable.recipeBuilder(s));
			}
		} catch ( Exception e ) {
			// The exception message can be null, which prints as the word "null".
			Debug.sendConsoleLog("Config selections \"Tools\" is " + e.getMessage() + " !", "WARN");
			Debug.sendConsoleLog("Default crafts has loaded !", "ERROR");
			StoneAutoMeltPickaxe.registerCraft();
			IronAutoMeltPickaxe.registerCraft();
			DiamondAutoMeltPickaxe.registerCraft();
		}
	}
	
}
