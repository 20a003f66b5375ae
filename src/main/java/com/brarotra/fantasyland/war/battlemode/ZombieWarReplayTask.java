/*
 * Runnable that builds replay data from the zombie war's battle setup, the local account's draft
 * info and the opponent's, typed as a zombie fight. It then shows the result dialog with
 * armyIndexes, heroIndexes and rewards. It relies on ZombieWarStartResponseHandler having filled
 * these fields.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

class ZombieWarReplayTask implements Runnable {

    ZombieWarReplayTask(PrepareWar war) {
        zombieWar = war;
    }

    @Override
    public void run() {
        WarReplayData replayData = new WarReplayData();
        replayData.setUp(zombieWar.battleSetup, DataManager.instance.getLocalAccount().getDraftInfo(), zombieWar.fightingInfo.getOwner(), FightingInfoData$FightingType.Zombie);
        ErrorDialogs.showZombieResult(zombieWar.armyIndexes, zombieWar.heroIndexes, zombieWar.rewards, replayData);
    }

    final PrepareWar zombieWar;
}
