/*
 * Called when a stop's fade finishes. It restores the node's full alpha and removes the node from
 * the controller's drawn list.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RouteStopListener implements DragCallback
{
    final RouteStop stop;

    RouteStopListener(RouteStop routeStop)
    {
        stop = routeStop;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        stop.node.setAlpha(1);
        stop.controller.movingNodes.remove(stop.node);
    }
}
