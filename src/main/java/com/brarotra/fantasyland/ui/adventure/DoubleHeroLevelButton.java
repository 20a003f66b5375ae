/*
 * Shows a double-hero level on the map as an animated hero skeleton built from the level's reward
 * id. When the animation stops, render picks the next clip at random. A touch checks the
 * double-hero progress and the star total, then either posts DoubleHeroLockedMessage or stores the
 * level key under "level" and opens dialog 398. setLevel must run before any touch, because
 * onTouch reads config.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AdventureLevelConfig;
import com.brarotra.fantasyland.configs.MileStone;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.data.AdventureData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SkeletonRenderer;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.SpineSprite;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiUtils;

import javax.microedition.khronos.opengles.GL10;

class DoubleHeroLevelButton extends UiElement
{
    private MileStone config;
    private SpineSprite heroSpriteUi;
    private SpineAnimation standAnimation;
    private SpineAnimation playAnimation;

    public DoubleHeroLevelButton()
    {
    }

    /**
     * With reward 0, or an id that GlobalType.fromId does not resolve, no sprite is added and the
     * size is never set. Only the position is applied then.
     */
    public void setLevel(MileStone config, float topX, float topY)
    {
        this.config = config;

        if (config.reward != 0)
        {
            GlobalType handType = GlobalType.fromId(config.reward);
            if (handType != null)
            {
                Skeleton heroSkeleton = WarriorFactory.createSpine(handType, handType != GlobalType.fire_gui, 0);
                // Skeletons taller than 35% of the scaled screen height are shrunk to 70%, which
                // keeps large heroes inside the map layout.
                if (SkeletonRenderer.computeBounds(heroSkeleton).height > UiUtils.scaleHeight(0.35f))
                    heroSkeleton.applyScale(0.7f);
                standAnimation = heroSkeleton.createAnimation("stand");
                playAnimation = heroSkeleton.createAnimation("play");
                heroSpriteUi = new SpineSprite(heroSkeleton, standAnimation);
                addChild(heroSpriteUi);
                // Touches hit the hero (UiNode.onTouch tests the button's size).
                setSize(heroSpriteUi.getBounds().width, heroSpriteUi.getBounds().height);
            }
        }

        setPosition(topX, topY);
    }

    @Override
    public void render(GL10 gl, float deltaTime)
    {
        // Runs after the base render, so a clip that finished during this frame is replaced before
        // the next frame.
        super.render(gl, deltaTime);
        // About 70% of picks replay the stand clip and 30% play the play clip, so the idle loop
        // varies.
        if (heroSpriteUi != null && heroSpriteUi.getCurrentAnimation().isStopped())
            heroSpriteUi.setAnimation(MathUtils.randomChance(0.7f) ? standAnimation : playAnimation);
    }

    @Override
    public boolean onTouch(float localX, float localY)
    {
        if (super.onTouch(localX, localY))
        {
            int championLevel = DataManager.instance.getAdventureData().getInsLv(AdventureData.AdventureMode.DoubleHero);
            int stars = DataManager.instance.getAdventureData().getStars();
            // The unmasked key is looked up here, unlike AdventureLevelItem, which clears the low
            // 16 bits first.
            int starForbid = AdventureLevelConfig.instance.getLevelStars(config.packedKey);
            // Locked when double-hero progress has not reached this key or the player has fewer
            // stars than required. The touch is still consumed.
            if (config.packedKey > championLevel || starForbid > stars)
            {
                HandlerActivity.postTask(new DoubleHeroLockedMessage(this));
                return true;
            }

            HandlerActivity.putValue("level", config.packedKey);
            HandlerActivity.postDialog(398);
            return true;
        }

        return false;
    }
}
