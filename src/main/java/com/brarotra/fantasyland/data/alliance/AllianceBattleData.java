/*
 * Holds the client-side state of one alliance sea battle: the own army key, remaining moves,
 * cooldown, armies, map nodes, statistics, invitations and sea data. load fills it from a
 * PBAlliBattleData message, and toProto writes most of it back. load sets battleId before any army
 * arrives because putUnit uses it to pick the current unit, and it creates bossData and
 * secondaryData before setEquipIds writes ids into them. The static createLetter turns single
 * battle-log records into HTML Letter notifications, phrased from the side of a given army key.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBAlliBattleData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBAlliBattleStatisticData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBBattleSegmentLayout;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBFightNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBOccupyNotification;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecord;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecordItem;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUnitData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUpdateBossNotification;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.battle.warriors.Ability$Type;
import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.WarItemConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.fantasyland.events.RefreshShipInfoEvent;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.AlliBattleData;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle;
import com.brarotra.fantasyland.war.alliance.battlesea.node.NodeTypes;
import com.brarotra.fantasyland.war.alliance.engine.MapNode;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.ObjectList;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Mutable battle state read and changed through plain getters and setters; nothing here
 * synchronizes access, so callers share one instance as-is.
 */
public class AllianceBattleData {
    /**
     * Read from and written to the message's plan key field.
     */
    long allianceId;
    /**
     * The own army key (self army key in the message); putUnit compares army numbers against it to
     * find currentUnit.
     */
    long battleId;
    private boolean ready;
    private boolean locked;
    /**
     * Mapped to the message's opportunities field; consumeMove lowers it by one per call.
     */
    private int remainingMoves;
    /**
     * Absolute wall-clock end of the cooldown in epoch milliseconds, so the remaining time shrinks
     * without further updates.
     */
    private long cooldownEnd;

    /**
     * Starts from the message's star count; addMember raises it only for ids not already in
     * memberIds.
     */
    private int joinCount;
    /**
     * Raw ids from the message's reses list; setEquipIds copies entries 0 and 1 into bossData and
     * secondaryData.
     */
    private int[] equipIds;
    /**
     * Integer user ids from the message's stars list.
     */
    private Set memberIds = new HashSet();
    /**
     * AllianceReborn entries; addInvitation admits only those whose name equals the current user
     * name.
     */
    private Set invitations = new HashSet();
    AllianceSea bossData;
    private AllianceSea secondaryData;

    /**
     * ArmyData2 entries; the own army goes in through add and every other army through append.
     */
    private ObjectList units = new ObjectList();
    private ArmyData2 currentUnit;

    /**
     * NodeData keyed by the node's index (boxed Integer).
     */
    private Map nodeMap = new HashMap();

    private BattleStatisticsList statistics = new BattleStatisticsList();

