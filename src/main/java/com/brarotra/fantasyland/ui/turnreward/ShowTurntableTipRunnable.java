/*
 * Runnable that has the turntable create its info text view through createInfoText and then sets
 * the turntable_tip string on it.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland_cn.uc.R;

class ShowTurntableTipRunnable implements Runnable
{
    final TurntableBase turntable;

    ShowTurntableTipRunnable(TurntableBase turntable)
    {
        super();

        this.turntable = turntable;
    }

    @Override
    public void run()
    {
        turntable.createInfoText();
        turntable.infoText.setText(R.string.turntable_tip);
    }
}
