/*
 * Runnable handed to the upgrade confirmation; when run, it starts a levelUpMedal request for
 * DataManager's selected hero on the active activity, with a MedalUpgradeCallback that points back
 * to this request.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ServerRequest;

class MedalUpgradeRequest implements Runnable{
    final MedalUpgradeClickListener upgradeListener;

    MedalUpgradeRequest(MedalUpgradeClickListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    @Override
    public void run() {
        ServerRequest.levelUpMedal(HandlerActivity.getActiveActivity(), DataManager.instance.getSelectedHero(), new MedalUpgradeCallback(this)).start();
    }
}
