package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland_cn.uc.R;

/**
 * Shows the message that no soldiers are placed for the battle.
 */
class NoArmyAlertRunnable implements Runnable
{
    @Override
    public void run()
    {
        ErrorDialogs.showResMessage(R.string.no_armyinbattle);
    }
}
