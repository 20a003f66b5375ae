/*
 * Posts a global Cancel event through EventManager when the auto-fight result dialog is cancelled,
 * for example by the back key; the stored dialog reference is not read.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.DialogInterface;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class AutoResultCancelListener implements DialogInterface.OnCancelListener {
    final AutoResultDialog dialog;

    AutoResultCancelListener(AutoResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        EventManager.instance.post(EventType.Cancel);
    }
}
