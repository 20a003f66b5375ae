/*
 * Phases of a RenderablePet; its render method picks the next animation according to the current
 * value.
 */
package com.brarotra.fantasyland.war;

enum PetState
{
    kBeforeWar,
    kFighting,
    kWin,
    kLose
}
