/*
 * Sends a prefixed debug line to a player, only in debug mode and only if they hold the debug
 * permission.
 */
package me.SELDAFEN.FortunePlusReborn.Chat;

import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.entity.Player;

public class Players {
    public static void sendDebugMessage(String msg, Player player) {
        if (Main.onDebugMode() && player.hasPermission("fortuneplusreborn.debug") ) {
            player.sendMessage("§8[DEBUG] §7"+msg);
        }
    }
}
