/*
 * Dialog callback that reloads all game data through DataManager. handleError passes it as the
 * confirm action of the maintenance dialog for error 6.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.data.DataManager;

class DataReloadOnConfirmRunnable implements Runnable
{
    final ResponseHandler handler;

    DataReloadOnConfirmRunnable(ResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        DataManager.instance.reload();
    }
}
