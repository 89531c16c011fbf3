// Stand-in for the Bukkit API (not the real one); hasPermission stands for Permissible's.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
