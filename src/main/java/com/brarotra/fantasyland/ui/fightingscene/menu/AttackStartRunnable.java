/*
 * Dialog action run when the player accepts starting without help; sends the confirmed re-attack
 * with the layout's owner keys.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

class AttackStartRunnable implements Runnable {
    final AttackMenu owner;

    AttackStartRunnable(AttackMenu attackMenu) {
        owner = attackMenu;
    }

    @Override
    public void run() {
        owner.sendAttack(true);
    }

}
