package com.brarotra.fantasyland.activities;

import android.view.View;

/**
 * Opens the dialog with id 323 on click; the held activity is never read here.
 */
class SettingTask323Listener implements View.OnClickListener
{
    final SettingActivity activity;

    SettingTask323Listener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(323);
    }
}
