/*
 * Resets game data through DataManager when run, with no follow-up action.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;

class ResetDataQuietRunnable implements Runnable
{
    @Override
    public void run()
    {
        DataManager.instance.resetData();
    }
}
