/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.brarotra.fantasyland.battle.weapon.projectile;

public class PlaceholderWeapon {
}
