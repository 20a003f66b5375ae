/*
 * Runnable given to JoinFightCallback's dialog. It enters the alliance battle with the current
 * multi-PVP battle plan and then finishes the sub-activity. The battle is entered before the
 * activity is finished.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;

class StartFightRunnable implements Runnable {
    final JoinFightCallback callback;

    StartFightRunnable(JoinFightCallback joinFightCallback) {
        callback = joinFightCallback;
    }

    @Override
    public void run() {
        MultiPVPState state = DataManager.instance.getMultiPVPState();

        // Does nothing unless a state exists, it is Fighting and it has a battle plan. If any
        // check fails, neither the battle entry nor the finish happens.
        if (state == null || state.getState() != MultiPVPState$MultiState.Fighting || state.getBattlePlan() == null)
            return;

        AllianceBattleController.INSTANCE.enterBattle(state.getBattlePlan());
        UiUtils.finishSubActivity();
    }
}
