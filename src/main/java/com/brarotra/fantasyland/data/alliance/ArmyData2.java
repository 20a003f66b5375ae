/*
 * Holds one army's number, name and list of UnitData entries, and converts them to and from the
 * realtime-battle protobuf message. Units are identified by owner key plus owner index. When the
 * list is filled only through addUnit, it holds at most one unit per pair, because addUnit first
 * drops any unit with the same pair. fromProto replaces the unit list only when the message
 * carries units, so a message with no units leaves the current ones in place.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBArmyData;
import com.brarotra.fantasyland.war.alliance.PBArmyDataBuilder;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle;
import com.brarotra.framework.util.ObjectList;

public class ArmyData2 {
    private long armyNumber;
    private String armyName;
    private ObjectList units = new ObjectList();

    public ProtoRealtimeBattle$PBArmyData toProto() {
        PBArmyDataBuilder builder = ProtoRealtimeBattle$PBArmyData.newBuilder();
        builder.setKey(armyNumber);
        // A null name is replaced in the field itself, not just in the message, so getArmyName
        // returns an empty string after this call.
        if (armyName == null)
            armyName = "";
        builder.setName(armyName);

        int size = units.size();
        for (int i = 0; i < size; ++i)
            builder.addUnits(((UnitData) units.get(i)).toProto());
        return builder.build();
    }

    public void setArmyNumber(long armyNumber) {
        this.armyNumber = armyNumber;
    }

    /**
     * A unit with the same owner key and index is removed first, so the new unit replaces it and
     * moves to the end of the list.
     */
    public void addUnit(UnitData unit) {
        removeUnit(unit.getOwnerKey(), unit.getOwnerIndex());
        units.append(unit);
    }

    public void fromProto(ProtoRealtimeBattle$PBArmyData data) {
        armyNumber = data.getKey();
        armyName = data.getName();
        // With zero units in the message the previous units are kept, while number and name are
        // still overwritten.
        if (data.getUnitsCount() > 0) {
            units.clear();
            int size = data.getUnitsCount();
            for (int i = 0; i < size; ++i) {
                UnitData unit = new UnitData();
                unit.fromProto(data.getUnits(i));
                units.append(unit);
            }
        }
    }

    /**
     * Only the owner key is compared with the given string; the owner index is not checked, so any
     * unit of that owner counts.
     */
    public boolean hasUnitNamed(String name) {
        int size = units.size();
        for (int i = 0; i < size; ++i)
            if (((UnitData) units.get(i)).getOwnerKey().equals(name))
                return true;
        return false;
    }

    /**
     * Only the first matching unit is removed. Returning at once keeps the cached size from
     * running past the list after removeAt shortens it.
     */
    public boolean removeUnit(String ownerKey, int ownerIndex) {
        int size = units.size();
        for (int i = 0; i < size; ++i) {
            UnitData unit = (UnitData) units.get(i);
            if (unit.matches(ownerKey, ownerIndex)) {
                units.removeAt(i);
                return true;
            }
        }
        return false;
    }

    public UnitData findUnit(String ownerKey, int ownerIndex) {
        int size = units.size();
        for (int i = 0; i < size; ++i) {
            UnitData unit = (UnitData) units.get(i);
            if (unit.matches(ownerKey, ownerIndex))
                return unit;
        }

        return null;
    }

    /**
     * Returns the live list, so changes made by the caller act on this army's units.
     */
    public ObjectList getUnits() {
        return units;
    }

    public void setArmyName(String v) {
        armyName = v;
    }

    public long getArmyNumber() {
        return armyNumber;
    }

    public String getArmyName() {
        return armyName;
    }
}
