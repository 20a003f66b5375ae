/*
 * Shows a trap's area and its trap animation on the trap warrior. The constructor chooses the
 * skeleton and the tint by the warrior's GlobalType from two static tables. It sizes a range
 * sprite from the trap's targeting range and adds the effect to the background-on-top layer. start
 * and restartAnimation replay the animation and stop halts it. release hides the range sprite and
 * moves the effect to the overlay layer.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.WarRenderHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class TrapRangeEffect extends RenderEffect
{
	/**
	 * Only frozentrap, poisiontrap, weaktrap and firetrap have entries. Both maps use these same
	 * keys and are filled once in the static block.
	 */
	private static Map skeletonByTrap = new HashMap();
	private static Map colorByTrap = new HashMap();

	static
	{
		skeletonByTrap.put(GlobalType.frozentrap, SkeletonData.rainAnimationJson);
		skeletonByTrap.put(GlobalType.poisiontrap, SkeletonData.trapPoisonAnimationJson);
		skeletonByTrap.put(GlobalType.weaktrap, SkeletonData.trapWeakAnimationJson);
		skeletonByTrap.put(GlobalType.firetrap, SkeletonData.fireTrapSkeletonJson);

		colorByTrap.put(GlobalType.frozentrap, WarRenderHelper.colorHighlight);
		colorByTrap.put(GlobalType.poisiontrap, WarRenderHelper.greenTint);
		colorByTrap.put(GlobalType.weaktrap, WarRenderHelper.magentaTint);
		colorByTrap.put(GlobalType.firetrap, WarRenderHelper.darkRedTint);
	}

	private RenderableWarrior warrior;
	private Skeleton skeleton;
	private SpineAnimation animation;
	private Sprite2D range;
	private boolean active;

	public TrapRangeEffect(RenderableWarrior warrior)
	{
		this.warrior = warrior;
		// The skeleton is scaled to 0.8 and uses its default animation. No play call is made here;
		// start or restartAnimation makes one.
		skeleton = SpineCache.shared.createSpine((String)skeletonByTrap.get(warrior.getGlobalType()), false, true);
		skeleton.applyScale(0.8f);
		animation = skeleton.getDefaultAnimation();

		range = new Sprite2D();
		// The casts require the warrior's targeting config to be a SpellCommonConfig.
		SpellCommonConfig config = (SpellCommonConfig)warrior.getWarrior().getWarrior().getConfig().targeting;

		range.setTextureArray(R.array.altas8_trap_range);
		// Width is 3 and height 2.3 times the range in tiles. For example, range 2 with tileWidth
		// 64 gives 384 by 294.4.
		range.setSize(3f * config.getRange() * WarManager.tileWidth, 2.3f * config.getRange() * WarManager.tileWidth);
		// The four floats are passed as red, green, blue and alpha.
		float[] color = (float[])colorByTrap.get(warrior.getGlobalType());
		range.setColor(color[0], color[1], color[2], color[3]);

		active = true;
		range.setPosition(warrior.getPosX(), warrior.getPosY());
		EffectManager.INSTANCE.addBackgroundOnTop(this);
	}

	/**
	 * Plays the trap animation from its start, as when the trap fires.
	 */
	public void start()
	{
		animation.restart(false);
		animation.play();
	}

	public void stop()
	{
		animation.stop();
	}

	public void release()
	{
		// Clearing active stops the range sprite from being drawn. Because the effect moves to the
		// overlay list, its animation keeps being rendered there.
		active = false;
		EffectManager.INSTANCE.removeBackground(this);
		EffectManager.INSTANCE.addOverlay(this);
	}

	@Override
	public void render(GL10 gl, float elapsed)
	{
		// The range marker is only shown while the trap is active
		if (active)
		{
			range.setPosition(warrior.getPosX(), warrior.getPosY());
			range.render(elapsed);
		}

		skeleton.setPosition(warrior.getPosX(), warrior.getPosY());
		// The skeleton is drawn only on frames where advance returns true.
		if (animation.advance(elapsed))
			skeleton.draw(gl, elapsed);
	}

	@Override
	public boolean isRecyclable()
	{
		return false;
	}

	/**
	 * Unlike start, this leaves an animation that is still playing untouched, so repeated triggers
	 * do not cut it short.
	 */
	public void restartAnimation()
	{
		if (!animation.isPlaying())
		{
			animation.restart(false);
			animation.play();
		}
	}
}
