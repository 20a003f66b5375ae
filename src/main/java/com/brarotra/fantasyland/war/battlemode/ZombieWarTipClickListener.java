/*
 * Tip button handler: it shows the zombie war tip message, then hides and re-enables the button
 * group.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ZombieWarTipClickListener implements DragCallback {

    ZombieWarTipClickListener(ZombieWarFightScene fightingScene) {
        scene = fightingScene;
    }

    @Override
    public void onEvent(UiEvent e) {
        ErrorDialogs.showTwoResMessages(R.string.notify, R.string.zombie_war_tip);
        scene.buttonGroup.hide();
        // The round ends, so the group takes taps once the tip closes.
        scene.buttonGroup.enableAll();
    }

    final ZombieWarFightScene scene;
}
