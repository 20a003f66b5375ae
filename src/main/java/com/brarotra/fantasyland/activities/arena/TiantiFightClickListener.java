/*
 * Handles the fight button for one opponent on the tianti screen. It reads the player's cached
 * stats. While the fight count is below GameConfig.tiantiFightCount, the fight is free: the active
 * activity is closed and a layout-preparation scene is queued for the opponent's layout. After
 * that, each fight costs mojo taken from the JSON array in GameConfig.tiantiFightCost. Once that
 * array is used up, no more fights are allowed.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.ranking.BattleStats;
import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.fantasyland.ui.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;

class TiantiFightClickListener implements View.OnClickListener
{
    TiantiFightClickListener(TiantiUserView view)
    {
        this.view = view;
    }

    final TiantiUserView view;

    @Override
    public void onClick(View v)
    {
        if (view.data == null)
            return;

        // Stats come from the "tianti_self" entry of the timed cache; if it has expired or was
        // never loaded, the click is ignored.
        BattleStats stats = (BattleStats) TimedCache.INSTANCE.get("tianti_self");
        if (stats == null)
            return;

        if (stats.count >= GameConfig.tiantiFightCount)
        {
            // Pay for the fight.
            if (GameConfig.tiantiFightCost == null)
                return;
            JSONArray array = null;
            try
            {
                // A cost string that does not parse leaves array null, and the click is then
                // silently ignored.
                array = new JSONArray(GameConfig.tiantiFightCost);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            if (array == null)
                return;
            int arrayLength = array.length();
            // For example, with tiantiFightCount 5 and cost array [10,20,30], counts 5 to 7 are
            // paid and count 8 or more shows the tianti_max message.
            if (stats.count >= arrayLength + GameConfig.tiantiFightCount)
            {
                ErrorDialogs.showResMessage(R.string.tianti_max);
            }
            else
            {
                // The index is the number of paid fights so far. In the example above, count 6
                // picks index 1, a cost of 20.
                int cost = array.optInt(stats.count - GameConfig.tiantiFightCount);
                ErrorDialogs.showConfirmWithCallback(null, UiUtils.formatResource(R.string.tianti_fight_mojo, Reward
                        .formatRewardsCompact(new Reward[] { new Reward(GlobalType.mojo.getId(), cost) }))
                        + "<br/>" + UiUtils.getString(R.string.coupon_first), new TiantiFightPurchaseTask(this, cost));
            }
            return;
        }

        HandlerActivity.getActiveActivity().finish();
        // true marks the free path; the paid path passes false.
        TiantiLayoutData layoutData = new TiantiLayoutData(true, view.data.layout);
        PrepareLayoutScene scene = new PrepareLayoutScene(layoutData, ArenaActivity.class, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }
}
