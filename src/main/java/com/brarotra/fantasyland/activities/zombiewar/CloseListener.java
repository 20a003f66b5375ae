/*
 * Click handler that closes the ZombieWarActivity it was built with by calling finish() on it.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

class CloseListener implements View.OnClickListener
{
    final ZombieWarActivity activity;
    CloseListener(ZombieWarActivity zombieWarActivity)
    {
        activity =  zombieWarActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
