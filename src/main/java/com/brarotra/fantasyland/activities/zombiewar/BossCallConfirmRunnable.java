/*
 * Confirm action of the first call button's dialog; it reaches the activity through the listener
 * and runs requestCall(false).
 */
package com.brarotra.fantasyland.activities.zombiewar;

class BossCallConfirmRunnable implements Runnable
{
    final BossCallClickListener listener;

    BossCallConfirmRunnable(BossCallClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.requestCall(false);
    }
}
