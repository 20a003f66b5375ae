/*
 * Button that posts dialog 372 through HandlerActivity. It ignores the clicked view and its own
 * view field.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class OnlineRankClickListener implements View.OnClickListener
{
    final GambleOnlineActivityView view;

    OnlineRankClickListener(GambleOnlineActivityView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View widgetView)
    {
        HandlerActivity.postDialog(372);
    }
}
