/*
 * Deferred action that, when run, calls requestCall(true) on the activity held by the given
 * BossCallWarningClickListener.
 */
package com.brarotra.fantasyland.activities.zombiewar;

class BossRevealRunnable implements Runnable
{
    final BossCallWarningClickListener listener;

    BossRevealRunnable(BossCallWarningClickListener l)
    {
        listener = l;
    }

    @Override
    public void run()
    {
        listener.activity.requestCall(true);
    }
}
