/*
 * Declares an empty class that holds no state or behaviour.
 */
package me.SELDAFEN.FortunePlusReborn.GamePlay;

public class OnAnvil {
}
