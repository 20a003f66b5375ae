/*
 * Resets game data and then records a tutorial cancel through TutorialManager.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;

class TutorialResetRunnable implements Runnable
{
    @Override
    public void run()
    {
        DataManager.instance.resetData();
        TutorialManager.instance.logCancel();
    }
}
