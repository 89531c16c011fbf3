/*
 * Converts & colour codes to section signs and renders booleans as coloured ON/OFF.
 */
package me.SELDAFEN.FortunePlusReborn.Chat;

public class Utils {

    public static String toColors(String msg) {
        return msg.replace("&", "§");
    } 
    public static String is(Boolean b) {
        if (b) return "§aON";
        else return "§cOFF";
    }
}
