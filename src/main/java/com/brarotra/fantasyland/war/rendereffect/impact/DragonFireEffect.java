/*
 * Renders a spine skeleton with two looping animations, plus a fire particle effect, at a weapon
 * tracker's position. obtain returns a pooled or newly built instance, and setup must then be
 * called. setup binds the tracker, flips the skeleton, starts the first animation and registers
 * the effect as the weapon's source through the Callback interface. When run is called, drawing
 * switches to the second animation. render follows the tracker half a tile below its origin and
 * finishes the effect once the tracker is finished.
 */
package com.brarotra.fantasyland.war.rendereffect.impact;

import com.brarotra.fantasyland.animation.SkeletonData;
import com.brarotra.fantasyland.battle.wrapper.Callback;
import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.configs.SpineCache;
import com.brarotra.fantasyland.configs.war.WarEffectConfig;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.rendereffect.ParticleEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.SpineAnimation;

import javax.microedition.khronos.opengles.GL10;

public class DragonFireEffect extends RenderEffect implements Callback {
    public static int typeId = EffectPool.createPool();

    protected float x;
    protected float y;
    protected boolean flip;

    private WeaponWrapper battle;
    private SpineAnimation currentAnimation;

    private Skeleton spineSkeleton;
    private SpineAnimation idleAnimation;
    private SpineAnimation secondAnimation;

    protected ParticleEffect fireSprite;

    /**
     * The skeleton, both animations and the particle effect are built once per instance and kept
     * when the pool reuses it, so setup only resets them.
     */
    public DragonFireEffect() {
        poolId = typeId;
        spineSkeleton = SpineCache.shared.createSpine(SkeletonData.iceBallSkeleton, flip, true);
        idleAnimation = spineSkeleton.createAnimation("1");
        idleAnimation.setLooping(true);

        secondAnimation = spineSkeleton.createAnimation("2");
        secondAnimation.setLooping(true);

        spineSkeleton.applyScale(1.2f);

        fireSprite = new ParticleEffect(R.array.altas8_dragonfire_2, 0.4f, 2 * WarManager.tileWidth);
        fireSprite.setColor(0.5f, 0.5f, 0.5f);
    }

    public static DragonFireEffect obtain() {

        DragonFireEffect effect = (DragonFireEffect) EffectPool.obtain(typeId);
        if (effect == null) {
            effect = new DragonFireEffect();
        }

        return effect;
    }

    @Override
    public void run() {
        currentAnimation = secondAnimation;
        currentAnimation.play();
    }

    public void setup(WeaponWrapper battle, WarEffectConfig effectConfig) {
        super.restart();
        // The skeleton created in the constructor is flipped to the warrior's flip state here.
        flip = battle.getOwner().isFlipped();
        spineSkeleton.setFlipX(flip);

        this.battle = battle;
        currentAnimation = idleAnimation;
        currentAnimation.play();
        fireSprite.reset();
        fireSprite.setActive(true);

        battle.getWeapon().setSource(this);
    }

    @Override
    public void render(GL10 gl, float deltaTime) {
        // x and y are updated before the finished check, so they hold the tracker's last position
        // even on the frame the effect ends.
        this.x = battle.getOriginX();
        this.y = battle.getOriginY() - WarManager.tileWidth / 2;

        if (battle.isFinished()) {
            finish();
            return;
        }

        fireSprite.setPosition(x, y, 0f, 0f);
        fireSprite.update(deltaTime);
        currentAnimation.advance(deltaTime);
        spineSkeleton.setPosition(x, y);
        spineSkeleton.draw(gl, deltaTime);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
