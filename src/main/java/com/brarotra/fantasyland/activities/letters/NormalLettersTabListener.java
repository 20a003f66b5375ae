/*
 * Switches to the normal letters tab. It reloads normal letters from local storage into the letter
 * adapter, clears tabChecked so delete-all targets this adapter, and shows that adapter.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.local.LocalStorageManager;

class NormalLettersTabListener implements View.OnClickListener {
    private final MyToggleTab tab;
    final LettersActivity activity;

    NormalLettersTabListener(LettersActivity lettersActivity, MyToggleTab t) {
        activity = lettersActivity;
        tab = t;
    }

    @Override
    public void onClick(View view) {
        activity.setTabIndex(tab.getIndex());
        // Letters are fetched again on every tap, so changes made since the last visit appear.
        activity.letterAdapter.setLetters(LocalStorageManager.INSTANCE.getNormalLetters());
        activity.tabChecked = false;
        activity.showAdapter(activity.letterAdapter);
    }
}
