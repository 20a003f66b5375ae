/*
 * Confirm action of the decompose dialog: builds a decompose request from the slot panel's
 * selection, once with getSelectedJson(true) and once with false, and starts it with a
 * DecomposeCallback.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class SendDecomposeRequest implements Runnable
{
    final ShowConfirmRunnable parent;

    SendDecomposeRequest(ShowConfirmRunnable runnable)
    {
        parent = runnable;
    }

    @Override
    public void run()
    {
        ServerRequest.decomposeHero(HandlerActivity.getActiveActivity(), parent.parent.owner.heroDecompose.getSelectedJson(true), parent.parent.owner.heroDecompose.getSelectedJson(false), new DecomposeCallback(this)).start();
    }
}
