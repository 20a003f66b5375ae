/*
 * Switches to the tianti tab. It creates the tab's adapter on first use and reloads special
 * letters from local storage. It sets tabChecked so delete-all targets this adapter, then shows
 * it.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.data.local.LocalStorageManager;

class TiantiTabClickListener implements View.OnClickListener {
    private final MyToggleTab tab;
    final LettersActivity activity;

    TiantiTabClickListener(LettersActivity lettersActivity, MyToggleTab t) {
        activity = lettersActivity;
        tab = t;
    }

    @Override
    public void onClick(View view) {
        activity.setTabIndex(tab.getIndex());
        // The adapter is kept on the activity, so later taps reuse it and only replace its
        // letters.
        if (activity.tiantiAdapter == null) {
            activity.tiantiAdapter = new TiantiReportAdapter(activity);
        }

        activity.tiantiAdapter.setLetters(LocalStorageManager.INSTANCE.getSpecialLetters());
        activity.tabChecked = true;
        activity.showAdapter(activity.tiantiAdapter);
    }
}
