/*
 * Starts or stops press-and-hold repeat of the increment action; returning false lets the view
 * still handle the event and fire its click.
 */
package com.brarotra.fantasyland.dialog;

import android.view.MotionEvent;
import android.view.View;

class FeedPetIncrementTouchListener implements View.OnTouchListener {

    final FeedPetDialog dialog;
    FeedPetIncrementTouchListener(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.handleRepeat(motionEvent, dialog.incrementAction);
        return false;
    }
}
