/*
 * A bare holder that pairs an int count with a float ratio.
 */
package com.brarotra.fantasyland.configs;

public class IntFloatPair
{
    public int count;

    public float ratio;
}
