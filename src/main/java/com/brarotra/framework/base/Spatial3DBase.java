/*
 * A scheduled renderable with a public 3D position; every setter and translate go through
 * setPosition(x, y, z), so an override of that method sees each move these methods make.
 */
package com.brarotra.framework.base;

import com.brarotra.framework.math.Vector3;

public abstract class Spatial3DBase extends ScheduledRenderable implements Renderable3D
{
    public Vector3 position = new Vector3();

    @Override
    public void setPosition(float x, float y, float z)
    {
        position.x = x;
        position.y = y;
        position.z = z;
    }

    public void setPosition(Vector3 vector)
    {
        setPosition(vector.x, vector.y, vector.z);
    }

    public float getX()
    {
        return position.x;
    }

    public float getY()
    {
        return position.y;
    }

    public float getZ()
    {
        return position.z;
    }

    public void setY(float y)
    {
        setPosition(position.x, y, position.z);
    }

    public void translate(float x, float y, float z)
    {
        setPosition(position.x + x, position.y + y, position.z + z);
    }

    @Override
    public Vector3 getPosition()
    {
        // Returns the field itself, so callers can change it without going through setPosition.
        return position;
    }
}
