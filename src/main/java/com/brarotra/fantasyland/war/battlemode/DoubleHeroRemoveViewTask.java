/*
 * Runnable that detaches AdventureDoubleHeroWar's dialog view and sets the reference to null, so
 * checkBattleState then posts nothing more.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.game.GameManager;

class DoubleHeroRemoveViewTask implements Runnable {

    DoubleHeroRemoveViewTask(AdventureDoubleHeroWar war) {
        this.war = war;
    }

    @Override
    public void run() {
        GameManager.instance.removeView2(war.adventureView);
        war.adventureView = null;
    }

    final AdventureDoubleHeroWar war;
}
