/*
 * Plays the skeleton at a given place after a delay, with every bone switched to the same
 * attachment index to pick a colour variant; subclasses supply the skeleton.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.framework.spine.Bone;

import javax.microedition.khronos.opengles.GL10;

public class ColoredTimedSpineEffect extends SpineEffect
{
    // delay left before the animation is rendered
    private float remaining;

    public void startColored(float x, float y, float duration, float scale, int colorIndex)
    {
        this.restart();
        skeleton.setPosition(x, y);
        skeleton.setScale(scale);
        this.remaining = duration;
        for (Bone bone : skeleton.bones)
            bone.setAttachmentIndex(colorIndex);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        // Frames spent waiting are not passed to the animation. With duration 0.25 and 0.1 s
        // frames, remaining goes 0.15, 0.05, -0.05, and drawing starts on the fourth call.
        if (remaining > 0)
            this.remaining -= deltaTime;
        else
            super.render(gl, deltaTime);
    }
}
