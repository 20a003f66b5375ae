/*
 * Runnable that puts the adventure's fighting info under "fight" and the level id under "level" in
 * HandlerActivity's values, then posts dialog 387.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;

class GuideOpenTask implements Runnable {

    GuideOpenTask(GuideClickListener olistener) {
        listener = olistener;
    }

    @Override
    public void run() {
        HandlerActivity.putValue("fight", listener.scene.adventureWar.fightingInfo);
        HandlerActivity.putValue("level", Integer.valueOf(listener.scene.levelId));
        HandlerActivity.postDialog(387);
    }

    final GuideClickListener listener;
}
