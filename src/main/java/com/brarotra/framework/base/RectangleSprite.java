/*
 * A scheduled renderable rectangle whose position is its centre; the edge getters and
 * containsPoint are all derived from position and half the width or height. Being a
 * ScheduledEntity, each instance is queued with the Scheduler on construction.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.math.Vector2;

public abstract class RectangleSprite extends ScheduledRenderable implements Renderable2D
{
    protected Vector2 position = new Vector2();
    protected float width;
    protected float height;

    public float getLeft()
    {
        // With centre x 0 and width 10, left is -5 and right is 5.
        return position.x - 0.5f * width;
    }

    public float getRight()
    {
        return position.x + 0.5f * width;
    }

    public float getBottom()
    {
        return position.y - 0.5f * height;
    }

    public float getTop()
    {
        return position.y + 0.5f * height;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public float getX()
    {
        return position.x;
    }

    public float getY()
    {
        return position.y;
    }

    public void setPosition(float pX, float pY)
    {
        position.x = pX;
        position.y = pY;
    }

    public void setSize(float pWidth, float pHeight)
    {
        width = pWidth;
        height = pHeight;
    }

    public boolean containsPoint(float pX, float pY)
    {
        // Strict comparison, so a point lying exactly on an edge such as getRight() counts as
        // outside.
        return Math.abs(pX - position.x) < width * 0.5f && Math.abs(pY - position.y) < height * 0.5f;
    }
}
