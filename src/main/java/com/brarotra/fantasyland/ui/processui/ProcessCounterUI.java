/*
 * Shows a progress bar's value and maximum as text over the bar. Each setValue or setRange call
 * lets ProcessUI move the fill first, then calls updateText, which repacks the number and
 * recentres the text panel. The constructor runs init before any of these, since updateText needs
 * the renderer and charWidth that init creates.
 */
package com.brarotra.fantasyland.ui.processui;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

public class ProcessCounterUI extends ProcessUI
{
    private UIGroup panel;
    private NumberText renderer;
    private int charWidth;

    public ProcessCounterUI(ProcessType type, int backgroundImageId, int processImageId, float width, float height)
    {
        super(type, backgroundImageId, processImageId, width, height);
        init();
    }

    private void updateText()
    {
        // The maximum is packed into the fraction: value 45 and maximum 120 give digit 3, multiple
        // 1000 and the number 45.12, which goes to the renderer with ':' and 3 fraction digits.
        int digit = MathUtils.countDigits((int)maxValue);
        renderer.setFloatParser(':', digit);
        int multiple = 1;
        for (int i = 0; i < digit; i ++)
            multiple *= 10;
        renderer.setNumber((int)value + (double)maxValue / multiple);
        // Centres the text on the bar: 45 and 120 take 2+3+1 characters, so x is -3 charWidth,
        // flipped to +3 charWidth for bars that are not Left.
        float x = -(MathUtils.countDigits((int)value) + MathUtils.countDigits((int)maxValue) + 1) * charWidth / 2;
        float y = -height * 0.3f;
        if (!isLeft())
            x *= -1;
        panel.setPosition(x, y);
    }

    @Override
    public void setValue(float value)
    {
        super.setValue(value);
        updateText();
    }

    @Override
    public void setRange(float value, float maxValue)
    {
        super.setRange(value, maxValue);
        updateText();
    }

    protected void init()
    {
        final float keyTextCoefficient = 0.53f;
        final float ratio = 0.7f;
        final float fontRatio = 0.9f;
        final int digitCount = 20;

        // This local height shadows the field: a bar 100 high gives glyphs 53 high and 37 wide,
        // with a 33 advance.
        int height = (int)(keyTextCoefficient * this.height);
        int width = (int)(height * ratio);
        charWidth = (int)(width * fontRatio);

        panel = new UIGroup();

        renderer = type == ProcessType.Left ? new LeftAlignedNumberText(digitCount) : new RightAlignedNumberText(digitCount);
        renderer.initiate(CityScreen.numberAtlas.getMesh(), width, height, charWidth);
        panel.setNumberText(renderer);
        panel.setColor(UiUtils.colorWhite[0], UiUtils.colorWhite[1], UiUtils.colorWhite[2], 1);
        addChild(panel);
    }

    public boolean isLeft()
    {
        return type == ProcessType.Left;
    }
}
