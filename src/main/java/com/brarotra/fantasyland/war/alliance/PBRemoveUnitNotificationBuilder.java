/*
 * Collects the key and index of a ProtoRealtimeBattle$PBRemoveUnitNotification and builds the
 * immutable message. Setters, mergeFrom of another message and the stream parser all write the
 * same two fields and set their presence bits in bitField0_. buildPartial copies values and bits
 * into a new message, and build or buildParsed then check initialization. key_ may hold the raw
 * ByteString from the parser until getKey decodes it into a String and caches it.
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
 * Builder of ProtoRealtimeBattle$PBRemoveUnitNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBRemoveUnitNotificationBuilder extends GeneratedMessage.Builder<PBRemoveUnitNotificationBuilder>
        implements PBRemoveUnitNotificationOrBuilder {
    /**
     * Bit 0x1 marks key as set and 0x2 marks index; for example, after setKey("a") alone the value
     * is 0x1.
     */
    private int bitField0_;
    /**
     * Either a String or, just after parsing, a ByteString; getKey converts the latter once.
     */
    private Object key_ = "";
    private int index_;

    PBRemoveUnitNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbRemoveUnitNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbRemoveUnitNotificationAccessorTable;
    }

    static PBRemoveUnitNotificationBuilder create() {
        return new PBRemoveUnitNotificationBuilder();
    }

    @Override
    public PBRemoveUnitNotificationBuilder clear() {
        super.clear();
        // Value and bit are reset together so hasKey and hasIndex report false after clear.
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public PBRemoveUnitNotificationBuilder clone() {
        // Snapshots into a message and merges into a new builder, giving an independent copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBRemoveUnitNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBRemoveUnitNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBRemoveUnitNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBRemoveUnitNotification build() {
        ProtoRealtimeBattle$PBRemoveUnitNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * The parse-side variant of build: a failed check becomes InvalidProtocolBufferException.
     */
    ProtoRealtimeBattle$PBRemoveUnitNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBRemoveUnitNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBRemoveUnitNotification buildPartial() {
        ProtoRealtimeBattle$PBRemoveUnitNotification result = new ProtoRealtimeBattle$PBRemoveUnitNotification(this);
        int from_bitField0_ = bitField0_;
        // One-to-one bit mapping; builder bits 0x3 give message bits 0x3.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // Copied even when unset, in which case the message gets "" and 0 and its bits say the
        // fields are absent.
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBRemoveUnitNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBRemoveUnitNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBRemoveUnitNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBRemoveUnitNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBRemoveUnitNotification other) {
        // Identity check against the default instance, which would add nothing.
        if (other == ProtoRealtimeBattle$PBRemoveUnitNotification.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite this builder; the rest keep their current values.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBRemoveUnitNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Existing unknown fields are carried into the new set so they are not lost.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks end of input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Stops early when parseUnknownField returns false; otherwise the unrecognised
                    // field is kept in unknownFields.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 34 is field 4, length-delimited, which holds the key; fields 1 to 3 have no
                // case and fall to default.
                case 34: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tag 40 is field 5 as a varint, the index.
                case 40: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getKey() {
        Object ref = key_;
        // Decodes a ByteString left by the parser as UTF-8 and stores the String back, so the
        // decoding happens at most once per parsed value.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBRemoveUnitNotificationBuilder setKey(String value) {
        // Rejecting null keeps key_ as either a String or a ByteString.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBRemoveUnitNotificationBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Reset from the default instance rather than a literal.
        key_ = ProtoRealtimeBattle$PBRemoveUnitNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public PBRemoveUnitNotificationBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public PBRemoveUnitNotificationBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }
}
