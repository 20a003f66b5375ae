/*
 * When the callback fires, and the battle data holds boss data, it stores the boss's sea type, x
 * and id in HandlerActivity's values under fixed keys and then posts dialog 424. Without battle
 * data or boss data no dialog is posted.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceSea;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceBossInfoListener implements DragCallback {

    final AllianceWarButtons screen;

    AllianceBossInfoListener(AllianceWarButtons screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(UiEvent event) {
        AllianceBattleData battleData = AllianceBattleController.INSTANCE.getBattleData();
        if (battleData != null) {
            final AllianceSea boss = battleData.getBossData();
            if (boss != null) {
                // The values go in before postDialog so the dialog can read them when it opens.
                HandlerActivity.putValue("type", boss.seaType);
                HandlerActivity.putValue("boss", boss.x);
                HandlerActivity.putValue("stone", boss.id);
                HandlerActivity.postDialog(424);
            }
        }

        // Runs whether or not a dialog was posted.
        screen.buttons.enableAll();
    }

}
