/*
 * When the callback fires, it stores whether the plan is in sea mode, together with the battle
 * log, in HandlerActivity's values, posts dialog 396 and re-enables the panel's buttons.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceStatsListener implements DragCallback {

    final AllianceWarButtons screen;

    AllianceStatsListener(AllianceWarButtons panel) {
        this.screen = panel;
    }

    @Override
    public void onEvent(UiEvent event) {
        // False when there is no plan.
        HandlerActivity.putValue("mo", AllianceBattleController.INSTANCE.getPlan() != null
                && AllianceBattleController.INSTANCE.getPlan().isSeaMode());
        HandlerActivity.putValue("stati", AllianceBattleController.INSTANCE.getBattleLog());
        HandlerActivity.postDialog(396);
        screen.buttons.enableAll();
    }

}
