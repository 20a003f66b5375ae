/*
 * Kinds of hero choice; HeroChooseData seeds a different hero set for each.
 */
package com.brarotra.fantasyland.scenes;

public enum HeroChooseScene$ChooseType {
    first,
    sideCity(),
    reChoose(),
}
