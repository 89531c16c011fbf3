/*
 * Routes server output: plain messages go to the console sender, and debug, error and warning text
 * goes through the server logger at INFO, SEVERE and WARNING.
 */
package me.SELDAFEN.FortunePlusReborn.Chat;

import java.util.logging.Level;

import me.SELDAFEN.FortunePlusReborn.Main;

import org.bukkit.Bukkit;

public class Console {

    public static void sendMessage(String msg) { Bukkit.getServer().getConsoleSender().sendMessage(msg); } 
    public static void sendDebugMessage(String msg) {
        // Nothing is logged unless the cached debug flag is on.
        if(Main.onDebugMode()) Bukkit.getLogger().log(Level.INFO, msg);
    }
    public static void sendErrorMessage(String msg) {
        Bukkit.getLogger().log(Level.SEVERE, msg);
    }
    public static void sendWarningMessage(String msg) {
        Bukkit.getLogger().log(Level.WARNING, msg);
    }
}
