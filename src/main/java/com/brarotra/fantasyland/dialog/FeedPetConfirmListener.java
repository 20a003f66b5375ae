/*
 * Sends the pending feed count for the pet type to the server; with nothing pending the click does
 * nothing and the dialog stays open.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.server.ServerRequest;

class FeedPetConfirmListener implements View.OnClickListener {

    final FeedPetDialog dialog;
    FeedPetConfirmListener(FeedPetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.pending > 0) {
            ServerRequest.petXp(dialog.petType, dialog.pending, new FeedPetCallback(this)).start();
        }
    }
}
