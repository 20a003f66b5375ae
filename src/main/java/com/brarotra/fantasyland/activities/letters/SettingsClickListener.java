package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.SettingActivity;

/**
 * Opens the server page; the stored activity is not used.
 */
class SettingsClickListener implements View.OnClickListener {

    final LettersActivity activity;

    SettingsClickListener(LettersActivity lettersActivity) {
        activity = lettersActivity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.openServerPage();
    }
}
