/*
 * Declares a class in the chat package that has no fields, methods or behaviour.
 */
package me.SELDAFEN.FortunePlusReborn.Chat;

public class MessagesConfig {
}
