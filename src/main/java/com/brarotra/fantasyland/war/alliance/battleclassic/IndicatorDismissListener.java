/*
 * Completion callback for the status bar ring's action: it detaches the ring, so a later display
 * call can re-attach and restart it.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class IndicatorDismissListener implements DragCallback
{
    final NodeStatusBar indicator;

    IndicatorDismissListener(NodeStatusBar indicator)
    {
        this.indicator = indicator;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        indicator.circle.detach();
    }
}
