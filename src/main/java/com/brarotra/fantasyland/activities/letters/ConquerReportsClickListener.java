/*
 * Switches the letters screen to the attack reports tab. It records the tab index and clears
 * tabChecked so delete-all no longer targets the tianti adapter. It then asks the list manager to
 * show the attack journeys.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;

class ConquerReportsClickListener implements View.OnClickListener {
    private final MyToggleTab tab;
    final LettersActivity activity;

    ConquerReportsClickListener(LettersActivity lettersActivity, MyToggleTab t) {
        activity = lettersActivity;
        tab = t;
    }

    @Override
    public void onClick(View view) {
        activity.setTabIndex(tab.getIndex());
        activity.tabChecked = false;
        activity.listManager.showConquerReports();
    }

}
