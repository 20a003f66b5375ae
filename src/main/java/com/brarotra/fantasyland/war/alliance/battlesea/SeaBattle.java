/*
 * Builds the sea battle scene from a LogicMap and keeps it in step with that map's events. The
 * constructor reads the map config, lays out terrain and static objects, wraps each MapNode in a
 * SeaNode subclass chosen by node type and each link in a ShipRouteLayer, then registers itself as
 * the map's listener. Event callbacks such as onUnitAdded, onUnitMoved and onUnitRemoved create,
 * move and drop BattleUnits held in shipList or activeList, looking them up by owner key and
 * index. draw paints terrain, route layers, effects, depth-sorted objects and selections in a
 * fixed order each frame, and onRelease unregisters the listener and frees the meshes and map.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBuff;
import com.brarotra.fantasyland.effect.EffectManager;
import com.brarotra.fantasyland.effect.EffectPool;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.battleclassic.Node;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.BossShipSelector;
import com.brarotra.fantasyland.war.alliance.battlesea.boss.PlayerBattleUnit;
import com.brarotra.fantasyland.war.alliance.battlesea.c.BattleMap;
import com.brarotra.fantasyland.war.alliance.battlesea.c.ClickableMapObject;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapEntity;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapObject;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapObjectFactory;
import com.brarotra.fantasyland.war.alliance.battlesea.c.MapObjectSpawn;
import com.brarotra.fantasyland.war.alliance.battlesea.c.SeaWaveLayer;
import com.brarotra.fantasyland.war.alliance.battlesea.c.TerrainMesh;
import com.brarotra.fantasyland.war.alliance.battlesea.node.AllianceNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.BaseMarkNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.CapitalNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.FortNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.MainNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.OutpostNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.SeaNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.ShieldedNode;
import com.brarotra.fantasyland.war.alliance.battlesea.node.TowerNode;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.war.alliance.engine.MapEventListener;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.fantasyland.war.alliance.engine.MapUnit;
import com.brarotra.fantasyland.war.alliance.engine.UnitSpacer;
import com.brarotra.fantasyland.war.rendereffect.spine.SpineEffects;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.ScheduledRenderable;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.FlaggedEvent;
import com.brarotra.framework.graphics.Renderable;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.ndk.graphics.Sprite2D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sea-mode battle scene: builds the map, nodes and links from a LogicMap, listens to its events
 * and turns them into ships, effects and renders. Ships live in one of two lists: shipList for
 * units not crashed, activeList for crashed ones placed on a map area or around a node.
 */
public class SeaBattle extends ScheduledRenderable implements MapEventListener {

    /**
     * Handed to FrontRenderQueue at the end of every draw call, after the rest of the scene has
     * been drawn.
     */
    private Renderable overlay = new SeaWarOverlayRenderer(this);

    // Map
    private BattleMap battleMap;
    /**
     * Built from the BattleMap's sea layer; stays null when the map has none, so draw and
     * onRelease test it first.
     */
    private TerrainMesh topLane;
    /**
     * Built from the BattleMap's land layer; null when absent, checked the same way as topLane.
     */
    private TerrainMesh bottomLane;
    /**
     * Taken once from the LogicMap; its height sizes the depth sorter and its node groups feed
     * getUnitsByGroup.
     */
    private MapConfig config;

    // Map Actors
    private SeaNode[] units;
    /**
     * Set by createUnits for an SC node; stays null if the map has none, and with several SC nodes
     * the last one wins.
     */
    private ShieldedNode ownHero;
    /**
     * Set by createUnits for a TC node, with the same null and last-wins rules as ownHero.
     */
    private ShieldedNode enemyHero;
    /**
     * Set in onUnitAdded when a new BossShipSelector reports isBossShip and is player-owned;
     * playVictoryEffect reads it on a loss.
     */
    private BossShipSelector ownBase;
    /**
     * Set in onUnitAdded for a boss ship not owned by the player; playVictoryEffect reads it on a
     * win.
     */
    private BossShipSelector enemyBase;

