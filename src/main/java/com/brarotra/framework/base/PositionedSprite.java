/*
 * A 2D renderable holding position, scale and size, with visibility and draw priority delegated to
 * a private RenderableBase; nothing here ties it to the Scheduler.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.graphics.RenderableBase;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;

public abstract class PositionedSprite implements Renderable2D
{
    protected Vector2 position = new Vector2();
    protected float scale;
    protected float width;
    protected float height;

    private RenderableBase renderList = new RenderableBase();

    public float getX()
    {
        return position.x;
    }

    public float getY()
    {
        return position.y;
    }

    public float getScale()
    {
        return scale;
    }

    public float getWidth()
    {
        return width;
    }

    @Override
    public void setVisible(boolean value)
    {
        renderList.setRegistered(this, value);
    }

    public boolean containsPoint(float pX, float pY)
    {
        // Strict box test centred on position: with position (10, 10), width 4 and height 2, the
        // point (11.9, 10.5) is inside but (12, 10) is not, because 2 < 2 is false.
        return Math.abs(pX - position.x) < width * 0.5f && Math.abs(pY - position.y) < height * 0.5f;
    }

    public void setPosition(float pX, float pY)
    {
        this.position.x = pX;
        this.position.y = pY;
    }

    public void setScale(float value)
    {
        // The value is stored after MathUtils.wrapRadians, so getScale can return something other
        // than what was passed.
        scale = MathUtils.wrapRadians(value);
    }

    public void setSize(float pWidth, float pHeight)
    {
        width = pWidth;
        height = pHeight;
    }

    @Override
    public boolean isVisible()
    {
        return renderList.isRegistered(this);
    }

    @Override
    public PRIORITY getPriority()
    {
        return renderList.getPriority();
    }
}
