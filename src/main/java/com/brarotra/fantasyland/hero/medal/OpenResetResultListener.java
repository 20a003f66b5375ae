/*
 * Click handler that stores a ResetResultRefresher under "success" in HandlerActivity and posts
 * dialog 408; that stored callback calls the view's updateTitle when run.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class OpenResetResultListener implements View.OnClickListener {
    final HeroMedalView view;

    OpenResetResultListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HandlerActivity.putValue("success", new ResetResultRefresher(this));
        HandlerActivity.postDialog(408);
    }
}
