/*
 * Adapts a Runnable into a dialog cancel listener, so cancelling a dialog runs the given callback.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class CancelRunnableListener implements DialogInterface.OnCancelListener
{
    private final Runnable callback;

    CancelRunnableListener(Runnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // callback is not null-checked here, unlike DismissRunnableListener, so it must be
        // non-null.
        callback.run();
    }
}
