// Stand-in for the Bukkit API (not the real one): material, amount, damage, enchantments and a meta copy.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private short durability;
    private Meta meta = new Meta(null);

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount);
        enchantments.putAll(stack.enchantments);
        durability = stack.durability;
        meta = new Meta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public short getDurability() {
        return durability;
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        enchantments.put(ench, level);
    }

    public boolean containsEnchantment(Enchantment ench) {
        return enchantments.containsKey(ench);
    }

    /** 0 when the item does not have it. */
    public int getEnchantmentLevel(Enchantment ench) {
        Integer level = enchantments.get(ench);
        return level == null ? 0 : level;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    /** A copy: changes count once it is handed back to setItemMeta. */
    public ItemMeta getItemMeta() {
        return new Meta(meta);
    }

    /**
     * Always reports success; Bukkit returns false when the meta cannot apply to the item's
     * material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = new Meta((Meta) itemMeta);
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        Meta(Meta from) {
            if (from != null) {
                displayName = from.displayName;
                flags.addAll(from.flags);
            }
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public void addItemFlags(ItemFlag... itemFlags) {
            flags.addAll(Arrays.asList(itemFlags));
        }

        @Override
        public boolean hasItemFlag(ItemFlag flag) {
            return flags.contains(flag);
        }
    }
}
