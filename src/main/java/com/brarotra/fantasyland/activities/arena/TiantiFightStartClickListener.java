/*
 * Handles the tianti start button. It closes the active activity and opens the layout-preparation
 * scene with the free-path flag and no opponent layout, returning to ArenaActivity.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.battle.TiantiLayoutData;
import com.brarotra.fantasyland.scenes.PrepareLayoutScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;

class TiantiFightStartClickListener implements View.OnClickListener
{
    TiantiFightStartClickListener(TiantiView view)
    {
        this.view = view;
    }

    final TiantiView view;

    @Override
    public void onClick(View v)
    {
        // The activity is closed before the scene change is queued.
        HandlerActivity.getActiveActivity().finish();
        TiantiLayoutData layoutData = new TiantiLayoutData(true, null);
        PrepareLayoutScene scene = new PrepareLayoutScene(layoutData, ArenaActivity.class, null);
        EventManager.instance.enqueue(new SceneChangeEvent(scene));
    }
}
