/*
 * Builds a Bukkit crafting recipe from the config section "Tools.<recipeName>". It turns the
 * result's material, damage value and colored display name into an ItemStack, then applies each
 * configured enchantment, hiding enchantments if any entry asks for it. When debug is on, it logs
 * the values it read, then wraps the item in a shaped or shapeless recipe.
 */
package me.SELDAFEN.FortunePlusReborn.GamePlay;

import me.SELDAFEN.FortunePlusReborn.Chat.Console;
import me.SELDAFEN.FortunePlusReborn.Chat.Utils;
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
        // The material name is uppercased to match the enum constant, so "diamond_pickaxe"
        // resolves to DIAMOND_PICKAXE; a name with no matching constant makes valueOf throw.
        ItemStack result = new ItemStack(Material.valueOf(Config.getString(Root + ".Result.material").toUpperCase()));
        result.setDurability(me.SELDAFEN.FortunePlusReborn.Configuration.Material.getData(Root + ".Result.damage"));
        // getItemMeta() returns a copy, so it has to be written back
        ItemMeta nameMeta = result.getItemMeta();
        nameMeta.setDisplayName(Utils.toColors(Config.getString(Root + ".Result.name")));
        result.setItemMeta(nameMeta);
        // Each child key under Enchantments is only a label; the enchantment itself comes from
        // that entry's name field.
        for (String ench : Config.getSections(Root + ".Enchantments")) {
            String enchRoot = Root + ".Enchantments." + ench;
            // The unsafe variant skips level caps and item-type checks, so a config level of 10 on
            // any material is accepted as is.
            result.addUnsafeEnchantment(Enchantment.getByName(Config.getString(enchRoot + ".name")), Config.getInteger(enchRoot + ".level"));
            if (Config.getBoolean(enchRoot + ".hide")) {
                // Meta is fetched after the enchantment is added so the written-back copy keeps
                // it; re-adding the same flag for later hidden entries changes nothing.
                ItemMeta flagMeta = result.getItemMeta();
                flagMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                result.setItemMeta(flagMeta);
            }
        }
        // Re-reads the config only to log it and does not affect the built item.
        if (Config.getBoolean("debug")) {
            Console.sendDebugMessage("§aLOADING OF " + recipeName.toUpperCase() + "RECIPE ...");
            Console.sendDebugMessage("Materail result: " + Config.getString(Root + ".Result.material").toUpperCase());
            Console.sendDebugMessage("Damage result: " + me.SELDAFEN.FortunePlusReborn.Configuration.Material.getData(Root + ".Result.damage"));
            Console.sendDebugMessage("Custom name result: " + Utils.toColors(Config.getString(Root + ".Result.name")));
            for (String ench : Config.getSections(Root + ".Enchantments")) {
                String enchRoot = Root + ".Enchantments." + ench;
                Console.sendDebugMessage("§d§n" + ench + ":");
                Console.sendDebugMessage("Name: " + Config.getString(enchRoot + ".name"));
                Console.sendDebugMessage("Level: " + Config.getInteger(enchRoot + ".level").toString());
                Console.sendDebugMessage("Hidden: " + Config.getBoolean(enchRoot + ".hide"));
            }
        }
        if (Config.getBoolean(Root + ".Shaped")) {
            return new ShapedRecipe(result);
        } else {
            return new ShapelessRecipe(result);
        }
    }
}
