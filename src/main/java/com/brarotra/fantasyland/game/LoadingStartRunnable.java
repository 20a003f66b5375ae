/*
 * Posted task that swaps in a new loading session. releaseLoading runs before
 * manager.loadingSession is replaced, so it acts on the previous session; then the new session is
 * started.
 */
package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.controls.loading.LoadingSession;

class LoadingStartRunnable implements Runnable
{
    final GameManager manager;

    LoadingStartRunnable(final GameManager manager, LoadingSession loadingScreen)
    {
        this.manager = manager;
        this.loadingScreen = loadingScreen;
    }

    private final LoadingSession loadingScreen;

    @Override
    public void run()
    {
        manager.releaseLoading();
        manager.loadingSession = loadingScreen;
        loadingScreen.start();
    }
}
