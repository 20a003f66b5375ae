/*
 * State of one map node: its index, the id of the army occupying it, an optional alliance buff and
 * an Empty or Occupied status. It converts to and from the protobuf node message, with status
 * carried as the enum ordinal. occupy and clear report whether they changed anything.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.war.alliance.NodeData2;
import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBNodeData;

public class NodeData {

    /**
     * Ordinals are the wire values used by fromProto and toProto, so reordering these constants
     * changes their meaning.
     */
    public enum Status {
        Empty,
        Occupied,
    }

    private int index;
    private long occupantId;
    private AllianceBuff buff;
    private Status status = Status.Empty;

    public NodeData() {
    }

    public void fromProto(ProtoRealtimeBattle$PBNodeData data) {
        index = data.getNodeId();
        occupantId = data.getArmyId();
        // The wire status indexes values() directly; any number other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        status = Status.values()[data.getStatus()];
        // Without a buff in the message, a previously held buff is kept.
        if (data.hasBuff()) {
            buff = new AllianceBuff();
            buff.fromProto(data.getBuff());
        }
    }

    public void setBuff(AllianceBuff buff) {
        this.buff = buff;
    }

    public ProtoRealtimeBattle$PBNodeData toProto() {
        NodeData2 builder = ProtoRealtimeBattle$PBNodeData.newBuilder();
        builder.setNodeId(index);
        builder.setArmyId(occupantId);
        builder.setStatus(status.ordinal());
        if (buff != null) {
            builder.setBuff(buff.toProto());
        }
        return builder.build();
    }

    /**
     * Returns false only when the id equals the current occupant, which includes occupy(0) on a
     * node that was never occupied; otherwise the node becomes Occupied and true is returned.
     */
    public boolean occupy(long occupant) {
        if (occupantId == occupant) {
            return false;
        }

        status = Status.Occupied;
        occupantId = occupant;
        return true;
    }

    /**
     * Returns true only if the node was occupied; the occupant id is reset to 0 and the buff is
     * kept.
     */
    public boolean clear() {
        if (!status.equals(Status.Empty)) {
            status = Status.Empty;
            occupantId = 0;
            return true;
        }

        return false;
    }

    public boolean isEmpty() {
        return status.equals(Status.Empty);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public long getOccupantId() {
        return occupantId;
    }

    public BuffType getBuffType() {
        // With no buff, the type is BuffType.Empty and getBuffValue returns 0.
        return buff != null ? buff.type : BuffType.Empty;
    }

    public AllianceBuff getBuff() {
        return buff;
    }

    public float getBuffValue() {
        return buff != null ? buff.value : 0;
    }
}
