package me.SELDAFEN.FortunePlusReborn.GamePlay;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Fortune and auto-melt (Flame) drops for iron and gold ore; every other break is left to the server.
 */
public class BlockTracker implements Listener {
	// ------- Attributes
	private final Random random = new Random();
	
	// ------- Listen broken blocks
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		// ingot of the ore, only for a player holding its permission
		Material ingot;
		if ( block.getType() == Material.IRON_ORE && player.hasPermission("fortuneplusreborn.iron_ore") ) {
			ingot = Material.IRON_INGOT;
		} else if ( block.getType() == Material.GOLD_ORE && player.hasPermission("fortuneplusreborn.gold_ore") ) {
			ingot = Material.GOLD_INGOT;
		} else {
			return;
		}
		// Flame melts the ore, Fortune multiplies the drop
		ItemStack tool = player.getInventory().getItemInMainHand();
		boolean melt = tool.containsEnchantment(Enchantment.ARROW_FIRE);
		int fortune = tool.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
		if ( !melt && fortune == 0 ) {
			return;
		}
		// drop 1 + 0..fortune items in place of the block's normal drop
		event.setDropItems(false);
		ItemStack drop = new ItemStack(melt ? ingot : block.getType(), 1 + random.nextInt(fortune + 1));
		block.getWorld().dropItemNaturally(block.getLocation(), drop);
	}
	
}
