/*
 * Draws a two-sided banner around a central VS icon. Each side has a captain icon, an hp-bar image
 * and a stone image stacked beside it, and two number displays further out, the right side
 * mirroring the left. refreshScores reads the boss and secondary sea entries from the controller's
 * battle data. It writes each entry's y into the bar text group and calls changeTo on the counter
 * only when the id has changed.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceSea;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.NumberCounter;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.LeftAlignedNumberText;
import com.brarotra.ndk.graphics.RightAlignedNumberText;
import com.brarotra.ndk.graphics.SpriteRects;

public class AllianceVsPanel extends UIImage
{
    private UIGroup leftBar, rightBar;
    private NumberCounter leftCounter, rightCounter;

    private UIImage leftCaptainIcon, rightCaptainIcon, leftHpBar, rightHpBar, leftStone, rightStone;
    /**
     * Hp bars and stones are drawn at 0.45 of baseSize.
     */
    private final float hpScale = 0.45f;
    /**
     * Fraction of baseSize kept between the horizontal midline and the bar or stone, which sit on
     * opposite sides of it.
     */
    private final float verticalOffset = 0.045833334f;
    private final float iconSize = 0.4f;
    /**
     * Each element is stepped out by 0.55 of the previous element's width but only half of its own
     * width. This leaves a gap of 5% of the previous width between them.
     */
    private final float overlapFactor = 0.45f + 0.1f;

    /**
     * The ids last shown by the counters, used by refreshScores to detect a change.
     */
    private int leftScore = 0, rightScore = 0;

    private UIImage vsIcon;
    /**
     * The banner height, which sizes the icons, bars and digits of both sides.
     */
    private float baseSize;

    public AllianceVsPanel()
    {
        // The panel takes 0.4 of the scaled width and 0.1 of the scaled height. The latter becomes
        // baseSize, which sizes everything else.
        int height = GraphicsContext.scaleWidth(iconSize);
        int iconWidth = GraphicsContext.scaleHeight(0.1f);

        setImage(0, height, iconWidth);
        baseSize = iconWidth;

        vsIcon = new UIImage();
        vsIcon.setImage(R.array.altas12_vs_sea, iconWidth * 0.7f);
        addChild(vsIcon);

        // Both sides depend on vsIcon and baseSize already being set. The counters they create
        // must exist before setValue below.
        layoutLeftSide();
        layoutRightSide();

        leftCounter.setValue(leftScore);
        rightCounter.setValue(rightScore);
    }

    private void layoutLeftSide()
    {
        leftCaptainIcon = new UIImage();
        leftCaptainIcon.setImage(R.drawable.user_iconcaptain, baseSize);
        // For example, with a VS width of 70 and a captain width of 100, the centre is at -(38.5 +
        // 50) = -88.5. posX then moves a further 55, to -143.5, where the bar and stone have their
        // inner edges.
        float posX = -vsIcon.getWidth() * overlapFactor - leftCaptainIcon.getWidth() * 0.5f;
        leftCaptainIcon.setCenter(posX, 0);
        addChild(leftCaptainIcon);

        posX -= leftCaptainIcon.getWidth() * overlapFactor;

        leftHpBar = new UIImage();
        leftHpBar.setImage(R.array.altas12_boss_hp, baseSize * hpScale);
        // Centring at posX minus half the width puts the bar's inner edge exactly at posX.
        leftHpBar.setCenter(posX - leftHpBar.getWidth() * 0.5f, -baseSize * verticalOffset - leftHpBar.getHeight() * 0.5f);
        addChild(leftHpBar);
        leftStone = new UIImage();
        leftStone.setImage(R.array.altas12_m_stone, baseSize * hpScale);
        leftStone.setCenter(posX - leftStone.getWidth() * 0.5f, baseSize * verticalOffset + leftStone.getHeight() * 0.5f);
        addChild(leftStone);

        // Glyphs are 0.4 of baseSize tall, and their width follows the atlas aspect ratio. For
        // example, baseSize 100 with an aspect ratio of 0.6 gives 40 by 24.
        int numberSize = (int) (baseSize * iconSize);
        int numberWidth = (int) (numberSize * CityScreen.numberAtlas1.getAspectRatio());

        // The counters start overlapFactor hp-bar widths beyond posX and are then shifted one more
        // glyph width outward. Vertically they line up with the bar and the stone, less half a
        // glyph height (integer division).
        float counterPositionX = posX - overlapFactor * leftHpBar.getWidth();
        leftBar = new UIGroup();
        RightAlignedNumberText text0 = new RightAlignedNumberText(8);
        text0.setGlyphs(CityScreen.numberAtlas1.getMesh(), numberWidth, numberSize, numberWidth);
        leftBar.setText(text0);
        leftBar.setCenter(counterPositionX - numberWidth, leftHpBar.getCenterY() - numberSize / 2);
        addChild(leftBar);

        leftCounter = new NumberCounter(4);
        RightAlignedNumberText text1 = new RightAlignedNumberText(7);
        text1.setGlyphs(CityScreen.numberAtlas1.getMesh(), numberWidth, numberSize, numberWidth);
        leftCounter.setText(text1);
        leftCounter.setCenter(counterPositionX - numberWidth, leftStone.getCenterY() - numberSize / 2);
        addChild(leftCounter);
    }

    private void layoutRightSide()
    {
        rightCaptainIcon = new UIImage();
        rightCaptainIcon.setImage(R.drawable.user_iconcaptain, baseSize);
        float posX = vsIcon.getWidth() * overlapFactor + rightCaptainIcon.getWidth() * 0.5f;
        // Flipped horizontally so the right captain mirrors the left one.
        rightCaptainIcon.getSprite().setFlip(SpriteRects.INVERSE_X);
        rightCaptainIcon.setCenter(posX, 0);
        addChild(rightCaptainIcon);

        posX += rightCaptainIcon.getWidth() * overlapFactor;

        rightHpBar = new UIImage();
        rightHpBar.setImage(R.array.altas12_boss_hp, baseSize * hpScale);
        rightHpBar.setCenter(posX + rightHpBar.getWidth() * 0.5f, -baseSize * verticalOffset - rightHpBar.getHeight() * 0.5f);
        addChild(rightHpBar);
        rightStone = new UIImage();
        rightStone.setImage(R.array.altas12_m_stone, baseSize * hpScale);
        rightStone.setCenter(posX + rightStone.getWidth() * 0.5f, baseSize * verticalOffset + rightStone.getHeight() * 0.5f);
        addChild(rightStone);

        int numberSize = (int) (baseSize * iconSize);
        int numberWidth = (int) (numberSize * CityScreen.numberAtlas1.getAspectRatio());

        // Mirror of the left side. Here offsets are added, and the digits are left-aligned so they
        // grow away from the centre.
        float counterPositionX = posX + overlapFactor * rightHpBar.getWidth();
        rightBar = new UIGroup();
        LeftAlignedNumberText text0 = new LeftAlignedNumberText(8);
        text0.setGlyphs(CityScreen.numberAtlas1.getMesh(), numberWidth, numberSize, numberWidth);
        rightBar.setText(text0);
        rightBar.setCenter(counterPositionX + numberWidth, rightHpBar.getCenterY() - numberSize / 2);
        addChild(rightBar);

        rightCounter = new NumberCounter(4);
        LeftAlignedNumberText text1 = new LeftAlignedNumberText(7);
        text1.setGlyphs(CityScreen.numberAtlas1.getMesh(), numberWidth, numberSize, numberWidth);
        rightCounter.setText(text1);
        rightCounter.setCenter(counterPositionX + numberWidth, rightStone.getCenterY() - numberSize / 2);
        addChild(rightCounter);
    }

    /**
     * Does nothing without battle data, and each side is skipped on its own when its sea entry is
     * null. The bar group is written on every call, while changeTo runs only when the id differs
     * from the stored score.
     */
    public void refreshScores()
    {
        AllianceBattleData data = AllianceBattleController.INSTANCE.getBattleData();
        if (data == null)
            return;

        AllianceSea leftSea = data.getBossData();
        if (leftSea != null)
        {
            leftBar.setValue(leftSea.y);
            if (leftScore != leftSea.id)
            {
                leftScore = leftSea.id;
                leftCounter.changeTo(leftScore);
            }
        }

        AllianceSea rightSea = data.getSecondaryData();
        if (rightSea != null)
        {
            rightBar.setValue(rightSea.y);
            if (rightScore != rightSea.id)
            {
                rightScore = rightSea.id;
                rightCounter.changeTo(rightScore);
            }
        }
    }
}
