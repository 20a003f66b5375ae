/*
 * Accumulates the three fields of a unit-transfer notification, a string key and two int32 values
 * named index and node, either through setters or by reading protobuf wire data, then produces a
 * message with buildPartial or build. Each setter and the parser set a field's value and its
 * presence bit in bitField0_, and each clear method resets both. buildPartial copies the values
 * and those presence bits into the message, so the result's has-checks match the builder. Merging
 * copies only fields the source marks present, overwriting values already held here.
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
 * Builder of ProtoRealtimeBattle$PBUnitTransferNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBUnitTransferNotificationBuilder extends GeneratedMessage.Builder<PBUnitTransferNotificationBuilder>
        implements PBUnitTransferNotificationOrBuilder {
    private int bitField0_;
    /**
     * Holds either a String (from setKey or the default) or a ByteString (from parsing); getKey
     * turns a ByteString into a String on first read and caches it.
     */
    private Object key_ = "";
    private int index_;
    private int node_;

    PBUnitTransferNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUnitTransferNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUnitTransferNotificationAccessorTable;
    }

    static PBUnitTransferNotificationBuilder create() {
        return new PBUnitTransferNotificationBuilder();
    }

    @Override
    public PBUnitTransferNotificationBuilder clear() {
        // The superclass clears unknown fields; then each field returns to its default and loses
        // its presence bit, so hasKey, hasIndex and hasNode all return false afterward.
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        node_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public PBUnitTransferNotificationBuilder clone() {
        // Snapshots the current state into a message and merges it into a fresh builder; because
        // the typed mergeFrom copies only present fields, an unset field stays unset in the copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUnitTransferNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitTransferNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUnitTransferNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitTransferNotification build() {
        ProtoRealtimeBattle$PBUnitTransferNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBUnitTransferNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUnitTransferNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Same check as build, but the failure is rethrown as InvalidProtocolBufferException,
            // the exception type this method declares.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUnitTransferNotification buildPartial() {
        ProtoRealtimeBattle$PBUnitTransferNotification result = new ProtoRealtimeBattle$PBUnitTransferNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Values are copied whether or not their bits are set; only the presence bits are
        // filtered. For example, bitField0_ 0x5 (key and node set) gives to_bitField0_ 0x5, so the
        // result reports no index even though index_ is still copied, as 0.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.node_ = node_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBUnitTransferNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBUnitTransferNotification) {
            // A message of this type goes to the typed overload, which copies fields directly; any
            // other Message goes through the superclass's descriptor-based merge.
            return mergeFrom((ProtoRealtimeBattle$PBUnitTransferNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBUnitTransferNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBUnitTransferNotification other) {
        // Reference comparison, so only the shared default instance returns early; another empty
        // message still runs the checks but sets nothing.
        if (other == ProtoRealtimeBattle$PBUnitTransferNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasNode()) {
            setNode(other.getNode());
        }
        // Unknown fields from other are merged into the ones already held rather than replacing
        // them.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBUnitTransferNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the builder's current unknown fields so unrecognized data read here is added
        // to them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means end of input: unknown fields are stored and the builder
                // returned.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // parseUnknownField keeps an unrecognized field in unknownFields and returns
                    // false on an end-group tag, which also ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited (key),
                // 16 is field 2 varint (index), 24 is field 3 varint (node). A repeated tag
                // overwrites the earlier value.
                case 10: {
                    bitField0_ |= 0x1;
                    // Stored as a raw ByteString; UTF-8 decoding waits until getKey.
                    key_ = input.readBytes();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x4;
                    node_ = input.readInt32();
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
        if (!(ref instanceof String)) {
            // Decodes once and replaces key_ with the String so later calls skip the conversion.
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBUnitTransferNotificationBuilder setKey(String value) {
        // Rejecting null keeps key_ a String or ByteString, which the cast in getKey depends on.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBUnitTransferNotificationBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to the default message's key, keeping the builder consistent with the default
        // instance.
        key_ = ProtoRealtimeBattle$PBUnitTransferNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    /**
     * Any int is accepted, including 0; the presence bit is still set, so hasIndex becomes true
     * even when the value equals the default.
     */
    public PBUnitTransferNotificationBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public PBUnitTransferNotificationBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasNode() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getNode() {
        return node_;
    }

    /**
     * As with index, setting 0 still marks node present, and a later merge will then copy that 0
     * over a target's node.
     */
    public PBUnitTransferNotificationBuilder setNode(int value) {
        bitField0_ |= 0x4;
        node_ = value;
        onChanged();
        return this;
    }

    public PBUnitTransferNotificationBuilder clearNode() {
        bitField0_ = (bitField0_ & ~0x4);
        node_ = 0;
        onChanged();
        return this;
    }
}
