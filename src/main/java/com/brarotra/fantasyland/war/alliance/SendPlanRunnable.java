/*
 * Runnable that defers a call to the controller's sendPlan until it is run.
 */
package com.brarotra.fantasyland.war.alliance;

class SendPlanRunnable implements Runnable
{
    final AllianceBattleController manager;
    
    SendPlanRunnable(AllianceBattleController manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.sendPlan();
    }
}
