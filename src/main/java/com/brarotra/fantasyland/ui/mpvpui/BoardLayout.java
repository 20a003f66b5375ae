/*
 * Holds the screen-scaled sizes and offsets for laying out both sides of the battle board,
 * computed once when the class loads. Most getters take a side flag and return one value for red
 * and its negation otherwise, so the two sides mirror each other. getBoardX and getBoardY instead
 * return two separate screen positions.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.framework.ui.UiUtils;

public class BoardLayout
{
    /**
     * Java initializes statics in textual order, and each initializer below uses only constants
     * declared above it.
     */
    public static final float BOARD_WIDTH = UiUtils.scaleWidth(0.45f);
    public static final float CARD_SIZE = UiUtils.scaleHeight(0.15f);
    public static final float CARD_SIZE_LARGE = CARD_SIZE * 1.01f;
    private static final float SMALL_MARGIN = UiUtils.scaleWidth(0.015f);
    public static final float CARD_SIZE_SMALL = CARD_SIZE * 0.8f;
    public static final float CARD_GAP = CARD_SIZE * 0.25f;
    public static final float BOARD_OFFSET_X = BOARD_WIDTH * 0.3f;
    public static final float FLAG_OFFSET_Y = -UiUtils.scaleWidth(0.25f);
    public static final float FLAG_SIZE = BOARD_WIDTH * 0.25f;

    private static final float HERO_OFFSET_X = -BOARD_WIDTH * 0.4f;
    private static final float HERO_OFFSET_Y = -BOARD_WIDTH * 0.24f;

    public static final float TAG_SIZE = CARD_SIZE * 0.3f;
    public static final float TAG_OFFSET = -TAG_SIZE;
    public static final float TAG_SIZE_SMALL = CARD_SIZE * 0.2f;

    /**
     * Has two entries, so getSpreadOffset accepts index 0 or 1 only. For red these give -0.05 and
     * 0.15 of the board width.
     */
    private static final float[] SPREAD_OFFSETS = {-BOARD_WIDTH * 0.05f, BOARD_WIDTH * 0.15f};
    private static final float SPREAD_UNIT = BOARD_WIDTH * 0.05f;
    private static final float SPREAD_WIDE = BOARD_WIDTH * 0.335f;

    private static final float FLAG_WIDTH = BOARD_WIDTH * 0.4f;
    private static final float BOARD_TOP_Y = -UiUtils.scaleHeight(0.5f) + FLAG_SIZE * 0.45f;

    /**
     * Vertical slots for up to five stacked player rows, one CARD_SIZE_LARGE apart and centred on
     * 0. Index 0 is -2.02 CARD_SIZE and index 4 is +2.02 CARD_SIZE.
     */
    private static final float[] HERO_SPACING = new float[]
            {
                    -2 * CARD_SIZE_LARGE,
                    -CARD_SIZE_LARGE,
                    0,
                    CARD_SIZE_LARGE,
                    2 * CARD_SIZE_LARGE
            };

    public static float getBoardTopY()
    {
        return BOARD_TOP_Y;
    }

    public static float getHeroSpacing(int index)
    {
        return HERO_SPACING[index];
    }

    public static float getSpreadOffset(int i, boolean isRed)
    {
        return isRed ? SPREAD_OFFSETS[i] : -SPREAD_OFFSETS[i];
    }

    public static float getMarginX(boolean isRed)
    {
        return isRed ? -SMALL_MARGIN : SMALL_MARGIN;
    }

    public static float getHeroOffsetX(boolean isRed)
    {
        return isRed ? HERO_OFFSET_X : -HERO_OFFSET_X;
    }

    public static float getHeroOffsetY(boolean isRed)
    {
        return isRed ? HERO_OFFSET_Y : -HERO_OFFSET_Y;
    }

    public static float getSpreadUnit(boolean isRed)
    {
        return isRed ? SPREAD_UNIT : -SPREAD_UNIT;
    }

    public static float getSpreadWide(boolean isRed)
    {
        return isRed ? SPREAD_WIDE : -SPREAD_WIDE;
    }

    /**
     * Not mirrored: red is placed at scaleWidth(0.25) and the other side at scaleWidth(0.75).
     */
    public static float getBoardX(boolean isRed)
    {
        return isRed ? UiUtils.scaleWidth(0.25f) : UiUtils.scaleWidth(0.75f);
    }

    public static float getBoardY(boolean isRed)
    {
        return isRed ? UiUtils.scaleWidth(-0.3f) : UiUtils.scaleWidth(1.3f);
    }

    public static float getFlagOffset(boolean isRed)
    {
        return isRed ? FLAG_WIDTH : -FLAG_WIDTH;
    }
}
