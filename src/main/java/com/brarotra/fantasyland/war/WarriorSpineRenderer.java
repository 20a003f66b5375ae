/*
 * Plays a Spine effect over a warrior of certain types. The constructor picks a cached skeleton
 * and a scale by the warrior's GlobalType. start() rewinds and plays the default animation. Each
 * draw call then places the skeleton at the warrior's X and a second coordinate resolved once,
 * advances the animation and renders it. After advance reports false, nothing is drawn until start
 * is called again.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class WarriorSpineRenderer
{
    /**
     * Set by start and cleared once advance reports false; draw returns at once while it is false.
     */
    private boolean started;
    // -1 marks a value that has not been resolved yet
    private float cachedValue = -1;

    private RenderableWarrior warrior;
    private Skeleton renderer;
    private SpineAnimation animation;

    /**
     * True for priest2, shaman2, archangel2 and skull2; orc_dragon2 gets a skeleton in the
     * constructor but returns false here.
     */
    public static boolean isSpecialType(GlobalType type)
    {
        switch (type)
        {
            case priest2:
            case shaman2:
            case archangel2:
            case skull2:
                return true;

            default:
                return false;
        }
    }

    /**
     * Only the five listed types get a renderer and animation; for any other type both stay null,
     * so start and draw need one of those five.
     */
    public WarriorSpineRenderer(RenderableWarrior warrior)
    {
        this.warrior = warrior;

        switch (warrior.getGlobalType())
        {
            case priest2:
                renderer = SpineCache.shared.createSpine(SkeletonData.priestBloodSkeleton, false, true);
                renderer.applyScale(1.4f);
                animation = renderer.getDefaultAnimation();
                break;
            case shaman2:
                renderer = SpineCache.shared.createSpine(SkeletonData.shamanBoltSkeleton, false, true);
                animation = renderer.getDefaultAnimation();
                renderer.applyScale(1.5f);
                break;
            case archangel2:
                renderer = SpineCache.shared.createSpine(SkeletonData.angelAnimJson, false, true);
                animation = renderer.getDefaultAnimation();
                renderer.applyScale(0.75f);
                break;
            case orc_dragon2:
                renderer = SpineCache.shared.createSpine(SkeletonData.shamanBoltSkeleton, false, true);
                animation = renderer.getDefaultAnimation();
                renderer.applyScale(0.75f);
                break;
            case skull2:
                renderer = SpineCache.shared.createSpine(SkeletonData.attackEffect, false, true);
                animation = renderer.getDefaultAnimation();
                renderer.applyScale(0.8f);
                break;
            default:
                break;
        }
    }

    /**
     * Computed on the first call and reused, so the effect stays at the value seen then.
     * archangel2 uses the warrior's mid X here; orc_dragon2 and other types leave -1, which is
     * returned and checked again on each call.
     */
    private float resolveValue()
    {
        if (cachedValue == -1) 
        {
            switch (warrior.getGlobalType())
            {
                case priest2:
                    cachedValue = warrior.getDrawY();
                    break;
                case shaman2:
                    cachedValue = warrior.getDrawY();
                    break;
                case archangel2:
                    cachedValue = WarRenderHelper.getMidX(warrior);
                    break;
                case skull2:
                    cachedValue = warrior.getDrawY();
                    break;
                default:
                    break;
            }
        }
        return cachedValue;
    }

    public void start()
    {
        started = true;
        // Rewinds first, so calling start again replays the effect from its beginning.
        animation.restart(false);
        animation.play();
    }

    public void draw(GL10 gl, float deltaTime)
    {
        if (!started) return;

        renderer.setPosition(warrior.getPosX(), resolveValue());

        // The frame is still drawn on the call where advance returns false; only later calls are
        // skipped.
        if (!animation.advance(deltaTime))
        {
            started = false;
        }
        renderer.draw(gl, deltaTime);
    }
}
