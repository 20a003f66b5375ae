/*
 * Static helpers that start Spine effects: most obtain a pooled effect by its type id and fall
 * back to the type's create() when the pool returns null, while playBanHero always builds a new
 * SpellBanEffect. Each helper configures the effect with a position or a warrior before handing it
 * to EffectManager.INSTANCE as an overlay, as a background, or on the layer the effect reports
 * itself. playExploreAt, playFlashAt and playHpChange also queue a HeroSkillLaunchEvent carrying a
 * raw sound resource id.
 */
package com.brarotra.fantasyland.war.rendereffect.spine;

import com.brarotra.fantasyland.battle.configs.spellConfig.SpellBanHeroConfig;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.events.HeroSkillLaunchEvent;
import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

// spine effect utilities
public class SpineEffects {
    /**
     * The cast assumes the pool hands back the class registered under that type id; a different
     * class would throw ClassCastException here.
     */
    public static void playSparkAt(float x, float y) {
        SmallSpineEffect effect = (SmallSpineEffect) EffectPool.obtain(SmallSpineEffect.typeId);
        if (effect == null) {
            effect = SmallSpineEffect.create();
        }
        effect.setPosition(x, y);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playExploreAt(float x, float y, float param, float jumpHeight, int count) {
        ManagedSpineEffect effect = (ManagedSpineEffect) EffectPool.obtain(ManagedSpineEffect.typeId);
        if (effect == null) {
            effect = ManagedSpineEffect.create();
        }
        // The event is only queued on EventManager.instance and is handled later, when its update
        // runs during a frame, so whether it is queued before or after the effect is added makes
        // no difference within this call.
        EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_explore));
        // param, jumpHeight and count are passed through unchanged; playFlashAt forwards the same
        // five values to a different effect type.
        effect.startColored(x, y, param, jumpHeight, count);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playBurstAt(float x, float y, float scale) {
        ScaledPositionSpineEffect effect = (ScaledPositionSpineEffect) EffectPool.obtain(ScaledPositionSpineEffect.typeId);
        if (effect == null) {
            effect = ScaledPositionSpineEffect.create();
        }
        effect.setScaledPosition(x, y, scale);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playTrailAt(float x, float y, float angle, float distance) {
        TimedSpineEffect effect = (TimedSpineEffect) EffectPool.obtain(TimedSpineEffect.typeId);
        if (effect == null) {
            effect = TimedSpineEffect.create();
        }
        effect.startTimed(x, y, angle, distance);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    /**
     * getLayer() is read only after bindWarrior, so an effect whose layer depends on its warrior
     * is placed on the right layer.
     */
    public static void playFreezeAura(RenderableWarrior warrior) {
        WarriorFollowSpineEffect effect = (WarriorFollowSpineEffect) EffectPool.obtain(WarriorFollowSpineEffect.typeId);
        if (effect == null) {
            effect = WarriorFollowSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playBanHero(RenderableWarrior warrior, SpellBanHeroConfig.BanType spellBanType) {
        // No pool lookup here: every call allocates a new effect.
        SpellBanEffect effect = new SpellBanEffect();
        effect.setup(warrior, spellBanType);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playScreenFlash(boolean state) {
        SidePositionSpineEffect effect = (SidePositionSpineEffect) EffectPool.obtain(SidePositionSpineEffect.typeId);
        if (effect == null) {
            effect = SidePositionSpineEffect.create();
        }
        effect.setSide(state);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playHpChange(RenderableWarrior warrior, boolean state) {
        HpChangeEffect effect = (HpChangeEffect) EffectPool.obtain(HpChangeEffect.typeId);
        if (effect == null) {
            effect = HpChangeEffect.create();
        }
        // state is passed through as the effect's flag together with the warrior, and the heal
        // sound is queued only after the effect is added.
        effect.setWarriorFlag(warrior, state);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
        EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_addhp));
    }

    public static void playHealAura(RenderableWarrior warrior) {
        GuardSpineEffect effect = (GuardSpineEffect) EffectPool.obtain(GuardSpineEffect.typeId);
        if (effect == null) {
            effect = GuardSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playRingAt(float x, float y) {
        PositionedSpineEffect effect = (PositionedSpineEffect) EffectPool.obtain(PositionedSpineEffect.typeId);
        if (effect == null) {
            effect = PositionedSpineEffect.create();
        }
        effect.setPosition(x, y);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playShieldAura(RenderableWarrior warrior) {
        AttackSpineEffect effect = (AttackSpineEffect) EffectPool.obtain(AttackSpineEffect.typeId);
        if (effect == null) {
            effect = AttackSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playCurseAura(RenderableWarrior warrior) {
        RetreatSpineEffect effect = (RetreatSpineEffect) EffectPool.obtain(RetreatSpineEffect.typeId);
        if (effect == null) {
            effect = RetreatSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playGlowAt(float x, float y) {
        ScaledSpineEffect effect = (ScaledSpineEffect) EffectPool.obtain(ScaledSpineEffect.typeId);
        if (effect == null) {
            effect = ScaledSpineEffect.create();
        }
        effect.setPosition(x, y);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playFlashAt(float x, float y, float param, float jumpHeight, int count) {
        TimedFadeSpineEffect effect = (TimedFadeSpineEffect) EffectPool.obtain(TimedFadeSpineEffect.typeId);
        if (effect == null) {
            effect = TimedFadeSpineEffect.create();
        }
        effect.startColored(x, y, param, jumpHeight, count);
        EffectManager.INSTANCE.addOverlay(effect);
        EventManager.instance.enqueue(new HeroSkillLaunchEvent(R.raw.se_explore));
    }

    public static void playBuffAura(RenderableWarrior warrior) {
        BornStaySpineEffect effect = (BornStaySpineEffect) EffectPool.obtain(BornStaySpineEffect.typeId);
        if (effect == null) {
            effect = BornStaySpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playStunAura(RenderableWarrior warrior) {
        LoopSpineEffect effect = (LoopSpineEffect) EffectPool.obtain(LoopSpineEffect.typeId);
        if (effect == null) {
            effect = LoopSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        // Unlike the other warrior-bound helpers, this effect goes to the background layer instead
        // of its own getLayer().
        EffectManager.INSTANCE.addBackground(effect);
    }

    public static void playAuraGlow(RenderableWarrior warrior) {
        StoneSpineEffect effect = (StoneSpineEffect) EffectPool.obtain(StoneSpineEffect.typeId);
        if (effect == null) {
            effect = StoneSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }

    public static void playWeaponHit(float x, float y, SpineEffect$WeaponHittedEffect$WeaponHitType hitType) {
        // This type is looked up by effectId instead of typeId.
        SpineEffect$WeaponHittedEffect effect = (SpineEffect$WeaponHittedEffect) EffectPool.obtain(SpineEffect$WeaponHittedEffect.effectId);
        if (effect == null) {
            effect = SpineEffect$WeaponHittedEffect.create();
        }
        effect.playHit(x, y, hitType);
        EffectManager.INSTANCE.addOverlay(effect);
    }

    public static void playWarriorAura(RenderableWarrior warrior) {
        DelayedSpineEffect effect = (DelayedSpineEffect) EffectPool.obtain(DelayedSpineEffect.typeId);
        if (effect == null) {
            effect = DelayedSpineEffect.create();
        }
        effect.bindWarrior(warrior);
        EffectManager.INSTANCE.addToLayer(effect, effect.getLayer());
    }
}
