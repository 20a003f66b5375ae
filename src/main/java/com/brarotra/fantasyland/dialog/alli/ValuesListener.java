/*
 * Callback taking arrays of counts and remaining values together.
 */
package com.brarotra.fantasyland.dialog.alli;

public interface ValuesListener
{
    void applyValues(int[] counts, int[] remaining);
}
