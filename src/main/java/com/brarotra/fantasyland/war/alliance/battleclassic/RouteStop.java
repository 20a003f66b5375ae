/*
 * One map node in the march animation. activate runs once per stop: it plays a pop, or in reversed
 * mode a fade, and starts each waiting route that is neither arrived nor already active. A route
 * registered at both ends is started by whichever stop activates first.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class RouteStop
{
    final MarchController controller;
    Node node;
    /**
     * Raw set of MarchRoute, filled by setFromStop and setToStop.
     */
    Set waitingMarches;
    boolean activated;

    RouteStop(MarchController marchController, Node node)
    {
        controller = marchController;
        waitingMarches = new HashSet();
        this.node = node;
    }

    void activate()
    {

        // Guards against a second activation, so animations and route starts happen at most once
        // per stop.
        if (!activated)
        {
            activated = true;

            if (controller.reversed)
            {
                node.playFadeAnimation(new RouteStopListener(this));
            }
            else
            {
                node.playPopAnimation(null);
                // Added here so the node draws after its pop; in reversed mode RouteStopListener
                // removes it instead.
                controller.movingNodes.add(node);
            }

            for (Iterator iter = waitingMarches.iterator(); iter.hasNext(); )
            {
                MarchRoute march = (MarchRoute) iter.next();
                if (!march.arrived && !controller.activeMarches.contains(march))
                {
                    march.startMoving(this);
                }
            }
        }
    }
}
