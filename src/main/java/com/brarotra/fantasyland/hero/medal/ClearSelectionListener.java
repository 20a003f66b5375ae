/*
 * Click handler that resets HeroMedalView.state to 0, then refreshes the view's rune info, rune
 * list and buttons from that cleared value.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

class ClearSelectionListener implements View.OnClickListener {
    final HeroMedalView view;

    ClearSelectionListener(HeroMedalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.state = 0;
        view.showRuneInfo();
        view.populateRunes();
        view.updateButtons();
    }
}
