/*
 * A pulsing node-sized button whose colour fades 0.9, 1.1, 0.9 over two 0.5 segments; its release
 * listener is GuideButtonListener.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

class GuideButton extends PulseButton
{
    final BattleGuide owner;

    public GuideButton(BattleGuide battleGuide)
    {
        super();
        owner = battleGuide;
        setTexture(R.array.altas12_bang, Node.SIZE);
        UiUtils.addColorFadeAction(this, new float[] { 0.9f, 1.1f, 0.9f }, new float[] { 0.5f, 0.5f });
        setReleaseListener(new GuideButtonListener(this));
        startActions();
    }
}
