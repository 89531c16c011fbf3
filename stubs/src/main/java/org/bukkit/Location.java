// Stand-in for the Bukkit API (not the real one): a place in a world; nothing reads its content.
package org.bukkit;

public class Location {
}
