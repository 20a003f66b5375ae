/*
 * Click handler that stores the selected rune id from view.state under "target", sets type 2, and
 * posts dialog 409.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class RuneSwapOpenListener implements View.OnClickListener{
    final HeroMedalView view;

    RuneSwapOpenListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HandlerActivity.putValue("target", view.state);
        HandlerActivity.putValue("type", 2);
        HandlerActivity.postDialog(409);
    }
}
