/*
 * Sets the tutorial's server pause. ResponseRunnable clears it once a response succeeds or an
 * error goes unhandled.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.tutorial.TutorialManager;

class TutorialStartRunnable implements Runnable
{
    final ServerRequest owner;

    TutorialStartRunnable(ServerRequest request)
    {
        owner = request;
    }

    @Override
    public void run()
    {
        TutorialManager.instance.setServerPaused(true);
    }
}
