/*
 * Runnable whose only action is to make the controller quit the battle.
 */
package com.brarotra.fantasyland.war.alliance;

class QuitBattleRunnable implements Runnable {

    final AllianceBattleController controller;

    QuitBattleRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        controller.quitBattle();
    }
}
