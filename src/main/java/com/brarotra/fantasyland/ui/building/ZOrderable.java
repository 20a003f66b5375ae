/*
 * Depth value that ZOrderLayer sorts its children by, where a larger value is drawn earlier.
 */
package com.brarotra.fantasyland.ui.building;

public interface ZOrderable
{
    public float getZ();
}
