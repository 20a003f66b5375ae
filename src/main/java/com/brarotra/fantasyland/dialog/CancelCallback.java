/*
 * Runs whatever cancel action was stored in HandlerActivity under the key "cancel", if any was
 * stored.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class CancelCallback implements Runnable {

    @Override
    public void run() {
        Runnable cancelCallback = (Runnable) HandlerActivity.takeValue("cancel");
        if (cancelCallback != null) {
            cancelCallback.run();
        }
    }
}
