/*
 * Closes the letter compose screen when the bound control is tapped. Nothing is sent or stored
 * before the screen finishes.
 */
package com.brarotra.fantasyland.activities.letters;

import android.view.View;

class ComposeCancelClickListener implements View.OnClickListener {
    final LetterComposeActivity activity;

    ComposeCancelClickListener(LetterComposeActivity composeActivity) {
        activity = composeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
