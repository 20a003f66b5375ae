/*
 * Assembles a realtime-battle log notification message whose only field is an optional record
 * item, with its presence tracked by bit 0x1 of bitField0_. Callers fill the builder through
 * setLog, mergeLog, a merge from another message or wire parsing, then call build or buildPartial,
 * which hand the item reference and presence bit to a new message. mergeLog and the wire parser
 * both combine an incoming item with one already present rather than replacing it, so repeated
 * occurrences of the field accumulate.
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
 * Builder of ProtoRealtimeBattle$PBBattleLogNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class BattleLogNotificationBuilder extends GeneratedMessage.Builder<BattleLogNotificationBuilder>
        implements BattleLogNotificationOrBuilder {
    /**
     * Presence mask; only bit 0x1, for log_, is used.
     */
    private int bitField0_;
    /**
     * Starts at the default item so getLog never returns null, even while hasLog is false.
     */
    private ProtoRealtimeBattle$PBRecordItem log_ = ProtoRealtimeBattle$PBRecordItem.getDefaultInstance();

    BattleLogNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbBattleLogNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbBattleLogNotificationAccessorTable;
    }

    static BattleLogNotificationBuilder create() {
        return new BattleLogNotificationBuilder();
    }

    @Override
    public BattleLogNotificationBuilder clear() {
        super.clear();
        log_ = ProtoRealtimeBattle$PBRecordItem.getDefaultInstance();
        // Clears the presence bit along with the value, so hasLog reports false after a reset.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public BattleLogNotificationBuilder clone() {
        // Goes through a built message, so the copy shares the same immutable item instance but
        // keeps its own presence bits.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBBattleLogNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLogNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBBattleLogNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLogNotification build() {
        // A failed check here throws an unchecked exception, whereas buildParsed wraps the same
        // failure as InvalidProtocolBufferException for parsing callers.
        ProtoRealtimeBattle$PBBattleLogNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBBattleLogNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBBattleLogNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLogNotification buildPartial() {
        // Copies the presence bit into a fresh mask and passes the item by reference, which works
        // because the item is immutable and can be shared by builder and result.
        ProtoRealtimeBattle$PBBattleLogNotification result = new ProtoRealtimeBattle$PBBattleLogNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.log_ = log_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public BattleLogNotificationBuilder mergeFrom(Message other) {
        // Messages of the same type take the field-by-field merge below; any other Message goes to
        // the reflective merge of GeneratedMessage.Builder.
        if (other instanceof ProtoRealtimeBattle$PBBattleLogNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBBattleLogNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public BattleLogNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBBattleLogNotification other) {
        // Identity comparison with the default instance turns the empty merge into an immediate
        // no-op.
        if (other == ProtoRealtimeBattle$PBBattleLogNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasLog()) {
            mergeLog(other.getLog());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BattleLogNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the builder's existing unknown fields, so parsing into a non-empty builder
        // appends to them rather than discarding them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted; the default branch also stops when
                // parseUnknownField returns false, and both paths store the collected unknown
                // fields first.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited sub-message;
                // an existing log is fed into the sub-builder first so the new bytes merge onto
                // it.
                case 10: {
                    PBRecordItemBuilder subBuilder = PBRecordItemBuilder.create();
                    if (hasLog()) {
                        subBuilder.mergeFrom(getLog());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setLog(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasLog() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public ProtoRealtimeBattle$PBRecordItem getLog() {
        return log_;
    }

    public BattleLogNotificationBuilder setLog(ProtoRealtimeBattle$PBRecordItem value) {
        if (value == null) {
            throw new NullPointerException();
        }
        log_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Builds the item at once, so later changes to builderForValue do not reach this builder.
     */
    public BattleLogNotificationBuilder setLog(PBRecordItemBuilder builderForValue) {
        log_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public BattleLogNotificationBuilder mergeLog(ProtoRealtimeBattle$PBRecordItem value) {
        // Only a set, non-default item is merged field by field with value; otherwise value
        // replaces it outright. For example, an item with one field set merged with a value that
        // sets another yields an item carrying both.
        if (((bitField0_ & 0x1) == 0x1) && log_ != ProtoRealtimeBattle$PBRecordItem.getDefaultInstance()) {
            log_ = PBRecordItemBuilder.create().mergeFrom(log_).mergeFrom(value).buildPartial();
        } else {
            log_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public BattleLogNotificationBuilder clearLog() {
        log_ = ProtoRealtimeBattle$PBRecordItem.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
}
