/*
 * Builds a route as an ordered list of node configs on one map. extendRoute appends the path
 * MapConfig.findPath returns, searching from the route's end, or from a given start when the route
 * is empty, and avoiding nodes that are not attackable. removeFrom truncates the route, and
 * simplifyRoute cuts out loops. getRouteNodes returns the live internal list that these methods
 * change.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.List;

public class RouteBuilder
{
    private MapConfig mapConfig;

    private List routeNodes = new ArrayList();
    /**
     * Ids of non-attackable nodes, collected once in the constructor and passed to every findPath
     * call as nodes to avoid.
     */
    private List blockedIds = new ArrayList();

    public RouteBuilder(MapConfig mapConfig)
    {
        this.mapConfig = mapConfig;
        for (NodeConfig nodeConfig : mapConfig.getNodes())
        {
            if (!NodeTypes.isAttackable(nodeConfig.type))
                blockedIds.add(nodeConfig.id);
        }
    }

    public List getRouteNodes()
    {
        return routeNodes;
    }

    public List extendRoute(int fromId, int toId)
    {
        while (true)
        {
            // fromId is used only when the route is empty; otherwise the search starts at the
            // route's current last node.
            if (routeNodes.isEmpty())
            {
                List routes = mapConfig.findPath(fromId, toId, blockedIds);
                routeNodes.add(mapConfig.getNodeById(fromId));
                for (NodeConfig node : (List<NodeConfig>) routes)
                    routeNodes.add(node);
                // The start node is added even when no path is found, in which case the route
                // holds just that node.
                break;
            }
            else
            {
                int lastId = ((NodeConfig) routeNodes.get(routeNodes.size() - 1)).id;
                List routes = mapConfig.findPath(lastId, toId, blockedIds);
                if (!routes.isEmpty())
                {
                    for (NodeConfig node : (List<NodeConfig>) routes)
                        routeNodes.add(node);
                    break;
                }
                else
                {
                    // When no path leads on from the last node, that node is dropped and the
                    // search is retried from the one before it. Each failed pass removes one node,
                    // and an empty route always ends the loop, so it terminates. Example: for a
                    // route A, B with no path from B or from A, both are dropped and the search
                    // runs from fromId.
                    routeNodes.remove(routeNodes.size() - 1);
                }
            }
        }

        simplifyRoute(routeNodes);
        return routeNodes;
    }

    public void removeFrom(int nodeId)
    {
        int index = 0;
        for (int i = 0; i < routeNodes.size(); ++i)
        {
            NodeConfig node = (NodeConfig) routeNodes.get(i);
            if (node.id == nodeId)
            {
                // The matching node and everything after it are removed, leaving the index nodes
                // before it. The size then no longer exceeds i, so the scan stops. An id that is
                // not on the route leaves it unchanged.
                while (routeNodes.size() != index)
                    routeNodes.remove(routeNodes.size() - 1);
            }
            else
            {
                ++index;
            }
        }
    }

    public void simplifyRoute(List inputRoute)
    {
        // A route of fewer than three nodes is returned unchanged.
        if (inputRoute.size() < 3)
            return;

        ObjectList path = new ObjectList(inputRoute.size());
        for (int i = 0; i < inputRoute.size(); ++i)
            path.append((NodeConfig) inputRoute.get(i));
        // search non-neighbor identical nodes and remove those around.
        for (int i = 0; i < path.size(); ++i)
        {
            for (int j = i + 2; j < path.size(); ++j)
            {
                // When node i appears again at position j, positions i plus 1 through j are
                // dropped, keeping the first copy. Example: A, B, C, B, D becomes A, B, D.
                if (path.get(i) == path.get(j))
                {
                    for (int k = i + 1; k <= j; ++k)
                        path.set(k, null);
                    path.compact();
                    break;
                }
            }
        }

        path.compact();

        // The caller's list is rewritten in place, so passing routeNodes simplifies the route
        // itself.
        inputRoute.clear();
        for (int i = 0; i < path.size(); ++i)
            inputRoute.add((NodeConfig) path.get(i));
    }

    public void clear()
    {
        routeNodes.clear();
    }

    public boolean containsNode(int nodeId)
    {
        boolean found = false;
        for (int i = 0; i < routeNodes.size(); ++i)
        {
            NodeConfig node = (NodeConfig) routeNodes.get(i);
            if (node.id == nodeId)
            {
                found = true;
                break;
            }
        }
        return found;
    }
}
