/*
 * Shows the level text image with a right-aligned number child beside it. The glyph width and
 * height come from the image height and the number atlas aspect ratio.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

public class LevelLabel extends UIImage
{
    private static final SpriteSheet textStyle = CityScreen.numberAtlas1;

    private int textWidth;
    private int textHeight;

    private int iconSize;

    private UIGroup levelIcon = new UIGroup();

    public LevelLabel(float scale)
    {
        setImage(R.string.systext_level, scale);
        textHeight = (int)getHeight();
        textWidth = (int)(textHeight * textStyle.getAspectRatio());
        // Glyph spacing passed to the number text, also used as the per-digit shift in setLevel.
        iconSize = (int)(textWidth * 0.8f);

        RightAlignedNumberText numberText = new RightAlignedNumberText(2);
        numberText.initiate(textStyle.getMesh(), textWidth, textHeight, iconSize);
        levelIcon.setContent(numberText);

        addChild(levelIcon);
    }

    public void setLevel(int level)
    {
        // The given level is shown one higher, so 0 displays as 1.
        level++;
        levelIcon.getNumberText().setNumber(level);

        // The number is pushed right by its digit count times 1.2 glyph sizes: showing 10 uses 2
        // digits, so x = width / 2 + 2.4 * iconSize.
        levelIcon.setPosition(getWidth() * 0.5f + MathUtils.countDigits(level) * (iconSize * 1.2f), -textHeight * 0.52f);
    }
}
