/*
 * Builds a ProtoRealtimeBattle$PBSpyNodeNotification from an embedded
 * ProtoRealtimeBattle$PBBattleLayout and a boolean self flag. self is set and overwritten like a
 * plain scalar. The layout is merged through BattleLayoutBuilder whenever a non-default layout is
 * already present, both when merging another message and when field 1 repeats in a stream.
 * bitField0_ tracks presence, and buildPartial hands values and set bits to the immutable message.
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
 * Builder of ProtoRealtimeBattle$PBSpyNodeNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class SpyNodeNotification extends GeneratedMessage.Builder<SpyNodeNotification>
        implements SpyNodeNotificationOrBuilder {
    /**
     * Bit 0x1 is battleLayout and 0x2 is self.
     */
    private int bitField0_;
    /**
     * Starts as the shared default layout. mergeBattleLayout checks for that instance by reference
     * to choose between merging and replacing.
     */
    private ProtoRealtimeBattle$PBBattleLayout battleLayout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
    private boolean self_;

    SpyNodeNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbSpyNodeNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSpyNodeNotificationAccessorTable;
    }

    static SpyNodeNotification create() {
        return new SpyNodeNotification();
    }

    @Override
    public SpyNodeNotification clear() {
        // Resets the library-held state, then restores the default layout, sets self to false and
        // clears both bits.
        super.clear();
        battleLayout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x1);
        self_ = false;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public SpyNodeNotification clone() {
        // In the fresh builder bit 0x1 is clear, so the layout is assigned directly rather than
        // combined.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBSpyNodeNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBSpyNodeNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBSpyNodeNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBSpyNodeNotification build() {
        ProtoRealtimeBattle$PBSpyNodeNotification result = buildPartial();
        // Relies on the message's own isInitialized, not this builder's.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBSpyNodeNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBSpyNodeNotification result = buildPartial();
        // The same check for the parse path, turned into a checked InvalidProtocolBufferException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBSpyNodeNotification buildPartial() {
        ProtoRealtimeBattle$PBSpyNodeNotification result = new ProtoRealtimeBattle$PBSpyNodeNotification(this);
        // Values are copied regardless of their bits. Example: after setSelf(false), bitField0_ is
        // 0x2 and the message reports hasSelf true with getSelf false, which tells an explicit
        // false from an absent flag.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.battleLayout_ = battleLayout_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.self_ = self_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public SpyNodeNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBSpyNodeNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBSpyNodeNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public SpyNodeNotification mergeFrom(ProtoRealtimeBattle$PBSpyNodeNotification other) {
        // Merging the shared default instance is a no-op, detected by identity.
        if (other == ProtoRealtimeBattle$PBSpyNodeNotification.getDefaultInstance()) {
            return this;
        }
        // A present layout is merged into this one, while a present self flag replaces the current
        // value.
        if (other.hasBattleLayout()) {
            mergeBattleLayout(other.getBattleLayout());
        }
        if (other.hasSelf()) {
            setSelf(other.getSelf());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SpyNodeNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Existing unknown fields are carried forward, and new ones are appended.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1, length-delimited (1 << 3 | 2), and tag 16 is field 2 as a varint.
            // Tag 0 ends the input.
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unlisted fields are kept as unknown, and an end-group tag stops the parse.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Seeds the sub-builder with the current layout, so a repeated field 1 merges
                    // into it. buildPartial skips the nested initialization check, and
                    // setBattleLayout marks bit 0x1.
                    BattleLayoutBuilder subBuilder = BattleLayoutBuilder.create();
                    if (hasBattleLayout()) {
                        subBuilder.mergeFrom(getBattleLayout());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setBattleLayout(subBuilder.buildPartial());
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    // readBool treats any non-zero varint as true.
                    self_ = input.readBool();
                    break;
                }
            }
        }
    }

    public boolean hasBattleLayout() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public ProtoRealtimeBattle$PBBattleLayout getBattleLayout() {
        return battleLayout_;
    }

    public SpyNodeNotification setBattleLayout(ProtoRealtimeBattle$PBBattleLayout value) {
        // Null is rejected before the field or its bit changes.
        if (value == null) {
            throw new NullPointerException();
        }
        battleLayout_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public SpyNodeNotification setBattleLayout(BattleLayoutBuilder builderForValue) {
        // build is called on the supplied builder, so an uninitialized layout throws here rather
        // than being stored.
        battleLayout_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public SpyNodeNotification mergeBattleLayout(ProtoRealtimeBattle$PBBattleLayout value) {
        // Merges only when a non-default layout is already present. Otherwise, for example when
        // bit 0x1 is clear, value replaces battleLayout_ outright.
        if (((bitField0_ & 0x1) == 0x1) && battleLayout_ != ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance()) {
            battleLayout_ = BattleLayoutBuilder.create().mergeFrom(battleLayout_).mergeFrom(value).buildPartial();
        } else {
            battleLayout_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public SpyNodeNotification clearBattleLayout() {
        // Restores the shared default layout and clears bit 0x1, so hasBattleLayout reports false.
        battleLayout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public boolean hasSelf() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public boolean getSelf() {
        return self_;
    }

    public SpyNodeNotification setSelf(boolean value) {
        bitField0_ |= 0x2;
        self_ = value;
        onChanged();
        return this;
    }

    public SpyNodeNotification clearSelf() {
        // Drops bit 0x2 and resets self to false, so the message will report hasSelf false.
        bitField0_ = (bitField0_ & ~0x2);
        self_ = false;
        onChanged();
        return this;
    }
}
