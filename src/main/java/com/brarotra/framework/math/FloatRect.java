/*
 * Stores an axis-aligned rectangle as a float top-left corner plus a width and height, with right
 * and bottom worked out on demand. The setters rebuild it from a centre and size, or from start
 * and end coordinates on each axis, and contains tests a point against it.
 */
package com.brarotra.framework.math;

public class FloatRect
{
    public float left;
    public float top;
    public float width;
    public float height;

    public FloatRect()
    {
        // Do nothing
    }

    public FloatRect(float left, float top, float width, float height)
    {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float getRight()
    {
        return left + width;
    }

    public float getBottom()
    {
        return top + height;
    }

    public void setCenteredRect(float cx, float cy, float width, float height)
    {
        // Half the size goes on each side of the centre: cx 10 with width 4 gives left 8 and right
        // 12.
        this.left = cx - 0.5f * width;
        this.top = cy - 0.5f * height;
        this.width = width;
        this.height = height;
    }

    public boolean contains(float x, float y)
    {
        // Both edges are inclusive, so a point exactly on the border counts as inside.
        return (left <= x && x <= left + width && top <= y && y <= top + height);
    }

    public void setHorizontalSpan(float start, float end)
    {
        this.left = start;
        // Width is end minus start, so start 2 and end 5 give width 3; an end below start leaves a
        // negative width.
        this.width = end - start;
    }

    public void setVerticalSpan(float start, float end)
    {
        this.top = start;
        this.height = end - start;
    }
}
