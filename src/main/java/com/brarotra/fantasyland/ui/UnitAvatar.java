/*
 * Displays an animated unit avatar as a Spine skeleton picked by hero type and scaled to the UI
 * unit width. Idle play moves between two stand animations, and a hurt animation can interrupt it
 * and then loop until playIdle is called. playIdle or playHurt must run before the first update,
 * because the constructor sets no current animation.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.spine.data.SkeletonData;
import com.brarotra.framework.ui.UiUtils;

public class UnitAvatar extends Skeleton
{
    public static String standAnimName = "stand";
    public static String stand1AnimName = "stand1";
	public static String hurtAnimName = "hurt";
	/**
	 * Worked: a unit width of 470 gives a scale of 0.5, so 940 units of art fill one UI unit
	 * width.
	 */
	public static final float scale2 = UiUtils.getUnitWidth() / 940f;

	private SpineAnimation standAnimation;
	private SpineAnimation stand1Animation;
	private SpineAnimation hurtAnimation;
	private SpineAnimation currentAnimation;
	private GlobalType type;
	/**
	 * Zero means not yet computed; a region of width zero would be measured again on every call.
	 */
	private static float cachedCircleSize = 0;
	private Bone markSlot;

    public static float getCircleSize()
    {
        if (cachedCircleSize == 0)
            cachedCircleSize = AtlasManager.getInstance().getRegion(R.array.altas6_avatar_circle).getWidth() * scale2;
        return cachedCircleSize;
    }

	public UnitAvatar(GlobalType t)
	{
		// Types other than the three heroes give null skeleton data.
		super(createSkeleton(t));
		type = t;
		standAnimation = createAnimation(standAnimName);
        stand1Animation = createAnimation(stand1AnimName);
		setScale(scale2);

        // The skeleton must have a bone named "mark"; it stays hidden until setMarkVisible(true).
        markSlot = findBone("mark");
        markSlot.setVisble(false);
	}

	private static SkeletonData createSkeleton(GlobalType t)
	{
        SkeletonData skeletonData = null;
        switch (t)
        {
            case hero_sparta:
                skeletonData = SpineCache.shared.getSpineData(com.brarotra.fantasyland.animation.SkeletonData.spdAvatarJson);
                break;
            case hero_orc:
                skeletonData = SpineCache.shared.getSpineData(com.brarotra.fantasyland.animation.SkeletonData.orcAvatarJson);
                break;
            case hero_witch:
                skeletonData = SpineCache.shared.getSpineData(com.brarotra.fantasyland.animation.SkeletonData.witchAvatarJson);
                break;
        }
        return skeletonData;
	}

	private void setCurrentAnimation(SpineAnimation skeletonAnimation)
	{
		if (currentAnimation != null)
			currentAnimation.stop();

		currentAnimation = skeletonAnimation;
        // Stopping the old animation first and restarting the new one means a repeated animation
        // replays from its start; advance(0) applies it before any time passes.
        currentAnimation.restart(false);
		currentAnimation.play();
		currentAnimation.advance(0);
	}
	
	public void update(float elapsedTime)
	{
		// When an animation ends, the hurt animation repeats; otherwise the two stand animations alternate at random.
		if (!currentAnimation.advance(elapsedTime))
		{
			if (currentAnimation == hurtAnimation)
				setCurrentAnimation(currentAnimation);
			else if (currentAnimation == standAnimation)
                setCurrentAnimation(MathUtils.randomChance(0.3f) ? stand1Animation : standAnimation);
            else
                setCurrentAnimation(MathUtils.randomChance(0.3f) ? standAnimation : stand1Animation);
        }
	}

    public void setMarkVisible(boolean visible)
    {
        markSlot.setVisble(visible);
    }
	
	public void playHurt()
	{
		// The hurt animation is built only on first use.
		if (hurtAnimation == null)
			hurtAnimation = createAnimation(hurtAnimName);
		// A repeat call during a hurt does not restart it.
		if (currentAnimation != hurtAnimation)
			setCurrentAnimation(hurtAnimation);
	}
	
	public void playIdle()
	{
		// Stand animations already playing are left alone, so only a hurt or the first call
		// switches.
		if (currentAnimation == null || currentAnimation == hurtAnimation)
			setCurrentAnimation(standAnimation);
	}
}
