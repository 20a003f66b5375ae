/*
 * Pooled one-shot spine effect that plays the occupy lights animation at a given point.
 * setPosition restarts and places it. render draws each frame while the animation still advances
 * and calls finish once it stops, without posting any event.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;

import javax.microedition.khronos.opengles.GL10;

public class ShipSpineEffect extends SpineEffect {
    /**
     * Pool id taken once at class load and stamped on each instance by create.
     */
    public static int textureId = EffectPool.createPool();
        
	public static ShipSpineEffect create() {
		ShipSpineEffect effect = new ShipSpineEffect();
		effect.poolId = textureId;
		effect.skeleton = SpineCache.shared.createSpine(SkeletonData2.occupyLightsAnim, false, true);
		effect.animation = effect.skeleton.getDefaultAnimation();
		effect.animation.setLooping(false);
		effect.animation.play();
		return effect;
    }
	
	public void setPosition(float x, float y) {
		restart();
		skeleton.setPosition(x, y);
	}
	
	@Override
	public void render(GL10 gl, float deltaTime) {
		if (animation.advance(deltaTime))
			skeleton.draw(gl, deltaTime);
		else {
			finish();
		}
	}
}
