/*
 * Plays a one-shot pooled spine animation at a chosen point and posts the LocatePlayer event when
 * it ends. create builds the skeleton and starts playback. setPosition restarts the effect and
 * places it. render draws each frame while the animation still advances and calls finish once it
 * stops.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.animation.SkeletonData2;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import javax.microedition.khronos.opengles.GL10;

public class LocatePlayerEffect extends SpineEffect {
    /**
     * Pool id obtained once when the class loads; create stamps it on every instance.
     */
    public static int textureId = EffectPool.createPool();
    
    public static LocatePlayerEffect create() {
		LocatePlayerEffect effect = new LocatePlayerEffect();
		effect.poolId = textureId;
		effect.skeleton = SpineCache.shared.createSpine(SkeletonData2.shipResurrectionAnim, false, true);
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
	
	@Override
	public void finish() {
		super.finish();
		EventManager.instance.post(EventType.LocatePlayer);
	}
}
