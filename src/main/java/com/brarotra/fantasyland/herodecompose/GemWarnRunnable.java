/*
 * Posted task that cancels the shared toast shown after the ranked-item message.
 */
package com.brarotra.fantasyland.herodecompose;

import com.brarotra.fantasyland.ui.UiUtils;

class GemWarnRunnable implements Runnable
{
    final DecomposeLayer layer;

    GemWarnRunnable(DecomposeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void run()
    {
        UiUtils.cancelSharedToast();
    }
}
