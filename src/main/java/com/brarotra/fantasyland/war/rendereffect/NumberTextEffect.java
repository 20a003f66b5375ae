/*
 * A pooled floating number for battle events such as healing or damage. Static setup builds one
 * digit TextBuilder from an atlas region and two shared center-aligned number batches, one for
 * critical hits and one for everything else. show and showHp pick a color, a batch, a starting
 * scale and a jittered position for the instance's single UIGroup label. render then animates the
 * label each frame: critical numbers pop in large and then age, while other numbers dim as scale
 * drops and start rotating after a pause. finish is called once scale reaches 0.
 */
package com.brarotra.fantasyland.war.rendereffect;

import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.effect.RenderEffect;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.atlas.AtlasManager;
import com.brarotra.framework.graphics.atlas.AtlasRegion;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.TextBuilder;

import javax.microedition.khronos.opengles.GL10;

public class NumberTextEffect extends RenderEffect
{
    public final static int renderLayer = EffectPool.createPool();

    /**
     * These sizes are fractions of WarManager.panelPadding, read once when this class initializes.
     */
    private static final int smallSize = (int) (WarManager.panelPadding * 0.22f);
    private static final int mediumSize = (int) (WarManager.panelPadding * 0.29f);
    private static final int smallOffset = (int) (smallSize * 0.75f);
    protected static final int baseSize = (int) (WarManager.panelPadding * 0.286f);
    private static final int largeSize = (int) (WarManager.panelPadding * 0.377f);
    private static final int largeOffset = (int) (baseSize * 0.75f);
    /**
     * This is a negative fraction of the screen height. render adds it to the label's angle, not
     * to its position.
     */
    private static final float floatSpeed = -WarManager.screenHeight * 0.13f;
    private static final float floatRange = mediumSize * 0.8f;

    private static float[] loseHpColor = new float[] { 1, 0.39607844f, 0.23137255f };
    private static float[] critColor = new float[] { 0.8901961f, 0.15294118f, 0.03137255f };
    private static float[] addHpColor = new float[] { 0.517f, 1.0f, 0.000f };
    private static float[] coinColor = new float[] { 1.000f, 0.752f, 0.000f };
    private static float[] defaultColor = new float[] { 1, 1, 1 };

    private static final TextBuilder numberSprites;

    static
    {
        AtlasRegion region = AtlasManager.getInstance().getRegion(R.array.altas8_hpnum);
        // Glyph cells of 21×27 are taken from the altas8 texture at the region's x and its y minus
        // 81.
        numberSprites = new TextBuilder(R.drawable.altas8, 21, 27, region.getX(), region.getY() - 81);
    }

    private static final NumberText critBatch = new CenterAlignedNumberText(5);

    static
    {
        // Crit digits use baseSize, largeSize and largeOffset, and normal digits use the smaller
        // set below. Both batches parse ':' as a time separator.
        critBatch.initiate(numberSprites, baseSize, largeSize, largeOffset);
        critBatch.getParser().setTimeParser(':');
    }

    private final static NumberText normalBatch = new CenterAlignedNumberText(5);

    static
    {
        normalBatch.initiate(numberSprites, smallSize, mediumSize, smallOffset);
        normalBatch.getParser().setTimeParser(':');
    }

    private float[] color;
    private float scale;
    private int number;
    private NumberEffectType effectType;
    private float critScale;
    private float elapsed;

    private UIGroup label = new UIGroup();

    public NumberTextEffect()
    {
        poolId = renderLayer;
        layer = EffectManager.LAYER_HIGH;
    }

