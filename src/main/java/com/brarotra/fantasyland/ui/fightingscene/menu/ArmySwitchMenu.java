/*
 * Adds a pair of mirrored arrow buttons to the cancel-war scene that shift the battle's segment
 * left or right. The caller places them through layoutButtons.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.deployment.SegmentViewState;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.SpriteRects;

public class ArmySwitchMenu extends CancelWarScene {

    private PulseButton leftButton;
    private PulseButton rightButton;

    public ArmySwitchMenu(WarManager warManager, SnapController controller) {
        super(warManager, controller);
    }

    /**
     * Both arrows share one image; the left one is flipped horizontally and each listener carries
     * its own direction flag.
     */
    private PulseButton createSwitchButton(boolean left) {
        PulseButton button = createButton(.0f, .5f * WarManager.screenHeight, WarManager.tileWidth, R.array.altas6_switcharmy, new ArmySwitchListener(this, left));
        if (left) {
            button.getSprite().setFlip(SpriteRects.INVERSE_X);
        }
        return button;
    }

    /**
     * Requires battleInfo to be a SegmentViewState; the left arrow's listener passes true.
     */
    void applyOption(boolean moveLeft) {
        ((SegmentViewState) battleInfo).moveSegment(moveLeft);
    }

    /**
     * Creates the buttons on the first call only; later calls just move them, both at half screen
     * height.
     */
    public void layoutButtons(float leftX, float rightX) {
        if (leftButton == null) {
            leftButton = createSwitchButton(true);
            rightButton = createSwitchButton(false);
        }
        leftButton.moveTo(leftX, WarManager.screenHeight * 0.5f);
        rightButton.moveTo(rightX, WarManager.screenHeight * 0.5f);
    }

    /**
     * The left switch button's x, or the left screen edge before the buttons are laid out.
     */
    public float getLeftButtonX() {
        return leftButton != null ? leftButton.getX() : 0;
    }

    /**
     * The right switch button's x, or the right screen edge before the buttons are laid out.
     */
    public float getRightButtonX() {
        return rightButton != null ? rightButton.getX() : WarManager.screenWidth;
    }

    @Override
    public void reset() {
        super.reset();
        // Runs after super.reset, so this placement of the static buttons, 0.65 screen widths
        // across and half a tile down, replaces any set there.
        staticButtons.setPosition(WarManager.screenWidth * 0.65f, WarManager.tileWidth * 0.5f);
    }

    @Override
    protected void onRetreat() {
        SegmentViewState state = (SegmentViewState) battleInfo;
        super.onRetreat();
    }
}
