package com.brarotra.fantasyland.items.buildings;

/**
 * Runnable that makes the church two owners up collect when it runs.
 */
class ChurchRefreshRunnable implements Runnable
{
    final DialogRunnable owner;
    ChurchRefreshRunnable(DialogRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.collect();
    }
}
