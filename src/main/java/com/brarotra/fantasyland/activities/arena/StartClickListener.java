/*
 * Calls startFight with true when the button is clicked, the counterpart of StopClickListener.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final ArenaFightingView view;
    StartClickListener(ArenaFightingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startFight(true);
    }
}
