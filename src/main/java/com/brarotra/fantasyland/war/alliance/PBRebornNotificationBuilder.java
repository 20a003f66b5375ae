/*
 * Collects the key, index and node id of a ProtoRealtimeBattle$PBRebornNotification and turns them
 * into the immutable message. Values come in through the setters, through mergeFrom of another
 * message, or through the stream parser, which reads protobuf tags into the same fields. Each of
 * these paths also sets that field's bit in bitField0_, which the has* methods read. buildPartial
 * copies the values and bits into a new message, and build or buildParsed add an initialization
 * check on top. key_ holds either a String or the raw ByteString read from the wire until getKey
 * converts it.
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
 * Builder of ProtoRealtimeBattle$PBRebornNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBRebornNotificationBuilder extends GeneratedMessage.Builder<PBRebornNotificationBuilder>
        implements PBRebornNotificationOrBuilder {
    /**
     * Bit 0x1 marks key, 0x2 index and 0x4 nodeId as set; for example, after setIndex(5) and then
     * clearKey the value is 0x2, so only hasIndex reports true.
     */
    private int bitField0_;
    /**
     * Holds a String after setKey or getKey, but a ByteString right after parsing; getKey turns it
     * into a String on first read and caches that.
     */
    private Object key_ = "";
    private int index_;
    private int nodeId_;

    PBRebornNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbRebornNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbRebornNotificationAccessorTable;
    }

    static PBRebornNotificationBuilder create() {
        return new PBRebornNotificationBuilder();
    }

    @Override
    public PBRebornNotificationBuilder clear() {
        super.clear();
        // Each value goes back to its default and its bit is cleared in the same step, so has* and
        // get* agree after a clear.
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        nodeId_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public PBRebornNotificationBuilder clone() {
        // Snapshots the current state into a message and merges it into a fresh builder, so later
        // changes to either builder do not affect the other.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBRebornNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBRebornNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBRebornNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBRebornNotification build() {
        ProtoRealtimeBattle$PBRebornNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Used on the parsing path; the same check as build, but a failure surfaces as
     * InvalidProtocolBufferException so parse callers deal with one exception type.
     */
    ProtoRealtimeBattle$PBRebornNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBRebornNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBRebornNotification buildPartial() {
        ProtoRealtimeBattle$PBRebornNotification result = new ProtoRealtimeBattle$PBRebornNotification(this);
        // Builder and message bits line up one to one here, so builder bits 0x5 (key and nodeId
        // set) become message bits 0x5.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // Values are copied whether or not they were set; unset ones carry their defaults ("" and
        // 0), and only the copied bits tell the message which fields are present.
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.nodeId_ = nodeId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBRebornNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBRebornNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBRebornNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBRebornNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBRebornNotification other) {
        // The default instance is compared by identity; merging it would change nothing, so the
        // method returns at once.
        if (other == ProtoRealtimeBattle$PBRebornNotification.getDefaultInstance()) {
            return this;
        }
        // Only fields that other reports as present overwrite this builder; a field absent in
        // other keeps whatever value this builder already holds.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasNodeId()) {
            setNodeId(other.getNodeId());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBRebornNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Seeded with the unknown fields already held, so fields kept from earlier merges survive
        // this parse.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the message normally.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // A false result from parseUnknownField stops the loop as if input had ended;
                    // a true result means the field was stored in unknownFields.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), 16 is field 2 as a
                // varint, and 24 is field 3 as a varint.
                case 10: {
                    bitField0_ |= 0x1;
                    // Kept as raw bytes; the UTF-8 decoding waits until getKey is called.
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
                    nodeId_ = input.readInt32();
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
        // A ByteString left by the parser is decoded once and written back, so later calls take
        // the String branch.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBRebornNotificationBuilder setKey(String value) {
        // Null is rejected so that key_ is never null and getKey's instanceof test always sees a
        // String or a ByteString.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBRebornNotificationBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // The reset value is taken from the default instance instead of a literal, so it follows
        // whatever default that message carries.
        key_ = ProtoRealtimeBattle$PBRebornNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public PBRebornNotificationBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public PBRebornNotificationBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasNodeId() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getNodeId() {
        return nodeId_;
    }

    public PBRebornNotificationBuilder setNodeId(int value) {
        bitField0_ |= 0x4;
        nodeId_ = value;
        onChanged();
        return this;
    }

    public PBRebornNotificationBuilder clearNodeId() {
        bitField0_ = (bitField0_ & ~0x4);
        nodeId_ = 0;
        onChanged();
        return this;
    }
}