    // Units on battle
    PlayerBattleUnit commander;
    /**
     * Ships whose model was not crashed when added; findShipById, and through it onUnitMoved,
     * onUnitAttached and onUnitKilled, search only this list.
     */
    private ObjectList shipList = new ObjectList(128);
    /**
     * Ships whose model was crashed when added; removeShip and getTargetFlagship search only this
     * list, and findShipAt checks it last.
     */
    private ObjectList activeList = new ObjectList();
    /**
     * One ShipRouteLayer per LogicMap link, in link order; null when the map gave no links, so
     * every loop here tests it first.
     */
    private ShipRouteLayer[] mapAreas;
    /**
     * Wave effects, rendered between the route layers and the land mesh.
     */
    private SeaWaveLayer effects = new SeaWaveLayer();
    /**
     * Depth-sorted holder for static map objects, nodes and ships, sized by the map height.
     */
    private DepthSortedRenderer layers;
    /**
     * Copy of the BattleMap's named objects, refilled by initMap.
     */
    private List spawnPoints = new ArrayList();
    /**
     * Assigned in the constructor only after the map, nodes and links are built.
     */
    private LogicMap logic;

    public SeaBattle(LogicMap logicMap) {
        this.config = logicMap.getMapConfig();
        // The depth sorter must exist before initMap adds static objects to it.
        layers = new DepthSortedRenderer(config.getHeight());
        initMap();
        createUnits(logicMap.getNodes());
        createMapAreas(logicMap.getLinks());
        addRenderPriority(PRIORITY.LOW_X);
        logic = logicMap;
        // The listener is set after units and mapAreas exist, since event callbacks look ships and
        // nodes up in them.
        logicMap.setListener(this);

        // When the map is still waiting to start, a countdown task is posted through
        // HandlerActivity instead of being run here.
        if (logicMap.isWaiting()) {
            HandlerActivity.postTask(new ShipCountdownTask(this));
        }
    }

