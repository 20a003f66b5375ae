/*
 * Collects the four fields of a ProtoRealtimeBattle$PBNodeData: a node id, an army id, a status
 * and a buff sub-message. A setter, mergeFrom of another PBNodeData, or the wire parser sets each
 * field's bit in bitField0_, and the matching clear method drops it. This lets the has-methods
 * tell an explicit zero from an absent value. buildPartial copies the values and the bits into a
 * new message. build and buildParsed add an initialization check and differ only in the exception
 * they throw.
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
 * Builder of ProtoRealtimeBattle$PBNodeData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class NodeData2 extends GeneratedMessage.Builder<NodeData2>
        implements PBNodeDataOrBuilder {
    /**
     * The bits are 0x1 nodeId_, 0x2 armyId_, 0x4 status_ and 0x8 buff_. For example, setNodeId(0)
     * followed by setBuff(b) gives 0x9, and hasNodeId is true even though the value equals the
     * default.
     */
    private int bitField0_;
    private int nodeId_;
    private long armyId_;
    private int status_;
    private ProtoRealtimeBattle$PBBuffData buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();

    NodeData2() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbNodeDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbNodeDataAccessorTable;
    }

    static NodeData2 create() {
        return new NodeData2();
    }

    @Override
    public NodeData2 clear() {
        // super.clear() drops the unknown fields. Each field then returns to 0, 0L or the default
        // buff and loses its bit, so all four bits end up clear.
        super.clear();
        nodeId_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        armyId_ = 0L;
        bitField0_ = (bitField0_ & ~0x2);
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    @Override
    public NodeData2 clone() {
        // The snapshot from buildPartial is merged into a new builder, and only fields with their
        // bit set are copied.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBNodeData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBNodeData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBNodeData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBNodeData build() {
        ProtoRealtimeBattle$PBNodeData result = buildPartial();
        // Throws UninitializedMessageException if the produced message reports itself
        // uninitialized.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBNodeData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBNodeData result = buildPartial();
        if (!result.isInitialized()) {
            // The same failure is rethrown as InvalidProtocolBufferException for parsing callers.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBNodeData buildPartial() {
        ProtoRealtimeBattle$PBNodeData result = new ProtoRealtimeBattle$PBNodeData(this);
        int from_bitField0_ = bitField0_;
        // Every value is copied regardless of its bit, so an unset field carries its default. The
        // bits alone decide what the result's has-methods report.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.nodeId_ = nodeId_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.armyId_ = armyId_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.buff_ = buff_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public NodeData2 mergeFrom(Message other) {
        // A PBNodeData is merged field by field below. Any other Message uses the base class's
        // descriptor-driven merge.
        if (other instanceof ProtoRealtimeBattle$PBNodeData) {
            return mergeFrom((ProtoRealtimeBattle$PBNodeData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public NodeData2 mergeFrom(ProtoRealtimeBattle$PBNodeData other) {
        // Merging the shared default instance would change nothing, so the method returns early.
        if (other == ProtoRealtimeBattle$PBNodeData.getDefaultInstance()) {
            return this;
        }
        // Each scalar is overwritten only when other has it set. A field set here but absent in
        // other keeps its value, while buff is merged instead.
        if (other.hasNodeId()) {
            setNodeId(other.getNodeId());
        }
        if (other.hasArmyId()) {
            setArmyId(other.getArmyId());
        }
        if (other.hasStatus()) {
            setStatus(other.getStatus());
        }
        if (other.hasBuff()) {
            mergeBuff(other.getBuff());
        }
        // The other message's unknown fields are added to this builder's.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked here; build still asks the produced message.
        return true;
    }

    @Override
    public NodeData2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unrecognised fields are added to those already held.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 marks the end of input. The collected unknown fields are stored
                // before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // A false result means an end-group tag was read, which ends this message. Any
                    // other unknown field is kept.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0), read as an int32. A later occurrence
                // overwrites an earlier one.
                case 8: {
                    bitField0_ |= 0x1;
                    nodeId_ = input.readInt32();
                    break;
                }
                // Tag 16 is field 2 as a varint, read as an int64 into armyId_.
                case 16: {
                    bitField0_ |= 0x2;
                    armyId_ = input.readInt64();
                    break;
                }
                // Tag 24 is field 3 as a varint, read as an int32 into status_.
                case 24: {
                    bitField0_ |= 0x4;
                    status_ = input.readInt32();
                    break;
                }
                // Tag 34 is field 4, length-delimited (4 << 3 | 2). Any buff already held is
                // loaded first, so a repeated field merges into it.
                case 34: {
                    ProtoRealtimeBattle$BuffData subBuilder = ProtoRealtimeBattle$BuffData.create();
                    if (hasBuff()) {
                        subBuilder.mergeFrom(getBuff());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setBuff(subBuilder.buildPartial());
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

    public NodeData2 setNodeId(int value) {
        // Scalar setters need no null check. They accept any value, including 0, and still mark
        // the field present.
        bitField0_ |= 0x1;
        nodeId_ = value;
        onChanged();
        return this;
    }

    public NodeData2 clearNodeId() {
        // Drops the bit and restores 0, so hasNodeId becomes false.
        bitField0_ = (bitField0_ & ~0x1);
        nodeId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasArmyId() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public long getArmyId() {
        return armyId_;
    }

    public NodeData2 setArmyId(long value) {
        bitField0_ |= 0x2;
        armyId_ = value;
        onChanged();
        return this;
    }

    public NodeData2 clearArmyId() {
        // Drops bit 0x2 and restores 0L.
        bitField0_ = (bitField0_ & ~0x2);
        armyId_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasStatus() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getStatus() {
        return status_;
    }

    public NodeData2 setStatus(int value) {
        bitField0_ |= 0x4;
        status_ = value;
        onChanged();
        return this;
    }

    public NodeData2 clearStatus() {
        bitField0_ = (bitField0_ & ~0x4);
        status_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBuff() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public ProtoRealtimeBattle$PBBuffData getBuff() {
        return buff_;
    }

    public NodeData2 setBuff(ProtoRealtimeBattle$PBBuffData value) {
        // A null buff is rejected before any state changes.
        if (value == null) {
            throw new NullPointerException();
        }
        buff_ = value;
        onChanged();
        bitField0_ |= 0x8;
        return this;
    }

    public NodeData2 setBuff(ProtoRealtimeBattle$BuffData builderForValue) {
        // build() on the sub-builder throws if the buff is uninitialized.
        buff_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x8;
        return this;
    }

    public NodeData2 mergeBuff(ProtoRealtimeBattle$PBBuffData value) {
        // A field-wise merge happens only when a non-default buff is already held; otherwise value
        // is stored directly. For example, after clearBuff, mergeBuff(b) simply keeps b and sets
        // bit 0x8.
        if (((bitField0_ & 0x8) == 0x8) && buff_ != ProtoRealtimeBattle$PBBuffData.getDefaultInstance()) {
            buff_ = ProtoRealtimeBattle$BuffData.create().mergeFrom(buff_).mergeFrom(value).buildPartial();
        } else {
            buff_ = value;
        }
        onChanged();
        bitField0_ |= 0x8;
        return this;
    }

    public NodeData2 clearBuff() {
        // Restores the default buff and clears bit 0x8.
        buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }
}
