/*
 * Board image under a level item that shows a level number through a centre-aligned number text.
 * Every size derives from padding, which is 4% of the scaled screen height.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;
import com.brarotra.ndk.graphics.NumberText;

class LevelBoardBackground extends UIImage
{

    UIGroup boardSprite = new UIGroup();

    private float padding = com.brarotra.framework.ui.UiUtils.scaleHeight(0.04f);
    float tileSize;
    private float tileSpacing;
    private float innerSize;

    public LevelBoardBackground()
    {
        // Digits are 60% of the board height. Their width follows the number atlas aspect ratio,
        // and the gap between digits equals one digit width.
        innerSize = padding * 0.6f;
        tileSize = innerSize * CityScreen.numberAtlas.getAspectRatio();
        tileSpacing = tileSize * 1f;

        CenterAlignedNumberText text = new CenterAlignedNumberText(4);
        // Sizes are cast to int, so fractional pixel sizes are truncated.
        text.initiate(CityScreen.numberAtlas.getMesh(), (int) tileSize, (int) innerSize, (int) tileSpacing);
        text.setFloatParser((char) 0x3C, 2);

        boardSprite.setText(text);

        addChild(boardSprite);

        // Runs last and sets the board's own height to padding.
        setImageByHeight(R.array.altas14_board, padding);
    }

    public void setFraction(double level)
    {
        NumberText t = boardSprite.getText();
        t.setNumber(level);
    }

}
