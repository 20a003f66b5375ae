/*
 * Confirm action of the warning dialog built in ZombieWarInfoListener; when run it calls
 * PrepareWar.checkBattleState().
 */
package com.brarotra.fantasyland.activities.zombiewar;

import com.brarotra.fantasyland.war.battlemode.PrepareWar;

class WarningConfirmRunnable implements Runnable
{
    final ZombieWarInfoListener listener;

    WarningConfirmRunnable(ZombieWarInfoListener l)
    {
        listener = l;
    }

    @Override
    public void run()
    {
        PrepareWar.checkBattleState();
    }
}
