/*
 * Handles a click on the other-letters tab. It records that tab's index on the activity, loads the
 * stored other letters into the activity's letter adapter, and then shows that adapter.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.local.LocalStorageManager;

/**
 * Switches to the other-letters tab, reusing lettersAdapter.
 */
class OtherLettersTabListener implements View.OnClickListener {
    private final MyToggleTab tab;
    final LettersActivity activity;
    
    OtherLettersTabListener(LettersActivity lettersActivity, MyToggleTab t) {
        activity = lettersActivity;
        tab = t;
    }

    @Override
    public void onClick(View view) {
        activity.setTabIndex(tab.getIndex());
        // Both letter tabs fill this one adapter, so the tab clicked last decides what it holds.
        activity.letterAdapter.setLetters(LocalStorageManager.INSTANCE.getOtherLetters());
        // Clearing this flag keeps delete-all pointed at lettersAdapter.
        activity.tabChecked = false;
        activity.showAdapter(activity.letterAdapter);
    }
}
