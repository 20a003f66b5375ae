/*
 * Builds PBSubMapWinNotification messages that hold an int map id and a PBAlliBattleData result.
 * Setters and the stream parser record which fields are present in bitField0_ (0x1 for map id, 0x2
 * for result). buildPartial copies both values and those bits into a new message, and build adds
 * the isInitialized check. Merging copies only the fields the other message has, merges the result
 * submessage field by field instead of replacing it, and keeps unknown fields.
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
 * Builder of ProtoRealtimeBattle$PBSubMapWinNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class SubMapWinNotification extends GeneratedMessage.Builder<SubMapWinNotification>
        implements SubMapWinNotificationOrBuilder {
    private int bitField0_;
    /**
     * Stays 0 while unset, so hasMapId, not this value, is what tells an explicit 0 apart from an
     * absent map id.
     */
    private int mapId_;
    /**
     * Starts as the shared default instance rather than null, so a fresh builder's getResult
     * returns an empty message; mergeResult compares against this instance by identity.
     */
    private ProtoRealtimeBattle$PBAlliBattleData result_ = ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance();

    SubMapWinNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbSubMapWinNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSubMapWinNotificationAccessorTable;
    }

    static SubMapWinNotification create() {
        return new SubMapWinNotification();
    }

    @Override
    public SubMapWinNotification clear() {
        super.clear();
        mapId_ = 0;
        // Clearing the has-bits along with the values makes hasMapId and hasResult false again, so
        // a reused builder yields a message with neither field present.
        bitField0_ = (bitField0_ & ~0x1);
        result_ = ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public SubMapWinNotification clone() {
        // Snapshots the state as a message and merges it into a new builder; because mergeFrom
        // copies only fields whose has-bit is set, the copy carries the same presence bits and
        // unknown fields.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBSubMapWinNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBSubMapWinNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBSubMapWinNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBSubMapWinNotification build() {
        ProtoRealtimeBattle$PBSubMapWinNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Unlike buildParsed, this throws the unchecked exception, for callers who assemble
            // the message by hand.
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBSubMapWinNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBSubMapWinNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Parse paths get the same failure as a checked InvalidProtocolBufferException, so
            // parse callers handle one exception type.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBSubMapWinNotification buildPartial() {
        ProtoRealtimeBattle$PBSubMapWinNotification result = new ProtoRealtimeBattle$PBSubMapWinNotification(this);
        // Each builder bit maps to the same bit in the message; both values are copied even when
        // unset, in which case they hold their defaults.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.mapId_ = mapId_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public SubMapWinNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBSubMapWinNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBSubMapWinNotification) other);
        } else {
            // Any other Message type goes through the base class's reflective, descriptor-driven
            // merge.
            super.mergeFrom(other);
            return this;
        }
    }

    public SubMapWinNotification mergeFrom(ProtoRealtimeBattle$PBSubMapWinNotification other) {
        // The default instance has no fields set, so merging it would change nothing, and the
        // identity check skips that work.
        if (other == ProtoRealtimeBattle$PBSubMapWinNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasMapId()) {
            setMapId(other.getMapId());
        }
        if (other.hasResult()) {
            // Fields set in other's result overwrite the matching ones here, and the rest of the
            // existing result is kept.
            mergeResult(other.getResult());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SubMapWinNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the builder's existing unknown fields, so repeated parses into one builder
        // add to them instead of discarding the earlier ones.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input has ended, which finishes the message.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognised tags are kept in unknownFields; parseUnknownField returns false
                    // on an end-group tag, which also ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                case 8: {
                    bitField0_ |= 0x1;
                    mapId_ = input.readInt32();
                    break;
                }
                // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2. If a result
                // appears twice in the stream, the second is merged into the first, as protobuf
                // requires for embedded messages.
                case 18: {
                    AlliBattleData subBuilder = AlliBattleData.create();
                    if (hasResult()) {
                        subBuilder.mergeFrom(getResult());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setResult(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasMapId() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getMapId() {
        return mapId_;
    }

    public SubMapWinNotification setMapId(int value) {
        bitField0_ |= 0x1;
        mapId_ = value;
        onChanged();
        return this;
    }

    public SubMapWinNotification clearMapId() {
        bitField0_ = (bitField0_ & ~0x1);
        mapId_ = 0;
        onChanged();
        return this;
    }

    public boolean hasResult() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public ProtoRealtimeBattle$PBAlliBattleData getResult() {
        return result_;
    }

    public SubMapWinNotification setResult(ProtoRealtimeBattle$PBAlliBattleData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result_ = value;
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    /**
     * The given builder is built immediately, so later changes to it do not reach this builder.
     */
    public SubMapWinNotification setResult(AlliBattleData builderForValue) {
        result_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public SubMapWinNotification mergeResult(ProtoRealtimeBattle$PBAlliBattleData value) {
        // Merges only when a non-default result is already present; otherwise the incoming value
        // is taken as it is, without building a copy.
        if (((bitField0_ & 0x2) == 0x2) && result_ != ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance()) {
            result_ = AlliBattleData.create().mergeFrom(result_).mergeFrom(value).buildPartial();
        } else {
            result_ = value;
        }
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public SubMapWinNotification clearResult() {
        result_ = ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }
}
