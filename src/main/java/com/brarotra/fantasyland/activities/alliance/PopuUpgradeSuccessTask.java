/*
 * Success action for the population upgrade dialog; it refreshes the MyAllianceControl that the
 * originating listener belongs to.
 */
package com.brarotra.fantasyland.activities.alliance;

class PopuUpgradeSuccessTask implements Runnable
{
    final PopuUpgradeListener outer;

    PopuUpgradeSuccessTask(PopuUpgradeListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void run()
    {
        outer.outer.refreshInfo();
    }
}
