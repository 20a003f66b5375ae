/*
 * One lane between two stops. It registers itself with both stops so either can start it, and it
 * reports arrival once its lane finishes.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

class MarchRoute
{
    final MarchController controller;
    MarchPath lane;
    RouteStop fromStop;
    RouteStop toStop;
    boolean towardsSecondStop;
    boolean arrived;

    MarchRoute(MarchController marchController, MarchPath marchPath)
    {
        controller = marchController;
        lane = marchPath;
    }

    RouteStop currentStop()
    {
        // Returns the stop the march is heading toward, which is the one update activates on
        // arrival.
        return towardsSecondStop ? toStop : fromStop;
    }

    void advance(float delta)
    {
        // The lane's advance result marks arrival; arrived is never reset.
        if (lane.advance(delta))
        {
            arrived = true;
        }
    }

    void setFromStop(RouteStop from)
    {
        fromStop = from;
        fromStop.waitingMarches.add(this);
    }

    void setToStop(RouteStop to)
    {
        toStop = to;
        toStop.waitingMarches.add(this);
    }

    void startMoving(RouteStop castle)
    {
        // The march heads to the second stop when started from the first; XOR with reversed flips
        // the fill side. For example, starting from toStop in reversed mode gives false ^ true, so
        // the lane fills from the start.
        towardsSecondStop = castle == fromStop;
        boolean forward = towardsSecondStop ^ controller.reversed;
        lane.setFillFromStart(forward);
        controller.activeMarches.add(this);
    }
}
