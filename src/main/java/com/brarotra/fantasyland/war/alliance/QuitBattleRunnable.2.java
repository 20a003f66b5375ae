package com.brarotra.fantasyland.war.alliance;

/**
 * Runnable that defers AllianceBattleController.quitBattle so it can run later on whichever thread
 * it is posted to.
 */
class QuitBattleRunnable implements Runnable
{
    final AllianceBattleController manager;

    QuitBattleRunnable(AllianceBattleController manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.quitBattle();
    }
}
