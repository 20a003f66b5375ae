/*
 * Click handler for raising the alliance population level: it checks that a next level is
 * configured and allowed by the alliance level, then stores the next level and a refresh task in
 * HandlerActivity's values and posts dialog 354.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class PopuUpgradeListener implements View.OnClickListener
{
    final MyAllianceControl outer;

    PopuUpgradeListener(MyAllianceControl outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        if (outer.allianceInfo == null)
        {
            return;
        }
        int nextLevel = outer.allianceInfo.popuLevel + 1;
        // Without a population config entry for nextLevel the click is ignored.
        if (AllianceConfig.INSTANCE.getPopulation(nextLevel) == null)
        {
            return;
        }

        // The population level may not pass the alliance level; for example, popuLevel 3 with
        // level 3 gives nextLevel 4 > 3, so the toast appears and no dialog opens.
        if (nextLevel > outer.allianceInfo.level)
        {
            UiUtils.showTextToastWithWidth(com.brarotra.framework.ui.UiUtils.formatResource(R.string.alliance_promo_popu_error, Integer.toString(nextLevel + 1)), false, 0.05f, false);
            return;
        }
        HandlerActivity.putValue("nextLevel", Integer.valueOf(nextLevel));
        HandlerActivity.putValue("success", new PopuUpgradeSuccessTask(this));
        HandlerActivity.postDialog(354);
    }
}
