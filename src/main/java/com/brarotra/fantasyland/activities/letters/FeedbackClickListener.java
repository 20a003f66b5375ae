/*
 * Opens the server page through SettingActivity when tapped. The click does not read the stored
 * letters activity.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

import com.brarotra.fantasyland.activities.SettingActivity;

class FeedbackClickListener implements View.OnClickListener {

    final LettersActivity activity;

    FeedbackClickListener(LettersActivity lettersActivity) {
        activity = lettersActivity;
    }

    @Override
    public void onClick(View view) {
        SettingActivity.openServerPage();
    }
}
