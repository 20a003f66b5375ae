/*
 * Plays a looping Spine skeleton animation as the visual BuffEffect builds for Heal buffs. The
 * constructor loads the skeleton through the shared SpineCache and starts its "stay" animation
 * looping. draw advances that animation by delta before drawing the skeleton, and setScale passes
 * the factor to the skeleton's colour.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

class SpineBuffEffect implements BuffVisual
{
    private Skeleton skeleton;
    private SpineAnimation animation;

    public SpineBuffEffect()
    {
        skeleton = SpineCache.shared.createSpine(SkeletonData.redCrossAnimJson2, false, true);
        animation = skeleton.createAnimation("stay");

        animation.restart(true);
        animation.setLooping(true);
        animation.play();
    }

    @Override
    public void setScale(float s)
    {
        skeleton.setColorAll(s);
    }

    public void setPosition(float x, float y)
    {
        skeleton.setPosition(x, y);
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        animation.advance(delta);
        // The animation is advanced first, so the skeleton is drawn in this frame's pose.
        skeleton.draw(gl, delta);
    }

    @Override
    public boolean isFinished()
    {
        return false;
    }
}
