/*
 * Holds the x position and timestamp recorded when a drag begins.
 */
package com.brarotra.fantasyland.war.deployment;

class DragSample {
    public float position;
    public long time;
}
