/*
 * Builds a ProtoRealtimeBattle$PBResourceUpdateData from three numeric fields: nodeId and res as
 * int32, and armyKey as int64. Each field has a has/get/set/clear group that keeps its value and
 * its bit in bitField0_ in step. mergeFrom fills those fields from another message or from a
 * CodedInputStream. buildPartial hands the values and the set bits to the immutable message.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder of ProtoRealtimeBattle$PBResourceUpdateData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ResourceUpdateData extends GeneratedMessage.Builder<ResourceUpdateData>
        implements ResourceUpdateDataOrBuilder {
    /**
     * Bit 0x1 is nodeId, 0x2 is res and 0x4 is armyKey. A zero value with its bit set still counts
     * as present.
     */
    private int bitField0_;
    private int nodeId_;
    private int res_;
    private long armyKey_;

    ResourceUpdateData() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbResourceUpdateDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbResourceUpdateDataAccessorTable;
    }

    static ResourceUpdateData create() {
        return new ResourceUpdateData();
    }

    @Override
    public ResourceUpdateData clear() {
        // Resets the library-held state, then zeroes each field and clears its bit, leaving
        // bitField0_ at 0.
        super.clear();
        nodeId_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        res_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        armyKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public ResourceUpdateData clone() {
        // buildPartial never yields the default instance by identity, so the merge below always
        // runs and copies only the fields marked present.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBResourceUpdateData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBResourceUpdateData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBResourceUpdateData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBResourceUpdateData build() {
        ProtoRealtimeBattle$PBResourceUpdateData result = buildPartial();
        // The check uses the message's isInitialized, not this builder's.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBResourceUpdateData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBResourceUpdateData result = buildPartial();
        // The same check for the parse path, reported as a checked InvalidProtocolBufferException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBResourceUpdateData buildPartial() {
        ProtoRealtimeBattle$PBResourceUpdateData result = new ProtoRealtimeBattle$PBResourceUpdateData(this);
        // Example: after setNodeId(5) and setArmyKey(9L), bitField0_ is 0x5. The message then has
        // nodeId 5 and armyKey 9 as present, and res 0 with hasRes false, because values are
        // copied regardless of their bits.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.nodeId_ = nodeId_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.res_ = res_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.armyKey_ = armyKey_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ResourceUpdateData mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBResourceUpdateData) {
            return mergeFrom((ProtoRealtimeBattle$PBResourceUpdateData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ResourceUpdateData mergeFrom(ProtoRealtimeBattle$PBResourceUpdateData other) {
        // Merging the shared default instance is a no-op, identified by reference.
        if (other == ProtoRealtimeBattle$PBResourceUpdateData.getDefaultInstance()) {
            return this;
        }
        // Scalars are overwritten only when present in other. An absent field keeps this builder's
        // value and bit.
        if (other.hasNodeId()) {
            setNodeId(other.getNodeId());
        }
        if (other.hasRes()) {
            setRes(other.getRes());
        }
        if (other.hasArmyKey()) {
            setArmyKey(other.getArmyKey());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ResourceUpdateData mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Keeps unknown fields already held and adds any found in this input.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints ((n << 3) | 0). Tag 0 ends the
            // input.
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unlisted fields are kept as unknown. An end-group tag makes
                    // parseUnknownField return false and stops the parse.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField0_ |= 0x1;
                    nodeId_ = input.readInt32();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    res_ = input.readInt32();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x4;
                    // armyKey is read as a 64-bit varint, while nodeId and res are read as 32-bit.
                    armyKey_ = input.readInt64();
                    break;
                }
            }
        }
    }

    public boolean hasNodeId() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getNodeId() {
        return nodeId_;
    }

    public ResourceUpdateData setNodeId(int value) {
        bitField0_ |= 0x1;
        nodeId_ = value;
        onChanged();
        return this;
    }

    public ResourceUpdateData clearNodeId() {
        // Clearing drops bit 0x1 and zeroes the value, so a later buildPartial carries nodeId 0
        // with hasNodeId false.
        bitField0_ = (bitField0_ & ~0x1);
        nodeId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasRes() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getRes() {
        return res_;
    }

    public ResourceUpdateData setRes(int value) {
        bitField0_ |= 0x2;
        res_ = value;
        onChanged();
        return this;
    }

    public ResourceUpdateData clearRes() {
        bitField0_ = (bitField0_ & ~0x2);
        res_ = 0;
        onChanged();
        return this;
    }

    public boolean hasArmyKey() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public long getArmyKey() {
        return armyKey_;
    }

    public ResourceUpdateData setArmyKey(long value) {
        bitField0_ |= 0x4;
        armyKey_ = value;
        onChanged();
        return this;
    }

    public ResourceUpdateData clearArmyKey() {
        bitField0_ = (bitField0_ & ~0x4);
        armyKey_ = 0L;
        onChanged();
        return this;
    }
}
