/*
 * Registers a shaped recipe that turns a stone pickaxe ringed by fireballs and blaze powder into a
 * stone pickaxe with level-1 ARROW_FIRE, added unsafely to bypass enchantment applicability
 * checks.
 */
package me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class StoneAutoMeltPickaxe {
	
	public static void registerCraft() {
		ItemStack sp = new ItemStack(Material.STONE_PICKAXE, 1);
		sp.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
		ShapedRecipe srecipe = new ShapedRecipe(sp);
		// The pickaxe sits in the centre, fireballs on the edges and blaze powder in the corners.
		srecipe.shape("CBC", "BAB", "CBC");
		srecipe.setIngredient('A', Material.STONE_PICKAXE);
		srecipe.setIngredient('B', Material.FIREBALL);
		srecipe.setIngredient('C', Material.BLAZE_POWDER);
		Bukkit.addRecipe(srecipe);
	}

}
