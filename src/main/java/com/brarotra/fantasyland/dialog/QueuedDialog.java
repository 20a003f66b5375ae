/*
 * Callback for a queued dialog, given the active activity when its turn comes.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Activity;

public interface QueuedDialog {
    public void onDialogReady(Activity activity);
}
