/*
 * Runs turntable particles in the front overlay pass. update queues this sprite on
 * FrontRenderQueue each frame, so draw runs there under the overlay camera. draw only advances the
 * particles by the frame time.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.ui.turnreward.TurntableParticles;
import com.brarotra.framework.base.RectangleSprite;

import javax.microedition.khronos.opengles.GL10;

public class TurnRewardRenderer extends RectangleSprite
{
    private TurntableParticles particles;
    
    public TurnRewardRenderer()
    {
        particles = new TurntableParticles();
        particles.setActive(true);
    }

    @Override
    public void update(float deltaTime)
    {
        FrontRenderQueue.instance.add(this);
    }
    
    @Override
    public void draw(GL10 gl, float deltaTime)
    {
        particles.update(deltaTime);
    }

}
