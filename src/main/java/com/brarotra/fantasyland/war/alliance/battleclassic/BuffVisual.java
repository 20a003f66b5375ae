/*
 * Common contract for the visuals held by BuffEffect.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import javax.microedition.khronos.opengles.GL10;

public interface BuffVisual
{
    void setScale(float s);

    void draw(GL10 gl, float delta);

    boolean isFinished();
}
