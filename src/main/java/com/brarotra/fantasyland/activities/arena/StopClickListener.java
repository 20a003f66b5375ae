/*
 * Calls startFight with false when clicked, the counterpart of StartClickListener, which passes
 * true.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final ArenaFightingView view;
    StopClickListener(ArenaFightingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startFight(false);
    }
}
