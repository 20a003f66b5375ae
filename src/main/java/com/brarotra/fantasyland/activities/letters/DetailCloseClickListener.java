/*
 * Closes the letter detail screen on tap without setting a result, unlike the replay path, which
 * sets result 11 first.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final LetterDetailedActivity activity;

    DetailCloseClickListener(LetterDetailedActivity lettersActivity) {
        activity = lettersActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
