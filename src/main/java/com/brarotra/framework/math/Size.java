package com.brarotra.framework.math;

/**
 * A pair of ints: the pixel size of an image, a grid cell, or a polygon corner.
 */
public class Size
{
    public int width;
    public int height;

    public Size()
    {
        // Do nothing
    }

    public Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
