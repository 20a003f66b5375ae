/*
 * Describes a map link between two nodes. load resolves the link's endpoint ids against a node
 * array and reads its length and path points. updateSteps, transform and mirror then adjust those
 * values in place. Points are stored flat as x,y pairs. The endpoint queries accept the two ids in
 * either order.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class LinkConfig
{
    public NodeConfig leftNode;
    public NodeConfig rightNode;
    public int steps;
    public float[] points;
    public float length;
    float originalLength;

    private NodeConfig findNode(NodeConfig[] nodes, int nodeId)
    {
        for (NodeConfig nodeConfig : nodes)
            if (nodeConfig.id == nodeId)
                return nodeConfig;
        return null;
    }

    public int getLeftId()
    {
        return leftNode.id;
    }

    public int getRightId()
    {
        return rightNode.id;
    }

    public void updateSteps(float stepLength)
    {
        // The length is divided by stepLength, truncated and clamped to 1..20. For example, length
        // 95 with stepLength 10 gives 9, length 5 gives 1 and length 300 gives 20.
        steps = (int) (length / stepLength);
        if (steps < 1)
            steps = 1;
        else if (steps > 20)
            steps = 20;
    }

    /**
     * Returns the node at the far end from nodeId, or null when nodeId is neither endpoint.
     */
    public NodeConfig getOther(int nodeId)
    {
        if (leftNode.id == nodeId)
            return rightNode;
        if (rightNode.id == nodeId)
            return leftNode;
        return null;
    }

    public boolean matchesForward(int leftNodeId, int rightNodeId)
    {
        return leftNodeId == leftNode.id && rightNodeId == rightNode.id;
    }

    public boolean matchesBackward(int leftNodeId, int rightNodeId)
    {
        return leftNodeId == rightNode.id && rightNodeId == leftNode.id;
    }

    public boolean connects(int leftNodeId, int rightNodeId)
    {
        return matchesForward(leftNodeId, rightNodeId) || matchesBackward(leftNodeId, rightNodeId);
    }

    public void transform(float delta, float offsetX, float offsetY)
    {
        if (points != null)
        {
            int size = points.length / 2;
            for (int i = 0; i < size; ++i)
            {
                // Each x,y pair is scaled by delta and then shifted. An odd trailing value is left
                // alone because size rounds down.
                points[2 * i] = delta * points[2 * i] + offsetX;
                points[2 * i + 1] = delta * points[2 * i + 1] + offsetY;
            }
        }
    }

    public void mirror(int mapWidth)
    {
        if (points != null)
        {
            int size = points.length / 2;
            // Only x flips across the map width, so x 30 on a 100-wide map becomes 70.
            for (int i = 0; i < size; ++i)
                points[2 * i] = mapWidth - points[2 * i];
        }
    }

    public void load(JSONObject json, NodeConfig[] nodes)
    {
        // originalLength keeps the loaded value, even if length is later reassigned.
        length = originalLength = (float) json.optDouble("d");
        int leftId = json.optInt("lid");
        int rightId = json.optInt("rid");
        // An id missing from nodes leaves that endpoint null. getLeftId, getRightId, getOther and
        // the match methods then throw on it.
        leftNode = findNode(nodes, leftId);
        rightNode = findNode(nodes, rightId);
        points = JsonUtils.toFloatArray(json.optJSONArray("b"));
    }
}
