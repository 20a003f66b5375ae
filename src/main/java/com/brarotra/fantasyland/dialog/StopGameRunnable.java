/*
 * Calls GameManager.instance.onStart() when run.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.game.GameManager;

class StopGameRunnable implements Runnable
{

    @Override
    public void run()
    {
        GameManager.instance.onStart();
    }
}
