package com.brarotra.fantasyland.game;

class LoadingStopRunnable implements Runnable
{
    final GameManager manager;

    LoadingStopRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Restarts the current loading session if one is set; with no session the call is a no-op.
     */
    @Override
    public void run()
    {
        if (manager.loadingSession != null)
            manager.loadingSession.start();
    }
}
