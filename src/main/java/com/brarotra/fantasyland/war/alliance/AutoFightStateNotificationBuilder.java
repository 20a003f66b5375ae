/*
 * Collects a key string and an auto-fight flag and produces an immutable
 * ProtoRealtimeBattle$PBAutoFightStateNotification. Setters, a merge from another such message and
 * a wire-format parse all write the two fields and set their bit in bitField0_. The has-methods
 * read that bit to tell a set value from a default. buildPartial copies both values and bits into
 * the message, and build adds an initialization check.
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
 * Builder of ProtoRealtimeBattle$PBAutoFightStateNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class AutoFightStateNotificationBuilder extends GeneratedMessage.Builder<AutoFightStateNotificationBuilder>
        implements AutoFightStateNotificationOrBuilder {
    /**
     * Bit 0x1 marks key_ as set and 0x2 marks autoFight_. The message uses the same two bits, so
     * buildPartial copies them one to one.
     */
    private int bitField0_;
    /**
     * Holds a ByteString after parsing and a String after setKey or the first getKey.
     */
    private Object key_ = "";
    private boolean autoFight_;

    AutoFightStateNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbAutoFightStateNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbAutoFightStateNotificationAccessorTable;
    }

    static AutoFightStateNotificationBuilder create() {
        return new AutoFightStateNotificationBuilder();
    }

    /**
     * Drops both values and both bits. getAutoFight returns false whether or not the field was
     * set, so only hasAutoFight tells an explicit false from an unset field.
     */
    @Override
    public AutoFightStateNotificationBuilder clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        autoFight_ = false;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    /**
     * Makes an independent builder by building a partial message and merging it into a new
     * builder, with no initialization check.
     */
    @Override
    public AutoFightStateNotificationBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBAutoFightStateNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBAutoFightStateNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBAutoFightStateNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBAutoFightStateNotification build() {
        ProtoRealtimeBattle$PBAutoFightStateNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Used after parsing: reports an incomplete message as InvalidProtocolBufferException, a
     * checked exception, instead of the unchecked one that build throws.
     */
    ProtoRealtimeBattle$PBAutoFightStateNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBAutoFightStateNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBAutoFightStateNotification buildPartial() {
        ProtoRealtimeBattle$PBAutoFightStateNotification result = new ProtoRealtimeBattle$PBAutoFightStateNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.autoFight_ = autoFight_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public AutoFightStateNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBAutoFightStateNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBAutoFightStateNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Only fields set in other are copied, each overwriting this builder's value, and other's
     * unknown fields are merged in. Merging the default instance itself returns at once.
     */
    public AutoFightStateNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBAutoFightStateNotification other) {
        if (other == ProtoRealtimeBattle$PBAutoFightStateNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasAutoFight()) {
            setAutoFight(other.getAutoFight());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Tag 10 is field 1 as length-delimited bytes, and tag 16 is field 2 as a varint read as a
     * boolean. Any other tag is kept as an unknown field. A zero tag or an end-group tag ends the
     * loop, and both exits store the collected unknown fields and call onChanged.
     */
    @Override
    public AutoFightStateNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    autoFight_ = input.readBool();
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Decodes parsed bytes as UTF-8 on the first call and caches the resulting String in key_.
     */
    public String getKey() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Rejects null so a set key always has a value.
     */
    public AutoFightStateNotificationBuilder setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public AutoFightStateNotificationBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        key_ = ProtoRealtimeBattle$PBAutoFightStateNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasAutoFight() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public boolean getAutoFight() {
        return autoFight_;
    }

    /**
     * Sets the bit even for false, so hasAutoFight tells an explicit false from no value.
     */
    public AutoFightStateNotificationBuilder setAutoFight(boolean value) {
        bitField0_ |= 0x2;
        autoFight_ = value;
        onChanged();
        return this;
    }

    public AutoFightStateNotificationBuilder clearAutoFight() {
        bitField0_ = (bitField0_ & ~0x2);
        autoFight_ = false;
        onChanged();
        return this;
    }
}
