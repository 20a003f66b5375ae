/*
 * A pooled render effect that bursts a ring of particles outward and lets them fade. launch resets
 * the effect and starts it directly in the Explode state, spreading the sparks evenly around a
 * circle with one color, size and lifetime. render waits out any delay, advances the state machine
 * and draws every live spark through one shared sprite. updateState also handles a Rising state,
 * in which sparks keep re-emitting from a rocket until the rocket dies and triggers explode.
 * finish is called once no spark is alive.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.ndk.graphics.Sprite2D;

import javax.microedition.khronos.opengles.GL10;

public class FireworksEffect extends RenderEffect
{
    /**
     * Each effect class asks EffectPool for its own id when the class loads, and the constructor
     * tags every instance with it through poolId.
     */
    public final static int renderLayer = EffectPool.createPool();

    private Status status;
    private final Sprite2D particleBatch;
    private final FireworkParticle rocket;
    private final FireworkParticle[] sparks;
    private float delay = 0;
    private float risingHeight;
    private boolean persistent;

    public FireworksEffect(int size, boolean persistent)
    {
        status = Status.Rising;
        poolId = renderLayer;
        this.persistent = persistent;
        particleBatch = new Sprite2D();
        rocket = new FireworkParticle(this);
        sparks = new FireworkParticle[size];
        for (int i = 0; i < size; i++)
            sparks[i] = new FireworkParticle(this);
    }

    /**
     * Advances one frame. Rising keeps every spark trailing the rocket and switches to Explode
     * when the rocket dies. Explode ages the sparks and finishes when none is alive. Finished does
     * nothing.
     */
    private void updateState(float dt)
    {
        switch (status)
        {
        case Rising:
            rocket.update(dt);
            for (FireworkParticle spark : sparks)
            {
                spark.update(dt);
                // A dead spark is relaunched at once from the rocket's current position and
                // velocity, so the number of trailing sparks stays constant while the rocket
                // rises.
                if (!spark.alive)
                    launchSpark(rocket.posX, rocket.posY, rocket.velX, rocket.velY, spark);
            }
            if (!rocket.alive)
                explode(risingHeight * 0.5f, rocket.size);
            break;
        case Explode:
            boolean allDead = true;
            for (FireworkParticle spark : sparks)
            {
                spark.update(dt);
                if (spark.alive)
                    allDead = false;
            }
            if (allDead)
                finish();
            break;
        default:
            break;
        }
    }

    private void explode(float explodeSpeed, float explodeSize)
    {
        status = Status.Explode;
        // The stride divides the full circle evenly, so 12 sparks are spaced 2π/12 ≈ 0.524 rad
        // apart. With zero sparks the stride is infinite, but the loop never runs.
        float angleStride = MathUtils.TWO_PI / sparks.length;
        float angle = 0;
        for (FireworkParticle p : sparks)
        {
            // initParticle restarts life at 0.8. The random decay of 0.2 to 0.8 per second makes
            // each spark die after 1 to 4 seconds.
            initParticle(p, p.posX, p.posY, explodeSpeed * (float) Math.cos(angle), explodeSpeed * (float) Math.sin(angle), MathUtils.randomFloatRange(0.2f, 0.8f));
            angle += angleStride;
        }
    }

    private void launchSpark(float sourceX, float sourceY, float speedX, float speedY, FireworkParticle spark)
    {
        float decay = MathUtils.randomFloatRange(0.1f, 0.9f);
        // Each velocity component is scaled separately by a random factor in [1 − decay/2, 1]. For
        // example, decay 0.6 gives factors from 0.7 to 1, so sparks that fade faster also scatter
        // more.
        initParticle(spark, sourceX, sourceY, speedX * MathUtils.randomFloatRange(1 - decay / 2, 1), speedY * MathUtils.randomFloatRange(1 - decay / 2, 1), decay);
        // This overrides the 0.8 life that initParticle just set.
        spark.life = MathUtils.randomFloatRange(0.3f, 0.8f);
    }

    /**
     * Shared reset that leaves color and size as they were.
     */
    private void initParticle(FireworkParticle p, float sourceX, float sourceY, float speedX, float speedY, float decay)
    {
        p.life = 0.8f;
        p.alive = true;
        p.lifeDecay = decay;
        p.posX = sourceX;
        p.posY = sourceY;
        p.velX = speedX;
        p.velY = speedY;
        p.accX = 0;
        p.accY = 0;
    }

    private void initColoredParticle(FireworkParticle p, float sourceX, float sourceY, float speedX, float speedY, float[] color, float size, float time)
    {
        // The random decay passed here is replaced below by 1/time, so life falls from time to 0
        // in exactly time seconds. For example, time 1.5 gives a decay of about 0.667 per second.
        initParticle(p, sourceX, sourceY, speedX, speedY, MathUtils.randomFloatRange(0.3f, 0.7f));
        p.colorR = color[0];
        p.colorG = color[1];
        p.colorB = color[2];
        p.size = size;
        p.life = time;
        p.lifeDecay = 1f / time;
    }

    /**
     * restart runs first, and the state is forced to Explode, so the rocket and the Rising phase
     * are skipped.
     */
    public void launch(int texId, float sourceX, float sourceY, float speed, float size, float[] color, float time)
    {
        restart();
        status = Status.Explode;
        this.particleBatch.setTexId(texId);
        this.delay = 0;
        float angleStride = MathUtils.TWO_PI / sparks.length;
        float angle = 0;
        for (FireworkParticle p : sparks)
        {
            initColoredParticle(p, sourceX, sourceY, speed * (float) Math.cos(angle), speed * (float) Math.sin(angle), color, size, time);
            angle += angleStride;
        }
    }

    @Override
    public void render(GL10 gl, float dt)
    {
        // The delay only counts down while it is not negative. Because the test is >=, even a
        // delay of 0 uses up one frame before any update.
        if (delay >= 0)
            delay -= dt;
        else
        {
            updateState(dt);
            if (!isFinished())
            {
                // Pending batched sprites are flushed before the sparks draw through the shared
                // particleBatch sprite.
                Sprite2D.flush(true);
                for (FireworkParticle spark : sparks)
                    spark.draw(gl, particleBatch);
            }
        }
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
