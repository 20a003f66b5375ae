/*
 * Adds a button to the war layout overlay that switches between the main layout and the other
 * layout. While the main layout is shown, reset places the button near the right edge, facing
 * right; otherwise it sits near the left edge, facing left. Tapping the button hands over to
 * SwitchViewClickListener, which rebuilds the scene.
 */
package com.brarotra.fantasyland.war.deployment;

import com.brarotra.fantasyland.ui.fightingscene.menu.CancelWarScene;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland.war.layout2.BaseWarScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.Sprite2D;

public class SwitchViewButtonLayer extends CancelWarScene
{
    final WarLayoutState parent;
    private PulseButton switchButton;

    public SwitchViewButtonLayer(WarLayoutState iParent, WarManager iManager, SnapController iMainScene)
    {
        super(iManager, iMainScene);
        parent = iParent;
    }

    @Override
    protected boolean handleTouch(float worldX, float worldY)
    {
        // The base layer sees every touch first, and the method returns true whether or not the
        // button was hit.
        super.handleTouch(worldX, worldY);
        Vector2 pos = BaseWarScene.screenToWorld(worldX, worldY);
        if (switchButton != null && switchButton.contains(pos.x, pos.y))
            switchButton.handleTap();

        return true;
    }

    @Override
    public void reset()
    {
        super.reset();

        // Skips the button only when the other layout is shown and there is no main layout to
        // switch back to.
        if ((parent.scene.useMainLayout || parent.scene.mainLayout == null) && !parent.scene.useMainLayout)
            return;

        float centerY = WarManager.panelHeight;
        float centerX;
        // On a screen 1000 wide this puts the button at x 850 for the main layout and at x 150
        // otherwise.
        if (parent.scene.useMainLayout)
            centerX = WarManager.screenWidth * 0.85f;
        else
            centerX = WarManager.screenWidth * 0.15f;

        switchButton = new PulseButton();
        switchButton.setTexture(R.array.altas6_view_switch, centerY);
        switchButton.setPosition(centerX, WarManager.gridTop + 6.0f * WarManager.tileWidth * 0.5f);
        switchButton.getSprite().setOrientation(parent.scene.useMainLayout ? Sprite2D.orientationRight : Sprite2D.orientationLeft);
        switchButton.setReleaseListener(new SwitchViewClickListener(this));
        switchButton.setScale(1.2f);
        staticButtons.addChild(switchButton);
    }
}
