/*
 * Any click passes the fixed dialog code 325 to HandlerActivity.showActiveDialog; the stored
 * settings activity plays no part.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class GameTipsClickListener implements View.OnClickListener
{
    final SettingActivity activity;

    GameTipsClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HandlerActivity.showActiveDialog(325);
    }
}
