package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.scenes.WarReplayScene;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

/**
 * Click handler that opens the war replay scene for the replay data it was built with, returning
 * to ChampionActivity, and closes the current sub-activity.
 */
class WarReplayClickListener implements View.OnClickListener
{
    WarReplayClickListener(OutstandingView view, WarReplayData replayData)
    {
        this.view = view;
        this.replayData = replayData;
    }

    final OutstandingView view;
    private final WarReplayData replayData;

    @Override
    public void onClick(View v)
    {
        // The replay scene is queued before the sub-activity is closed.
        EventManager.instance.enqueue(new SceneChangeEvent(new WarReplayScene(ChampionActivity.class, null, replayData)));
        UiUtils.finishSubActivity();
    }
}
