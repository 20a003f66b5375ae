/*
 * Shows reborn countdown bars on an AllianceBattleUI. setup must run first: it stores the panel
 * and builds two CountdownPanels for PVPResource, or one for PVPKiller and Sea. refresh then looks
 * up invitations 0 and 1 in the battle data. For each one found it resets and attaches the
 * matching bar; otherwise it disposes and detaches it. clearBars disposes whichever bars exist.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceReborn;
import com.brarotra.fantasyland.ui.CountdownPanel;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class RebornUI
{
    public static enum RebornType
    {
        PVPResource, PVPKiller, Sea;
    }

    private RebornType type;

    /**
     * secondaryBar is built only for PVPResource. updateBar skips null bars, so refresh works for
     * every type.
     */
    private CountdownPanel primaryBar, secondaryBar;

    private AllianceBattleUI panel;

    public RebornUI(RebornType type)
    {
        this.type = type;
    }

    /**
     * Uses the panel stored by setup. A missing reborn disposes and detaches the bar, while a
     * present one resets it and attaches it.
     */
    private void updateBar(AllianceReborn reborn, CountdownPanel bar)
    {
        if (bar == null)
            return;

        if (reborn == null)
        {
            bar.dispose();
            panel.removeChild(bar);
        }
        else
        {
            // The remaining value is truncated to an int, so 12.9 becomes 12.
            bar.resetTo((int) reborn.getRemaining());
            panel.addChild(bar);
        }
    }

    public void clearBars()
    {
        if (primaryBar != null)
            primaryBar.dispose();

        if (secondaryBar != null)
            secondaryBar.dispose();
    }

    public void setup(AllianceBattleUI allianceUI, float height)
    {
        panel = allianceUI;

        SpriteSheet spriteSheet = CityScreen.numberAtlas;
        // Character height is 0.032 of the scaled height, with width from the atlas aspect ratio.
        // For example, a height of 32 with ratio 0.5 gives a width of 16 and a label width of 4 ×
        // 16 = 64.
        float charHeight = UiUtils.scaleHeight(0.032f);
        float aspectRatio = spriteSheet.getAspectRatio();
        float charWidth = charHeight * aspectRatio;

        switch (type)
        {
            case PVPResource:
                primaryBar = new CountdownPanel();
                primaryBar.showCharacter(spriteSheet.getMesh(), charWidth, charHeight, charWidth, '>');
                // 216/255 is about 0.85 green, while the secondary bar below uses 138/255, about
                // 0.54.
                primaryBar.setColor(1, 216f / 255, 0, 1);
                primaryBar.setLabelText(R.array.altas12_unit1, charWidth * 4.0f);
                primaryBar.setPosition(0, height);

                secondaryBar = new CountdownPanel();
                secondaryBar.showCharacter(spriteSheet.getMesh(), charWidth, charHeight, charWidth, '>');
                secondaryBar.setColor(1, 138f / 255, 0, 1);
                secondaryBar.setLabelText(R.array.altas12_unit0, charWidth * 4.0f);
                // Positioned from the primary bar's label width and height rather than from the
                // height argument.
                secondaryBar.setPosition(primaryBar.getLabelWidth(), primaryBar.getLabelHeight());
                break;

            case PVPKiller:
                primaryBar = new CountdownPanel();
                primaryBar.showCharacter(spriteSheet.getMesh(), charWidth, charHeight, charWidth, '>');
                primaryBar.setColor(1, 216f / 255, 0, 1);
                primaryBar.setLabelText(R.array.altas12_unit1, charWidth * 4.0f);
                primaryBar.setPosition(0, height);
                break;

            case Sea:
                primaryBar = new CountdownPanel();
                primaryBar.showCharacter(spriteSheet.getMesh(), charWidth, charHeight, charWidth, '>');
                primaryBar.setColor(1, 216f / 255, 0, 1);
                primaryBar.setLabelText(R.array.altas17_hint_normal, charWidth * 4.0f);
                primaryBar.setPosition(0, height);
                break;
        }
    }

    public void refresh()
    {
        AllianceBattleData data = AllianceBattleController.INSTANCE.getBattleData();
        if (data == null)
            return;

        // Invitation 0 drives the primary bar and invitation 1 drives the secondary bar.
        AllianceReborn resourceReborn = data.findInvitation(0);
        updateBar(resourceReborn, primaryBar);

        AllianceReborn killerReborn = data.findInvitation(1);
        updateBar(killerReborn, secondaryBar);
    }
}
