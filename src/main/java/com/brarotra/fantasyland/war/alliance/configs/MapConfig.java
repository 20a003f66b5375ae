/*
 * Holds one alliance battle map as a graph of nodes and links, built from JSON fetched by id from
 * an in-memory cache or from a file under "alli/". init parses the nodes before the links and
 * picks a mode from whichever data block is present. It scales coordinates for that mode and can
 * mirror the map horizontally. Queries then run on the sorted node array: neighbours, nodes within
 * a number of hops, and a Dijkstra shortest path over a node-by-node edge index built lazily by
 * the first findPath call. The JSON cache and speed are static, so every instance shares them.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import android.util.SparseArray;

import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapConfig
{
    public enum Mode
    {
        Normal,

        Resource,

        Sea,

        Killer
    }

    /**
     * Each scale is the unit width over a design width; with a unit width of 1600, baseScale is
     * 2.0 and seaScale is about 1.45.
     */
    public static final float seaScale = UiUtils.getUnitWidth() / 1100f;
    public static final float baseScale = UiUtils.getUnitWidth() / 800f;
    /**
     * Shared by all maps; only setSpeed writes it.
     */
    public static int speed = 1;

    // bit layout of a packed code: [index][field][shift]
    private static int fieldShift = 12;
    private static int fieldBits = 12;
    private static int indexBits = 8;
    /**
     * Masks with only the low bits set: 4095 for the 12-bit groups and 255 for the 8-bit index.
     */
    private static int fieldShiftMask = (1 << fieldShift) - 1;
    private static int fieldBitsMask = (1 << fieldBits) - 1;
    private static int indexBitsMask = (1 << indexBits) - 1;

    /**
     * Maps a map id to its parsed JSON; saveToCache fills it and loadJson reads it first.
     */
    private static SparseArray jsonCache = new SparseArray();
    /**
     * Sorts the parsed nodes, so node indices differ from JSON order; indexOfNode maps ids to
     * those indices.
     */
    private static Comparator nodeComparator = new NodeConfigComparator();
    private Mode mode = Mode.Normal;

    // edges touching a blocked node get a prohibitive cost
    private float edgeCost(LinkConfig edge, List blockedNodeIds)
    {
        // blockedNodeIds must hold Integer ids, because each entry is cast. Integer.MAX_VALUE as a
        // float is about 2.1e9, which is above the 10000000 unreachable mark in findPath, so its
        // nearest-node scan never settles a node reached only through a blocked edge.
        if (blockedNodeIds != null)
        {
            for (int i=0;i<blockedNodeIds.size();i++)
            {
                if (edge.leftNode.id == (Integer)blockedNodeIds.get(i) ||
                        edge.rightNode.id == (Integer)blockedNodeIds.get(i))
                    return Integer.MAX_VALUE;
            }
        }

        // This length follows setSpeed, so path costs shrink as speed rises.
        return edge.length;
    }

    private int id;
    private int version;
    private int width;
    private int height;
    private LinkConfig[] edges;
    private NodeConfig[] nodes;
    private int[] edgeIndex;
    public DurationResConfig killModeData;
    public BattleConfig resourceModeData;
    private MapInfoConfig seaModeData;

    public static int extractIndex(int code)
    {
        // The index sits above both 12-bit groups. For code (3 << 24) | (5 << 12) | 7 this gives
        // 3, and extractField gives 5.
        return (code >> (fieldBits + fieldShift)) & indexBitsMask;
    }

    public static MapConfig loadById(int id, boolean left)
    {
        JSONObject data = loadJson(id);
        if (data != null)
            return MapConfig.parse(data, left);
        return null;
    }

    public static MapConfig parse(JSONObject json, boolean left)
    {
        if (json != null)
        {
            MapConfig config = new MapConfig();
            config.init(json, left);
            return config;
        }
        return null;
    }

    /**
     * Collects the other end of every edge that touches any node in the set. Members of the set
     * come back too if they are linked to each other.
     */
    private Set<NodeConfig> getNeighbors(Set<NodeConfig> nodes)
    {
        Set<NodeConfig> neighbors = new HashSet<NodeConfig>();
        if (nodes.isEmpty())
            return neighbors;

        for (LinkConfig edge : edges)
        {
            for (NodeConfig node : nodes)
            {
                NodeConfig neighbor = edge.getOther(node.id);
                if (neighbor != null)
                    neighbors.add(neighbor);
            }
        }
        return neighbors;
    }

    public static void clearCache()
    {
        // Only the memory cache is cleared; files written by saveToCache stay on disk.
        jsonCache.clear();
    }

    public static void saveToCache(JSONObject json)
    {
        if (json == null)
            return;

        // A JSON without "id" is stored under 0.
        int id = json.optInt("id");

        try
        {
            // The memory entry is put before the file write, so a failed write still leaves it
            // cached in memory. Errors are printed and swallowed.
            jsonCache.put(id, json);
            // getBytes here and new String in loadJson both use the platform default charset, so
            // the text round-trips on one device.
            DataUtil.saveObject(json.toString().getBytes(), cachePath(id), true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private static NodeConfig[] parseNodes(JSONArray array)
    {
        NodeConfig[] nodes = new NodeConfig[array.length()];
        for (int i = 0; i < nodes.length; i++)
        {
            JSONObject nodeData = array.optJSONObject(i);
            NodeConfig node = new NodeConfig();
            node.loadFromJson(nodeData);
            nodes[i] = node;
        }

        // Sorting here fixes the node order that indexOfNode and the edge index rely on.
        Arrays.sort(nodes, nodeComparator);
        return nodes;
    }

    private static LinkConfig[] parseEdges(JSONArray array, NodeConfig[] nodes)
    {
        LinkConfig[] edges = new LinkConfig[array.length()];
        for (int i = 0; i < edges.length; i++)
        {
            JSONObject edgeData = array.optJSONObject(i);
            LinkConfig edge = new LinkConfig();
            // Links receive the parsed nodes, so parseNodes has to run first.
            edge.load(edgeData, nodes);
            edges[i] = edge;
        }
        return edges;
    }

    public static int extractField(int code)
    {
        return (code >> fieldShift) & fieldBitsMask;
    }

    /**
     * Returns -1 when no JSON is cached for the id, and 0 when the cached JSON lacks "v".
     */
    public static int getConfigVersion(int id)
    {
        JSONObject data = loadJson(id);
        if (data != null)
            return data.optInt("v");
        return -1;
    }

    public static void invalidateCache(int id)
    {
        // Each id returned by findMapIds loses both its file and its memory entry; a null result
        // changes nothing.
        Integer[] ids = MapConfigLoader.findMapIds(id);
        if (ids != null)
        {
            for (Integer i : ids)
            {
                DataUtil.deleteFile(cachePath(i));
                jsonCache.remove(i);
            }
        }
    }

    static String cachePath(int id)
    {
        // Example: id 12 gives "alli/12", the same path for saving and loading.
        return "alli/" + id;
    }

    private static JSONObject loadJson(int id)
    {
        JSONObject configuration = (JSONObject)jsonCache.get(id);
        if (configuration == null)
        {
            // A disk hit is not put back into jsonCache, so later calls read the file again until
            // saveToCache runs.
            byte[] data = (byte[])DataUtil.loadObject(cachePath(id), true);
            if (data != null)
            {
                try
                {
                    configuration = new JSONObject(new String(data));
                }
                catch (JSONException je)
                {
                    // Unparsable file content is printed, and null is returned.
                    je.printStackTrace();
                }
            }
        }
        return configuration;
    }

    private void buildEdgeIndex()
    {
        int nodeCount = nodes.length;
        int edgeCount = edges.length;
        // Row i, column j holds the position in edges of the first link joining nodes[i] and
        // nodes[j], or -1 if there is none. With 3 nodes, the pair (1, 2) sits at 1 * 3 + 2 = 5.
        edgeIndex = new int[nodeCount * nodeCount];

        for (int i = 0; i < nodeCount; i++)
        {
            for (int j = 0; j < nodeCount; j++)
            {
                int idx = i * nodeCount + j;
                // The flag is needed because a new int array is zero-filled, and 0 is a valid edge
                // index.
                boolean found = false;

                // The diagonal always stays -1, so a node is never its own neighbour.
                if (i != j)
                {
                    int nodeIdI = nodes[i].id;
                    int nodeIdJ = nodes[j].id;

                    for (int k = 0; k < edgeCount; k++)
                    {
                        if (edges[k].connects(nodeIdI, nodeIdJ))
                        {
                            edgeIndex[idx] = k;
                            found = true;
                            break;
                        }
                    }
                }

                if (!found)
                    edgeIndex[idx] = -1;
            }
        }
    }

    public LinkConfig findEdge(int a, int b)
    {
        // Linear scan that returns the first link joining a and b, or null.
        for (LinkConfig edge : edges)
        {
            if (edge.connects(a, b))
                return edge;
        }
        return null;
    }

    // shortest path (Dijkstra); the returned list excludes the start node
    public List findPath(int start, int end, List blockedNodeIds)
    {
        // The index is built once and kept. It stores edge positions, not lengths, so later
        // setSpeed calls still match it.
        if (edgeIndex == null)
            buildEdgeIndex();

        int startIndex = indexOfNode(start);
        int endIndex = indexOfNode(end);

        // An unknown start or end id gives null.
        if (startIndex == -1 || endIndex == -1)
            return null;

        int nodeCount = nodes.length;
        int[] predecessors = new int[nodeCount];
        // nodeOrder records the order in which nodes are settled; it does not affect the result.
        int[] nodeOrder = new int[nodeCount];
        boolean[] visited = new boolean[nodeCount];

        nodeOrder[0] = startIndex;
        visited[startIndex] = true;

        float[] costs = new float[nodeCount];
        for (int i = 0; i < nodeCount; i++)
        {
            if (i == startIndex)
            {
                costs[i] = 0f;
                predecessors[i] = startIndex;
                continue;
            }

            int edgeIdx = edgeIndex[startIndex * nodeCount + i];
            if (edgeIdx >= 0)
            {
                costs[i] = edgeCost(edges[edgeIdx], blockedNodeIds);
                predecessors[i] = startIndex;
            }
            else
            {
                // 10000000 marks a node not yet reachable; a node is only picked while its cost is
                // below that mark.
                costs[i] = 10000000;
                predecessors[i] = -1;
            }
        }

        for (int step = 1; step < nodeCount; step++)
        {
            float minCost = 10000000;
            int nearestNode = -1;

            for (int i = 0; i < nodeCount; i++)
            {
                if (!visited[i] && costs[i] < minCost)
                {
                    minCost = costs[i];
                    nearestNode = i;
                }
            }

            // No reachable unvisited node is left, so the search stops.
            if (nearestNode < 0)
                break;

            nodeOrder[step] = nearestNode;
            visited[nearestNode] = true;

            // Stopping once the end is settled is enough, because its cost can no longer drop.
            if (nearestNode == endIndex)
                break;

            for (int i = 0; i < nodeCount; i++)
            {
                int edgeIdx = edgeIndex[nearestNode * nodeCount + i];
                if (visited[i] || edgeIdx < 0)
                    continue;

                // Relaxation through the node just settled: keep the cheaper cost and record that
                // node as the predecessor.
                float newCost = minCost + edgeCost(edges[edgeIdx], blockedNodeIds);
                if (costs[i] > newCost)
                {
                    costs[i] = newCost;
                    predecessors[i] = nearestNode;
                }
            }
        }

        // Example: with links A-B 2, B-C 3 and A-C 10, searching from A to C, C starts at 10.
        // Settling B lowers C to 5 with B as its predecessor, and the walk back gives [B, C].
        if (costs[endIndex] == 10000000)
            return null;

        int cursor = endIndex;
        LinkedList path = new LinkedList();
        path.add(nodes[cursor]);
        cursor = predecessors[cursor];
        // When start equals end the loop never runs, and the list holds that single node.
        while (cursor != startIndex)
        {
            path.addFirst(nodes[cursor]);
            cursor = predecessors[cursor];
        }
        return path;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Expands breadth-first rings from the centre, and each round keeps only neighbours not yet
     * collected. For a chain A-B-C-D with centre A and 2 steps, round one adds B and round two
     * adds C, giving {B, C}. Steps of 0 or less give an empty set. centerNodeId must name a node
     * of this map, since getNeighbors reads the centre's id.
     */
    public Set getNodesWithinSteps(int centerNodeId, int steps)
    {
        Set neighborNodes = new HashSet();

        if (steps > 0)
        {
            NodeConfig centerNode = getNodeById(centerNodeId);
            neighborNodes.add(centerNode);

            Set frontier = new HashSet();
            frontier.add(centerNode);

            for (int i = 0; i < steps; i++)
            {
                Set nexts = getNeighbors(frontier);
                frontier.clear();

                for (NodeConfig node : (Set<NodeConfig>)nexts)
                {
                    if (!neighborNodes.contains(node))
                        frontier.add(node);
                }

                neighborNodes.addAll(frontier);
            }

            // The centre is added first only so that it is never collected again; it is then
            // dropped from the result.
            neighborNodes.remove(centerNode);
        }
        return neighborNodes;
    }

    public void init(JSONObject json, boolean left)
    {
        this.id = json.optInt("id");
        this.version = json.optInt("v");
        this.nodes = parseNodes(json.optJSONArray("n"));
        this.edges = parseEdges(json.optJSONArray("c"), this.nodes);
        // Width and height default to the unit screen size when absent.
        this.width = json.optInt("width", UiUtils.getUnitWidth());
        this.height = json.optInt("height", UiUtils.getUnitHeight());

        // The mode comes from the first data block present, checked in the order resource, sea,
        // kill; only sea changes the scale.
        float scale = baseScale;
        if (json.has("resourceModeData"))
        {
            resourceModeData = new BattleConfig();
            resourceModeData.load(json.optJSONObject("resourceModeData"));
            mode = Mode.Resource;
        }

        else if (json.has("seaModeData"))
        {
            scale = seaScale;
            seaModeData = new MapInfoConfig();
            seaModeData.load(json.optJSONObject("seaModeData"));
            mode = Mode.Sea;
        }

        else if (json.has("killModeData"))
        {
            killModeData = new DurationResConfig();
            killModeData.load(json.optJSONObject("killModeData"));
            mode = Mode.Killer;
        }

        else
        {
            mode = Mode.Normal;
        }

        for (NodeConfig node : nodes)
        {
            // x and y are ints, so each compound multiply truncates: 101 at scale 1.3 becomes 131.
            node.x *= scale;
            node.y *= scale;
        }

        for (LinkConfig edge : edges)
            edge.transform(scale, 0f, 0f);

        // Width and height truncate the same way.
        this.width *= scale;
        this.height *= scale;

        // Mirroring uses the already scaled width, so each x becomes width - x in screen units.
        // NodeConfig.mirror also swaps SC with TC and the NPC friend and enemy buffs.
        if (left)
        {
            for (NodeConfig node : nodes)
                node.mirror(width);

            for (LinkConfig edge : edges)
                edge.mirror(width);
        }

        // Sea step counts are updated last, after the links have been scaled and mirrored.
        if (mode.equals(Mode.Sea))
        {
            for (LinkConfig edge : edges)
                edge.updateSteps(seaModeData.apPerUnit);
        }
    }

    public NodeConfig[] getNodes()
    {
        // Returns the live array in sorted order, not a copy.
        return nodes;
    }

    public LinkConfig[] getEdges()
    {
        return edges;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * Changes the static battle speed shared by all maps, but only rescales this map's edges. Values of 0
     * or less are ignored.
     */
    public void setSpeed(int newSpeed)
    {
        if (newSpeed <= 0)
            return;

        speed = newSpeed;

        // Lengths are recomputed from originalLength each time, so setSpeed(2) followed by
        // setSpeed(4) leaves a quarter of the original, not an eighth.
        for (LinkConfig edge : edges)
            edge.length = edge.originalLength / newSpeed;
    }

    public Mode getMode()
    {
        return mode;
    }

    /**
     * Returns one entry per link touching nodeId, in the order of edges. Unlike getNeighbors, it
     * keeps duplicates.
     */
    public List getConnectedNodes(int nodeId)
    {
        List neighbors = new ArrayList();

        for (LinkConfig edge : edges)
        {
            NodeConfig neighbor = edge.getOther(nodeId);
            if (neighbor != null)
                neighbors.add(neighbor);
        }
        return neighbors;
    }

    public boolean isResourceMode()
    {
        return mode.equals(Mode.Resource);
    }

    public NodeConfig[] getSelectableNodes(int centerNodeId)
    {
        // Selectable nodes are those within two hops of centerNodeId, minus TC nodes.
        int withinSteps = 2;
        Collection neighbors = getNodesWithinSteps(centerNodeId, withinSteps);
        List selected = new ArrayList();
        // The output follows hash-set order, so it has no defined order; the centre is already
        // excluded.
        for (NodeConfig node : (Collection<NodeConfig>)neighbors)
        {
            if (node.isTc())
                continue;

            selected.add(node);
        }

        NodeConfig[] output = new NodeConfig[selected.size()];
        selected.toArray(output);
        return output;
    }

    public NodeConfig getNodeById(int id)
    {
        // Linear scan that returns null for an unknown id.
        for (NodeConfig node : nodes)
        {
            if (node.id == id)
                return node;
        }
        return null;
    }

    public boolean isKillerMode()
    {
        return mode.equals(Mode.Killer);
    }

    /**
     * Gives the index into the sorted nodes array, which matches the rows of edgeIndex; returns -1
     * when the id is absent.
     */
    public int indexOfNode(int id)
    {
        for (int i = 0; i < nodes.length; i++)
        {
            if (nodes[i].id == id)
                return i;
        }

        return -1;
    }

    public MapInfoConfig getSeaModeData()
    {
        // Set only in sea mode, and null otherwise.
        return seaModeData;
    }
}
