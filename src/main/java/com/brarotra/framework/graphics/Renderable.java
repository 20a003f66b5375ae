/*
 * Contract RenderQueue uses to bucket, filter and draw objects.
 */
package com.brarotra.framework.graphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * An interface to provide common methods for renderable objects.
 */
public interface Renderable
{
    public abstract void draw(GL10 glContext, float deltaTime);
    public abstract void setVisible(boolean visible);
    public abstract boolean isVisible();
    public abstract PRIORITY getPriority();

    /**
     * Declaration order is draw order: LOW_X is drawn first and HIGH_XX last.
     */
    public enum PRIORITY
    {
        LOW_X,
        LOW,
        MIDDLE,
        HIGH,
        HIGH_X,
        HIGH_XX,
    }
}
