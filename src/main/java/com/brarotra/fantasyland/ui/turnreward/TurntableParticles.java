/*
 * Particle system for the turntable celebration with room for 256 particles, four particle
 * textures and infinite duration. Speeds, sizes and gravity scale with the unit screen height and
 * the emission position with the unit width. Colours live in a sixteen-float buffer handed to
 * setColor; setEndColor rewrites three of its entries and resends the whole buffer, so the tint
 * can be changed after construction.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.ndk.graphics.FloatArray;
import com.brarotra.ndk.graphics.ParticleSystem;

public class TurntableParticles extends ParticleSystem
{
    /**
     * Static, so both unit sizes are read once when the class loads; particles built later still
     * use those first values.
     */
    private static final float screenWidth = UiUtils.getUnitWidth();
    private static final float screenHeight = UiUtils.getUnitHeight();
    /**
     * Kept as a field rather than a local so setEndColor can change part of it and pass the
     * complete array to setColor again.
     */
    private FloatArray particleBuffer = new FloatArray(16);

    public TurntableParticles()
    {
        super(256);

        addTexture(R.array.altas8_bluepar);
        addTexture(R.array.altas8_greenpar);
        addTexture(R.array.altas8_redpar);
        addTexture(R.array.altas8_starpar);

        // With infinite duration the system keeps emitting at the rate set below instead of
        // stopping on its own.
        setDuration(durationInfinity);
        setLinarSpeed(screenHeight * 0.4f, screenHeight * 0.1f);
        setRotation((float) (Math.PI / 2), (float) (Math.PI / 10));
        setLife(3.8f, 0.2f);
        setGravity(0, screenHeight * 0.05f);
        setSpin(0, (float) Math.PI, (float) (4 * 2 * Math.PI), (float) (8 * 2 * Math.PI));

        // Size is 8% of unit height: with a height of 100 that is 8, and the remaining setSize
        // arguments become 1.6, 0.8 and 0.8.
        float size = screenHeight * 0.08f;
        setSize(size, size * 0.2f, size * 0.1f, size * 0.1f);
        setEmissionRate(64);
       
        setPosition(screenWidth * 0.5f, 0, screenWidth * 0.5f, 0);

        // Color values by buffer index; indices 8 to 10 are set by setEndColor
        particleBuffer.set(1f, 0);
        particleBuffer.set(1f, 1);
        particleBuffer.set(1f, 2);
        particleBuffer.set(1f, 3);
        particleBuffer.set(0.1f, 4);
        particleBuffer.set(0.1f, 5);
        particleBuffer.set(0.1f, 6);
        particleBuffer.set(0.1f, 7);
        particleBuffer.set(0f, 11);
        particleBuffer.set(0.5f, 12);
        particleBuffer.set(0.5f, 13);
        particleBuffer.set(0.5f, 14);
        particleBuffer.set(0.5f, 15);

        // Called last so the buffer is fully populated, with entries 8 to 10 at zero, when it
        // first reaches setColor.
        setEndColor(0, 0, 0);
    }

    public void setEndColor(float red, float green, float blue)
    {
        particleBuffer.set(red, 8);
        particleBuffer.set(green, 9);
        particleBuffer.set(blue, 10);
        // The whole buffer is passed each time, so the thirteen values set in the constructor are
        // resent unchanged alongside the new three.
        setColor(particleBuffer);
    }
}
