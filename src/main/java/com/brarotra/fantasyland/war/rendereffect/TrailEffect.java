/*
 * A pooled particle trail that moves in a straight line from a source to a target. start resets
 * the effect, turns the offset into a direction scaled to heightScale per second, and sets the
 * travel time from the returned length. render moves the emitter each frame and cuts emission to
 * almost nothing on arrival. It keeps updating the particles for another 1.3 seconds so the tail
 * can fade before finish is called.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.ParticleSystem;
import com.brarotra.ndk.graphics.ParticleSystem3D;

import javax.microedition.khronos.opengles.GL10;

public class TrailEffect extends RenderEffect
{
    public final static int renderLayer = EffectPool.createPool();

    /**
     * Seconds left until the target is reached. It keeps falling below zero during the fade-out.
     */
    private float remainingTime;

    private final float baseScale = 1.0f;
    private float angle;
    private Vector2 velocity = new Vector2();
    private Vector2 position = new Vector2();
    private final ParticleSystem trail;

    public TrailEffect()
    {
        poolId = renderLayer;
        trail = new ParticleSystem(128);
        trail.addTexture(R.array.altas1_particle);
        trail.setDuration(ParticleSystem3D.durationInfinity);
        trail.setGravity(0, UiUtils.scaleHeight(0.5f));
        float baseSize = UiUtils.scaleHeight(0.03f);
        trail.setSize(baseSize, baseSize * 0.4f, baseSize * 0.1f, 0f);
        trail.setEndColor(0, 0, 0, 0);
        trail.setLife(1, 0.2f);
    }

    public void start(float sourceX, float sourceY, float targetX, float targetY, float[] color)
    {
        restart();
        float heightScale = UiUtils.getUnitHeight();
        position.x = sourceX;
        position.y = sourceY;

        velocity.set(targetX - sourceX, targetY - sourceY);
        // velocity becomes the unit direction times heightScale, and remainingTime is the returned
        // length over heightScale. For example, a length of 300 with heightScale 100 takes 3
        // seconds at 100 per second.
        remainingTime = velocity.normalize() / heightScale;
        velocity.scale(heightScale);
        angle = velocity.getAngle();

        // Particles are emitted along the travel direction, with PI_8 as the spread argument.
        trail.setRotation(angle, MathUtils.PI_8);
        trail.setLinarSpeed(heightScale * 0.1f, heightScale * 0.05f);
        trail.setStartColor(color[0], color[1], color[2], 1);
        trail.setEmissionRate(128);
        trail.reset();
    }

    @Override
    public void render(GL10 gl, float dt)
    {
        // The effect lasts until remainingTime passes −1.3, which is 1.3 seconds after arrival.
        if (remainingTime > -1.3f)
        {
            if (remainingTime > 0)
            {
                position.x += velocity.x * dt;
                position.y += velocity.y * dt;

                trail.setPosition(position.x, position.y, 0, 0);
                remainingTime -= dt;

                if (remainingTime <= 0)
                    trail.setEmissionRate(0.01f);
            }
            else
                remainingTime -= dt;

            trail.update(dt);
        }
        else
            finish();
    }
}
