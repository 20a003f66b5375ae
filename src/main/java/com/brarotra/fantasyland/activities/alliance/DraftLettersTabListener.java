/*
 * Tab click handler that stores the tapped tab's index on AllianceActivity and then asks it to
 * show the draft letters page.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;

class DraftLettersTabListener implements View.OnClickListener
{
    private final MyToggleTab tab;
    final AllianceActivity outer;

    DraftLettersTabListener(AllianceActivity activity, MyToggleTab tab)
    {
        outer = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v)
    {
        outer.setTabIndex(tab.getIndex());
        outer.showDraftLetters();
    }
}
