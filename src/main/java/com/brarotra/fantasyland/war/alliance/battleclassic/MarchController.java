/*
 * Plays the march animation across the map. start builds one RouteStop per marker and one
 * MarchRoute per lane, linking each route to the stops at both ends, then activates the own
 * castle's stop. An activated stop starts its waiting routes. update advances them and activates
 * the far stop on arrival, except at the enemy castle, so the activation spreads outward. When no
 * route is active, update runs onFinished once. reversed swaps which castle counts as own, negates
 * lane speed and makes stops fade instead of pop; start must run before update.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class MarchController
{
    private CastleNode redCastle;
    private CastleNode blueCastle;
    private MarchPath[] lanes;
    /**
     * Read by MarchRoute.startMoving and RouteStop.activate to pick direction and animation.
     */
    boolean reversed;

    /**
     * Raw lists: activeMarches holds MarchRoute and movingNodes holds Node; routes, stops and
     * RouteStopListener change them directly.
     */
    ArrayList activeMarches = new ArrayList();
    ArrayList movingNodes = new ArrayList();
    private Runnable onFinished;

    private Node ownCastle()
    {
        return reversed ? blueCastle : redCastle;
    }

    private Node enemyCastle()
    {
        return reversed ? redCastle : blueCastle;
    }

    /**
     * Linear search by node type id; returns null when no stop matches.
     */
    RouteStop findStop(RouteStop[] stops, int nodeId)
    {
        for (RouteStop stop : stops)
        {
            if (stop.node.getTypeId() == nodeId)
            {
                return stop;
            }
        }
        return null;
    }

    public void start(CastleNode redCastle,
                      CastleNode blueCastle,
                      Node[] markers,
                      MarchPath[] lanes,
                      boolean reversed,
                      Runnable onFinished)
    {
        this.redCastle = redCastle;
        this.blueCastle = blueCastle;
        this.lanes = lanes;
        this.reversed = reversed;
        this.onFinished = onFinished;
        for (MarchPath lane : lanes)
        {
            // The sign of the lane speed follows reversed: 1.5 forward, -1.5 reversed.
            lane.setSpeed(reversed ? -1.5f : 1.5f);
        }

        RouteStop[] marchStops = new RouteStop[markers.length];
        RouteStop castleStop = null;
        for (int i = 0; i < markers.length; i++)
        {
            Node marker = markers[i];
            marchStops[i] = new RouteStop(this, marker);

            // The own castle must be among the markers, because castleStop is dereferenced at the
            // end of start.
            if (marker.getTypeId() == ownCastle().getTypeId())
            {
                castleStop = marchStops[i];
            }
        }

        MarchRoute[] routes = new MarchRoute[lanes.length];
        for (int i = 0; i < lanes.length; ++i)
        {
            MarchRoute route = new MarchRoute(this, lanes[i]);
            route.setFromStop(findStop(marchStops, route.lane.getConfig().getLeftId()));
            route.setToStop(findStop(marchStops, route.lane.getConfig().getRightId()));
            routes[i] = route;
        }

        activeMarches.clear();
        movingNodes.clear();

        // In reversed mode every node starts in the drawn list, and each removes itself when its
        // fade finishes; in forward mode nodes join as they pop.
        if (reversed)
        {
            for (RouteStop stop : marchStops)
            {
                movingNodes.add(stop.node);
            }
        }

        castleStop.activate();
    }

    public void update(GL10 gl, float delta)
    {
        // The index advances only when nothing is removed, so removing a route doesn't skip the
        // next one.
        for (int i = 0; i < activeMarches.size();)
        {
            MarchRoute march = (MarchRoute) activeMarches.get(i);
            march.advance(delta);
            if (march.arrived)
            {
                RouteStop stop = march.currentStop();
                // The enemy castle's stop is never activated, so marches don't continue past it.
                if (stop.node != enemyCastle())
                {
                    stop.activate();
                }
                activeMarches.remove(i);
            }
            else
            {
                i++;
            }
        }

        for (MarchPath lane : lanes)
        {
            lane.drawProgress();
        }

        for (Object movingNode : movingNodes)
        {
            ((Node) movingNode).draw(gl, delta);
        }

        // Runs once, on the first update that finds the list empty.
        if (activeMarches.isEmpty() && onFinished != null)
        {
            // The field is cleared before the call so the callback can't run a second time.
            Runnable finished = onFinished;
            onFinished = null;
            finished.run();
        }
    }
}
