/*
 * Builds a change-buff notification holding an int node id and an embedded buff-data message, from
 * setter calls or from protobuf wire bytes. nodeId_ uses presence bit 0x1 and buff_ uses bit 0x2
 * of bitField0_. Those bit positions follow the field declarations here, not the wire field
 * numbers, where buff is field 1 and node id is field 2. On merge, a node id replaces the current
 * one, whereas the embedded buff is combined through a ProtoRealtimeBattle$BuffData sub-builder
 * when a non-default value is already held. buildPartial passes both values and the set bits to
 * the message.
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
 * Builder of ProtoRealtimeBattle$PBChangeBuffNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ProtoRealtimeBattle$ChangeBuffNotification extends GeneratedMessage.Builder<ProtoRealtimeBattle$ChangeBuffNotification>
        implements PBChangeBuffNotificationOrBuilder {
    /**
     * Presence bits: 0x1 for nodeId_, 0x2 for buff_; a value counts as present only while its bit
     * is set.
     */
    private int bitField0_;
    private int nodeId_;
    /**
     * Starts at the shared default buff instance, and the clear methods reset it there, so getBuff
     * returns a usable message while the field is absent.
     */
    private ProtoRealtimeBattle$PBBuffData buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();

    ProtoRealtimeBattle$ChangeBuffNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbChangeBuffNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbChangeBuffNotificationAccessorTable;
    }

    static ProtoRealtimeBattle$ChangeBuffNotification create() {
        return new ProtoRealtimeBattle$ChangeBuffNotification();
    }

    @Override
    public ProtoRealtimeBattle$ChangeBuffNotification clear() {
        super.clear();
        nodeId_ = 0;
        // Each value is reset with its own bit, leaving both bits cleared.
        bitField0_ = (bitField0_ & ~0x1);
        buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public ProtoRealtimeBattle$ChangeBuffNotification clone() {
        // Snapshots the state with buildPartial and merges it into a fresh builder, giving an
        // independent copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBChangeBuffNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBChangeBuffNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBChangeBuffNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBChangeBuffNotification build() {
        ProtoRealtimeBattle$PBChangeBuffNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBChangeBuffNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBChangeBuffNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Same check as build, but the failure becomes InvalidProtocolBufferException for
            // parse callers.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBChangeBuffNotification buildPartial() {
        ProtoRealtimeBattle$PBChangeBuffNotification result = new ProtoRealtimeBattle$PBChangeBuffNotification(this);
        int from_bitField0_ = bitField0_;
        // Only set bits reach the message's mask, while nodeId_ and buff_ are copied regardless,
        // so absent fields carry 0 and the default buff.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.nodeId_ = nodeId_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.buff_ = buff_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ProtoRealtimeBattle$ChangeBuffNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBChangeBuffNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBChangeBuffNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ProtoRealtimeBattle$ChangeBuffNotification mergeFrom(ProtoRealtimeBattle$PBChangeBuffNotification other) {
        // Returns at once when handed the shared default instance, by reference comparison.
        if (other == ProtoRealtimeBattle$PBChangeBuffNotification.getDefaultInstance()) {
            return this;
        }
        // A node id set in other overwrites the current one, while the buff goes through mergeBuff
        // so that its sub-fields are combined.
        if (other.hasNodeId()) {
            setNodeId(other.getNodeId());
        }
        if (other.hasBuff()) {
            mergeBuff(other.getBuff());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ProtoRealtimeBattle$ChangeBuffNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Seeded with the unknown fields already held, so unknown data from several parses
        // accumulates.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // End of input; the collected unknown fields are stored before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                // Catches every tag other than 0, 16 and 10, regardless of label order. An
                // end-group tag makes parseUnknownField return false and ends this message.
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 16 is field 2 with the varint wire type, (2 << 3) | 0; it fills nodeId_ and
                // sets bit 0x1.
                case 16: {
                    bitField0_ |= 0x1;
                    nodeId_ = input.readInt32();
                    break;
                }
                // Tag 10 is field 1, length-delimited, (1 << 3) | 2. The sub-builder starts from
                // the current buff, so a repeated occurrence merges into it, and setBuff then
                // stores the result and sets bit 0x2.
                case 10: {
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

    public ProtoRealtimeBattle$ChangeBuffNotification setNodeId(int value) {
        bitField0_ |= 0x1;
        nodeId_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$ChangeBuffNotification clearNodeId() {
        bitField0_ = (bitField0_ & ~0x1);
        nodeId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBuff() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public ProtoRealtimeBattle$PBBuffData getBuff() {
        return buff_;
    }

    /**
     * Rejects null. The bit is set even when the value is the default instance.
     */
    public ProtoRealtimeBattle$ChangeBuffNotification setBuff(ProtoRealtimeBattle$PBBuffData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        buff_ = value;
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    /**
     * Uses the sub-builder's build(), so its initialization check runs before the value is stored.
     */
    public ProtoRealtimeBattle$ChangeBuffNotification setBuff(ProtoRealtimeBattle$BuffData builderForValue) {
        buff_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    /**
     * Merges only when a non-default buff is already present; otherwise the incoming reference is
     * stored as is. Example: if the current buff has typeId 3 and buff 1.5, and the incoming one
     * sets only extra "x", then ProtoRealtimeBattle$BuffData.mergeFrom copies just the set field.
     * The result has typeId 3, buff 1.5 and extra "x".
     */
    public ProtoRealtimeBattle$ChangeBuffNotification mergeBuff(ProtoRealtimeBattle$PBBuffData value) {
        if (((bitField0_ & 0x2) == 0x2) && buff_ != ProtoRealtimeBattle$PBBuffData.getDefaultInstance()) {
            buff_ = ProtoRealtimeBattle$BuffData.create().mergeFrom(buff_).mergeFrom(value).buildPartial();
        } else {
            buff_ = value;
        }
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    /**
     * Puts back the default instance and clears bit 0x2, so hasBuff reports absent.
     */
    public ProtoRealtimeBattle$ChangeBuffNotification clearBuff() {
        buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }
}
