/*
 * Registers a shaped recipe that turns an iron pickaxe ringed by fireballs and blaze powder into
 * an iron pickaxe with level-1 ARROW_FIRE, added unsafely to bypass enchantment applicability
 * checks.
 */
package me.SELDAFEN.FortunePlusReborn.Configuration.Default.Recipes;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class IronAutoMeltPickaxe {
	
	public static void registerCraft() {
		ItemStack ip = new ItemStack(Material.IRON_PICKAXE, 1);
		ip.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
		ShapedRecipe irecipe = new ShapedRecipe(ip);
		// The pickaxe sits in the centre, fireballs on the edges and blaze powder in the corners.
		irecipe.shape("CBC", "BAB", "CBC");
		irecipe.setIngredient('A', Material.IRON_PICKAXE);
		irecipe.setIngredient('B', Material.FIREBALL);
		irecipe.setIngredient('C', Material.BLAZE_POWDER);
		Bukkit.addRecipe(irecipe);
	}

}
