/*
 * Runnable that detaches AdventureWar's dialog view and sets the reference to null, so
 * checkBattleState then posts nothing more.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.game.GameManager;

class AdventureRemoveViewTask implements Runnable {

    AdventureRemoveViewTask(AdventureWar war) {
        this.war = war;
    }

    @Override
    public void run() {
        GameManager.instance.removeView2(war.adventureView);
        war.adventureView = null;
    }

    final AdventureWar war;
}
