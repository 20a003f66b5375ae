/*
 * Measures, places and draws one string for DynamicTextAtlas and reports its texture coordinates.
 * measure runs once in the constructor and records the pixel rectangle that draw and the UV
 * getters read. Unless countryExclusive is set, it first shortens the text or the font. measure
 * and draw both set the owner's shared paint size first, because other entries change it.
 */
package com.brarotra.fantasyland.ui.atlas;

import android.graphics.Canvas;

import com.brarotra.framework.math.IntRect;
import com.brarotra.framework.ui.UiUtils;

public class TextEntry
{
    final DynamicTextAtlas owner;
    private IntRect metrics;
    private int baselineY;
    public String text;
    public int textSize;

    public TextEntry(DynamicTextAtlas owner, String text, int x, int y, boolean countryExclusive)
    {
        this.owner = owner;
        metrics = new IntRect();
        this.text = text;
        textSize = 14;
        measure(x, y, countryExclusive);
    }

    private void measure(int x, int y, boolean countryExclusive)
    {
        owner.paint.setTextSize(textSize);

        float textWidth = owner.paint.measureText(text);
        if (!countryExclusive)
        {
            // While the text is wider than 84 px, a string longer than 6 chars loses two chars and
            // gains "." (8 chars become 7, then 6). At 6 or fewer chars the font shrinks by 2
            // instead.
            while (textWidth > 84)
            {
                if (text.length() > 6)
                    text = text.substring(0, text.length() - 2) + ".";
                else
                {
                    textSize -= 2;
                    owner.paint.setTextSize(textSize);
                }
                textWidth = owner.paint.measureText(text);
            }
        }

        metrics.left = x;
        metrics.top = y;
        metrics.width = (int)textWidth;
        metrics.height = (int)UiUtils.textHeight(owner.paint);

        // ascent is negative, so the baseline lies one ascent below y.
        baselineY = (int)(y - owner.paint.ascent());
    }

    public int getCellWidth()
    {
        // Never narrower than the atlas cell width of 84.
        return metrics.width >= 84 ? metrics.width : 84;
    }

    public void draw(Canvas canvas)
    {
        owner.paint.setTextSize(textSize);
        canvas.drawText(text, metrics.left, baselineY, owner.paint);
    }

    // U coordinate of the entry's left edge
    public float getLeftU()
    {
        // Uses a half-texel offset: left 84 in a 512 wide atlas gives 84.5/512, while the right
        // edge uses the last pixel, left + width - 1.
        return (metrics.left + 0.5f) / owner.width;
    }

    // V coordinate of the entry's top edge
    public float getTopV()
    {
        return (metrics.top + 0.5f) / owner.height;
    }

    // U coordinate of the entry's right edge
    public float getRightU()
    {
        return (float)(metrics.left + metrics.width - 1) / owner.width;
    }

    // V coordinate of the entry's bottom edge
    public float getBottomV()
    {
        return (float)(metrics.top + metrics.height - 1) / owner.height;
    }

    // Get aspect ratio of the entry's width to height
    public float getAspectRatio()
    {
        return (float)metrics.width / (float)metrics.height;
    }

}
