/*
 * Plays short pooled sprite pop-ups for a hit or a miss. showHit or showMiss picks the timing,
 * image and actions, then playEffect resets the shared UIImage and starts them. render draws the
 * sprite each frame and counts remainingTime down, finishing once it reaches zero, so the effect
 * lasts as long as the duration the show method chose.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class HitEffect extends RenderEffect
{
	/**
	 * Pool id shared by every HitEffect; the constructor stores it in poolId so finished instances
	 * return to this pool.
	 */
	public final static int typeId = EffectPool.createPool();
	
	/**
	 * Holds a duration in seconds, not a size; it seeds remainingTime and every action's duration.
	 */
	private float scale;
	private float remainingTime;
	private UIImage sprite;
	
	public HitEffect()
	{
		sprite = new UIImage();
		poolId = typeId;
	}
	
	/**
	 * Scale, mapping and angle are reapplied on each call because instances are reused from the
	 * pool, so an INVERSE_X mapping left by an earlier showHit would otherwise carry over.
	 */
	private void playEffect(float x, float y, float angle, int atlasId, float width, Action action)
	{
		restart();
		sprite.setImageByWidth(atlasId, width);
		sprite.setPosition(x, y);
		sprite.setScale(1.0f);
		sprite.getTextureRegion().setMappingType(SpriteRects.NO_INVERSE);
		sprite.setAngle(angle);
		if (action != null)
		{
			sprite.addAction(action);
			sprite.startActions();
		}
	}
	
	public void showHit(float x, float y, boolean isRight)
	{
		scale = 0.15f;
		remainingTime = scale;
		ScaleAction action = new ScaleAction();
		action.setRange(0.5f, 1.5f);
		action.setDuration(scale);
		// Must run before the mirroring below, since playEffect resets the mapping to NO_INVERSE.
		playEffect(x, y, 0.0f, R.array.altas8_normalHit, WarManager.tileWidth * 0.30f, action);
		if (!isRight)
			sprite.getTextureRegion().setMappingType(SpriteRects.INVERSE_X);
	}
	
	@Override
	public void render(GL10 gl, float dt)
	{
		sprite.draw(gl, dt);
		// Counted after drawing, so the last frame is still drawn; with 0.15 s and dt 0.05 the
		// sprite shows for roughly three frames.
		remainingTime -= dt;
		if (remainingTime <= 0.0f)
			finish();
	}
	
	public void showMiss(float x, float y, boolean isRight)
	{
		scale = 0.5f;
		remainingTime = scale;		
		ScaleAction scaleAction = new ScaleAction();
		scaleAction.setRange(1.0f, 1.5f);
		scaleAction.setDuration(scale);
		
		MoveAction moveAction = new MoveAction();
		// Random start within half a tile either side of y; the move then shifts it a further half
		// tile toward lower y over the same duration.
		float offset = MathUtils.randomFloatRange(-WarManager.tileWidth * 0.5f, WarManager.tileWidth * 0.5f);
		moveAction.setStart(x, y + offset);
		moveAction.setEnd(x, y + offset - WarManager.tileWidth * 0.5f);
		moveAction.setDuration(scale);
		
		RectTweenAction tweenAction = new RectTweenAction();
		tweenAction.setUniform(1.0f, 0.0f);
		tweenAction.setDuration(scale);
		
		ParallelAction parallelAction = new ParallelAction();
		parallelAction.addAction(scaleAction);
		parallelAction.addAction(moveAction);
		parallelAction.addAction(tweenAction);
	
		// The sign of the tilt follows the side, mirroring the miss image's angle between left and
		// right.
		playEffect(x, y, isRight ? -0.5235989f : 0.5235989f, R.array.altas8_miss,
				WarManager.tileWidth * 0.4f, parallelAction);
	}

	@Override
	public boolean isRecyclable() 
	{
		return true;
	}	
}
