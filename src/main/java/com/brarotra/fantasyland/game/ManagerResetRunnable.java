package com.brarotra.fantasyland.game;

class ManagerResetRunnable implements Runnable
{
    final GameManager manager;

    ManagerResetRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Delegates to the manager to release the current loading session.
     */
    @Override
    public void run()
    {
        manager.releaseLoading();
    }
}
