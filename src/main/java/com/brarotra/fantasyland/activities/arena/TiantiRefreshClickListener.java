/*
 * Handles the tianti refresh button. Once the cached refresh count reaches
 * GameConfig.tiantiRefreshCount, a confirm dialog shows the mojo cost and TiantiRefreshConfirmTask
 * runs on confirm. Below that count, the refresh request is sent straight away.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.ranking.BattleStats;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

class TiantiRefreshClickListener implements View.OnClickListener
{
    TiantiRefreshClickListener(TiantiView view)
    {
        this.view = view;
    }

    final TiantiView view;

    @Override
    public void onClick(View v)
    {
        // Without cached "tianti_self" stats, the click is ignored.
        BattleStats stats = (BattleStats) TimedCache.INSTANCE.get("tianti_self");
        if (stats == null)
            return;

        if (stats.refreshCount >= GameConfig.tiantiRefreshCount)
        {
            // Pay for the refresh.
            ErrorDialogs.showConfirmWithCallback(null, UiUtils.formatResource(R.string.tianti_refresh_mojo, Reward
                    .formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), GameConfig.tiantiRefreshCost) }))
                    + "<br/>" + UiUtils.getString(R.string.coupon_first), new TiantiRefreshConfirmTask(this));
        }
        else
        {
            // The free path sends the same tiantiG(false) request that the paid path sends after
            // it is confirmed.
            ServerRequest.tiantiG(false, new TiantiRefreshRequestCallback(this)).start();
        }
    }
}
