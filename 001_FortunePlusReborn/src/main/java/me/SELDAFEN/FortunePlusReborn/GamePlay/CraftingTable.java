/*
 * Builds a crafting recipe from the configuration subtree under Tools.<recipeName>. It makes the
 * result item from the configured material, damage and coloured name, then applies each listed
 * enchantment. When debug is on it logs those values, and it returns a shaped or shapeless recipe
 * that wraps only the result.
 */
package me.SELDAFEN.FortunePlusReborn.GamePlay;

import me.SELDAFEN.FortunePlusReborn.Chat.Base;
import me.SELDAFEN.FortunePlusReborn.Chat.Debug;
import me.SELDAFEN.FortunePlusReborn.Configuration.Config;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftingTable {
	
	public static Recipe recipeBuilder(String recipeName) {
		String Root = "Tools." + recipeName;
		
		// The name is upper-cased before the enum lookup, so "diamond_pickaxe" becomes
		// DIAMOND_PICKAXE; a name matching no Material makes valueOf throw
		// IllegalArgumentException.
		ItemStack result = new ItemStack(Material.valueOf(Config.getString(Root+".Result.material").toUpperCase()));
		result.setDurability(me.SELDAFEN.FortunePlusReborn.Configuration.Material.getData(Root+".Result.damage"));
		// getItemMeta() returns a copy, so it has to be written back
		ItemMeta meta = result.getItemMeta();
		meta.setDisplayName(Base.toColors(Config.getString(Root+".Result.name")));
		result.setItemMeta(meta);
		
		
		// One pass per child key of Enchantments, each supplying name, level and hide.
		for(String ench : Config.getSections(Root+".Enchantments")) {
			String enchRoot = Root+".Enchantments."+ench;
			result.addUnsafeEnchantment(Enchantment.getByName(Config.getString(enchRoot+".name")), Config.getInteger(enchRoot+".level"));
			if(Config.getBoolean(enchRoot+".hide")) {
				// Meta is fetched again because the enchantment just added lives in it, so writing
				// back an older copy would drop it; HIDE_ENCHANTS covers the whole item, so one
				// hidden entry hides them all.
				meta = result.getItemMeta();
				meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				result.setItemMeta(meta);
			}
		}
		if(Config.getBoolean("debug")) {
			Debug.sendConsoleLog("§aLOADING OF "+recipeName.toUpperCase()+"RECIPE ...", "DEBUG");
			Debug.sendConsole("Materail result: "+Config.getString(Root+".Result.material").toUpperCase());
			Debug.sendConsole("Damage result: "+me.SELDAFEN.FortunePlusReborn.Configuration.Material.getData(Root+".Result.damage"));
			Debug.sendConsole("Custom name result: "+Base.toColors(Config.getString(Root+".Result.name")));
			for(String ench : Config.getSections(Root+".Enchantments")) {
				String enchRoot = Root+".Enchantments."+ench;
				Debug.sendConsole("§d§n"+ench+":");
				Debug.sendConsole("Name: "+Config.getString(enchRoot+".name"));
				Debug.sendConsole("Level: "+Config.getInteger(enchRoot+".level").toString());
				Debug.sendConsole("Hidden: "+Config.getBoolean(enchRoot+".hide"));
			}
		}
		
		// No shape or ingredients are set on either recipe here.
		if(Config.getBoolean(Root+".Shaped")) {
			return new ShapedRecipe(result);
		}
		return new ShapelessRecipe(result);
	}

}
