/*
 * Shows a toast with the time left on an alliance equipment item, computed from the end time held
 * in the clicked view's tag.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class EquipTimeClickListener implements View.OnClickListener
{
    final UserAlliEquipsControl outer;

    EquipTimeClickListener(UserAlliEquipsControl userAlliEquipsControl)
    {
        this.outer = userAlliEquipsControl;
    }

    @Override
    public void onClick(View v)
    {
        // The tag must hold a Long end time in epoch seconds; for example, a tag of 5000 with the
        // clock at 4400 s gives 600 s left.
        int leftTime = (int) (((Long) (v.getTag())).longValue() - (System.currentTimeMillis() / 1000));
        UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.formatResource(R.string.equip_lefttime, UiUtils.formatDaysHours(leftTime)), true);
    }
}
