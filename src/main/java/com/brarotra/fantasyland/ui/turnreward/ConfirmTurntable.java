/*
 * A turntable whose end-of-spin step adds the confirm button to the side panel, with
 * ConfirmClickListener as its release handler; onResume does nothing.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland_cn.uc.R;

public class ConfirmTurntable extends TurntableBase
{
    @Override
    protected void onFinish()
    {
        confirmButton.setFrame(R.array.altas9_confirm);
        wheelGroup.addChild(confirmButton);
        confirmButton.setReleaseListener(new ConfirmClickListener(this));
    }

    @Override
    public void onResume()
    {

    }

}