    /**
     * Every type except addHp and getCoin is forced negative, so damage always shows with a minus
     * sign however the caller signs it. For example, loseHp with 35 shows -35.
     */
    public void show(float x, float y, int number, NumberEffectType effectType, boolean crit)
    {
        restart();
        this.effectType = effectType;

        switch (effectType)
        {
        case addHp:
            color = addHpColor;
            break;
        case loseHp:
            // loseHp is drawn in coinColor. loseHpColor is used by critiNormal and by showHp when
            // target is true.
            color = coinColor;
            if (number > 0)
                number *= -1;
            break;
        case critiNormal:
            critScale = 0.9f;
            color = loseHpColor;
            if (number > 0)
                number = -number;
            break;
        case critiHigh:
            critScale = 1.3f;
            color = critColor;
            if (number > 0)
                number = -number;
            break;
        default:
            color = defaultColor;
            break;
        }

        // Crit numbers start at scale 0.5, which only starts dropping after the pop-in. Other
        // numbers get a random 0.8 to 1.1, which is also their remaining lifetime in seconds.
        if (this.effectType == NumberEffectType.critiHigh || this.effectType == NumberEffectType.critiNormal)
        {
            label.setNumberText(critBatch);
            scale = 0.5f;
            label.setPosition(x, y + MathUtils.randomFloatRange(0, floatRange));
        }
        else
        {
            label.setNumberText(normalBatch);
            scale = MathUtils.randomFloatRange(0.8f, 1.1f);
            label.setPosition(x, y + MathUtils.randomFloatRange(0, floatRange));
        }
        // Scale and angle are reset because the label is reused each time a pooled instance is
        // shown.
        label.setScale(1f);
        label.setAngle(0f);
        elapsed = 0;
        this.number = number;
    }

    /**
     * Shows an unsigned heal-style number 2 to 4 floatRange above y with a fixed 1.1-second life.
     * render never rescales non-crit labels, so the 1.75 or 1.5 label scale set here stays for the
     * whole effect.
     */
    public void showHp(float x, float y, int hpRecover, boolean target)
    {
        restart();
        color = target ? loseHpColor : addHpColor;

        this.effectType = NumberEffectType.addHp;
        label.setNumberText(normalBatch);
        scale = 1.1f;
        label.setPosition(x, y + MathUtils.randomFloatRange(2 * floatRange, 4 * floatRange));
        label.setScale(target ? 1.75f : 1.5f);
        label.setAngle(0f);
        elapsed = 0;
        number = hpRecover;
    }

    @Override
    public void render(GL10 gl, float dt)
    {
        // The number is set on every frame because both batches are static and shared by all live
        // instances.
        label.setNumber(number);
        float rotation = label.getAngle();

        if (effectType == NumberEffectType.critiHigh || effectType == NumberEffectType.critiNormal)
        {
            // elapsed advances 6 per second, so for about 0.17 s the label shrinks from 0.8 +
            // critScale to 0.8 (2.1 to 0.8 for critiHigh). After that, scale drops by dt, giving
            // roughly 0.67 s in total.
            float scaleGrow = 0.8f;
            if (elapsed < 1f)
                scaleGrow += critScale * (1 - elapsed);
            else
                scale -= dt;
            // Crit numbers stay fully opaque until finish.
            label.setColor(color[0], color[1], color[2], 1f);
            label.setScale(scaleGrow);
            elapsed += 6f * dt;
        }
        else
        {
            // Rotation starts only after 0.4 s. Color and alpha both scale with the remaining
            // life, so scale 0.5 draws at half brightness and half alpha.
            if (elapsed > 0.4f)
                rotation += floatSpeed * dt;
            label.setColor(color[0] * scale, color[1] * scale, color[2] * scale, scale);
            elapsed += dt;
            scale -= dt;
        }
        label.setAngle(rotation);
        label.draw(gl, dt);

        // finish is checked after drawing, so the last frame is still drawn.
        if (scale <= 0)
            finish();
    }

    public enum NumberEffectType
    {
        /**
         * getCoin reaches only the default branch in show, so it is white and keeps the caller's
         * sign.
         */
        addHp, loseHp, getCoin, critiNormal, critiHigh
    }
}
