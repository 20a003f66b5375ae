/*
 * Turns a finger drag into a sea route for one player battle unit. bind must be called first: it
 * records the unit and takes either the unit's current target node as the starting selection or
 * the two end nodes of its route layer as snap candidates. Each onTouch redraws the arrow trail
 * from the unit or the last selected node to the finger, snaps to a nearby node, grows or
 * truncates the RouteBuilder route, and rebuilds the route-layer highlights from scratch. draw
 * paints pointer arrows on the nodes that can be picked next, and getRoute returns the finished
 * node list.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.alliance.AllianceArrowAnimation;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BattleSeaController
{
    private ArrowTrail touchPath = new ArrowTrail();
    private PlayerBattleUnit target;
    private RouteBuilder route;
    private SeaBattle scene;
    private NodeConfig selectedNode;
    private NodeConfig hoveredNode;
    private ShipRouteLayer targetRef;
    /**
     * Start and end nodes of the unit's route layer. bind sets them only when the unit has no
     * current target, and in that case they are the only snap candidates.
     */
    private NodeConfig leftNode;
    private NodeConfig rightNode;
    /**
     * The node the finger last snapped to. isNear skips it, so holding the finger on one node does
     * not re-trigger it on every touch event.
     */
    private NodeConfig nearNode;
    private MapConfig mapConfig;
    private AllianceArrowAnimation arrowPainter;

    public BattleSeaController(SeaBattle scene)
    {
        this.scene = scene;
        this.mapConfig = scene.getConfig();

        arrowPainter = new AllianceArrowAnimation();
        // One arrow animation instance is repositioned and drawn once for each candidate node in
        // draw.
        arrowPainter.startAnimation(R.array.altas12_arrow_yellow, 0, -SeaNode.nodeSize * 0.6f, 0, -SeaNode.nodeSize * 0.4f, SeaNode.nodeSize * 0.5f);

        route = new RouteBuilder(this.scene.getConfig());
    }

    private boolean isNear(float x, float y, NodeConfig config)
    {
        // A node counts as near when it is attackable, is not the last snapped node, and lies
        // within half a default node size on both axes; with a size of 100 the finger must be less
        // than 50 away in x and in y.
        return NodeTypes.isAttackable(config.type) && config != nearNode && Math.abs(config.x - x) < SeaNode.defaultSize * 0.5f && Math.abs(config.y - y) < SeaNode.defaultSize * 0.5f;
    }

    private void snapToNearby(float x, float y)
    {
        // Left is tried first, so when both ends are near, the left one wins. If neither is near,
        // hoveredNode keeps its previous value.
        if (leftNode != null && isNear(x, y, leftNode))
            hoveredNode = leftNode;
        else if (rightNode != null && isNear(x, y, rightNode))
            hoveredNode = rightNode;
        nearNode = hoveredNode;
    }

    private void highlightRoute()
    {
        List routes = route.getRouteNodes();
        // The unit's own route layer is marked with the hovered node. Then each consecutive pair
        // of route nodes marks the layer between them, so a route of n nodes marks up to n minus 1
        // layers.
        if (target.getRouteLayer() != null && hoveredNode != null)
            target.getRouteLayer().setNodeConfig(true, hoveredNode);
        if (routes.isEmpty())
            return;
        for (int i = 0; i < routes.size() - 1; ++i)
        {
            NodeConfig srcNode = (NodeConfig) routes.get(i);
            NodeConfig dstNode = (NodeConfig) routes.get(i + 1);
            ShipRouteLayer layer = scene.findAreaAt(srcNode.id, dstNode.id);
            if (layer != null)
                layer.setNodeConfig(true, null);
        }
    }

    private boolean clearFarSelection(float x, float y)
    {
        if (nearNode == null)
            return false;
        // Both axes must exceed a full node size, so moving far along only one axis keeps the last
        // snapped node.
        if (Math.abs(nearNode.x - x) > SeaNode.defaultSize && Math.abs(nearNode.y - y) > SeaNode.defaultSize)
        {
            nearNode = null;
            return true;
        }
        return false;
    }

    private void resetPathHighlight()
    {
        ShipRouteLayer[] layers = scene.getTiles();
        if (layers == null)
            return;
        for (ShipRouteLayer layer : layers)
            layer.clearNodeConfig();
    }

    public void reset()
    {
        selectedNode = null;
        hoveredNode = null;
        nearNode = null;

        // leftNode and rightNode survive a reset, so the end-node candidates from the last bind
        // stay in place.
        route.clear();
        resetPathHighlight();
    }

    public void onTouch(float x, float y)
    {
        if (selectedNode == null)
        {
            // The trail starts at the unit while nothing is selected, and at the last selected
            // node otherwise.
            touchPath.setHead(target.getX(), target.getY());
            touchPath.setTarget(x, y);
        }
        else
        {
            touchPath.setHead(selectedNode.x, selectedNode.y);
            touchPath.setTarget(x, y);
        }

        // Every layer highlight is cleared first and rebuilt by highlightRoute at the end, so the
        // highlights always match the current route.
        resetPathHighlight();
        clearFarSelection(x, y);

        // While attacking without a start node, only the ends of the unit's route can be picked
        if (target.isAttacking() && hoveredNode == null)
        {
            snapToNearby(x, y);
        }
        else
        {
            // Only the first near node is handled. Touching a node already on the route truncates
            // the route just before it. Touching a new node while a hovered start exists extends
            // the route to it, from the hovered node if the route is empty and from the route's
            // last node otherwise.
            for (NodeConfig nodeConfig : mapConfig.getNodes())
            {
                if (isNear(x, y, nodeConfig))
                {
                    if (route.containsNode(nodeConfig.id))
                    {
                        route.removeFrom(nodeConfig.id);
                        nearNode = nodeConfig;
                    }
                    else if (hoveredNode != null && selectedNode != nodeConfig)
                    {
                        selectedNode = nodeConfig;
                        route.extendRoute(hoveredNode.id, selectedNode.id);
                        nearNode = nodeConfig;
                    }

                    break;
                }
            }

            // The selection always ends as the route's last node, or as the hovered node when the
            // route is empty. For example, truncating a route A, B, C at B leaves A selected.
            List routes = route.getRouteNodes();
            if (routes.isEmpty())
                selectedNode = hoveredNode;
            else
                selectedNode = (NodeConfig) routes.get(routes.size() - 1);

        }

        highlightRoute();
    }

    public void bind(PlayerBattleUnit target)
    {
        touchPath.setHead(target.getX(), target.getY());
        touchPath.setTarget(target.getX(), target.getY());

        this.target = target;

        // With a current target, the drag starts from that target's node; otherwise the start must
        // first be snapped to one of the route layer's ends.
        if (target.getCurrentTarget() != null)
        {
            selectedNode = target.getCurrentTarget().getConfig();
            hoveredNode = selectedNode;
        }
        else
        {
            targetRef = target.getRouteLayer();
            // A unit without a current target must have a route layer, since its end nodes are
            // read without a null check.
            leftNode = targetRef.getStartNode().getConfig();
            rightNode = targetRef.getEndNode().getConfig();
        }
    }

    public void draw(GL10 gl, float frameTime)
    {
        // Before anything is selected, arrows mark the two route ends; afterwards they mark every
        // attackable node connected to the selection.
        if (selectedNode == null)
        {
            if (leftNode != null)
            {
                arrowPainter.setPosition(leftNode.x, leftNode.y);
                arrowPainter.draw(gl, frameTime);
            }
            if (rightNode != null)
            {
                arrowPainter.setPosition(rightNode.x, rightNode.y);
                arrowPainter.draw(gl, frameTime);
            }
        }
        else
        {
            List connectedNodes = mapConfig.getConnectedNodes(selectedNode.id);
            for (NodeConfig nodeConfig : (List<NodeConfig>) connectedNodes)
            {
                if (!NodeTypes.isAttackable(nodeConfig.type))
                    continue;
                arrowPainter.setPosition(nodeConfig.x, nodeConfig.y);
                arrowPainter.draw(gl, frameTime);
            }
        }

        touchPath.draw(gl, frameTime);
    }

    public List getRoute()
    {
        List routes = route.getRouteNodes();
        // While attacking, a hovered start that is not on the route is put in front of a new list,
        // which is then simplified, leaving the builder's own route untouched. Otherwise the
        // builder's live list itself is returned, so changing it changes the route.
        if (target.isAttacking() && hoveredNode != null && !routes.contains(hoveredNode))
        {
            List fullRoute = new ArrayList();
            fullRoute.add(hoveredNode);
            fullRoute.addAll(routes);
            route.simplifyRoute(fullRoute);
            routes = fullRoute;
        }
        return routes;
    }
}
