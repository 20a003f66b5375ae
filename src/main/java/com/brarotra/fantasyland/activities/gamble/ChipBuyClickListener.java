/*
 * Starts a chip-buying round when the button is clicked, but only if GambleManager already has a
 * profile; without one, the click does nothing.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GambleConfig;
import com.brarotra.fantasyland.data.gamble.GambleManager;

class ChipBuyClickListener implements View.OnClickListener
{
    final GambleMainView view;

    ChipBuyClickListener(GambleMainView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View widgetView)
    {
        if (GambleManager.INSTANCE.hasProfile())
        {
            // Bet configuration 2 and the flag true are passed together. TitleClickListener calls
            // the same start method with a title's own data and false, then posts the same dialog.
            GambleManager.INSTANCE.start(GambleConfig.instance.getBetConfig(2), true);
            HandlerActivity.postDialog(349);
        }
    }
}
