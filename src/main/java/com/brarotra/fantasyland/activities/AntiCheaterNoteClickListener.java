/*
 * Any click passes the fixed dialog code 323 to HandlerActivity.showActiveDialog, whatever view
 * was clicked.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class AntiCheaterNoteClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    AntiCheaterNoteClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(323);
    }
}