    /**
     * Returns null when record is null, the type is not 5, 28, 6 or 4, no message applies, or any
     * step throws, since every exception is swallowed. armyKey marks the local army so fight texts
     * are phrased from its side; index is only passed on to createBossLetter.
     */
    public static Letter createLetter(ProtoRealtimeBattle$PBRecordItem record, int index, long armyKey) {
        if (record != null) {
            int type = record.getType();
            try {
                Letter pm = null;
                switch (type) {
                // Fight record: one unit (getUnit) defeats another (getDeadUnit).
                case 5:
                    ProtoRealtimeBattle$PBFightNotification notification = ProtoRealtimeBattle$PBFightNotification
                            .parseFrom(record.getData());
                    int bossType = GlobalType.bossShip.getId();
                    int protType = GlobalType.protShip.getId();
                    // After the branch below, unitType1 is the local side's unit type and
                    // unitType2 the other side's. When getUnit belongs to armyKey, isSelf stays
                    // true; otherwise the dead unit is taken as the local one and the two types
                    // are swapped.
                    boolean isSelf = true;
                    int unitType1 = 0;
                    int unitType2 = 0;

                    if (notification.getUnit().getArmyKey() == armyKey) {
                        unitType1 = notification.getUnit().getUnitType();
                        unitType2 = notification.getDeadUnit().getUnitType();
                    } else {
                        isSelf = false;
                        unitType2 = notification.getUnit().getUnitType();
                        unitType1 = notification.getDeadUnit().getUnitType();
                    }

                    // The local unit acted. A boss ship reports its damage and the unit it sank;
                    // ships 1 to 3 produce a letter only against a boss or a prot ship, and every
                    // other pairing produces none.
                    if (isSelf) {
                        switch (GlobalType.fromId(unitType1)) {
                        case bossShip:
                            pm = new Letter();
                            pm.setContent(UiUtils.formatResource(R.string.seawar_note2,
                                    getUnitName(notification.getDeadUnit()),
                                    Integer.toString(notification.getBossDamagedHp())));
                            break;

                        case ship1:
                        case ship2:
                        case ship3:
                            if (unitType2 == bossType) {
                                pm = new Letter();
                                pm.setContent(UiUtils.formatResource(R.string.seawar_note3,
                                        getUnitName(notification.getUnit()),
                                        getUnitName(notification.getDeadUnit()),
                                        Integer.toString(notification.getBossDamagedHp())));
                            } else if (unitType2 == protType) {
                                pm = new Letter();
                                pm.setContent(UiUtils.formatResource(R.string.seawar_note5,
                                        getUnitName(notification.getUnit()),
                                        getUnitName(notification.getDeadUnit())));
                            }
                            break;

                        default:
                            break;
                        }
                    } else {
                        // The other side acted, so the switch tests the acting unit's type
                        // (unitType2) and the checks below test the local, dead unit's type.
                        switch (GlobalType.fromId(unitType2)) {
                        case bossShip:
                        case protShip:
                            pm = new Letter();
                            pm.setContent(UiUtils.formatResource(R.string.seawar_note3,
                                    getUnitName(notification.getDeadUnit()),
                                    getUnitName(notification.getUnit()),
                                    Integer.toString(notification.getBossDamagedHp())));
                            break;

                        case ship1:
                        case ship2:
                        case ship3:
                            if (unitType1 == bossType) {
                                pm = new Letter();
                                pm.setContent(UiUtils.formatResource(R.string.seawar_note2,
                                        getUnitName(notification.getUnit()),
                                        Integer.toString(notification.getBossDamagedHp())));
                            } else if (unitType1 == protType) {
                                pm = new Letter();
                                pm.setContent(UiUtils.formatResource(R.string.seawar_note4,
                                        getUnitName(notification.getDeadUnit()),
                                        getUnitName(notification.getUnit())));
                            }
                            break;

                        default:
                            break;
                        }

                        // Fallback when no pairing matched: if the dead unit's key equals the
                        // current user name, report only who sank it.
                        if (pm == null) {
                            String unitKey = notification.getDeadUnit().getKey();
                            if (unitKey != null && unitKey.equals(DataManager.instance.getUserName())) {
                                pm = new Letter();
                                pm.setContent(UiUtils.formatResource(R.string.seawar_note9,
                                        getUnitName(notification.getUnit())));
                            }
                        }
                    }
                    break;

                // Boss level update record; the text is built from stat differences in
                // createBossLetter.
                case 28:
                    pm = createBossLetter(ProtoRealtimeBattle$PBUpdateBossNotification.parseFrom(record.getData()), index);
                    break;

                case 6:
                    // Occupation record; note8 is used when the occupying army is armyKey, and
                    // note7 otherwise.
                    ProtoRealtimeBattle$PBOccupyNotification occupyNotification = ProtoRealtimeBattle$PBOccupyNotification
                            .parseFrom(record.getData());
                    boolean self = occupyNotification.getArmyId() == armyKey;
                    String unitName = getUnitName(occupyNotification.getUnit());

                    MapNode node = AllianceBattleController.INSTANCE.getLogicMap().findNode(occupyNotification.getNode());
                    int level = node.getLevel();
                    String buildingName = UiUtils.getString(NodeTypes.getBuildingNameId(node.getType()));
                    // A level of -1 means the building has no level to show. The space is "&nbsp;"
                    // because the letter content is HTML-formatted, as the "<br/>" in
                    // createBossLetter shows.
                    if (level != -1) {
                        buildingName = buildingName + "&nbsp;" + level;
                    }
                    pm = new Letter();
                    pm.setContent(UiUtils.formatResource(self ? R.string.seawar_note8 : R.string.seawar_note7, buildingName,
                            unitName));

                    break;

                // Record type 4 always gives the same fixed text.
                case 4:
                    pm = new Letter();
                    pm.setContent(UiUtils.getString(R.string.seawar_note6));
                    break;
                }

                // Send time and record type are copied only onto a letter that was produced, so
                // null still means nothing to show.
                if (pm != null) {
                    pm.setSendTime(record.getTime());
                    pm.setType(type);
                }
                return pm;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Describes a boss level-up as the hp and attack gained. It builds two Warriors for slot
     * index, one at the new level and one at the level below, and subtracts their max hp and max
     * hit. Example: a low part of 3 compares level 2 with level 3, so the hp ability holds
     * maxHp(3) minus maxHp(2). It returns null when there is no level or the low part is 0,
     * because lastLevel would be negative.
     */
    private static Letter createBossLetter(ProtoRealtimeBattle$PBUpdateBossNotification notification, int index) {
        if (notification != null && notification.hasLevel()) {
            // Only the low part of the packed level value is used as the level.
            int level = ArmyUnit.lowPart(notification.getLevel());
            int lastLevel = level - 1;
            if (lastLevel >= 0) {
                Warrior last = new Warrior(0, ArmyUnit.create(index, ArmyUnit.encodeId(lastLevel, 0)), null);
                Warrior current = new Warrior(0, ArmyUnit.create(index, ArmyUnit.encodeId(level, 0)), null);
                Ability liveUpdate = new Ability(Ability$Type.hp, current.getMaxHp() - last.getMaxHp());
                Ability attackUpdate = new Ability(Ability$Type.attack, current.getMaxHit() - last.getMaxHit());
                StringBuilder strBuilder = new StringBuilder();
                // Each ability line is prefixed with an HTML break, because the letter content is
                // rendered as HTML.
                strBuilder.append("<br/>");
                WarItemConfig.appendAbilityDescription(strBuilder, liveUpdate, false);
                strBuilder.append("<br/>");
                WarItemConfig.appendAbilityDescription(strBuilder, attackUpdate, false);

                Letter letter = new Letter();
                letter.setContent(UiUtils.formatResource(R.string.seawar_note0, strBuilder.toString()));
                return letter;
            }
        }
        return null;
    }

    /**
     * A boss ship always gets the fixed boss name. Other units use the draft name of the first
     * layout segment, and prot ships wrap that name in the prot-ship format. It returns null for
     * null input, or when reading the layout throws, for example when there is no segment 0.
     */
    private static String getUnitName(ProtoRealtimeBattle$PBUnitData unitData) {
        if (unitData != null) {
            int unitType = unitData.getUnitType();
            if (unitType == GlobalType.bossShip.getId()) {
                return UiUtils.getString(R.string.seawar_boss_ship);
            }

            try {
                ProtoRealtimeBattle$PBBattleSegmentLayout segmentLayout = unitData.getLayout().getSegments(0);
                if (segmentLayout != null) {
                    String name = segmentLayout.getDraft().getName();
                    if (unitType == GlobalType.protShip.getId()) {
                        name = UiUtils.formatResource(R.string.seawar_prot_ship, name);
                    }
                    return name;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Saving is not done inline: a BattleRecordSaver holding this object and the record is queued
     * through HandlerActivity.postTask.
     */
    private void postRecord(final ProtoRealtimeBattle$PBRecord battleRecord) {
        HandlerActivity.postTask(new BattleRecordSaver(this, battleRecord));
    }

    /**
     * armyIds is a flat list of pairs [typeId, count, ...]; each pair adds the type's population
     * times its count. Example: [a, 3, b, 2] with populations 5 and 10 gives 15 + 20 = 35. A null
     * or empty array gives 0.
     */
    private int sumPrice(int[] armyIds) {
        int sum = 0;
        if (armyIds != null && armyIds.length > 0) {
            for (int i = 0; i < armyIds.length; i += 2) {
                GlobalType type = GlobalType.fromId(armyIds[i]);
                sum += (ItemConfigs.INSTANCE.getConfigOf(type).createStats().population * armyIds[i + 1]);
            }
            return sum;
        }
        return 0;
    }

    /**
     * Linear search; returns the first army whose number matches, or null.
     */
    public ArmyData2 findUnit(long armyNumber) {
        for (int i = 0, count = units.size(); i < count; ++i) {
            ArmyData2 unit = (ArmyData2) units.get(i);
            if (unit.getArmyNumber() == armyNumber)
                return unit;
        }
        return null;
    }

    /**
     * Writes the fields that load reads back into a new message. ready, memberIds, joinCount and
     * secondaryData are not written here.
     */
    public ProtoRealtimeBattle$PBAlliBattleData toProto() {
        AlliBattleData builder = ProtoRealtimeBattle$PBAlliBattleData.newBuilder();
        builder.setPlanKey(allianceId);
        builder.setSelfArmyKey(battleId);
        builder.setOpportunities(remainingMoves);
        for (int i = 0, count = units.size(); i < count; ++i) {
            ArmyData2 unit = (ArmyData2) units.get(i);
            builder.addArmys(unit.toProto());
        }
        // The float seconds are cast to int, truncating toward zero (2.7 gives 2); the value
        // becomes negative once the cooldown has passed.
        builder.setTimeLeft((int) getCooldownSeconds());//剩余冷却时间
        builder.setAutoFight(locked);

        // Statistics are written in the list's sorted order.
        for (int i = 0, count = statistics.getSortedStatistics().size(); i < count; ++i) {
            builder.addStatistic(((BattleStatistic) statistics.getSortedStatistics().get(i)).toProto());
        }

        // Nodes come out in HashMap iteration order, which need not match their index order.
        if (!nodeMap.isEmpty()) {
            Iterator iter = nodeMap.values().iterator();
            while (iter.hasNext()) {
                NodeData nodeData = (NodeData) iter.next();
                builder.addNodes(nodeData.toProto());
            }
        }

        if (equipIds != null) {
            for (int e : equipIds) {
                builder.addReses(e);
            }
        }

        if (!invitations.isEmpty()) {
            Iterator iter = invitations.iterator();
            while (iter.hasNext()) {
                AllianceReborn member = (AllianceReborn) iter.next();
                builder.addReborn(member.toProto());
            }
        }

        if (bossData != null) {
            builder.setSeaData(bossData.toProto());
        }
        return builder.build();
    }

    /**
     * Seconds are turned into an absolute end time; the product is truncated to whole
     * milliseconds, so 1.5 gives now + 1500.
     */
    public void setCooldown(float cooldown) {
        cooldownEnd = System.currentTimeMillis() + (int) (cooldown * 1000);
    }

    /**
     * Unit data is matched to an army by comparing its start time with the army number; data with
     * no matching army is dropped.
     */
    public void updateUnit(UnitData unitData) {
        if (unitData != null) {
            ArmyData2 unit = findUnit(unitData.getStartTime());
            if (unit != null) {
                unit.addUnit(unitData);
            }
        }
    }

    /**
     * The army whose number equals battleId becomes currentUnit, so battleId has to be set before
     * armies are added.
     */
    public void putUnit(ArmyData2 unit) {
        if (unit.getArmyNumber() == battleId) {
            currentUnit = unit;
            units.add(unit);
            return;
        }
        units.append(unit);
    }

    /**
     * When a field is absent, planKey and opportunities keep their old values, while attendFull
     * and autoFight fall back to false.
     */
    public void load(ProtoRealtimeBattle$PBAlliBattleData data) {
        allianceId = data.hasPlanKey() ? data.getPlanKey() : allianceId;

        battleId = data.getSelfArmyKey();
        remainingMoves = data.hasOpportunities() ? data.getOpportunities() : remainingMoves;
        ready = data.hasAttendFull() ? data.getAttendFull() : false;
        locked = data.hasAutoFight() ? data.getAutoFight() : false;
        for (ProtoRealtimeBattle$PBAlliBattleStatisticData statisticsData : data.getStatisticList()) {
            BattleStatistic statistic = new BattleStatistic();
            statistic.fromProto(statisticsData);
            statistics.add(statistic);
        }
        // An absent time left reads as the protobuf default 0, which ends the cooldown now.
        setCooldown(data.getTimeLeft());

        // Armies are replaced only when the message carries at least one; otherwise the current
        // list is kept.
        if (data.getArmysCount() > 0) {
            units.clear();
            for (int i = 0, count = data.getArmysCount(); i < count; ++i) {
                ArmyData2 unit = new ArmyData2();
                unit.fromProto(data.getArmys(i));
                putUnit(unit);
            }
        }

        // Nodes, members and invitations are always cleared and rebuilt from the message.
        nodeMap.clear();
        if (data.getNodesCount() > 0) {
            for (int i = 0, count = data.getNodesCount(); i < count; ++i) {
                NodeData node = new NodeData();
                node.fromProto(data.getNodes(i));
                nodeMap.put(node.getIndex(), node);
            }
        }

        memberIds.clear();
        // The member list is copied into a boxed array before its values are added to the set.
        Integer[] memberIdArrays = data.getStarsList().toArray(new Integer[0]);
        if (memberIdArrays != null) {
            for (Integer memberId : memberIdArrays) {
                memberIds.add(memberId);
            }
        }
        joinCount = data.getStarCount();
        equipIds = JsonUtils.toIntArray(data.getResesList().toArray(new Integer[0]));
        // Invitations are refilled through addInvitation, so only entries carrying the current
        // user's name survive a load.
        invitations.clear();

        if (data.getRebornCount() > 0) {
            for (int i = 0, count = data.getRebornCount(); i < count; i++) {
                AllianceReborn reborn = new AllianceReborn();
                reborn.fromProto(data.getReborn(i));
                addInvitation(reborn);
            }
        }

        // bossData and secondaryData have to exist before setEquipIds, because that call writes
        // their ids into them.
        if (data.hasSeaData()) {
            bossData = new AllianceSea();
            bossData.fromProto(data.getSeaData());
        }

        if (data.hasTargetSeaData()) {
            secondaryData = new AllianceSea();
            secondaryData.fromProto(data.getTargetSeaData());
        }

        // Ids are applied to the sea data only when the message carried sea data.
        if (data.hasSeaData()) {
            setEquipIds(equipIds);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * The ids are applied only when the array has at least two entries. Example: [7, 9] sets the
     * boss id to 7 and the secondary id to 9. A one-entry array is stored but changes neither.
     */
    public void setEquipIds(int[] serverEquipIds) {
        equipIds = serverEquipIds;
        if (equipIds != null) {
            if (equipIds.length > 1) {
                if (bossData != null) {
                    bossData.id = equipIds[0];
                }

                if (secondaryData != null) {
                    secondaryData.id = equipIds[1];
                }
            }
        }
    }

    /**
     * Compares index with the position of an army numbered -1. When no such army exists that
     * position is -1, so isIndexOfUnit(-1) returns true.
     */
    public boolean isIndexOfUnit(int index) {
        return index == indexOfUnit(-1L);
    }

    /**
     * Returns true whenever the name matches the current user, even if the set already held an
     * equal entry.
     */
    public boolean addInvitation(AllianceReborn invitation) {
        if (invitation != null && DataManager.instance.getUserName().equals(invitation.name)) {
            invitations.add(invitation);
            return true;
        }
        return false;
    }

    //true：找到匹配单位
    public boolean hasUnit(String unitKey, int unitHp) {
        for (int i = 0, count = units.size(); i < count; ++i) {
            ArmyData2 armyUnit = (ArmyData2) units.get(i);
            if (armyUnit.removeUnit(unitKey, unitHp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first army whose number equals the stamp, or -1.
     */
    public int indexOfUnit(long startTimeStamp) {
        for (int i = 0, count = units.size(); i < count; ++i) {
            ArmyData2 armyUnit = (ArmyData2) units.get(i);
            if (armyUnit.getArmyNumber() == startTimeStamp) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up the current user's unit data by army id; postBattleEvent passes 0.
     */
    public UnitData getUnitData(int startTimeStamp) {
        return findUnitData(DataManager.instance.getUserName(), startTimeStamp);
    }

    /**
     * Returns the first match found across the armies in list order, or null.
     */
    public UnitData findUnitData(String unitName, int armyId) {
        for (int i = 0, count = units.size(); i < count; ++i) {
            ArmyData2 unit = (ArmyData2) units.get(i);
            UnitData unitData = unit.findUnit(unitName, armyId);
            if (unitData != null) {
                return unitData;
            }
        }
        return null;
    }

    public ArmyData2 getCurrentUnit() {
        return currentUnit;
    }

    /**
     * Does nothing unless isPay is true and the user has unit data for id 0. The total is the
     * population cost of both target army lists plus the layout's costs, and it is queued with the
     * ship type as a RefreshShipInfoEvent.
     */
    public void postBattleEvent(boolean isPay) {
        UnitData unit = getUnitData(0);
        if (unit != null && isPay) {
            int total = 0;
            int[] armys = null;
            int[] secondArmys = null;
            ArmyData3 unitData = unit.getTargets();
            if (unitData != null) {
                armys = unitData.armyIds;
                secondArmys = unitData.secondArmyIds;
            }
            BattleLayout layout = unit.getLayout();
            total += sumPrice(armys);
            total += sumPrice(secondArmys);
            if (layout != null) {
                total += layout.sumCosts(null);
            }
            RefreshShipInfoEvent event = new RefreshShipInfoEvent(unit.getShipType(), total);
            EventManager.instance.enqueue(event);
        }
    }

    /**
     * Missing nodes are created with their index set and stored, so later calls for the same index
     * return the same object.
     */
    public NodeData getOrCreateNode(int index) {
        NodeData node = (NodeData) nodeMap.get(index);
        if (node == null) {
            node = new NodeData();
            node.setIndex(index);
            nodeMap.put(index, node);
        }
        return node;
    }

    public ObjectList getUnits() {
        return units;
    }

    public void setBattleId(long stamp) {
        battleId = stamp;
    }

    /**
     * Returns the army at position 1 of units.
     */
    public ArmyData2 getSecondUnit() {
        return (ArmyData2) units.get(1);
    }

    /**
     * The set rejects duplicates, so joinCount rises once per distinct user id.
     */
    public void addMember(int userId) {
        if (memberIds.add(userId)) {
            ++joinCount;
        }
    }

    /**
     * Returns 0 when the array is null or too short for the index.
     */
    public int getEquipId(int index) {
        if (equipIds != null && equipIds.length > index)
            return equipIds[index];
        return 0;
    }

    public long getAllianceId() {
        return allianceId;
    }

    public long getBattleId() {
        return battleId;
    }

    /**
     * Removes only the first invitation whose level equals tag, then breaks out. Stopping right
     * after removing straight from the set avoids advancing an iterator over a changed set.
     */
    public void removeInvitation(int tag) {
        Iterator iter = invitations.iterator();
        while (iter.hasNext()) {
            AllianceReborn member = (AllianceReborn) iter.next();
            if (member.level == tag) {
                invitations.remove(member);
                break;
            }
        }
    }

    public int getRemainingMoves() {
        return remainingMoves;
    }

    /**
     * Matches on the level field, like removeInvitation, and returns the first hit or null.
     */
    public AllianceReborn findInvitation(int tag) {
        Iterator iter = invitations.iterator();
        while (iter.hasNext()) {
            AllianceReborn member = (AllianceReborn) iter.next();
            if (member.level == tag) {
                return member;
            }
        }
        return null;
    }

    /**
     * Decrements without any lower bound in this method.
     */
    public void consumeMove() {
        --remainingMoves;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Positive while the cooldown runs and negative after it ends; with cooldownEnd 2500 ms ahead
     * it returns 2.5.
     */
    public float getCooldownSeconds() {
        return (cooldownEnd - System.currentTimeMillis()) / 1000.0f;
    }

    /**
     * Returns the live set itself, so changes made through it affect this object.
     */
    public Collection getMemberIds() {
        return memberIds;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public boolean isLocked() {
        return locked;
    }

    public BattleStatisticsList getStatistics() {
        return statistics;
    }

    public AllianceSea getBossData() {
        return bossData;
    }

    public AllianceSea getSecondaryData() {
        return secondaryData;
    }
}
