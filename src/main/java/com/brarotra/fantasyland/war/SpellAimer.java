package com.brarotra.fantasyland.war;

/**
 * Marks the warriors a dragged spell would reach: those of the aimed side within range of the aim
 * point. A zero range clears the marks.
 */
public interface SpellAimer
{
    void setTarget(float x, float y, float range, boolean selfTarget);
}
