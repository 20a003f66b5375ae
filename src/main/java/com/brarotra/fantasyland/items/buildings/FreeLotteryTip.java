/*
 * Runnable that shows a toast with the free lottery icon and the time left on the owning lottery
 * building.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.controls.ItemToastView;
import com.brarotra.fantasyland.controls.TooltipInfo;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class FreeLotteryTip implements Runnable
{
    final LotteryBuilding owner;
    FreeLotteryTip(LotteryBuilding owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The time left is read from the owner's data when the task runs, not when it was posted,
        // and is formatted as minutes and seconds into the free lottery text.
        ItemToastView.showToast(new TooltipInfo(R.drawable.icon_turntablefree,
                UiUtils.formatResource(R.string.free_lottery_des , com.brarotra.fantasyland.ui.UiUtils.formatMinutesSeconds(owner.getData().getTimeLeft()))));
    }
}
