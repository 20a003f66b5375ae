/*
 * Runnable that calls the zombie war's exitToMenu when it runs.
 */
package com.brarotra.fantasyland.war.battlemode;

class ZombieWarUpdateTask implements Runnable {

    ZombieWarUpdateTask(PrepareWar war) {
        zombieWar = war;
    }

    @Override
    public void run() {
        zombieWar.exitToMenu();
    }

    final PrepareWar zombieWar;
}
