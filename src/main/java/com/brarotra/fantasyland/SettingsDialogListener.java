/*
 * Dialog click handler that, for any button, opens the system settings screen through the
 * android.settings.SETTINGS action, started for a result with request code 0.
 */
package com.brarotra.fantasyland;

import android.content.DialogInterface;
import android.content.Intent;

class SettingsDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SettingsDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent("android.settings.SETTINGS");
        activity.startActivityForResult(it, 0);
    }
}
