/*
 * Reports completion and a colour scale that RingMenuItem uses to shade itself.
 */
package com.brarotra.fantasyland.ui;

public interface Progress
{
    boolean isComplete();
    float getScale();
}
