/*
 * A single tap on the right button runs the dialog's shared increment action once.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class FeedPetIncrementClickListener implements View.OnClickListener {

    final FeedPetDialog dialog;
    FeedPetIncrementClickListener(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.incrementAction.run();
    }
}
