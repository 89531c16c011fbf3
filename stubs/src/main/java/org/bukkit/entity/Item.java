// Stand-in for the Bukkit API (not the real one): an item lying in the world.
package org.bukkit.entity;

public interface Item {
}
