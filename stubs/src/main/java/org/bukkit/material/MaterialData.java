// Stand-in for the Bukkit API (not the real one): an item's data value; the plug-in only passes it on.
package org.bukkit.material;

public class MaterialData {
}
