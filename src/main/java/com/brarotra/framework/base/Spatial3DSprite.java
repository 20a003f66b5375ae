/*
 * A 3D renderable with a public position and visibility kept in a private RenderableBase; unlike
 * Spatial3DBase it is not a Schedulable, so the Scheduler neither ticks nor releases it.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.graphics.Renderable.PRIORITY;
import com.brarotra.framework.graphics.RenderableBase;
import com.brarotra.framework.math.Vector3;

public abstract class Spatial3DSprite implements Renderable3D
{
    private RenderableBase renderList = new RenderableBase();
    public Vector3 position = new Vector3();

    @Override
    public void setPosition(float x, float y, float z)
    {
        this.position.x = x;
        this.position.y = y;
        this.position.z = z;
    }

    @Override
    public void setVisible(boolean value)
    {
        renderList.setRegistered(this, value);
    }

    public void translate(float x, float y, float z)
    {
        // From (1, 2, 3), translate(1, 0, -1) moves it to (2, 2, 2) through setPosition.
        setPosition(position.x + x, position.y + y, position.z + z);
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

    @Override
    public Vector3 getPosition()
    {
        return position;
    }
}
