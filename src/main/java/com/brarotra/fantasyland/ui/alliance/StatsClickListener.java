/*
 * Listener that keeps one BattleStatisticsList from construction. Each event stores it under
 * "stati" in HandlerActivity, posts dialog 396 and re-enables the owner BattleReplayPanel's button
 * group. Showing a different list takes a new listener.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class StatsClickListener implements DragCallback
{
    final private BattleStatisticsList allianceData;

    final BattleReplayPanel owner;

    StatsClickListener(BattleReplayPanel owner, BattleStatisticsList data)
    {
        this.owner = owner;
        allianceData = data;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        HandlerActivity.putValue("stati", allianceData);
        HandlerActivity.postDialog(396);
        owner.buttonGroup.enableAll();
    }
}
