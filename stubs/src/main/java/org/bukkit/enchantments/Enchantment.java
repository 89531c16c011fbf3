// Stand-in for the Bukkit API (not the real one): only the enchantments the plug-in names.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE") { };
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS") { };

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    /** Null for a name it does not know. */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }
}
