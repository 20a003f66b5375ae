/*
 * Plays a smoke animation once beside the grid, on the host's side or the other side, then
 * finishes.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.WarManager;

import javax.microedition.khronos.opengles.GL10;

public class SidePositionSpineEffect extends SpineEffect
{
    public static int typeId = EffectPool.createPool();

    public static SidePositionSpineEffect create()
    {
        SidePositionSpineEffect emitter = new SidePositionSpineEffect();
        emitter.poolId = typeId;
        emitter.skeleton = SpineCache.shared.createSpine(SkeletonData.callSmokeAnimJson, false, true);
        emitter.animation = emitter.skeleton.getDefaultAnimation();
        return emitter;
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        if (animation.advance(deltaTime))
            skeleton.draw(gl, deltaTime);
        else
            finish();
    }

    public void setSide(boolean isHost)
    {
        this.restart();
        float posX;
        // Host effects sit a quarter tile from the left edge and others a quarter tile from the
        // right. With screenWidth 800 and tileWidth 80, x is 20 or 780, and y is gridTop plus 440.
        if (isHost)
            posX = WarManager.tileWidth * 0.25f;
        else
            posX = WarManager.screenWidth - WarManager.tileWidth * 0.25f;
        skeleton.setPosition(posX, WarManager.gridTop + WarManager.tileWidth * 5.5f);
    }

}
