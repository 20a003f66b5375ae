/*
 * Adapts a Runnable into a dialog dismiss listener. A null callback is allowed and makes dismissal
 * a no-op.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class DismissRunnableListener implements DialogInterface.OnDismissListener
{
    private final Runnable callback;

    DismissRunnableListener(Runnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (callback != null)
            callback.run();
    }
}
