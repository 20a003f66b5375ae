/*
 * Draws one battle warrior's skeleton each frame with a status colour, a pulsing scale and spine
 * aura effects, all driven by the bit flags returned by warriorData.getSpellId() and by the
 * warrior's state. It also draws either a level number or a flash icon above the warrior's head.
 * draw() is the per-frame path: updateScale sets the skeleton scale, applyTint sets the colour,
 * the skeleton draws, and playStatusEffects starts auras. Then the scale returns to 1 and the
 * flags are saved in lastFlags so the next frame can spot a newly set flag. Most aura calls run
 * only while the matching effect field is null, and those fields are filled through the setters.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellCommonConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.battle.warriors.buff.WarriorBuffs;
import com.brarotra.fantasyland.configs.war.WarriorFactory;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.rendereffect.spine.AttackSpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.BornStaySpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.GuardSpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.LoopSpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.RetreatSpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffect$WeaponHittedEffect$WeaponHitType;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland.war.rendereffect.spine.StoneSpineEffect;
import com.brarotra.fantasyland.war.rendereffect.spine.WarriorFollowSpineEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.text.TextBuilder;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.spine.Bone;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public class WarriorEffectRenderer
{
    /**
     * Stays null for civilians, special units, warriors without a level and upgraded soldiers, so
     * render() then draws nothing for them unless flashing.
     */
    private SpriteRects levelLabel;
    /**
     * Built on the first flash() call and reused afterwards; render() draws it only while flashing
     * is true.
     */
    private UIImage flashWidget;

    private boolean flashing;

    /**
     * True while scale is shrinking toward 0.8 after FLAG_SPEED becomes set, and false while it
     * grows back.
     */
    private boolean pulsing;

    /**
     * Flag bits from the previous draw(), compared in updateScale to tell a newly set FLAG_SPEED
     * from one that was already set.
     */
    private int lastFlags;

    /**
     * A non-null field makes the matching has*Effect() true, which stops playStatusEffects from
     * requesting that aura again; setting it back to null makes the aura eligible again.
     */
    private AttackSpineEffect angelEffect;
    private GuardSpineEffect frozenEffect;
    private RetreatSpineEffect burnEffect;
    private StoneSpineEffect poisonEffect;
    private BornStaySpineEffect auraEffect;
    private LoopSpineEffect shieldEffect;
    private WarriorFollowSpineEffect stoneEffect;

    private RenderableWarrior warrior;
    private WarManager warManager;
    private Skeleton skeleton;
    private WarriorWrapper warriorData;

    /**
     * Current pulse scale kept between frames; it starts at 1.
     */
    private float scale;

    /**
     * Assigned only for hero_witch; within this class it is read only after hasWitchBlessing() has
     * confirmed that type.
     */
    private Bone[] witchSkeletons;

    public WarriorEffectRenderer(RenderableWarrior warrior, Skeleton skeleton)
    {
        this.warrior = warrior;
        warManager = warrior.warManager;
        this.skeleton = skeleton;
        warriorData = warrior.warrior;
        scale = 1f;

        if (!warrior.getWarrior().isCivilian() && !warrior.getWarrior().isSpecialUnit())
            createLevelLabel();

        if (warrior.getGlobalType() == GlobalType.hero_witch)
            witchSkeletons = WarriorFactory.getVoiceSlots(skeleton);
    }

    private void createLevelLabel()
    {
        if (warriorData.hasLevel() && !GlobalType.fromId(warriorData.getType()).isUpgradedSoldier())
        {
            // The level shows one-based, so getLevel() 0 displays "1" and 4 displays "5".
            String name = String.valueOf(warrior.getWarrior().getLevel() + 1);
            // Text height is 40% of a tile, for example 40 when tileWidth is 100.
            int size = (int) (WarManager.tileWidth * 0.4f);
            levelLabel = TextBuilder.buildTextMesh(CityScreen.numberAtlas1, name, size, 0.8f, 0, 0);
        }
    }

    /**
     * The first matching branch wins: pause beats highlight, highlight beats movement, and the
     * state checks follow in the order written. A warrior that is both raging and poisoned
     * therefore gets amberTint.
     */
    private void applyTint()
    {
        float[] tint = null;
        // While paused, only warriors that are not engaged turn grey; engaged ones keep their
        // previous colour.
        if (warrior.warManager.isPausedFlag())
        {
            if (!warrior.engaged)
                tint = WarRenderHelper.neutralGrey;
        }
        else if (warrior.highlighted)
        {
            tint = WarRenderHelper.alertRed;
        }
        else
        {
            if (warriorData.isMoving())
                tint = WarRenderHelper.maskGrey;
            else
            {
                Warrior$State state = warriorData.getWarriorState();
                if (state == Warrior$State.stone)
                    tint = WarRenderHelper.orangeTint;
                else if (isRaging())
                    tint = WarRenderHelper.amberTint;
                else if (isPoisoned())
                    tint = WarRenderHelper.darkRedTint;
                else if (isBurning())
                    tint = WarRenderHelper.magentaTint;
                else if (isStunned())
                    tint = WarRenderHelper.greenTint;
                else if (isBuffed())
                    tint = WarRenderHelper.amberTint;
                else if (isSlowed())
                    tint = WarRenderHelper.colorHighlight;
                else if (isBlessed())
                    tint = WarRenderHelper.brownTint;
            }
        }
        // With no match the colour is not set at all, so the skeleton keeps the colour from the
        // last call.
        if (tint != null)
            skeleton.setColor(tint[0], tint[1], tint[2], tint[3]);
    }

    private boolean hasWitchBlessing()
    {
        return warrior.getGlobalType() == GlobalType.hero_witch && warrior.getWarrior().getWarrior().getSpecialSkill() != null;
    }

    private void updateScale(float delta)
    {
        // Clears last frame's scale so that a non-pulsing warrior draws at 1.
        skeleton.applyScale(1f);

        int flags = warriorData.getSpellId();
        boolean lastPoisoned = (lastFlags & WarriorBuffs.FLAG_SPEED) != 0;
        boolean currentPoisoned = (flags & WarriorBuffs.FLAG_SPEED) != 0;

        // Example with delta 0.05 after the flag turns on: scale goes 0.95, 0.90, 0.85, 0.80,
        // 0.75. The drop below 0.8 ends pulsing, and later frames add 0.05 until scale is no
        // longer below 1.2, where it then holds.
        if (currentPoisoned)
        {
            if (!lastPoisoned)
            {
                pulsing = true;
                scale = 1f;
            }

            if (pulsing)
            {
                scale -= delta;
                if (scale < 0.8f)
                    pulsing = false;
            }
            else
            {
                if (scale < 1.2f)
                    scale += delta;
            }
            skeleton.applyScale(scale);
            // Bones must pick up the new scale before skeleton.draw() runs in draw().
            skeleton.updateWorldTransforms();
        }
        else
        {
            // After the flag clears, an enlarged warrior shrinks at half speed; from 1.2 with
            // delta 0.1 it takes about four frames. A stored scale below 1 is not applied, and the
            // next new flag resets it to 1.
            if (scale > 1)
            {
                scale -= 0.5f * delta;
                skeleton.applyScale(scale);
                skeleton.updateWorldTransforms();
            }
        }

    }

    /**
     * Runs after the skeleton is drawn. Each aura is asked for on every frame its condition holds
     * until the matching effect field is set.
     */
    private void playStatusEffects(GL10 gl, float delta)
    {
        if (isStunned() && !hasFrozenEffect())
            SpineEffects.playHealAura(warrior);

        if (isBurning() && !hasBurnEffect())
            SpineEffects.playShieldAura(warrior);

        if (isPetrified() && !hasPoisonEffect())
            SpineEffects.playCurseAura(warrior);

        if (isPetrified() && !hasPoisonEffect())
            SpineEffects.playCurseAura(warrior);

        if (isStoned() && !hasAuraEffect())
            SpineEffects.playBuffAura(warrior);

        if (isDragonRage() && !hasShieldEffect())
            SpineEffects.playStunAura(warrior);

        if (isStoneState() && !hasStoneEffect())
            SpineEffects.playFreezeAura(warrior);

        // While FLAG_RAGE is set the witch's voice-slot bones are shown, and otherwise they are
        // hidden. The glow starts only when the first bone is hidden, and showing the bones makes
        // isWitchActive() true, so the glow is requested once per activation.
        if (hasWitchBlessing())
        {
            if (isSacred())
            {
                if (!isWitchActive())
                {
                    SpineEffects.playAuraGlow(warrior);
                    for (int i = 0; i < witchSkeletons.length; ++i)
                        witchSkeletons[i].setVisble(true);
                }
            }
            else
            {
                for (int i = 0; i < witchSkeletons.length; ++i)
                    witchSkeletons[i].setVisble(false);
            }
        }

    }

    public void stopFlash()
    {
        // The widget is kept so a later flash() only swaps its frame.
        flashing = false;
    }

    public void showHitEffect(float delta)
    {
        // Plays the burst at scale 1, with its second coordinate taken from
        // WarRenderHelper.getMidX.
        float x = warrior.getPosX();
        float y = WarRenderHelper.getMidX(warrior);
        SpineEffects.playBurstAt(x, y, 1f);
    }

    /**
     * Replaces the source of flags, bounds and state for later frames; the level label built in
     * the constructor is not rebuilt.
     */
    public void setWarriorData(WarriorWrapper data)
    {
        warriorData = data;
    }

    /**
     * Only common damage and autoHp skills, banHero, call and hpForWeak produce an effect; any
     * other type does nothing. Each cast depends on spellType matching the config subclass.
     */
    public void playSpellEffect(SpellConfig config)
    {
        switch (config.spellType)
        {
        case common:
        {
            Ability$Type type = ((SpellCommonConfig) config).getSkill().getType();
            switch (type)
            {
            case damage:
                SpineEffects.playWeaponHit(warrior.getPosX(), WarRenderHelper.getMidX(warrior), SpineEffect$WeaponHittedEffect$WeaponHitType.Spell);
                break;
            case autoHp:
                // autoHp passes false here, while hpForWeak below passes true.
                SpineEffects.playHpChange(warrior, false);
                break;
            default:
                break;
            }
            break;
        }
        case banHero:
        {
            SpellBanHeroConfig spellBanHeroConfig = (SpellBanHeroConfig) config;
            SpellBanHeroConfig.BanType banType = spellBanHeroConfig.banType;
            SpineEffects.playBanHero(warrior, banType);
            break;
        }
        case call:
        {
            // The screen flash is told which side the warrior is on.
            SpineEffects.playScreenFlash(warrior.isMine());
            break;
        }
        case hpForWeak:
        {
            SpineEffects.playHpChange(warrior, true);
            break;
        }
        default:
            break;
        }
    }

    public void setAuraEffect(BornStaySpineEffect auraEffect)
    {
        this.auraEffect = auraEffect;
    }

    public void setStoneEffect(WarriorFollowSpineEffect stoneEffect)
    {
        this.stoneEffect = stoneEffect;
    }

    public void setShieldEffect(LoopSpineEffect shieldEffect)
    {
        this.shieldEffect = shieldEffect;
    }

    public void setAngelEffect(AttackSpineEffect angelEffect)
    {
        this.angelEffect = angelEffect;
    }

    public void setFrozenEffect(GuardSpineEffect frozenEffect)
    {
        this.frozenEffect = frozenEffect;
    }

    public void setPoisonEffect(StoneSpineEffect poisonEffect)
    {
        this.poisonEffect = poisonEffect;
    }

    public void setBurnEffect(RetreatSpineEffect burnEffect)
    {
        this.burnEffect = burnEffect;
    }

    public void render(GL10 gl, float delta)
    {
        // The flash icon takes the place of the level label and uses the same anchor. For posY
        // 500, bound height 80 and bound width 50, the anchor is 500 - 40 - 20 = 440.
        if (flashing)
        {
            float posY = warrior.getPosY() - warriorData.getBoundHeight() / 2f - warriorData.getBoundWidth() * 0.4f;
            float posX = warrior.getPosX();
            flashWidget.setPosition(posX, posY);
            flashWidget.render(gl, delta);
        }
        else if (levelLabel != null)
        {
            float alpha = warManager.getPauseProgress();
            int index = warManager.getLastWarType();
            // The label shows only while pause progress is above 0, using it as alpha, and only
            // when getLastWarType() is -1 or equals this warrior's sortIndex.
            if (alpha > 0 && (index == -1 || index == warrior.sortIndex))
            {
                float posY = warrior.getPosY() - warriorData.getBoundHeight() / 2f - warriorData.getBoundWidth() * 0.4f;
                float posX = warrior.getPosX();
                levelLabel.setPosition(posX, posY, 0f);
                levelLabel.setColor(alpha);
                levelLabel.render(delta);
            }
        }
    }

    public void flash(boolean isWorse)
    {
        if (flashWidget == null)
        {
            flashWidget = new UIImage();
            flashWidget.setImage(R.array.altas6_aa_equal, WarManager.tileWidth * 0.9f);
            ScaleFramesAction scaleAction = new ScaleFramesAction();
            // Scales 0.9 to 1.1 and back; a repeat count of -1 loops it without end.
            scaleAction.setup(new float[] { 0.9f, 1.1f, 0.9f }, new float[] { 1, 1 });

            RepeatAction action = new RepeatAction();
            action.setAction(scaleAction);
            action.setRepeatCount(-1);
            // A random starting elapsed time keeps several flashing warriors out of step.
            action.setElapsed(MathUtils.randomFloat(2));

            flashWidget.setAction(action);
            flashWidget.startActions();
        }

        flashing = true;
        // The frame depends on isWorse: altas6_aa_worse when true, altas6_aa_better_flag
        // otherwise.
        flashWidget.setFrame(isWorse ? R.array.altas6_aa_worse : R.array.altas6_aa_better_flag);
    }

    /**
     * True if any bit of flag is set, so a mask of two bits passes when either one is set.
     */
    public boolean hasFlag(int flag)
    {
        return (warriorData.getSpellId() & flag) != 0;
    }

    /**
     * Scale and tint must be applied before the skeleton draws. lastFlags is stored last so the
     * next updateScale compares against this frame's flags.
     */
    public void draw(GL10 gl, float delta)
    {
        updateScale(delta);

        applyTint();
        skeleton.draw(gl, delta);
        playStatusEffects(gl, delta);

        // Reset scale.
        skeleton.applyScale(1f);

        lastFlags = warriorData.getSpellId();
    }

    public boolean hasAngelEffect()
    {
        return angelEffect != null;
    }

    public boolean hasFrozenEffect()
    {
        return frozenEffect != null;
    }

    public boolean hasBurnEffect()
    {
        return burnEffect != null;
    }

    public boolean hasPoisonEffect()
    {
        return poisonEffect != null;
    }

    public boolean hasAuraEffect()
    {
        return auraEffect != null;
    }

    public boolean hasShieldEffect()
    {
        return shieldEffect != null;
    }

    public boolean isWitchActive()
    {
        // Reads only the first bone, since playStatusEffects shows or hides all the bones
        // together.
        return witchSkeletons[0].isVisible();
    }

    public boolean hasStoneEffect()
    {
        return stoneEffect != null;
    }

    public boolean isBuffed()
    {
        // Each status predicate below tests one WarriorBuffs bit of getSpellId(), except isFainted
        // and isPetrified, which compare the warrior state.
        return hasFlag(WarriorBuffs.FLAG_ATTACK);
    }

    public boolean isFainted()
    {
        return warriorData.getWarriorState() == Warrior$State.faint;
    }

    public boolean isStunned()
    {
        return hasFlag(WarriorBuffs.FLAG_HERO_HIT);
    }

    public boolean isBurning()
    {
        return hasFlag(WarriorBuffs.FLAG_ARMOR);
    }

    public boolean isPoisoned()
    {
        return hasFlag(WarriorBuffs.FLAG_SPEED);
    }

    public boolean isBlessed()
    {
        return hasFlag(WarriorBuffs.FLAG_SHIELD);
    }

    public boolean isSlowed()
    {
        return hasFlag(WarriorBuffs.FLAG_WARRIOR_HIT);
    }

    public boolean isCursed()
    {
        return hasFlag(WarriorBuffs.FLAG_BAN_HEAL);
    }

    public boolean isTaunted()
    {
        return hasFlag(WarriorBuffs.FLAG_HEAL_BLOCK);
    }

    public boolean isStoned()
    {
        return hasFlag(WarriorBuffs.FLAG_FREEZE);
    }

    public boolean isRaging()
    {
        return hasFlag(WarriorBuffs.FLAG_BONUS);
    }

    public boolean isSacred()
    {
        return hasFlag(WarriorBuffs.FLAG_RAGE);
    }

    public boolean isPetrified()
    {
        // Reads the state through warrior.getWarrior(), not through warriorData.
        return warrior.getWarrior().getWarriorState() == Warrior$State.stone;
    }

    public boolean isStoneState()
    {
        return hasFlag(WarriorBuffs.FLAG_VULNERABLE);
    }

    public boolean isDragonRage()
    {
        // This is true only for an active orc_dragon2 whose hp is at or below damageShieldLife times its
        // max hp. For example, with a rate of 0.3 and a max hp of 1000, it becomes true at 300 hp
        // or less.
        return warrior.warrior.isActive() && warrior.getGlobalType() == GlobalType.orc_dragon2
                        && warrior.getWarrior().getHp() <= WarriorConfig.damageShieldLife * warrior.getWarrior().getMaxHp();
    }

    public void playSpecialEffect()
    {
        // Plays only for flying warriors.
        if (warrior.isFlying())
            SpineEffects.playGlowAt(WarRenderHelper.getWarriorX(warrior), WarRenderHelper.getMidX(warrior));
    }

    public void resetScale()
    {
        // Leaves the stored scale field untouched, so the next updateScale continues the pulse
        // from it.
        skeleton.applyScale(1f);
    }
}
