/*
 * Dialog action that sends the re-attack request with confirm false and no helpers.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

class AttackCancelRunnable implements Runnable {
    final AttackMenu owner;

    AttackCancelRunnable(AttackMenu attackMenu) {
        owner = attackMenu;
    }

    @Override
    public void run() {
        owner.sendAttack(false);
    }

}
