/*
 * A single tap on the left button runs the dialog's shared decrement action once.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class FeedPetDecrementClickListener implements View.OnClickListener {

    final FeedPetDialog dialog;
    FeedPetDecrementClickListener(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.decrementAction.run();
    }
}
