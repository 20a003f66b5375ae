/*
 * Click handler for the state tab. It selects the tab, clears the content area and builds a new
 * effect-state panel on every click, so the effect data is read again each time.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

class PropStateClickListener implements View.OnClickListener
{
    final CastleActivity activity;

    PropStateClickListener(CastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.stateTab.getIndex());

        activity.contentHost.removeAllViews();
        activity.propState = new PropStateControl(activity);
        activity.contentHost.addView(activity.propState);
    }
}
