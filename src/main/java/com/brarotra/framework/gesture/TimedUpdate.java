/*
 * Abstract base with one required update() and empty default hooks for start, timed update and
 * touch down, up, cancel, move and hold; subclasses override only those they need.
 */
package com.brarotra.framework.gesture;

public abstract class TimedUpdate
{
    public abstract void update();

    public void onStart()
    {

    }

    public void onUpdate(float dt)
    {

    }

    public void onTouchDown(float x, float y)
    {

    }

    public void onTouchUp(float x, float y, long time)
    {

    }

    public void onTouchCancel(float x, float y)
    {

    }

    public void onTouchMove(float x, float y, long time)
    {

    }

    public void onTouchHold(float x, float y, long time)
    {

    }
}