    /**
     * Linear scan that returns the first ship whose checkProp matches owner name and rank; a null
     * name returns null without scanning.
     */
    private static BattleUnit findShip(ObjectList list, String name, int rank) {
        if (name != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                BattleUnit ship = (BattleUnit) list.get(i);
                if (ship.checkProp(name, rank)) {
                    return ship;
                }
            }
        }
        return null;
    }

    /**
     * Example: if an enemy ship at index 0 and an own ship at index 3 both contain the point,
     * index 3 is returned; with only enemy ships hit, index 0 is returned.
     */
    private BattleUnit pickShipAt(ObjectList list, float x, float y) {
        int count = list.size();
        BattleUnit subShip = null;
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) list.get(i);
            if (ship.containsPoint(x, y)) {
                // An own ship under the point wins at once; otherwise the first other ship hit is
                // kept as a fallback.
                if (ship.isOwnedByPlayer()) {
                    return ship;
                } else if (subShip == null) {
                    subShip = ship;
                }
            }
        }
        return subShip;
    }

    /**
     * Builds a new array on each call, replacing earlier layers; a null links array keeps the
     * current mapAreas, which is still null on the first call.
     */
    private void createMapAreas(UnitSpacer[] links) {
        if (links == null) {
            return;
        }

        mapAreas = new ShipRouteLayer[links.length];
        for (int i = 0; i < links.length; i++) {
            mapAreas[i] = new ShipRouteLayer(this, links[i]);
        }
    }

    /**
     * Chooses a SeaNode subclass for each MapNode type and adds the node to the depth sorter below
     * the overlays. Types not listed fall through to TowerNode. A null nodes array leaves units
     * unchanged.
     */
    private void createUnits(MapNode[] nodes) {
        if (nodes == null) {
            return;
        }
        units = new SeaNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            MapNode node = nodes[i];
            SeaNode seaNode;
            switch (node.getType()) {
                case TC:
                    enemyHero = new ShieldedNode(this, node);
                    seaNode = enemyHero;
                    break;
                case SC:
                    ownHero = new ShieldedNode(this, node);
                    seaNode = ownHero;
                    break;
                case Res0:
                case Res1:
                case Res2:
                    seaNode = new MainNode(this, node);
                    break;
                case L:
                    seaNode = new FortNode(this, node);
                    break;
                case R:
                    seaNode = new BaseMarkNode(this, node);
                    break;
                case M:
                    seaNode = new CapitalNode(this, node);
                    break;
                case S:
                    seaNode = new OutpostNode(this, node);
                    break;
                case B2:
                case B:
                    seaNode = new AllianceNode(this, node);
                    break;
                default:
                    seaNode = new TowerNode(this, node);
                    break;
            }
            units[i] = seaNode;
            // false puts the node in the ordinary layer, below ships, which onUnitAdded places
            // with true.
            placeLaneObject(seaNode, false);
        }
    }

    /**
     * Removes only the first crashed ship that matches name and rank, playing a ring effect at its
     * last position if it was the player's own. compact runs after the loop even when nothing
     * matched.
     */
    private void removeShip(String name, int rank) {
        if (name != null) {
            int count = activeList.size();
            for (int i = 0; i < count; i++) {
                BattleUnit ship = (BattleUnit) activeList.get(i);
                if (ship.checkProp(name, rank)) {
                    ship.removeFromBattle();
                    activeList.clearAt(i);
                    if (ship.isOwnedByPlayer()) {
                        SpineEffects.playRingAt(ship.getX(), ship.getY());
                    }
                    break;
                }
            }
            activeList.compact();
        }
    }

    /**
     * Forwards the event to the controller's battle data and is skipped when there is no battle
     * data.
     */
    private void updateAllianceState(boolean isDefeated) {
        AllianceBattleData battleData = AllianceBattleController.INSTANCE.getBattleData();
        if (battleData != null) {
            battleData.postBattleEvent(isDefeated);
        }
    }

    private void initMap() {
        // The tile map is built for the side this player takes, read from the controller plan's
        // defence flag.
        battleMap = new BattleMap(config.getSeaModeData().tile, AllianceBattleController.INSTANCE.getPlan().isDefenceSide());
        if (battleMap.sea != null) {
            topLane = new TerrainMesh(battleMap, battleMap.sea);
        }
        if (battleMap.land != null) {
            bottomLane = new TerrainMesh(battleMap, battleMap.land);
        }
        // Each static spawn entry becomes an actor through MapObjectFactory and joins the depth
        // sorter.
        for (MapObjectSpawn spawn : (List<MapObjectSpawn>) battleMap.staticObjects) {
            MapObject actor = MapObjectFactory.create(this, spawn, battleMap);
            layers.add(actor);
        }

        // Cleared first so that spawnPoints holds only this map's named objects.
        spawnPoints.clear();
        for (int i = 0; i < battleMap.namedObjects.size(); i++) {
            spawnPoints.add(battleMap.namedObjects.get(i));
        }
    }

    /**
     * Returns the first node in units order whose area contains the point; returns null once the
     * battle is over or before any nodes exist.
     */
    public SeaNode findUnitAt(float x, float y) {
        if (!isStopped() && units != null) {
            for (SeaNode unit : units) {
                if (unit.containsPoint(x, y)) {
                    return unit;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the node config id and iterates units without a null check, so createUnits must
     * have built the array first.
     */
    public SeaNode findUnitById(int id) {
        for (SeaNode unit : units) {
            if (unit.getConfig().id == id) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Looks for an own flagship, not crashed, that guards the area the given ship is on; the
     * area's two end node ids are read up front. Example: a ship on the link between nodes 4 and 7
     * matches a flagship patrolling toward node 7, or one attacking on that same ShipRouteLayer.
     */
    public PlayerBattleUnit findGuardFor(BattleUnit ownVessel) {
        ShipRouteLayer tile = ownVessel.getRouteLayer();
        int left = tile.getStartNode().getNodeId();
        int right = tile.getEndNode().getNodeId();

        int count = shipList.size();
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) shipList.get(i);
            // Only own ships are cast to PlayerBattleUnit; all other ships are skipped.
            if (!ship.isOwnedByPlayer()) {
                continue;
            }
            // Every flagship in the list is checked until one matches
            PlayerBattleUnit match = (PlayerBattleUnit) ship;
            // && binds tighter than ||, so this reads as (patrolling and target node equals either end
            // node of the ship's area) or (attacking within that same area).
            if (match.isPatrolling() && (match.getTargetNode() == left || match.getTargetNode() == right)
                    || match.isAttacking() && match.getRouteLayer() == tile) {
                return match;
            }
        }
        return null;
    }

    /**
     * Searches shipList only, so a crashed ship held in activeList is not found here.
     */
    public BattleUnit findShipById(String name, int rank) {
        return findShip(shipList, name, rank);
    }

    /**
     * Returns the first layer whose path config connects the two node ids; onUnitAdded then calls
     * matchesBackward on the same pair to tell which way the link runs.
     */
    public ShipRouteLayer findAreaAt(int leftNodeId, int rightNodeId) {
        if (mapAreas == null) {
            return null;
        }
        for (ShipRouteLayer area : mapAreas) {
            if (area.getPathConfig().connects(leftNodeId, rightNodeId)) {
                return area;
            }
        }
        return null;
    }

    @Override
    public void update(float dt) {}

    @Override
    public void onUnitRemoved(String playerName, int playerRank) {
        BattleUnit ship = findShipById(playerName, playerRank);
        if (ship != null) {
            ship.removeFromBattle();
            shipList.remove(ship);
            if (ship.isOwnedByPlayer()) {
                commander = null;
            }
        }
    }

    @Override
    public void onOwnerChanged(long ownerId, int nodeId) {}

    public void removeLaneObject(MapEntity actor) {
        layers.remove(actor);
    }

    /**
     * onTop sends the object to the depth sorter's overlay set; otherwise it joins the
     * depth-sorted objects.
     */
    public void placeLaneObject(MapEntity object, boolean onTop) {
        if (onTop) {
            layers.addOverlay(object);
        } else {
            layers.add(object);
        }
    }

    @Override
    public void onNodeChanged(MapNode node) {
        SeaNode unit = findUnitById(node.getId());
        if (unit != null) {
            unit.refresh();
        }
    }

    @Override
    public void onNodeValueChanged(MapNode node, int previousValue, int currentValue) {}

    @Override
    public void onNodeFlagChanged(MapNode node, boolean hasFlag) {}

    @Override
    public void onNodeBuffChanged(MapNode node) {}

    @Override
    public void onUnitHealed(MapUnit model) {}

    @Override
    public void onUnitAdded(MapUnit model) {
        // A unit deployed again replaces its earlier ship, crashed or not.
        removeShip(model.getOwnerKey(), model.getOwnerIndex());
        // removeShip clears a crashed copy from activeList and onUnitRemoved clears a live copy
        // from shipList before the new ship is built.
        onUnitRemoved(model.getOwnerKey(), model.getOwnerIndex());
        BattleUnit ship;
        BossShipSelector bossShip = null;
        if (model.isOwnedByPlayer()) {
            // Each player-owned model replaces commander with a new unit; the previous commander
            // reference is dropped.
            commander = new PlayerBattleUnit(this);
            ship = commander;
        } else {
            // Ships not owned by the player choose their class by GlobalType; an unknown id, or
            // any type other than bossShip and protShip, gets a plain BattleUnit.
            GlobalType type = GlobalType.fromId(model.getTypeId());
            if (type == null) {
                ship = new BattleUnit(this);
            } else {
                switch (type) {
                    case bossShip:
                    case protShip:
                        bossShip = new BossShipSelector(this);
                        ship = bossShip;
                        break;
                    default:
                        ship = new BattleUnit(this);
                }
            }
        }
        // The model is bound before the ship's isBossShip, isPlayerOwned and isCrashed are queried
        // below.
        ship.bindContext(model);

        // A selector that does not report isBossShip, such as one built for a protShip, is not
        // stored as a base.
        if (bossShip != null && bossShip.isBossShip()) {
            if (bossShip.isPlayerOwned()) {
                ownBase = bossShip;
            } else {
                enemyBase = bossShip;
            }
        }

        if (model.isCrashed()) {
            // A crashed unit with no next node is placed around its target node at a random angle
            // in [0, 2π) and a radius of 0.7 times the node width. Example: width 100 and angle
            // π/2 give an offset of (0, 70).
            if (!model.hasNextNode()) {
                SeaNode node = findUnitById(model.getTargetNode());
                float angle = MathUtils.randomFloat(2.0f * (float) Math.PI);
                float dist = node.getWidth() * 0.7f;
                float offsetX = dist * (float) Math.cos(angle);
                float offsetY = dist * (float) Math.sin(angle);
                ship.setPosition(node.getX() + offsetX, node.getY() + offsetY);
            } else {
                int targetNode = model.getTargetNode();
                int nextNode = model.getNextNode();
                float progress = ship.getProgress();

                ShipRouteLayer area = findAreaAt(targetNode, nextNode);
                // The position along the link is taken from the ship's progress and flipped to 1
                // - value when the link runs the other way for this node pair. findAreaAt may
                // return null here, in which case no position is set.
                if (area != null) {
                    area.setNodePosition(ship, area.pathConfig.matchesBackward(targetNode, nextNode) ? 1.0f - progress : progress);
                }
            }
            // The model's crash state here decides which list holds the ship, and so which lookups
            // can find it later.
            activeList.append(ship);
        } else {
            shipList.append(ship);
        }

        // An own ship that is not crashed asks for a locate only if no flagship is in activeList
        // yet. A crashed own ship always asks.
        if (ship.isOwnedByPlayer()) {
            if (!ship.isCrashed()) {
                if (getTargetFlagship() == null) {
                    EventManager.instance.post(EventType.LocatePlayer);
                }
            } else {
                EventManager.instance.post(EventType.LocatePlayer);
            }
        }

        // Ships always go to the overlay set, above nodes, which are placed with false.
        placeLaneObject(ship, true);
    }

    @Override
    public void onUnitDataChanged(MapUnit model, AllianceBuff buff) {}

    @Override
    public void onUnitMoved(MapUnit model, int index) {
        BattleUnit ship = findShipById(model.getOwnerKey(), model.getOwnerIndex());
        ShipRouteLayer tile = findAreaAt(model.getTargetNode(), model.getNextNode());
        if (tile != null && ship != null) {
            ship.march(tile, index);
        }
    }

    @Override
    public void onUnitAttached(MapUnit model) {
        BattleUnit ship = findShipById(model.getOwnerKey(), model.getOwnerIndex());
        SeaNode unit = findUnitById(model.getTargetNode());
        if (unit != null && ship != null) {
            ship.setTarget(unit);
        }
    }

    @Override
    public void onUnitReborn(MapUnit model, int nodeId) {
        removeShip(model.getOwnerKey(), model.getOwnerIndex());
    }

    @Override
    public void onUnitTransferred(String name, int rank, int targetNodeId) {
        BattleUnit ship = findShipById(name, rank);
        SeaNode unit = findUnitById(targetNodeId);
        if (ship != null && unit != null) {
            EffectPool.spawnColorBurst(ship.getX(), ship.getY(), unit.getX(), unit.getY(), UiUtils.colorWhite);
        }
    }

    @Override
    public void onUnitKilled(String killerName, int killerRank, String victimName, int victimRank) {
        float x = 0, y = 0;
        BattleUnit target = findShipById(killerName, killerRank);
        boolean isDefeated = false;
        if (target != null) {
            x = target.getX();
            y = target.getY();

            // Picks the burst colour below: dark green when the killer's owner id is 0, light
            // brown otherwise.
            isDefeated = target.getOwnerId() == 0;
        }

        String self = DataManager.instance.getPlayerName();
        // Both branches report true, so any event naming the local player as killer or victim posts
        // a defeat-state update.
        if (self.equals(killerName)) {
            updateAllianceState(true);
        } else if (self.equals(victimName)) {
            updateAllianceState(true);
        }

        EffectPool.spawnColorBurst(x, y,
                CameraManipulation.camera.pixelToWorldX(UiUtils.scaleWidth(0.70f)),
                CameraManipulation.camera.pixelToWorldY(UiUtils.scaleHeight(0.06f)),
                isDefeated ? UiUtils.colorDarkGreen : UiUtils.colorLightBrown);
    }

    @Override
    public void draw(GL10 gl, float dt) {
        if (topLane != null) {
            topLane.draw(gl, dt);
        }

        if (mapAreas != null) {
            for (ShipRouteLayer area : mapAreas) {
                area.draw(gl, dt);
            }
            Sprite2D.flush(true);
        }

        effects.render(gl, dt);
        Sprite2D.flush(true);

        if (bottomLane != null) {
            bottomLane.draw(gl, dt);
        }

        layers.render(gl, dt);
        Sprite2D.flush(true);

        if (mapAreas != null) {
            for (ShipRouteLayer area : mapAreas) {
                area.drawSelection(gl, dt);
            }
            Sprite2D.flush(true);
        }

        if (commander != null) {
            commander.drawSkeleton(gl, dt);
        }

        EffectManager.INSTANCE.renderAll(gl, dt);

        FrontRenderQueue.instance.add(overlay);
    }

    /**
     * Hit priority: commander, then shipList, then activeList, so a ship not crashed shadows a
     * crashed one at the same point. Returns nothing once the battle is over.
     */
    public BattleUnit findShipAt(float x, float y) {
        if (!isStopped()) {
            if (commander != null && commander.containsPoint(x, y)) {
                return commander;
            }
            BattleUnit ship = pickShipAt(shipList, x, y);
            if (ship != null) {
                return ship;
            }
            return pickShipAt(activeList, x, y);
        }
        return null;
    }

    public void unregister() {
        // Detaches this scene from the LogicMap so it receives no more events; onRelease calls it
        // first.
        if (logic != null) {
            logic.removeListener(this);
        }
    }

    /**
     * Centres the effects on the enemy base on a win and on the own base on a loss, so the
     * matching base must have been set by onUnitAdded. Five trails are scattered around that
     * point, and six fireworks across 20% to 80% of the screen width are added only on a win.
     */
    public void playVictoryEffect(boolean won) {
        float x = won ? enemyBase.getX() : ownBase.getX();
        float y = won ? enemyBase.getY() : ownBase.getY();

        for (int i = 0; i < 5; i++) {
            SpineEffects.playTrailAt(
                    x + MathUtils.randomFloatRange(Node.SIZE * -0.5f, SeaNode.nodeSize * 0.5f),
                    y + MathUtils.randomFloatRange(Node.SIZE * -0.5f, SeaNode.nodeSize * 0.5f), i * 0.5f, 0.4f);
        }

        if (won) {
            for (int i = 0; i < 6; i++) {
                EffectPool.spawnFireworks(UiUtils.scaleWidth(MathUtils.randomFloatRange(0.2f, 0.8f)), UiUtils.scaleHeight(0.95f), R.array.altas1_particle, i * 0.5f);
            }
        }

        logic.showPanel(2000);
    }

    @Override
    public void onSpeedChanged(int speed) {
        if (mapAreas == null) {
            return;
        }
        for (ShipRouteLayer area : mapAreas) {
            area.refreshNodes();
        }
    }

    public boolean isPaused() {
        return logic.isRunning();
    }

    /**
     * True once the LogicMap reports the battle over; findUnitAt, findShipAt and selectLaneAt then
     * do nothing.
     */
    public boolean isStopped() {
        return logic.isOver();
    }

    @Override
    protected void onRelease() {
        unregister();

        EffectManager.INSTANCE.clearAll();
        if (topLane != null) {
            topLane.release();
        }
        if (bottomLane != null) {
            bottomLane.release();
        }
        if (battleMap != null) {
            battleMap.clear();
        }

        super.onRelease();
    }

    public ShipRouteLayer[] getTiles() {
        return mapAreas;
    }

    /**
     * Sizes the array from the config's connected nodes for the group and fills it in iteration
     * order with findUnitById; a config id with no SeaNode leaves null in its slot.
     */
    public SeaNode[] getUnitsByGroup(int group) {
        Collection<NodeConfig> group_units = config.getConnectedNodes(group);
        SeaNode[] result = new SeaNode[group_units.size()];
        int idx = 0;
        Iterator<NodeConfig> it = group_units.iterator();
        while (it.hasNext()) {
            result[idx++] = findUnitById(it.next().id);
        }
        return result;
    }

    /**
     * Returns the first own, not crashed ship whose isTargetingId accepts the id, or null.
     */
    public PlayerBattleUnit findFlagshipById(int id) {
        int count = shipList.size();
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) shipList.get(i);
            if (ship.isOwnedByPlayer()) {
                PlayerBattleUnit flagship = (PlayerBattleUnit) ship;
                if (flagship.isTargetingId(id)) {
                    return flagship;
                }
            }
        }
        return null;
    }

    public void selectLaneAt(float x, float y) {
        if (!isStopped()) {
            ObjectList objects = layers.getClickables();
            for (int i = 0; i < objects.size(); i++) {
                ClickableMapObject object = (ClickableMapObject) objects.get(i);
                if (object.containsPoint(x, y)) {
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        int count = shipList.size();
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) shipList.get(i);
            ship.removeFromBattle();
        }
        shipList.clear();

        count = activeList.size();
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) activeList.get(i);
            ship.removeFromBattle();
        }
        activeList.clear();

        // Old nodes must leave the depth sorter here because createUnits adds a fresh set and
        // replaces the units array.
        for (int i = 0; i < units.length; i++) {
            removeLaneObject(units[i]);
        }
        createUnits(logic.getNodes());
        createMapAreas(logic.getLinks());

        EventManager.instance.post(EventType.GameBegin);
    }

    @Override
    public void onFinish() {
        switch (logic.getStatus()) {
            case win:
            case lose:
                boolean success = logic.getStatus() == LogicMap.Status.win;
                EventManager.instance.enqueue(new FlaggedEvent(EventType.WarEnd, success));
                break;
        }
    }

    public SeaNode[] getUnits() {
        return units;
    }

    public ShieldedNode getOwnHero() {
        return ownHero;
    }

    public BossShipSelector getOwnBase() {
        return ownBase;
    }

    public BossShipSelector getEnemyBase() {
        return enemyBase;
    }

    /**
     * Returns the live list, so changes made by the caller affect the scene.
     */
    public ObjectList getShipList() {
        return shipList;
    }

    /**
     * Returns the live list, with the same sharing as getShipList.
     */
    public ObjectList getActiveList() {
        return activeList;
    }

    public MapConfig getConfig() {
        return config;
    }

    public List getSpawnPoints() {
        return spawnPoints;
    }

    /**
     * Null after the player's live ship is removed, until onUnitAdded creates a new one.
     */
    public PlayerBattleUnit getCommander() {
        return commander;
    }

    /**
     * Returns the first own ship among crashed units, assumed to be a PlayerBattleUnit.
     */
    public PlayerBattleUnit getTargetFlagship() {
        // onUnitAdded treats a null result as no own crashed ship and posts LocatePlayer in that
        // case.
        int count = activeList.size();
        for (int i = 0; i < count; i++) {
            BattleUnit ship = (BattleUnit) activeList.get(i);
            if (ship.isOwnedByPlayer()) {
                return (PlayerBattleUnit) ship;
            }
        }
        return null;
    }

    public boolean hasSpawnTile() {
        // Delegates to the LogicMap and is true when findUnitOfPlayer returns a unit.
        return logic.findUnitOfPlayer(0) != null;
    }
}
