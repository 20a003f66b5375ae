/*
 * Client model of one alliance battle map. setup stores the plan and map config and builds nodes
 * and link spacers. setBattleData then rebuilds them, binds node data, creates every unit, sorts
 * the units, attaches each to a node or link, and derives the status from the time left. update,
 * called per frame, moves the status from waiting to countDown to running and steps the links
 * while running. loadResult ends the battle as win or lose and stores the result JSON, which
 * showPanel uses to pick which report tasks to post or queue. An optional listener hears unit,
 * speed, refresh and status changes.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceBattleData;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.data.alliance.AllianceResourceUpdate;
import com.brarotra.fantasyland.data.alliance.ArmyData2;
import com.brarotra.fantasyland.data.alliance.BattleStatisticsList;
import com.brarotra.fantasyland.data.alliance.UnitData;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland.war.alliance.configs.NodeConfig;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.util.ObjectList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogicMap
{
    /**
     * The order is waiting, countDown, running, then win or lose. Only loadResult sets win or
     * lose.
     */
    public enum Status
    {
        waiting, countDown, running, win, lose,
    }

    /**
     * Orders units before setBattleData adds them.
     */
    private static final Comparator unitOrder = new PositionComparator();

    private Status status = Status.waiting;
    AllianceBattleData battleData;
    AllianceBattlePlan battlePlan;
    private MapConfig mapConfig;
    private MapNode[] nodes;
    private UnitSpacer[] links;
    /**
     * Holds MapUnit objects. All lookups scan it linearly by owner key and index.
     */
    private ObjectList units = new ObjectList();
    /**
     * The result JSON set by loadResult. The report methods check it for "self" and "ranks", so it
     * must be set before they run.
     */
    JSONObject state;
    /**
     * attackValue and defenceValue are written only for a timed-out result and keep their old
     * values otherwise.
     */
    private int attackValue;
    private int defenceValue;
    private boolean timedOut;
    MapEventListener listener;

    /**
     * listener.onFinish runs on every status change, including waiting and running, before
     * StatusChanged is posted.
     */
    private void setStatus(Status status)
    {
        this.status = status;
        if (listener != null)
            listener.onFinish();
        EventManager.instance.post(EventType.StatusChanged);
    }

    /**
     * The unit is appended first because assignNode and assignLink find it again through findUnit
     * on units.
     */
    private void addUnit(MapUnit unit)
    {
        units.append(unit);
        if (listener != null)
            listener.onUnitAdded(unit);
        switch (unit.getStatus())
        {
            // Defending units attach to their target node. Marching and hovering units attach to
            // the link between their target and next node.
            case Defending:
                assignNode(unit.getOwnerKey(), unit.getOwnerIndex(), unit.getTargetNode());
                break;
            case Marching:
            case Hover:
                assignLink(unit.getOwnerKey(), unit.getOwnerIndex());
                break;
            default:
                break;
        }
    }

    private void initNodes(NodeConfig[] nodeConfigs)
    {
        if (nodeConfigs != null)
        {
            // Economic nodes are numbered per type in order of appearance
            Map<NodeConfig.Type, Integer> counters = new HashMap<NodeConfig.Type, Integer>();
            // This replaces the whole node array. A null config array leaves the previous nodes in
            // place.
            nodes = new MapNode[nodeConfigs.length];
            for (int i = 0; i < nodeConfigs.length; ++i)
            {
                NodeConfig config = nodeConfigs[i];
                NodeConfig.Type type = config.type;
                nodes[i] = new MapNode(this, config);
                if (NodeTypes.isEconomic(type))
                {
                    // The first node of a type gets level 1, the next 2, and so on. For example,
                    // economic types A, B, A in that order get levels 1, 1, 2.
                    if (!counters.containsKey(type))
                        counters.put(type, 1);
                    int level = counters.get(type);
                    counters.put(type, level + 1);
                    nodes[i].setLevel(level);
                }
            }
        }
    }

    private void initLinks(LinkConfig[] linkConfigs)
    {
        if (linkConfigs != null)
        {
            // This rebuilds every spacer. A null array keeps the old links.
            links = new UnitSpacer[linkConfigs.length];
            for (int i = 0; i < linkConfigs.length; ++i)
            {
                links[i] = new UnitSpacer(this, linkConfigs[i]);
            }
        }
    }

    /**
     * Posted only in alliance mode and only when the stored result has "ranks".
     */
    final void showRanks(int delay)
    {
        if (GameManager.instance.isInAlliMode())
            if (state.has("ranks"))
                HandlerActivity.postTaskDelayed(new RankReportTask(this), delay);
    }

    /**
     * With a "self" entry, the self panel is posted and the normal report is queued as a dialog
     * callback. Otherwise the normal report is posted straight away.
     */
    final void showResult(int delay)
    {
        if (state.has("self"))
        {
            showSelfPanel(delay);
            ManagedDialog.enqueue(new ShowNormalCallback(this));
        } else
            showNormal(delay);
    }

    private void showTimed(int delay)
    {
        if (GameManager.instance.isInAlliMode())
            HandlerActivity.postTaskDelayed(new AttackReportTask(this), delay);
    }

    final void showNormal(int delay)
    {
        if (GameManager.instance.isInAlliMode())
            HandlerActivity.postTaskDelayed(new ReplayReportTask(this), delay);
    }

    private void showSelfPanel(int delay)
    {
        if (GameManager.instance.isInAlliMode())
            HandlerActivity.postTaskDelayed(new ReplayUpdateTask(this), delay);
    }

    private void setWaiting()
    {
        setStatus(Status.waiting);
    }

    private void setCountDown()
    {
        setStatus(Status.countDown);
    }

    private void setRunning()
    {
        setStatus(Status.running);
    }

    /**
     * Decks swap with the side: on the defence side the current unit is the defence deck and the
     * second unit is the attack deck.
     */
    final ArmyData2 getAttackDeck()
    {
        return battlePlan.isDefenceSide() ? battleData.getSecondUnit() : battleData.getCurrentUnit();
    }

    final ArmyData2 getDefenceDeck()
    {
        return battlePlan.isDefenceSide() ? battleData.getCurrentUnit() : battleData.getSecondUnit();
    }

    public MapConfig getMapConfig()
    {
        return mapConfig;
    }

    /**
     * Matches the two ids in either order and returns the first link found, or null. links must
     * already be built.
     */
    public UnitSpacer findLinkAt(int leftNodeId, int rightNodeId)
    {
        for (UnitSpacer spacer : links)
            if (spacer.getConfig().connects(leftNodeId, rightNodeId))
                return spacer;
        return null;
    }

    public void update(float delta)
    {
        // Nothing advances until battle data is set. Each call moves the status at most one step.
        if (battleData == null)
            return;

        switch (status)
        {
            case waiting:
                float timeLeft = getTimeLeft();
                // Count-down starts in the last 4 seconds before the start; a late frame passes through it.
                if (timeLeft <= 4)
                    setCountDown();
                break;

            case countDown:
                // AlliUIRefresh is posted just before the switch to running, once the time left
                // reaches 0 or less.
                if (getTimeLeft() <= 0)
                {
                    EventManager.instance.post(EventType.AlliUIRefresh);
                    setRunning();
                }
                break;

            case running:
                // Every running frame clears all node marks, then advances each link by delta.
                if (nodes != null)
                    for (MapNode node : nodes)
                        node.setMarked(false);

                if (links != null)
                    for (UnitSpacer link : links)
                        link.step(delta);
                break;

            default:
                break;
        }
    }

    /**
     * Passes the speed to the map config and the listener, skipping whichever is absent.
     */
    public void refresh(int speed)
    {
        if (mapConfig != null)
            mapConfig.setSpeed(speed);
        if (listener != null)
            listener.onSpeedChanged(speed);
    }

    public void updateNode(long fromPlayer, int nodeId)
    {
        // Only the node types listed below take the new owner. Other types and unknown ids change
        // nothing.
        MapNode node = findNode(nodeId);
        if (node != null)
            switch (node.getConfig().type)
            {
                case SC:
                case TC:
                case Res0:
                case Res1:
                case Res2:
                case L:
                case R:
                    node.setOwnerId(fromPlayer);
                    break;

                default:
                    break;
            }
    }

    /**
     * Must run before setBattleData and update, which read battlePlan and mapConfig.
     */
    public void setup(AllianceBattlePlan plan, MapConfig config)
    {
        battlePlan = plan;
        mapConfig = config;
        initNodes(config.getNodes());
        initLinks(config.getEdges());
    }

    public void deploy(UnitData unitData)
    {
        // Any unit with the same owner key and index is removed silently first, so redeploying
        // replaces a unit rather than adding a second one.
        removeUnit(unitData.getOwnerKey(), unitData.getOwnerIndex(), false);
        battleData.updateUnit(unitData);
        addUnit(new MapUnit(unitData, this));
    }

    public void setBattleData(AllianceBattleData rawData)
    {
        battleData = rawData;
        if (rawData != null)
        {
            // Units, nodes and links are all rebuilt, so earlier attachments to the old node and
            // spacer objects are dropped.
            units.clear();
            initNodes(mapConfig.getNodes());
            initLinks(mapConfig.getEdges());
            if (listener != null)
                listener.onRefresh();
            // Each new node is bound to the battle data entry for its id.
            for (MapNode node : nodes)
                node.setData(rawData.getOrCreateNode(node.getId()));

            ArrayList<MapUnit> unitList = new ArrayList<MapUnit>();
            ObjectList armies = rawData.getUnits();
            for (int i = 0, count = armies.size(); i < count; i++)
            {
                ObjectList troops = ((ArmyData2) armies.get(i)).getUnits();
                for (int j = 0, count2 = troops.size(); j < count2; j++)
                    unitList.add(new MapUnit((UnitData) troops.get(j), this));
            }
            // Units from every army are collected first and sorted with unitOrder, then added in
            // that order.
            Collections.sort(unitList, unitOrder);
            for (MapUnit mapUnit : unitList)
                addUnit(mapUnit);

            // Each member id is looked up as a node id, and a matching node is deactivated.
            for (Integer member : (Collection<Integer>) rawData.getMemberIds())
                clearNodeSelection(member);
            // A finished plan keeps the current status but still re-posts it through setStatus.
            // Otherwise the time left decides: above 4 is waiting, above 0 is countDown, and
            // anything else is running. For example, 2.5 gives countDown.
            if (battlePlan.isFinished())
                setStatus(status);
            else
            {
                float timeLeft = getTimeLeft();
                if (timeLeft > 4)
                    setWaiting();
                else if (timeLeft > 0)
                    setCountDown();
                else
                    setRunning();
            }
            rawData.getStatistics().publishTotals();
        }
    }

    /**
     * A non-null listener set while battle data exists triggers a full rebuild, so it receives the
     * refresh and unit-added calls for the current state.
     */
    public void setListener(MapEventListener listener)
    {
        this.listener = listener;
        if (listener != null)
            if (battleData != null)
                setBattleData(battleData);
    }

    public void assignLink(String ownerId, int ownerIndex)
    {
        // The unit's target and next node ids name the link in either order. With no unit or no
        // link, nothing changes.
        MapUnit unit = findUnit(ownerId, ownerIndex);
        if (unit != null)
        {
            UnitSpacer spacer = findLinkAt(unit.getTargetNode(), unit.getNextNode());
            if (spacer != null)
                unit.attachToSpacer(spacer);
        }
    }

    public void assignNode(String ownerId, int ownerIndex, int nodeId)
    {
        MapUnit unit = findUnit(ownerId, ownerIndex);
        if (unit != null)
        {
            MapNode node = findNode(nodeId);
            if (node != null)
                unit.attachToNode(node);
        }
    }

    public void killUnit(String killerId, int killerIndex, String victimId, int victimIndex)
    {
        // The listener hears of the kill before the victim is removed.
        if (listener != null)
            listener.onUnitKilled(killerId, killerIndex, victimId, victimIndex);
        // Only the victim is removed, with events propagated.
        removeUnit(victimId, victimIndex, true);
    }

    /**
     * The listener hears onUnitRemoved only when propagateEvent is true. deploy passes false, so a
     * replacement stays silent.
     */
    public void removeUnit(String playerId, int unitIndex, boolean propagateEvent)
    {
        battleData.hasUnit(playerId, unitIndex);
        MapUnit unit = findUnit(playerId, unitIndex);
        if (unit != null)
        {
            unit.detach();
            units.remove(unit);
            if (propagateEvent)
                if (listener != null)
                    listener.onUnitRemoved(playerId, unitIndex);
        }
    }

    /**
     * Ignored until battle data is set.
     */
    public void loadResult(JSONObject result)
    {
        if (battleData != null)
        {
            try
            {
                // The plan's mode ordinal, display name, side and sea flag are written into the
                // caller's result object, which is then kept as state.
                result.put("mo", battlePlan.getMode().ordinal());
                result.put("name", battlePlan.getDisplayName());
                result.put("ds", battlePlan.isDefenceSide());
                result.put("sea", battlePlan.isSeaMode());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            boolean win = result.optBoolean("win");
            state = result;
            timedOut = result.optBoolean("t_o");
            if (timedOut)
            {
                attackValue = result.optInt("attack");
                defenceValue = result.optInt("defence");
            }
            battlePlan.finish(win);
            // The plan registered under the battle's alliance id is also finished with the same
            // outcome, when one exists.
            AllianceBattlePlan otherPlan = DataManager.instance.getBattlePlan(battleData.getAllianceId());
            if (otherPlan != null)
                otherPlan.finish(win);
            setStatus(win ? Status.win : Status.lose);
        }
    }

    public void applyNodeStates(AllianceResourceUpdate[] updates)
    {
        // A null array counts as no updates, so every resource node is reset to 0.
        if (updates == null)
            updates = new AllianceResourceUpdate[0];
        int count = updates.length;
        for (MapNode node : nodes)
        {
            if (node.isResource())
            {
                // Resource nodes without a matching update are reset
                boolean convert = false;
                for (int i = 0; i < count; ++i)
                    if (updates[i].resourceType == node.getId())
                    {
                        convert = true;
                        AllianceResourceUpdate update = updates[i];
                        // The count is sent with the index that indexOfUnit gives for the update's
                        // updateTime.
                        node.notifyValueChanged(update.count, battleData.indexOfUnit(update.updateTime));
                        break;
                    }
                if (!convert)
                    node.notifyValueChanged(0, 0);
            }
        }
    }

    public boolean hasMyUnit()
    {
        return hasUnit(DataManager.instance.getUserKey());
    }

    public boolean hasUnit(String playerId)
    {
        // A null playerId matches no unit.
        if (playerId != null)
        {
            for (int i = 0, count = units.size(); i < count; ++i)
            {
                MapUnit unit = (MapUnit) units.get(i);
                if (unit.getOwnerKey().equals(playerId))
                    return true;
            }
        }
        return false;
    }

    public AllianceBattleData getBattleData()
    {
        return battleData;
    }

    public boolean isWaiting()
    {
        return status.equals(Status.waiting);
    }

    public boolean isRunning()
    {
        return status.equals(Status.running);
    }

    public boolean isOver()
    {
        return status.equals(Status.win) || status.equals(Status.lose);
    }

    /**
     * Returns the first unit whose checkFlag accepts the name and index. A null name returns null.
     */
    public MapUnit findUnit(String name, int unitIndex)
    {
        if (name != null)
        {
            for (int i = 0, count = units.size(); i < count; ++i)
            {
                MapUnit unit = (MapUnit) units.get(i);
                if (unit.checkFlag(name, unitIndex))
                    return unit;
            }
        }
        return null;
    }

    public void clearNodeSelection(int selectedId)
    {
        MapNode node = findNode(selectedId);
        if (node != null)
            node.setActive(false);
    }

    public void removeListener(MapEventListener gameMapInterface)
    {
        if (listener == gameMapInterface)
            listener = null;
    }

    public void transferUnit(String name, int unitIndex, int targetId)
    {
        // The listener is told before the unit is changed.
        if (listener != null)
            listener.onUnitTransferred(name, unitIndex, targetId);
        MapUnit unit = findUnit(name, unitIndex);
        if (unit != null)
        {
            // The unit loses its Transfer buff and marches from the first node connected to
            // targetId toward targetId. It is then placed on that link. An empty connected list
            // makes get(0) throw.
            unit.removeBuff(BuffType.Transfer);
            List<NodeConfig> nodes = mapConfig.getConnectedNodes(targetId);
            unit.getData().march(nodes.get(0).id, new int[]{targetId}, 0);
            assignLink(name, unitIndex);
        }
    }

    public BattleStatisticsList getAllianceData()
    {
        return battleData != null ? battleData.getStatistics() : null;
    }

    public MapNode findNode(int nodeId)
    {
        // Linear scan by config id that returns null when absent. nodes must already be built.
        for (MapNode node : nodes)
            if (node.getConfig().id == nodeId)
                return node;
        return null;
    }

    public void cancelUnit(String name, int unitIndex, int nodeId)
    {
        // Only notifies the listener with the unit and node. The unit is neither moved nor removed
        // here.
        if (listener != null)
        {
            MapUnit unit = findUnit(name, unitIndex);
            if (unit != null)
                listener.onUnitReborn(unit, nodeId);
        }
    }

    public int getTotalCount()
    {
        return battleData != null ? battleData.getRemainingMoves() : 0;
    }

    public MapUnit findUnitOfPlayer(int unitIndex)
    {
        return findUnit(DataManager.instance.getUserKey(), unitIndex);
    }

    public boolean canRetreat()
    {
        return battleData != null ? battleData.isReady() : false;
    }

    /**
     * Ignored until battle data is set.
     */
    public void showPanel(int delayMillis)
    {
        if (battleData != null)
        {
            switch (battlePlan.getMode())
            {
                // In alliance and adventure modes, sea maps and land battles that did not time out
                // go through showResult. A timed-out land battle posts the attack report and
                // queues ShowResultCallback.
                case alli:
                case adventure:
                    if (battlePlan.getMapMode() == MapConfig.Mode.Sea)
                        showResult(delayMillis);
                    else
                    {
                        if (timedOut)
                        {
                            showTimed(delayMillis);
                            ManagedDialog.enqueue(new ShowResultCallback(this));
                        } else
                            showResult(delayMillis);
                    }

                    break;

                case pvp:
                    // In pvp with a "self" entry, the self panel is posted and ranks are queued.
                    // Otherwise ranks are posted directly. Other modes show nothing.
                    if (state.has("self"))
                    {
                        showSelfPanel(delayMillis);
                        ManagedDialog.enqueue(new ShowRanksCallback(this));
                    } else
                        showRanks(delayMillis);
                    break;

                default:
                    break;
            }
        }
    }

    public MapNode[] getNodes()
    {
        return nodes;
    }

    public UnitSpacer[] getLinks()
    {
        return links;
    }

    public float getProgress()
    {
        return battleData != null ? battleData.getCooldownSeconds() : 0;
    }

    public Status getStatus()
    {
        return status;
    }

    /**
     * Without a plan this is 0, which the waiting and countDown checks in update read as time
     * already up.
     */
    public float getTimeLeft()
    {
        return battlePlan != null ? battlePlan.getRemainingSeconds() : 0;
    }

    public int getAttackValue()
    {
        return attackValue;
    }

    public int getDefenceValue()
    {
        return defenceValue;
    }
}
