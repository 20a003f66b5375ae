/*
 * Client-side state of one unit in the realtime alliance battle: owner key and index, target and
 * route nodes, timing, layout, buffs and display name. fromProto merges a protobuf unit message,
 * keeping old values for optional fields the message lacks, and toProto writes the state back.
 * Timing is held as an absolute arrivalTime in milliseconds, and getRemainingTime, computeProgress
 * and toProto derive the seconds left from it against the current clock. The name comes from the
 * layout's first owner and, for some name types, is wrapped in a localized format.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.PBUnitDataBuilder;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBUnitData;
import com.brarotra.fantasyland.war.alliance.configs.LinkConfig;
import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UnitData {
    public enum Status {
        Unknown,
        Marching,
        Defending,
        Hover,
        Crashed,
    }

    public static int counter = 0;

    private String ownerKey;
    private int ownerIndex;
    /**
     * Read from and written to the message's ArmyKey field.
     */
    private long startTime;
    /**
     * Wall-clock time in milliseconds when the current leg ends; set by startMarch and
     * startMarchAtRatio.
     */
    private long arrivalTime;
    private Status status = Status.Unknown;
    private int targetNode;
    /**
     * Nodes still to visit after targetNode, in order; null after defend.
     */
    private int[] routeNodes;
    /**
     * Ratio received as HoverLeft and sent back the same way; computeProgress returns it unchanged
     * for hovering or crashed units.
     */
    private float progress;
    private BattleLayout layout = new BattleLayout();
    /**
     * Holds AllianceBuff objects of every type except Heal, which replaces the layout instead.
     */
    private List buffs = new LinkedList();
    public int power;
    private int shipType;
    /**
     * Divisor in startMarchAtRatio and computeProgress; stays 1 until a message sets it.
     */
    private float speed = 1;
    private int comboKills;
    /**
     * Chooses how refreshName decorates the name: 1 and 2 use the two NPC formats, 3 the ship
     * names, anything else leaves the name as is.
     */
    private int npcType;
    /**
     * Created by fromProto the first time a message includes army lists.
     */
    private ArmyData3 targets;
    private boolean ownedByPlayer;
    /**
     * Cached name; while it is null, getName falls back to the draft info name.
     */
    private String displayName;

    /**
     * With displayName already cleared, getName returns the draft info name, which is then wrapped
     * in a format. For type 3 only the boss and protection ship types are renamed, and the boss
     * name does not use the current name.
     */
    private void refreshName() {
        switch (npcType) {
            case 1:
                setName(UiUtils.formatResource(R.string.npc_name0, getName()));
                break;

            case 2:
                setName(UiUtils.formatResource(R.string.npc_name1, getName()));
                break;

            case 3:
                if (shipType == GlobalType.bossShip.getId()) {
                    setName(UiUtils.getString2(R.string.seawar_boss_ship));
                } else if (shipType == GlobalType.protShip.getId()) {
                    setName(UiUtils.formatResource(R.string.seawar_prot_ship, getName()));
                }
                break;

            default:
                break;
        }
    }

    /**
     * The name is written to the layout's first owner as well as cached, so getName and the draft
     * info agree.
     */
    private void setName(String value) {
        UserAccount.DraftInfo draftInfo = getDraftInfo();
        if (draftInfo != null) {
            draftInfo.name = value;
        }
        this.displayName = value;
    }

    public ProtoRealtimeBattle$PBUnitData toProto() {
        PBUnitDataBuilder builder = ProtoRealtimeBattle$PBUnitData.newBuilder();
        builder.setKey(ownerKey);
        builder.setIndex(ownerIndex);
        builder.setArmyKey(startTime);
        builder.setStatus(status.ordinal());
        builder.setLayout(layout.toProto());
        builder.setNode(targetNode);
        if (routeNodes != null)
            for (int i = 0; i < routeNodes.length; ++i)
                builder.addTargetNodeIds(routeNodes[i]);
        // Computed from the clock when this runs, so it is negative once arrival has passed.
        builder.setTimeleft(getRemainingTime());
        builder.setComboKills(comboKills);
        builder.setHoverLeft(progress);
        builder.setUnitType(shipType);
        builder.setSpeed(speed);
        builder.setNameType(npcType);
        // IncludeArmy is set only when at least one soldier id is added; empty or null arrays
        // leave it unset.
        if (targets != null) {
            if (targets.armyIds != null) {
                int[] array = targets.armyIds;
                for (int i = 0; i < array.length; ++i) {
                    builder.addMainCitySoldiers(array[i]);
                    builder.setIncludeArmy(true);
                }
            }

            if (targets.secondArmyIds != null) {
                int[] array = targets.secondArmyIds;
                for (int i = 0; i < array.length; ++i) {
                    builder.addSideCitySoldiers(array[i]);
                    builder.setIncludeArmy(true);
                }
            }
        }

        int size = buffs.size();
        for (int i = 0; i < size; ++i)
            builder.addBuffs(((AllianceBuff) buffs.get(i)).toProto());

        return builder.build();
    }

    public void startMarch(float length) {
        // Arrival is length divided by MapConfig.speed, in seconds; for example length 30 with speed
        // 10 gives 3000 ms from now.
        long time = (int) (length / MapConfig.speed * 1000);
        arrivalTime = System.currentTimeMillis() + time;
    }

    /**
     * The ratio is clamped to 0..1 and scales the leg; for example, length 20, ratio 0.5 and speed
     * 2 give 0.5 * 20 / 2 * 1000 = 5000 ms from now.
     */
    public void startMarchAtRatio(float length, float ratio) {
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 1) {
            ratio = 1;
        }

        // Unlike startMarch, this divides by the unit's speed rather than by MapConfig.speed.
        long time = (int) (ratio * length / speed * 1000);
        arrivalTime = System.currentTimeMillis() + time;
    }

    /**
     * Clearing the route makes hasNextNode false and advanceRoute a no-op; arrivalTime is not
     * changed.
     */
    public void defend(int target) {
        status = Status.Defending;
        targetNode = target;
        routeNodes = null;
    }

    public void march(int target, int[] remainingNodes, float length) {
        marchWithProgress(target, remainingNodes, length, 0);
    }

    /**
     * startMarch resets arrivalTime from now for the whole length, regardless of newProgress.
     */
    public void marchWithProgress(int target, int[] remainingNodes, float length, float newProgress) {
        status = Status.Marching;
        targetNode = target;
        routeNodes = remainingNodes;
        progress = newProgress;
        startMarch(length);
    }

    /**
     * Only the first buff of that type is removed; the break keeps the loop from reading past the
     * list after it shrinks.
     */
    public void removeBuff(BuffType type) {
        int size = buffs.size();
        for (int i = 0; i < size; ++i) {
            AllianceBuff buff = (AllianceBuff) buffs.get(i);
            if (buff.type.equals(type)) {
                buffs.remove(buff);
                break;
            }
        }
    }

    /**
     * A Heal buff is not stored; its layout, if present, replaces the unit's layout and so also
     * the draft info used for name and PvP level. Other types are appended, so one type can appear
     * more than once.
     */
    public void addBuff(AllianceBuff b) {
        switch (b.type) {
            case Heal:
                BattleLayout buffLayout = b.getLayout();
                if (buffLayout != null)
                    layout = buffLayout;
                break;

            default:
                buffs.add(b);
                break;
        }
    }

    public void setLayout(BattleLayout layout) {
        this.layout = layout;
    }

    /**
     * Optional fields missing from the message keep their current values. The route and buffs are
     * always rebuilt from the repeated fields, and a missing name type becomes 0.
     */
    public void fromProto(ProtoRealtimeBattle$PBUnitData data) {
        // The status ordinal indexes values() directly, so a number outside the enum throws.
        status = data.hasStatus() ? Status.values()[data.getStatus()] : status;
        if (data.hasLayout())
            layout.fromProto(data.getLayout());
        ownerKey = data.hasKey() ? data.getKey() : ownerKey;
        ownerIndex = data.hasIndex() ? data.getIndex() : ownerIndex;
        startTime = data.hasArmyKey() ? data.getArmyKey() : startTime;
        comboKills = data.hasComboKills() ? data.getComboKills() : comboKills;
        shipType = data.hasUnitType() ? data.getUnitType() : shipType;
        speed = data.hasSpeed() ? data.getSpeed() : speed;
        targetNode = data.hasNode() ? data.getNode() : targetNode;
        Integer[] array = data.getTargetNodeIdsList().toArray(new Integer[0]);
        routeNodes = JsonUtils.toIntArray(array);
        progress = data.hasHoverLeft() ? data.getHoverLeft() : progress;
        power = data.hasLevel() ? data.getLevel() : power;
        // For Marching, the time left (seconds) is passed as the length to startMarch and so is
        // divided by MapConfig.speed; Defending sets arrival to now.
        switch (status) {
            case Marching:
                startMarch(data.getTimeleft());
                break;
            // Hover, Crashed and Unknown leave arrivalTime as it was.
            case Defending:
                startMarch(0);
        }

        buffs.clear();
        int buffCount = data.getBuffsCount();
        for (int i = 0; i < buffCount; ++i) {
            AllianceBuff buff = new AllianceBuff();
            buff.fromProto(data.getBuffs(i));
            buffs.add(buff);
        }

        // Without IncludeArmy the previous target lists are kept.
        if (data.getIncludeArmy()) {
            if (targets == null)
                targets = new ArmyData3();
            Integer[] mainCity = data.getMainCitySoldiersList().toArray(new Integer[0]);
            targets.armyIds = JsonUtils.toIntArray(mainCity);
            Integer[] sideCity = data.getSideCitySoldiersList().toArray(new Integer[0]);
            targets.secondArmyIds = JsonUtils.toIntArray(sideCity);
        }

        // Recomputed on every merge, even when the message has no key.
        if (ownerKey != null) {
            ownedByPlayer = ownerKey.equals(DataManager.instance.getUserKey());
        } else {
            ownedByPlayer = false;
        }

        // displayName is cleared before refreshName so the name is rebuilt from the draft info,
        // not from an already decorated name; without a new layout the draft info holds the
        // decorated name, so a decorated name is kept.
        npcType = data.hasNameType() ? data.getNameType() : 0;
        if (data.hasLayout() || displayName == null || getDraftInfo() == null) {
            displayName = null;
            refreshName();
        }
    }

    /**
     * A unit with a null owner key never matches.
     */
    public boolean matches(String key, int index) {
        return ownerKey != null && ownerKey.equals(key) && ownerIndex == index;
    }

    /**
     * For Marching, the result is the remaining time over the full leg time: 4 s left on length 20
     * at speed 2 (a 10 s leg) gives 0.4, clamped to 0..1. Hover and Crashed return the stored
     * progress; Unknown and Defending return 0.
     */
    public float computeProgress(float routeLength) {
        float newProgress = 0;

        switch (status) {
            case Hover:
            case Crashed:
                newProgress = progress;
                break;

            case Marching:
                float ratio = getRemainingTime() / (routeLength / speed);

                if (ratio < 0)
                    ratio = 0;
                else if (ratio > 1)
                    ratio = 1;
                newProgress = ratio;

                // On the last leg, a ratio below the stored progress switches the unit to Hover as
                // a side effect and keeps the stored progress.
                if (routeNodes != null && routeNodes.length == 1) {
                    if (ratio < progress) {
                        newProgress = progress;
                        status = Status.Hover;
                    }
                }

                break;
        }

        return newProgress;
    }

    public int getShipType() {
        return shipType;
    }

    public void setComboKills(int v) {
        comboKills = v;
    }

    public boolean hasBuff(BuffType type) {
        int size = buffs.size();
        for (int i = 0; i < size; ++i) {
            AllianceBuff buff = (AllianceBuff) buffs.get(i);
            if (buff.type.equals(type))
                return true;
        }

        return false;
    }

    /**
     * Needs at least two route nodes. With route [4, 7, 9] the target becomes 4, the route [7, 9],
     * and the timer restarts for the full edge from 4 to 7; if the map has no such edge,
     * arrivalTime stays as it was. With fewer nodes nothing changes and false is returned.
     */
    public boolean advanceRoute() {
        if (routeNodes != null && routeNodes.length > 1) {
            int[] newRouteNodes = new int[routeNodes.length - 1];
            System.arraycopy(routeNodes, 1, newRouteNodes, 0, newRouteNodes.length);
            targetNode = routeNodes[0];
            routeNodes = newRouteNodes;
            LinkConfig linkConfig = AllianceBattleController.INSTANCE.getMapConfig().findEdge(targetNode, routeNodes[0]);
            if (linkConfig != null)
                startMarchAtRatio(linkConfig.length, 1);
            return true;
        }
        return false;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isDefending() {
        return status.equals(Status.Defending);
    }

    public boolean isMarching() {
        return status.equals(Status.Marching);
    }

    public boolean isHovering() {
        return status.equals(Status.Hover);
    }

    public boolean isCrashed() {
        return status.equals(Status.Crashed);
    }

    public Status getStatus() {
        return status;
    }

    public int getTargetNode() {
        return targetNode;
    }

    public boolean hasNextNode() {
        return getNextNode() != -1;
    }

    /**
     * -1 means no next node, which hasNextNode relies on.
     */
    public int getNextNode() {
        if (routeNodes != null && routeNodes.length > 0)
            return routeNodes[0];
        return -1;
    }

    /**
     * Seconds until arrivalTime; negative after it.
     */
    public float getRemainingTime() {
        return (arrivalTime - System.currentTimeMillis()) / 1000f;
    }

    public float getProgress() {
        return progress;
    }

    public BattleLayout getLayout() {
        return layout;
    }

    /**
     * True only when the layout has exactly one segment and every warrior in it is a hero, which
     * includes a segment with no warriors; zero or several segments give false.
     */
    public boolean hasNoLivingUnits() {
        boolean singleArmy = 1 == layout.getSegmentCount();
        if (singleArmy) {
            Iterator iterator = layout.getSegment(0).getWarriors().iterator();
            while (iterator.hasNext()) {
                ArmyUnit unit = (ArmyUnit) iterator.next();
                if (!unit.isHero())
                    return false;
            }
            return true;
        }
        return false;
    }

    public String getOwnerKey() {
        return ownerKey;
    }

    public int getOwnerIndex() {
        return ownerIndex;
    }

    public boolean isOwnedByPlayer() {
        return ownedByPlayer;
    }

    /**
     * The cached name wins; otherwise the draft info name, or null when the layout has no first
     * owner.
     */
    public String getName() {
        if (displayName != null)
            return displayName;

        UserAccount.DraftInfo draftInfo = getDraftInfo();
        if (draftInfo != null)
            return draftInfo.name;
        return null;
    }

    public int getPvpLevel() {
        UserAccount.DraftInfo draftInfo = getDraftInfo();
        if (draftInfo != null)
            return draftInfo.pvpLevel;
        return 0;
    }

    /**
     * Taken from the layout, so replacing the layout through setLayout or a Heal buff also changes
     * the name and PvP level.
     */
    public UserAccount.DraftInfo getDraftInfo() {
        return layout.getFirstOwner();
    }

    /**
     * Returns the live list, so changes made by the caller act on this unit's buffs.
     */
    public List getBuffs() {
        return buffs;
    }

    public int getComboKills() {
        return comboKills;
    }

    public float getSpeed() {
        return speed;
    }

    public ArmyData3 getTargets() {
        return targets;
    }
}
