/*
 * Reloads game data through DataManager. handleError uses it as the decline choice of the retry
 * dialog for errors 5, 12 and 100.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.data.DataManager;

class DataReloadRunnable implements Runnable
{
    final ResponseHandler handler;

    DataReloadRunnable(ResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        DataManager.instance.reload();
    }
}
