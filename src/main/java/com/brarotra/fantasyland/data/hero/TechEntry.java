/*
 * Plain holder for one hero tech: its id and float value.
 */
package com.brarotra.fantasyland.data.hero;

public class TechEntry {

    public int techId;

    public float techValue;
}
