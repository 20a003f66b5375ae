/*
 * A pooled firework drawn entirely through one shared trail particle system. launch picks a random
 * palette color, places the rocket and primes the sparks. In Rising, render emits trail particles
 * from the moving rocket until its life runs out; explode then spawns a ring of sparks at that
 * spot, and each spark bursts particles into the trail. In Explode, emission nearly stops, the
 * sparks age for 2 seconds, and finish is called once none is alive. renderGlow draws the trail in
 * both states.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.ndk.graphics.ParticleSystem;
import com.brarotra.ndk.graphics.ParticleSystem3D;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class FireworksEffect2 extends RenderEffect
{
    public final static int renderLayer = EffectPool.createPool();

    private Status status;
    private final FireworkSpark rocket;
    private final FireworkSpark[] sparks;
    private float delay = 0;
    private float risingHeight;
    private boolean persistent;
    /**
     * The rocket and every spark share this trail, which holds up to 1024 particles.
     * FireworkSpark.spawn writes into it through its owner.
     */
    ParticleSystem trail = new ParticleSystem(1024);

    public FireworksEffect2(int size, boolean persistent)
    {
        status = Status.Rising;

        // The fixed settings are infinite duration, slight gravity, particles shrinking from
        // baseSize, and fading to transparent black. reset is called only after all of them are
        // applied.
        trail.addTexture(R.array.altas1_particle);
        trail.setDuration(ParticleSystem3D.durationInfinity);
        trail.setGravity(0, UiUtils.scaleHeight(0.1f));
        float baseSize = UiUtils.scaleHeight(0.04f);
        trail.setSize(baseSize, baseSize * 0.3f, baseSize * 0.1f, 0f);
        trail.setEndColor(0,0,0,0);
        trail.reset();

        poolId = renderLayer;
        this.persistent = persistent;
        rocket = new FireworkSpark(this);
        sparks = new FireworkSpark[size];
        for (int i = 0; i < size; i++)
            sparks[i] = new FireworkSpark(this);
    }

    private void explode(float explodeSpeed)
    {
        status = Status.Explode;
        float angleStride = MathUtils.TWO_PI / sparks.length;
        float angle = 0;
        for (FireworkSpark p : sparks)
        {
            // Every spark starts at the rocket's final position with the same speed and a fixed
            // 2-second life. That life replaces the value set in launch.
            p.spawn(rocket.posX, rocket.posY, explodeSpeed, angle, 2.0f);
            angle += angleStride;
        }
    }

    /**
     * roundness is both the rocket's vertical velocity and risingHeight. risingHeight later sets
     * the trail speed and the explosion speed, which is half of it. speed becomes the horizontal
     * velocity.
     */
    public void launch(float sourceX, float sourceY, float speed, float roundness, float size, float delay)
    {
        restart();
        status = Status.Rising;
        this.delay = delay;
        this.risingHeight = roundness;

        // One palette color is shared by the rocket and all sparks.
        int index = MathUtils.randomInt(palette.length);
        float[] color = palette[index];

        rocket.colorR = color[0];
        rocket.colorG = color[1];
        rocket.colorB = color[2];
        // The rocket's life is size in seconds, so size 1.2 means the rocket explodes after 1.2
        // seconds of rendering past the delay.
        rocket.life = size;
        rocket.alive = true;
        rocket.posX = sourceX;
        rocket.posY = sourceY;
        rocket.velX = speed;
        rocket.velY = roundness;
        for (FireworkSpark p : sparks)
        {
            p.colorR = color[0];
            p.colorG = color[1];
            p.colorB = color[2];
            p.life = size;
        }
    }

    @Override
    public void render(GL10 gl, float dt)
    {
        // Nothing is simulated or drawn until the delay drops below 0. A delay of 0 still skips
        // one frame.
        if (delay >= 0)
            delay -= dt;
        else
        {
            // Trail life and start color are reapplied every frame, so new trail particles always
            // take the rocket's color.
            trail.setLife(0.8f, 0.2f);
            trail.setStartColor(rocket.colorR, rocket.colorG, rocket.colorB, 1f);

            switch (status)
            {
            case Rising:
                trail.setPosition(rocket.posX, rocket.posY, 0, 0);
                trail.setRotation(MathUtils.PI_HALF, 0f);
                // The emitter follows the rocket and fires at PI_HALF with speed 0.6·risingHeight.
                // For example, risingHeight 100 gives 60.
                trail.setLinarSpeed(risingHeight * 0.6f, risingHeight * 0.1f);
                trail.setEmissionRate(64);
                rocket.update(dt);
                renderGlow(gl, dt);
                // explode runs after renderGlow, so the rising trail is still drawn on the frame
                // the rocket dies.
                if (!rocket.alive)
                    explode(risingHeight * 0.5f);
                break;
            case Explode:
                // A near-zero rate stops continuous emission, while the bursts already added by
                // spawn keep updating.
                trail.setEmissionRate(0.0001f);
                boolean allDead = true;
                for (FireworkSpark spark : sparks)
                {
                    spark.update(dt);
                    if (spark.alive)
                        allDead = false;
                }
                renderGlow(gl, dt);
                if (allDead)
                    finish();
                break;
            default:
                break;
            }
        }
    }

    // Draws the trail particles with additive blending, then restores premultiplied alpha blending.
    public void renderGlow(GL10 gl, float dt)
    {
        // The flush sends earlier batched sprites out before the blend mode switches, so they keep
        // the previous blending.
        Sprite2D.flush(true);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        trail.update(dt);
        Sprite2D.flush(false);
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public boolean isRecyclable()
    {
        // Only instances built with persistent set to true report themselves recyclable.
        return persistent;
    }

    private static float[][] palette = new float[][]{
            new float[]{0.53333336F,0.90588236F,0.9843137F,},
            new float[]{0.9843137F,0.9411765F,0.7294118F,},
            new float[]{1.0F,0.9764706F,0.7372549F,},
            new float[]{0.5921569F,1.0F,0.34509805F,},
            new float[]{1.0F,0.22745098F,0.21176471F,},
            new float[]{1.0F,0.70980394F,0.89411765F,},
            new float[]{0.6313726F,1.0F,0.26666668F,},
            new float[]{0.972549F,0.5019608F,1.0F,},
            new float[]{0.6784314F,0.99215686F,0.99607843F,},
            new float[]{1.0F,0.8745098F,0.7372549F,},
            new float[]{0.7372549F,1.0F,0.8039216F,},
            new float[]{0.9647059F,1.0F,0.7372549F,},
    };

    enum Status
    {
        Rising, Explode, Finished,
    }
}
