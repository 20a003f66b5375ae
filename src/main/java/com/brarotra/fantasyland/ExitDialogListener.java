/*
 * Dialog click handler that terminates the whole process with status 0, whichever button was
 * clicked.
 */
package com.brarotra.fantasyland;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
