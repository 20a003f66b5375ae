/*
 * Runnable that calls the controller's quitBattle; its body is the same as QuitBattleRunnable's.
 */
package com.brarotra.fantasyland.war.alliance;

class QuitBattleFallbackRunnable implements Runnable {

    final AllianceBattleController controller;

    QuitBattleFallbackRunnable(final AllianceBattleController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.quitBattle();
    }
}
