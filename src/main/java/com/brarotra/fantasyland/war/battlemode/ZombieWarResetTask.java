/*
 * Runnable that stops the zombie war's battle timer when it runs.
 */
package com.brarotra.fantasyland.war.battlemode;

class ZombieWarResetTask implements Runnable {

    ZombieWarResetTask(PrepareWar war) {
        zombieWar = war;
    }

    @Override
    public void run() {
        zombieWar.stopBattleTimer();
    }

    final PrepareWar zombieWar;
}
