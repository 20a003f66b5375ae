/*
 * Posted task whose only work is calling releaseLoading on the GameManager it was built with.
 */
package com.brarotra.fantasyland.game;

class LoadingReleaseRunnable implements Runnable
{
    final GameManager manager;

    LoadingReleaseRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.releaseLoading();
    }
}
