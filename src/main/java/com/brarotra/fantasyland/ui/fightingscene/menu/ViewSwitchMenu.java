/*
 * Army switch menu that also carries up to two slide buttons, one per side, each opening another
 * battle index through ViewSwitchListener; onTap routes taps that land on them.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland.war.deployment.SnapController;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.SpriteRects;

public class ViewSwitchMenu extends ArmySwitchMenu {
    /**
     * Separate from ArmySwitchMenu's private arrow buttons; each stays null until addSlideButton
     * is called for that side.
     */
    private PulseButton leftButton2;
    private PulseButton rightButton;

    public ViewSwitchMenu(WarManager warManager, SnapController controller) {
        super(warManager, controller);
    }

    public void addSlideButton(boolean left, int index, float x, float y) {
        float size = 1.5f * WarManager.panelHeight;
        PulseButton button = new PulseButton();
        button.setImage(R.array.altas6_slidbutton, size);
        button.moveTo(x, y);
        button.setReleaseListener(new ViewSwitchListener(this, index));
        button.setHitScale(2f);

        if (left) {
            leftButton2 = button;
        } else {
            button.getSprite().setFlip(SpriteRects.INVERSE_X);
            rightButton = button;
        }
        staticButtons.addChild(button);
    }

    @Override
    protected boolean onTap(float screenX, float screenY) {
        super.onTap(screenX, screenY);

        // Taps arrive in screen coordinates and are converted to world coordinates before the hit
        // test; if both buttons contain the point, the left one wins.
        Vector2 point = BaseWarScene.screenToWorld(screenX, screenY);
        float x = point.x;
        float y = point.y;

        if (leftButton2 != null && leftButton2.contains(x, y)) {
            leftButton2.handleTap();
        } else if (rightButton != null && rightButton.contains(x, y)) {
            rightButton.handleTap();
        }

        // Always reports the tap as handled, whatever super.onTap returned.
        return true;
    }
}
