/*
 * Builds a ProtoRealtimeBattle$PBBattleEndNotification holding one string field, jsonString_. The
 * value comes from setJsonString, from merging another such message, or from parsing tag 10 off a
 * CodedInputStream. Each path sets bit 0x1, which buildPartial copies to the message along with
 * the value.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder of ProtoRealtimeBattle$PBBattleEndNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class BattleEndNotificationBuilder extends GeneratedMessage.Builder<BattleEndNotificationBuilder>
        implements BattleEndNotificationOrBuilder {
    private int bitField0_;
    /**
     * Parsing stores the raw ByteString here; getJsonString decodes it as UTF-8 on first read and
     * keeps the String.
     */
    private Object jsonString_ = "";

    BattleEndNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbBattleEndNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbBattleEndNotificationAccessorTable;
    }

    static BattleEndNotificationBuilder create() {
        return new BattleEndNotificationBuilder();
    }

    /**
     * Empties the string and drops the presence bit, so hasJsonString returns false afterwards.
     */
    @Override
    public BattleEndNotificationBuilder clear() {
        super.clear();
        jsonString_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public BattleEndNotificationBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBBattleEndNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleEndNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBBattleEndNotification.getDefaultInstance();
    }

    /**
     * Checks the built message's isInitialized and throws the unchecked uninitialized-message
     * exception on failure. buildParsed does the same but throws InvalidProtocolBufferException.
     */
    @Override
    public ProtoRealtimeBattle$PBBattleEndNotification build() {
        ProtoRealtimeBattle$PBBattleEndNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBBattleEndNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBBattleEndNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBBattleEndNotification buildPartial() {
        ProtoRealtimeBattle$PBBattleEndNotification result = new ProtoRealtimeBattle$PBBattleEndNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.jsonString_ = jsonString_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public BattleEndNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBBattleEndNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBBattleEndNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * A set string in other replaces this builder's value, while an unset one leaves it unchanged.
     * Unknown fields from other are merged in either way.
     */
    public BattleEndNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBBattleEndNotification other) {
        if (other == ProtoRealtimeBattle$PBBattleEndNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasJsonString()) {
            setJsonString(other.getJsonString());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Only tag 10, field 1 as length-delimited bytes, is read as a field, and other tags go to the
     * unknown field set. Reading stops at tag 0 (end of input) or when parseUnknownField reports
     * an end-group tag. The collected unknown fields are stored on either exit.
     */
    @Override
    public BattleEndNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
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
                case 10: {
                    // If tag 10 appears more than once, the last value read wins.
                    bitField0_ |= 0x1;
                    jsonString_ = input.readBytes();
                    break;
                }
            }
        }
    }

    public boolean hasJsonString() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getJsonString() {
        Object ref = jsonString_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            jsonString_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public BattleEndNotificationBuilder setJsonString(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        jsonString_ = value;
        onChanged();
        return this;
    }

    /**
     * Takes the value from the default instance rather than a literal, so the two stay the same.
     */
    public BattleEndNotificationBuilder clearJsonString() {
        bitField0_ = (bitField0_ & ~0x1);
        jsonString_ = ProtoRealtimeBattle$PBBattleEndNotification.getDefaultInstance().getJsonString();
        onChanged();
        return this;
    }
}
