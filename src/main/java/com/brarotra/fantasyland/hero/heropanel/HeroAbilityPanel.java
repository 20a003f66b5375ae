/*
 * Draws one bordered hero-ability row: a value icon, a coloured number, and an animated up or down
 * arrow while a change is previewed. Three number frames are built for modes 0, 1 and -1 and
 * stacked at the same spot. setMode picks which frame is drawn and which arrow shows. A pending
 * value is stored apart from the shown value and is copied over only by applyPendingValue, which
 * setMode(0) calls.
 */
package com.brarotra.fantasyland.hero.heropanel;

import android.util.SparseArray;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public class HeroAbilityPanel extends UIImage
{
    /**
     * RGB components in 0..1; createFrame adds alpha 1.0.
     */
    private static final float[] NEUTRAL_COLOR = new float[] { 1.0f, 0.898f, 0.5412f };
    private static final float[] POSITIVE_COLOR = new float[] { 0.3412f, 0.9412f, 0.3765f };
    private static final float[] NEGATIVE_COLOR = new float[] { 1.0f, 0.3451f, 0.3765f };

    private UIImage border;
    private UIImage valueIcon;
    private UIImage abilityIcon;
    private SparseArray frames;
    private UIGroup currentFrame;

    /**
     * 0 is neutral, 1 is an increase and -1 is a decrease; the arrow icon is drawn only while this
     * is nonzero.
     */
    private int mode = 0;

    /**
     * currentValue is what the frames show; pendingValue waits until applyPendingValue copies it
     * across.
     */
    private int currentValue;
    private int pendingValue;

    public HeroAbilityPanel(float left, float top, float width, float height, int bgListId)
    {
        super();

        frames = new SparseArray<UIGroup>();
        float centerY = top + height / 2;
        border = new UIImage();
        border.setTexture(R.array.altas9_gray_border_9, width, height);
        border.setPosition(width / 2 + left, centerY);

        valueIcon = new UIImage();
        valueIcon.setTextureByHeight(bgListId, height);
        // Placed after setTextureByHeight because the offsets use the icon's scaled size.
        valueIcon.setPosition(valueIcon.getWidth() * 1.2f + left, valueIcon.getHeight() * 0.4f + top);

        abilityIcon = new UIImage();
        abilityIcon.setTextureByHeight(R.array.altas9_icon_abilityup, height * 0.9f);
        UiUtils.addColorFadeAction(abilityIcon, new float[] { 0.8f, 1.2f, 0.8f }, new float[] {0.6f, 0.6f});
        // Right-aligned inside the panel, using the width the texture gave it.
        abilityIcon.setPosition(left + width - abilityIcon.getWidth(), centerY);

        // All three sizes scale with height and are truncated to int; for a height of 40 they give
        // 26, 36 and 21.
        int frameWidth = (int) (0.65f * height), frameHeight = (int)(0.9f * height), frameOffset = (int)(0.53f * height);
        frames.put(0, createFrame(0, frameWidth, frameHeight, frameOffset));
        frames.put(-1, createFrame(-1, frameWidth, frameHeight, frameOffset));
        frames.put(1, createFrame(1, frameWidth, frameHeight, frameOffset));

        currentFrame = (UIGroup) frames.get(0);
        
        // frameHeight / 2 is integer division, so 36 gives 18; the frames sit frameOffset to the
        // left of the arrow icon.
        float frameTop = centerY - frameHeight / 2;
        float frameLeft = left + width - abilityIcon.getWidth() - frameOffset;
        ((UIGroup) frames.get(0)).setPosition(frameLeft, frameTop);
        ((UIGroup) frames.get(-1)).setPosition(frameLeft, frameTop);
        ((UIGroup) frames.get(1)).setPosition(frameLeft, frameTop);   
    }

    /**
     * Builds a number text coloured for the given mode and wraps it in a group; only 0, 1 and -1
     * are handled.
     */
    private UIGroup createFrame(int mode, int frameWidth, int frameHeight, int frameOffset)
    {
        RightAlignedNumberText currentValueText = new RightAlignedNumberText(6);
        float[] textColor = null;
        switch (mode)
        {
        case 0:
            currentValueText.initiate(CityScreen.numberAtlas2.getMesh(), frameWidth, frameHeight, frameOffset);
            textColor = NEUTRAL_COLOR;
            break;
        case 1:
            currentValueText.initiate(CityScreen.numberAtlas2.getMesh(), frameWidth, frameHeight, frameOffset);
            textColor = POSITIVE_COLOR;
            break;
        case -1:
            currentValueText.initiate(CityScreen.numberAtlas2.getMesh(), frameWidth, frameHeight, frameOffset);
            textColor = NEGATIVE_COLOR;
            break;
        }
        currentValueText.setColor(textColor[0], textColor[1], textColor[2], 1.0f);
        UIGroup ret = new UIGroup();
        ret.setNumberText(currentValueText);
        return ret;
    }

    public void setPendingValue(float value)
    {
        // The cast truncates toward zero, so 3.9 is stored as 3.
        pendingValue = (int) value;
    }

    public void setMode(int mode)
    {
        this.mode = mode;

        switch (mode)
        {
        case 1:
            abilityIcon.startActions();
            abilityIcon.setFrame(R.array.altas9_icon_abilityup);
            break;
        case -1:
            abilityIcon.startActions();
            abilityIcon.setFrame(R.array.altas9_icon_abilitydown);
            break;
        case 0:
            // Returning to neutral stops the arrow fade and commits the pending value before the
            // frame switch below.
            abilityIcon.stopActions();
            applyPendingValue();
            break;
        }

        // Modes without a frame fall back to the neutral one.
        currentFrame = (UIGroup) frames.get(mode);
        if (currentFrame == null)
            currentFrame = (UIGroup) frames.get(0);

        // Each frame keeps its own text, so the newly chosen frame is refreshed with the current
        // value.
        currentFrame.setValue(currentValue);
    }

    @Override
    public void draw(javax.microedition.khronos.opengles.GL10 gl, float interval)
    {
        // Drawn back to front, with the border first so everything else sits on top of it.
        border.draw(gl, interval);
        currentFrame.draw(gl, interval);
        valueIcon.draw(gl, interval);
        if (mode != 0)
        {
            abilityIcon.draw(gl, interval);
        }
    }

    public void setCurrentValue(float value)
    {
        currentValue = (int) value;
        // Only the active frame is updated; the other frames pick up the value on the next
        // setMode.
        currentFrame.setValue(value);
    }

    public int getPendingValue()
    {
        return pendingValue;
    }

    public void applyPendingValue()
    {
        setCurrentValue(pendingValue);
    }
}
