/*
 * Registers a shaped recipe that turns a diamond pickaxe ringed by fireballs and blaze powder into
 * a diamond pickaxe with level-1 ARROW_FIRE, added unsafely to bypass enchantment applicability
 * checks.
 */
package me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class DiamondAutoMeltPickaxe {
	
	public static void registerCraft() {
		ItemStack dp = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		dp.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
		ShapedRecipe drecipe = new ShapedRecipe(dp);
		// The pickaxe sits in the centre, fireballs on the edges and blaze powder in the corners.
		drecipe.shape("CBC", "BAB", "CBC");
		drecipe.setIngredient('A', Material.DIAMOND_PICKAXE);
		drecipe.setIngredient('B', Material.FIREBALL);
		drecipe.setIngredient('C', Material.BLAZE_POWDER);
		Bukkit.addRecipe(drecipe);
	}

}
