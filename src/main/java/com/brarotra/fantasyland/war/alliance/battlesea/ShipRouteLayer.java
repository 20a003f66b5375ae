/*
 * Draws one sea route between two map nodes and places the battle units travelling on it. The
 * constructor builds a Line mesh along the route, as a Bezier curve when control points are set
 * and as a straight line otherwise. Units sit in one of two lists by direction, and the value from
 * getHealth is used as a fraction along the route. Every draw paints the route, sorts both lists
 * and resolves overlaps through setNodePosition. Only while the battle is paused does it also
 * reconcile the drawn route segments with the spacer's constraints.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland.war.alliance.engine.SpacingPair;
import com.brarotra.fantasyland.war.alliance.engine.UnitSpacer;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.math.Vector2;
import com.brarotra.framework.base.SimpleRenderable;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Line;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ShipRouteLayer extends SimpleRenderable {
    private SeaRoutePainter pathRenderer;
    private UnitSpacer engine;
    /**
     * minT and maxT bound the mesh parameter so units stay just inside both ends.
     */
    private float minT;
    private float maxT;
    /**
     * Forward units go in leftToRightNodes and all others in rightToLeftNodes; addNode and
     * findNodeByKey both choose the list by isForward.
     */
    private ObjectList leftToRightNodes = new ObjectList();
    private ObjectList rightToLeftNodes = new ObjectList();
    /**
     * Collects segments matched during the current constraint pass and is emptied when the pass
     * ends.
     */
    private List mergedNodes = new ArrayList();
    private List pathSegments = new ArrayList();
    private boolean selectionEnabled;
    private SeaBattle battle;
    private NodeConfig nodeConfig;
    protected LinkConfig pathConfig;
    /**
     * Counts follow isPlayerOwned and change only when a unit actually enters or leaves a list.
     */
    protected int enemyCount;
    protected int friendlyCount;
    private PlayerBattleUnit selectedNode;
    private Line pathMesh;

    public ShipRouteLayer(SeaBattle battle, UnitSpacer unitSpacer) {
        this.battle = battle;
        engine = unitSpacer;
        float width = GraphicsContext.scaleHeight(0.016f);
        float height = GraphicsContext.scaleHeight(0.03f);
        
        pathConfig = unitSpacer.getConfig();
        float leftX = pathConfig.leftNode.x;
        float lefY = pathConfig.leftNode.y;
        float rightX = pathConfig.rightNode.x;
        float rightY = pathConfig.rightNode.y;
        // Number of path segments, based on the route length.
        int count = (int) (new Vector2(rightX - leftX, rightY - lefY).normalize() * 2 / height);
        // Example: a value of 500 from normalize with a height of 20 gives 500 * 2 / 20 = 50
        // segments; results are clamped to 16..128.
        if (count > 128)
            count = 128;
        else if (count < 16)
            count = 16;

        pathMesh = new Line();
        pathMesh.initiate(count, R.drawable.alli_path, width, height);
        float[] points = pathConfig.points;
        if (points != null) {
            // The first four entries of points are the two Bezier control points; the curve is
            // sampled into count - 1 divisions.
            float controlX1 = points[0];
            float controlY1 = points[1];
            float controlX2 = points[2];
            float controlY2 = points[3];
            pathMesh.bezier(leftX, lefY, controlX1, controlY1, controlX2, controlY2, rightX, rightY, count - 1);
        }
        else {
            pathMesh.addPoint(leftX, lefY, false, 0);
            pathMesh.addPoint(rightX, rightY, false, 0);
        }

        // With these bounds, interpolateX and interpolateY map a t of 0 to 0.01 and a t of 1 to
        // 0.99.
        minT = 0.01f;
        maxT = 1 - minT;
        pathRenderer = new SeaRoutePainter(this);
    }

    /**
     * Returns the first non-null unit in the list whose owner differs from ownerId, or null.
     */
    private BattleUnit findNodeExcluding(ObjectList path, int ownerId) {
        BattleUnit currentNode;
        int count = path.size();
        for (int i = 0; i < count; ++i) {
            currentNode = (BattleUnit) path.get(i);
            if (currentNode == null || currentNode.getOwnerId() == ownerId)
                continue;
            
            return currentNode;
        }
        
        return null;
    }

    /**
     * Returns the first unit in the direction list that passes checkProp with the unit's owner key
     * and owner index, or null.
     */
    public BattleUnit findNodeByKey(MapUnit unit) {
        String name = unit.getOwnerKey();
        int level = unit.getOwnerIndex();
        // Forward units are looked up in the left-to-right list; all others are looked up in the
        // right-to-left list.
        ObjectList items = unit.isForward() ? leftToRightNodes : rightToLeftNodes;
        BattleUnit entry;
        int count = items.size();
        for (int i = 0; i < count; ++i) {
            entry = (BattleUnit) items.get(i);
            if (entry != null && entry.checkProp(name, level))
                return entry;
        }

        return null;
    }

    // Reuses a matching segment from the previous frame or creates a new one; unmatched segments are released.
    private void applySpacingPair(SpacingPair spacer, int idx) {
        // Must be called for every constraint in order from index 0 in the same draw, because
        // matched segments collect in mergedNodes until the last index swaps them in. A spacer
        // with a node maps to a single-node segment. Otherwise both of its units must be found, or
        // the constraint adds nothing.
        boolean wasMerged = false;
        int i;
        if (spacer.node != null) {
            SeaNode unit = battle.findUnitById(spacer.node.getId());
            if (unit != null) {
                int segmentCount = pathSegments.size();
                for (int segmentIndex = 0; segmentIndex < segmentCount; ++segmentIndex) {
                    SeaRouteSegment segment = (SeaRouteSegment) pathSegments.get(segmentIndex);
                    if (segment.isNode(unit)) {
                        mergedNodes.add(segment);
                        // Removing the match stops a later constraint from claiming the same
                        // segment and keeps it from being finished below.
                        pathSegments.remove(segment);
                        wasMerged = true;
                        break;
                    }
                }
                
                if (!wasMerged)
                    mergedNodes.add(SeaRouteSegmentFactory.createSegment(unit));
            }
        }
        else {
            BattleUnit first = findNodeByKey(spacer.first);
            BattleUnit second = findNodeByKey(spacer.second);
            if (first != null && second != null) {
                int segmentCount = pathSegments.size();
                for (i = 0; i < segmentCount; ++i) {
                    SeaRouteSegment segment = (SeaRouteSegment) pathSegments.get(i);
                    if (segment.matchesUnits(first, second)) {
                        pathSegments.remove(segment);
                        mergedNodes.add(segment);
                        wasMerged = true;
                        break;
                    }
                }
                
                if (!wasMerged)
                    mergedNodes.add(SeaRouteSegmentFactory.createSegment(first, second));
            }
        }

        // After the last constraint, every segment still in pathSegments went unmatched, so it is
        // released before the list is replaced by the merged ones.
        if (idx != engine.getConstraints().size() - 1)
            return;

        // Example: with three old segments of which two were matched, one is finished here and the
        // list becomes the matched and newly created segments.
        for (i = 0; i < pathSegments.size(); ++i)
        	((SeaRouteSegment) pathSegments.get(i)).finish();
        
        pathSegments.clear();
        pathSegments.addAll(mergedNodes);
        mergedNodes.clear();
    }

    // Pushes apart the leading ships of opposite directions and spaces retreating ships along the route.
    private void separateOverlaps(ObjectList nodeList, ObjectList oppositeList) {
        // Route length is normalised to 1, and each unit's width is given by inverseScale of the
        // route length.
        float normalisedWidth = 1;
        float previousY = 0;
        BattleUnit first = (BattleUnit) nodeList.getFirst();
        if (first != null)
        {
        	BattleUnit second = findNodeExcluding(oppositeList, first.getOwnerId());
            if (second != null) {
                // Example: widths of 0.05 each at positions 0.5 and 0.45 give 1 + 0.1 - 0.95 =
                // 0.15, so the units are placed at 0.575 and 0.525.
                float overlap = normalisedWidth + first.inverseScale(this.pathConfig.length) + second.inverseScale(this.pathConfig.length) - first.getHealth() - second.getHealth();
                if (overlap > 0) {
                    this.setNodePosition(first, first.getHealth() + 0.5f * overlap);
                    this.setNodePosition(second, second.getHealth() + 0.5f * overlap);
                }
            }
        }

        // Only retreating units take part in spacing; previousNode and previousY track the last
        // retreating unit, and other units are placed at their own position without changing
        // either.
        BattleUnit previousNode = null;
        BattleUnit node;
        float posY;
        int count = nodeList.size();
        for (int i = 0; i < count; ++i) {
             node = (BattleUnit) nodeList.get(i);
             posY = node.getHealth();
             if (node.isRetreating()) {
                // A retreating unit that is not faster than the one before is kept at least their
                // summed widths ahead. For example, with the previous unit at 0.2, widths summing
                // to 0.1 and the unit at 0.25, it is placed at 0.3.
                if (previousNode != null && node.getSpeed() <= previousNode.getSpeed())
                {
                    float width = previousNode.inverseScale(this.pathConfig.length) + node.inverseScale(this.pathConfig.length);
                    if (posY < previousY + width) {
                        this.setNodePosition(node, previousY + width);
                        previousY += width;
                    } 
                    else
                    	previousY = posY;
                }
                else
                	previousY = posY;
                
                this.setNodePosition(node, previousY);
                previousNode = node;
            } 
            else
            {
                this.setNodePosition(node, posY);
            }
        }
    }

    /**
     * Calls resetState on every unit in the list; entries must be non-null.
     */
    private void updateNodes(ObjectList items) {
        int count = items.size();
        for (int i = 0; i < count; ++i)
            ((BattleUnit) items.get(i)).resetState();
    }

    /**
     * One adjacent-swap pass toward ascending position, so the order settles over several draws;
     * for example, 0.5, 0.3, 0.1 becomes 0.3, 0.1, 0.5. Pairs where either unit has a constraint
     * in the spacer are never swapped.
     */
    private void sortNodes(ObjectList items) {
    	if (items == null || engine == null)
    		return;
    	
        BattleUnit currentNode;
        BattleUnit previousNode;
        int itemCount = items.size();
        for (int i = 1; i < itemCount; ++i) {
            currentNode = (BattleUnit) items.get(i);
            previousNode = (BattleUnit) items.get(i - 1);
            if (currentNode != null && previousNode != null && currentNode.getHealth() < previousNode.getHealth() && !engine.hasConstraintWith(currentNode.getContext())
                    && !engine.hasConstraintWith(previousNode.getContext()))
                items.swap(i, i - 1);
        }
    }

    /**
     * Example: t = 0.5 maps to 0.01 + 0.5 * 0.98 = 0.5 on the mesh.
     */
    public float interpolateX(float t) {
        float actual_t = minT + t * (maxT - minT);
        return pathMesh.getPositionX(actual_t);
    }

    public float interpolateY(float t) {
        float actual_t = minT + t * (maxT - minT);
        return pathMesh.getPositionY(actual_t);
    }

    public void refreshNodes() {
        updateNodes(leftToRightNodes);
        updateNodes(rightToLeftNodes);
    }

    /**
     * A unit is searched in the left-to-right list first and only then in the other; nothing
     * changes when it is in neither.
     */
    public void removeNode(BattleUnit node) {
        boolean removed = leftToRightNodes.remove(node);
        if (!removed)
            removed = rightToLeftNodes.remove(node);

        if (removed) {
            if (node.isPlayerOwned())
                friendlyCount--;
            else
                enemyCount--;

            // Clears the selection so draw stops showing progress for a removed unit.
            if (selectedNode == node)
                selectedNode = null;
        }
    }

    public void setNodePosition(BattleUnit node, float relativePos) {
        // Forward ships measure their position from the right end, so the draw position is flipped.
        float drawPos = node.isForward() ? 1 - relativePos : relativePos;
        // Example: a forward unit at 0.2 is drawn at t = 0.8, which is mesh parameter 0.794.
        float x = interpolateX(drawPos);
        float y = interpolateY(drawPos);
        node.setPosition(x, y);
        // updateFacing gets the unflipped fraction together with the drawn point.
        node.updateFacing(x, y, relativePos);
    }

    public void addNode(BattleUnit node, int pos) {
        ObjectList targetList = node.isForward() ? leftToRightNodes : rightToLeftNodes;
        // Adding a unit already in its list does nothing, so counts and selection are not touched
        // twice.
        if (!targetList.contains(node)) {
            targetList.insert(pos, node);
            if (node.isPlayerOwned())
                friendlyCount++;
            else
                enemyCount++;
            
            // The most recently added own ship becomes the one whose progress is drawn.
            if (node.isOwnedByPlayer())
                selectedNode = (PlayerBattleUnit) node;
            
            // The value passed to setScale is the route's heading in radians from atan2, taken
            // left to right for forward units and in reverse otherwise.
            if (node.isForward())
                node.setScale((float) Math.atan2(pathConfig.rightNode.y - pathConfig.leftNode.y, pathConfig.rightNode.x - pathConfig.leftNode.x));
            else
                node.setScale((float) Math.atan2(pathConfig.leftNode.y - pathConfig.rightNode.y, pathConfig.leftNode.x - pathConfig.rightNode.x));
        }
    }

    @Override
    public void draw(GL10 gl, float deltaTime) {
        pathRenderer.draw(gl, deltaTime);
        // Progress is drawn only for the selected unit while it retreats, from its fraction and
        // direction.
        if (selectedNode != null && selectedNode.isRetreating()) {
            float pos = selectedNode.getHealth();
            boolean forward = selectedNode.isForward();
            pathRenderer.drawProgress(pos, forward);
        }
        
        // Lists are sorted before overlaps are resolved, because separateOverlaps treats the first
        // entry of each list as its leading unit.
        sortNodes(leftToRightNodes);
        sortNodes(rightToLeftNodes);
        separateOverlaps(leftToRightNodes, rightToLeftNodes);
        separateOverlaps(rightToLeftNodes, leftToRightNodes);

        // Segments are rebuilt only while paused; with no constraints, every segment is finished
        // and dropped.
        if (battle.isPaused()) {
            ObjectList constraints = engine.getConstraints();
            int constraintCount = constraints.size();
            if (constraintCount > 0) {
                for (int i = 0; i < constraintCount; ++i) {
                    SpacingPair spacer = (SpacingPair) constraints.get(i);
                    applySpacingPair(spacer, i);
                }
            }
            else {
                for (int i = 0; i < pathSegments.size(); ++i) {
                    SeaRouteSegment pathPoint = (SeaRouteSegment) pathSegments.get(i);
                    pathPoint.finish();
                }
                
                pathSegments.clear();
            }
        }
    }

    /**
     * Stores the node config read by drawSelection and whether selection is drawn; clearNodeConfig
     * resets both.
     */
    public void setNodeConfig(boolean enabled, NodeConfig node) {
        nodeConfig = node;
        selectionEnabled = enabled;
    }

    public LinkConfig getPathConfig() {
        return pathConfig;
    }

    /**
     * Does nothing until setNodeConfig enables selection; the selected unit passed on may be null.
     */
    public void drawSelection(GL10 gl, float deltaTime) {
        if (selectionEnabled) 
            pathRenderer.drawForNode(nodeConfig, selectedNode);
    }

    public Line getPathMesh() {
        return pathMesh;
    }

    /**
     * The start and end nodes are looked up in the battle by the route's left and right ids on
     * every call.
     */
    public SeaNode getStartNode() {
        return battle.findUnitById(pathConfig.getLeftId());
    }

    public SeaNode getEndNode() {
        return battle.findUnitById(pathConfig.getRightId());
    }

    public void clearNodeConfig() {
        nodeConfig = null;
        selectionEnabled = false;
    }
}
