/*
 * Click handler that stores the selected rune id from view.state under "target", sets type 1, and
 * posts dialog 409, following the same path as swap and enhance with a different type.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class RuneUpgradeOpenListener implements View.OnClickListener {
    final HeroMedalView view;

    RuneUpgradeOpenListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HandlerActivity.putValue("target", view.state);
        HandlerActivity.putValue("type", 1);
        HandlerActivity.postDialog(409);
    }
}
