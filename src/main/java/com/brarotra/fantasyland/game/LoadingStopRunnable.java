package com.brarotra.fantasyland.game;

class LoadingStopRunnable implements Runnable
{
    final GameManager manager;

    LoadingStopRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Ends the current loading session if one is set, its overlay removed (as addFullScreenView
     * does); with no session the call is a no-op.
     */
    @Override
    public void run()
    {
        if (manager.loadingSession != null)
        {
            manager.loadingSession.cancel();
            manager.loadingSession = null;
        }
    }
}
