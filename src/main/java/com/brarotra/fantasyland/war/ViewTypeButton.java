/*
 * Makes a tab button that shows an icon and swaps between an on frame and an off frame, and adds
 * itself to the panel's button group when it is built.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.buttons.PulseButton;

class ViewTypeButton extends PulseButton {

    public ViewTypeButton(QuickEquipSkillPanel panel, int onFrame, int offFrame, int icon) {
        this.icon = new UIImage();
        this.panel = panel;
        onIndex = onFrame;
        offIndex = offFrame;
        this.icon.setFrame(icon);
        setActive(true);
        addChild(this.icon);
        // Building the button also registers it with the panel's group, so callers must not add it
        // again.
        panel.buttonGroup.addChild(this);
    }

    @Override
    public void setSize(float w, float h) {
        super.setSize(w, h);
        // The icon follows the button's size and stays at 80% of its height.
        icon.setHeight(h * 0.8F);
    }

    public void setActive(boolean active) {
        // An active button is disabled, so the selected tab cannot be pressed again, and it shows
        // the on frame.
        enabled = !active;
        if(active)
            setFrame(onIndex);
        else
            setFrame(offIndex);
    }

    final QuickEquipSkillPanel panel;
    private UIImage icon;
    private int onIndex;
    private int offIndex;
}
