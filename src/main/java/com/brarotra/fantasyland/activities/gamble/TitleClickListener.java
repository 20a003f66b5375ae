/*
 * Handles a click on a bet title. It checks that the staked chips cover the title's total before
 * starting a round with that title's data and posting dialog 349.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class TitleClickListener implements View.OnClickListener
{
    final GambleMainView view;

    TitleClickListener(GambleMainView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View widgetView)
    {
        GambleTitleItem item = (GambleTitleItem) widgetView;
        // computeTotal is called here, and item.getData is called again below when starting, so
        // both calls should return the same data.
        int amount = item.getData().computeTotal();
        // For example, with a total of 500 and a stake of 300, the toast shows 500 and nothing
        // starts. A stake of exactly 500 passes.
        if (GambleManager.INSTANCE.getStakeAmount() < amount)
        {
            String notifyText = UiUtils.formatResource(R.string.gamble_chip_notenough, Integer.toString(amount));
            com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(notifyText, false, 0.05f, false);
            return;
        }

        // When there is no profile, the chip check passes and the click still does nothing.
        if (GambleManager.INSTANCE.hasProfile())
        {
            GambleManager.INSTANCE.start(item.getData(), false);
            HandlerActivity.postDialog(349);
        }
    }
}
