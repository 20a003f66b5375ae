/*
 * Click handler for the tech tab. It selects the tab, clears the content area and shows the tech
 * info view. The view is built on first use and the cached instance is reused after that.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

class TechInfoClickListener implements View.OnClickListener
{
    final CastleActivity activity;

    TechInfoClickListener(CastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.techTab.getIndex());

        activity.contentHost.removeAllViews();
        if (activity.techInfo == null)
        {
            activity.techInfo = new CastleTechInfo(activity);
        }
        activity.contentHost.addView(activity.techInfo);
    }
}
