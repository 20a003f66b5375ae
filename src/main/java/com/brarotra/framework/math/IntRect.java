/*
 * Holds an integer axis-aligned rectangle as a top-left corner plus a width and height, with tests
 * for whether it holds a point or another rectangle, meets a polygon at a corner, or overlaps
 * another rectangle. Right and bottom are left + width and top + height, and every test treats
 * those edges as inclusive. The polygon check passes each corner to MathUtils.isPointInPolygon.
 */
package com.brarotra.framework.math;

public class IntRect
{
    public int left;
    public int top;
    public int width;
    public int height;

    public IntRect()
    {
        // Do nothing
    }

    public IntRect(int left, int top, int width, int height)
    {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Expects at least four values, in left, top, width, height order; any extra values are
     * ignored.
     */
    public IntRect(int[] rectValues)
    {
        this.left = rectValues[0];
        this.top = rectValues[1];
        this.width = rectValues[2];
        this.height = rectValues[3];
    }

    public int getRight()
    {
        return left + width;
    }

    public int getBottom()
    {
        return top + height;
    }

    public boolean contains(int x, int y)
    {
        return (left <= x && x <= left + width && top <= y && y <= top + height);
    }

    public boolean containsRect(IntRect rect)
    {
        // Only the top-left and bottom-right corners are tested, which is enough for an
        // axis-aligned rectangle with non-negative size.
        return contains(rect.left, rect.top) && contains(rect.left + rect.width, rect.top + rect.height);
    }

    public boolean intersectsPolygon(Size[] points)
    {
        // Size entries serve as polygon vertices, with width as x and height as y; the result is
        // true as soon as any one of the four corners lies inside.
        if (MathUtils.isPointInPolygon(points, left, top)
                || MathUtils.isPointInPolygon(points, left + width, top)
                || MathUtils.isPointInPolygon(points, left, top + height)
                || MathUtils.isPointInPolygon(points, left + width, top + height))
        {
            return true;
        }

        return false;
    }

    public boolean intersects(IntRect rect)
    {
        // The comparisons are inclusive, so rectangles that only share an edge still count as
        // intersecting, for example left 0 width 10 against left 10.
        return (left <= rect.left + rect.width) && (left + width >= rect.left) &&
                (top <= rect.top + rect.height) && (top + height >= rect.top);
    }

    public void setPosition(int x, int y)
    {
        this.left = x;
        this.top = y;
    }

    public void setPositionFrom(IntRect other)
    {
        // Copies only the position; this rectangle keeps its own size.
        setPosition(other.left, other.top);
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
