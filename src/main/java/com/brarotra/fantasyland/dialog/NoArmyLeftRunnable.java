/*
 * Shows the no_armyleft resource message through ErrorDialogs when run.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland_cn.uc.R;

class NoArmyLeftRunnable implements Runnable
{
    @Override
    public void run()
    {
        ErrorDialogs.showResMessage(R.string.no_armyleft);
    }
}
