/*
 * Abstract panel for one hero, made of a background image, three ability bars for hp, attack and
 * armor, a level bar, a type badge and a Spine skeleton with a looping stand animation and a
 * one-shot play animation. The constructor stores the hero fields and then calls layout, which
 * sizes every part from ratios of the panel size and may rewrite itemId and slotIndex. Callers
 * fill the bars through updateAbilities and drive the skeleton through setModelStatus or
 * toggleTouch, while update advances whichever animation the current status uses.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.AbilityWarrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedRectangle;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;

public abstract class HeroPanelBase extends EventedRectangle
{
    public enum ModelStatus
    {
        showStand,
        showTouch,
        showSelected,
    }

    /**
     * Fixed at class load as 23% of the viewport width; the other ratios are fractions of a
     * panel's own width or height.
     */
    public final static float panelWidth = GraphicsContext.getViewportWidth() * 0.23f;
    static float borderRatio = 0.02f;
    static float leftMarginRatio = 0.0195f;
    private static float topMarginRatio = 0.0325f;
    static float barHeightRatio = 0.079f;
    private static float barSpacingRatio = 0.0216f;

    /**
     * Order matters: indices 0, 1 and 2 receive the hp, attack and armor values in
     * setAbilityValues and updateAbilities, and layout stacks the bars by this index.
     */
    private final static Ability$Type[] displayedAbilityTypes = new Ability$Type[] { Ability$Type.hp, Ability$Type.attack, Ability$Type.armor};

    protected UIImage background;
    protected Skeleton skeleton;
    protected SpineAnimation standAnimation;
    protected SpineAnimation playAnimation;
    protected ModelStatus modelStatus;

    protected HeroAbilityPanel[] abilityBars;
    protected HeroLevelBar itemView;
    protected HeroTypeBadge heroInfoView;
    protected GlobalType heroType;
    protected int itemId;
    protected int slotIndex;
    protected int level;

    public HeroPanelBase(Skeleton skeleton, GlobalType heroType, int itemId, int slotIndex, int level, float left, float top, float width, float height)
    {
        // The fields are assigned before layout runs, because layout draws on the background,
        // reads and may rewrite itemId and slotIndex, and starts the stand animation to match this
        // status.
        modelStatus = ModelStatus.showStand;
        background = new UIImage();
        this.heroType = heroType;
        this.itemId = itemId;
        this.slotIndex = slotIndex;
        this.level = level;

        layout(skeleton, left, top, width, height);

        // Called only for the witch hero type, after layout has set up the skeleton.
        if (heroType == GlobalType.hero_witch)
        {
            WarriorFactory.getVoiceSlots(skeleton);
        }
    }

    private int getAbilityResId(Ability$Type type)
    {
        switch (type)
        {
            case hp:
                return R.array.altas9_hp;
            case attack:
                return R.array.altas9_attack;
            case armor:
            // Armor and any type not listed fall back to the defence image.
            default:
                return R.array.altas9_defence;
        }
    }

    private void layout(Skeleton panelSkeleton, float left, float top, float width, float height)
    {
        float x = left + width / 2;
        float y = top + height / 2;

        background.setImage(R.array.altas9_hero_bk_9, width, height);
        background.setCenter(x, y);

        setPosition(x, y);
        setSize(width, height);

        this.skeleton = panelSkeleton;
        standAnimation = panelSkeleton.createAnimation("stand");
        standAnimation.setLooping(true);
        standAnimation.play();

        playAnimation = panelSkeleton.createAnimation("play");
        playAnimation.setLooping(false);

        // Worked example for a 200 by 400 panel: the bars are 192.2 wide and 31.6 high, inset 3.9
        // from the left and spaced 8.64 apart, and the first bar starts at top + 355.4.
        float abilityHeight = barHeightRatio * height;
        float abilityWidth = (1 - leftMarginRatio * 2) * width;
        float abilityLeft = left + leftMarginRatio * width;
        float abilitySpacing = barSpacingRatio * height;
        float abilityTop = top + height - topMarginRatio * height - abilityHeight;

        // Bars are stacked downwards, the last ability type at the top
        final int length = HeroPanelBase.displayedAbilityTypes.length;
        abilityBars = new HeroAbilityPanel[length];
        // With that example, indices 2, 1 and 0 land at top + 355.4, 315.16 and 274.92, which
        // leaves abilityTop at 234.68 for the level bar.
        for (int i = length - 1; i >= 0; i--)
        {
            abilityBars[i] = new HeroAbilityPanel(abilityLeft, abilityTop, abilityWidth, abilityHeight, getAbilityResId(displayedAbilityTypes[i]));
            abilityTop -= abilityHeight + abilitySpacing;
        }

        int cost;
        // An itemId of -1 is normalised to 0, and like an itemId equal to the population level
        // count it gets slotIndex -1 and cost -1; any other itemId looks up its hero cost.
        if (itemId == -1)
        {
            itemId = 0;
            slotIndex = -1;
            cost = -1;
        }
        else if (itemId == ItemConfigs.INSTANCE.getPopulationLevels())
        {
            slotIndex = -1;
            cost = -1;
        }
        else
        {
            cost = ItemConfigs.INSTANCE.getHeroCostAt(itemId);
        }
        itemView = new HeroLevelBar(this, abilityLeft, abilityTop, abilityWidth, abilityHeight, itemId, slotIndex, cost);

        heroInfoView = new HeroTypeBadge(this, level, heroType);

        // The skeleton sits two spacings below the level bar, at 217.4 in the example, and all
        // bars start with zero pending values.
        skeleton.setPosition(x, abilityTop - 2 * abilitySpacing);
        setAbilityValues(0, 0, 0);
    }

    @Override
    public void update(float delta)
    {
        updateAnimation(delta);
    }

    /**
     * Only pending values change, current values are left as they are, and exactly three bars must
     * exist.
     */
    protected void setAbilityValues(int mode0, int mode1, int mode2)
    {
        abilityBars[0].setPendingValue(mode0);
        abilityBars[1].setPendingValue(mode1);
        abilityBars[2].setPendingValue(mode2);
    }

    public void updateAbilities(AbilityWarrior warrior)
    {
        // Current and pending values are set to the same numbers, so the bars show no pending
        // change.
        abilityBars[0].setCurrentValue(warrior.getMaxHp());
        abilityBars[1].setCurrentValue(warrior.getMaxHit());
        abilityBars[2].setCurrentValue(warrior.getArmor());
        abilityBars[0].setPendingValue(warrior.getMaxHp());
        abilityBars[1].setPendingValue(warrior.getMaxHit());
        abilityBars[2].setPendingValue(warrior.getArmor());
    }

    public void setModelStatus(ModelStatus status)
    {
        // Requesting the status already in effect does nothing, so an animation already running
        // for it is not restarted.
        if (modelStatus != status)
        {
            switch (status)
            {
                case showStand:
                    showStand();
                    break;
                case showTouch:
                    showTouch();
                    break;
                case showSelected:
                    showSelected();
                    break;
            }
        }
    }

    @Override
    public void draw(GL10 g, float parentAlpha)
    {
        background.draw(g, parentAlpha);

        if (abilityBars != null)
            for (int i = 0; i < abilityBars.length; i++)
                abilityBars[i].draw(g, parentAlpha);
        if (itemView != null)
            itemView.draw(g, parentAlpha);
        if (heroInfoView != null)
            heroInfoView .draw(g, parentAlpha);

        // The skeleton is drawn after every other part of the panel, with a flush call before and
        // after it.
        Sprite2D.flush(true);
        skeleton.draw(g, parentAlpha);
        Sprite2D.flush(true);
    }

    protected void showStand()
    {
        modelStatus = ModelStatus.showStand;
        // Because this stops the play animation, a later showTouch or showSelected always starts
        // it again from the beginning.
        playAnimation.stop();
        standAnimation.restart(false);
        standAnimation.play();
    }

    protected void updateAnimation(float timeDelta)
    {
        switch (modelStatus)
        {
            case showStand:
                standAnimation.advance(timeDelta);
                break;
            case showTouch:
                // Once the one-shot play animation can no longer advance, a touch falls back to
                // the stand pose, while the selected state restarts the animation so it repeats.
                if (!playAnimation.advance(timeDelta))
                {
                    setModelStatus(ModelStatus.showStand);
                }
                break;
            case showSelected:
                if (!playAnimation.advance(timeDelta))
                {
                    playAnimation.restart(false);
                    playAnimation.play();
                }
                break;
        }
    }

    protected void showTouch()
    {
        modelStatus = ModelStatus.showTouch;
        // A play animation that is still running, for example when switching from selected to
        // touch, keeps going instead of restarting.
        if (playAnimation.isStopped())
        {
            standAnimation.stop();
            playAnimation.restart(false);
            playAnimation.play();
        }
    }

    protected boolean toggleTouch()
    {
        // Returns false with no change while already in the touch state; otherwise it enters the
        // touch state and returns true.
        if (modelStatus.equals(ModelStatus.showTouch))
        {
            return false;
        }
        setModelStatus(ModelStatus.showTouch);
        return true;
    }

    protected void showSelected()
    {
        modelStatus = ModelStatus.showSelected;
        if (playAnimation.isStopped())
        {
            standAnimation.stop();
            playAnimation.restart(false);
            playAnimation.play();
        }
    }
}
