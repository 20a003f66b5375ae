package com.brarotra.fantasyland.activities;

import android.view.View;

/**
 * Opens the help dialog (id 430) from the settings screen, as the title menu's help button does.
 */
class HelpClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    HelpClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(430);
    }
}
