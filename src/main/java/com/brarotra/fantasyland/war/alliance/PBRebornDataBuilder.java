/*
 * Assembles a ProtoRealtimeBattle$PBRebornData from a string user key, two int32 values (index,
 * timeLeft) and an int64 endTime. The builder is filled through setters, by merging another
 * message or by parsing wire data. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0_ record which of these
 * four fields were set, and buildPartial copies all four values together with those bits into a
 * new message. With no repeated fields, building moves nothing out of the builder, so it can keep
 * being edited and built again.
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
 * Builder of ProtoRealtimeBattle$PBRebornData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBRebornDataBuilder extends GeneratedMessage.Builder<PBRebornDataBuilder>
        implements PBRebornDataOrBuilder {
    /**
     * Bits 0x1 userKey, 0x2 index, 0x4 timeLeft and 0x8 endTime each mark a field as set.
     */
    private int bitField0_;
    /**
     * Holds a String from setUserKey or a ByteString from parsing, decoded on first getUserKey.
     */
    private Object userKey_ = "";
    private int index_;
    private int timeLeft_;
    private long endTime_;

    PBRebornDataBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbRebornDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbRebornDataAccessorTable;
    }

    static PBRebornDataBuilder create() {
        return new PBRebornDataBuilder();
    }

    @Override
    public PBRebornDataBuilder clear() {
        // Each field is reset together with its bit, so every has-method reports false afterwards.
        super.clear();
        userKey_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        timeLeft_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        endTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    @Override
    public PBRebornDataBuilder clone() {
        // Round-trips through a partial message, so the copy keeps the same presence bits and
        // unset fields stay unset.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBRebornData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBRebornData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBRebornData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBRebornData build() {
        ProtoRealtimeBattle$PBRebornData result = buildPartial();
        // A failed check on the built message throws an UninitializedMessageException instead of
        // returning it.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBRebornData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBRebornData result = buildPartial();
        if (!result.isInitialized()) {
            // Reports a failed check as an InvalidProtocolBufferException for parsing callers.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBRebornData buildPartial() {
        ProtoRealtimeBattle$PBRebornData result = new ProtoRealtimeBattle$PBRebornData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Values are always copied, but a presence bit is set only for fields that were set, so an
        // unset timeLeft arrives as 0 with hasTimeLeft false.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.userKey_ = userKey_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.timeLeft_ = timeLeft_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.endTime_ = endTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBRebornDataBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBRebornData) {
            return mergeFrom((ProtoRealtimeBattle$PBRebornData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBRebornDataBuilder mergeFrom(ProtoRealtimeBattle$PBRebornData other) {
        // The shared default instance has nothing to merge, so it returns at once.
        if (other == ProtoRealtimeBattle$PBRebornData.getDefaultInstance()) {
            return this;
        }
        // Present fields overwrite even with zero: index 4 here and index set to 0 in other leaves
        // index 0; absent fields keep their current value.
        if (other.hasUserKey()) {
            setUserKey(other.getUserKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasTimeLeft()) {
            setTimeLeft(other.getTimeLeft());
        }
        if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Reports true whatever the fields hold.
        return true;
    }

    @Override
    public PBRebornDataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Begins with the unknown fields already held, so earlier unrecognised data survives this
        // parse.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input; the collected unknown fields are saved before
                // returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognised tags go into unknownFields; a false result from
                    // parseUnknownField, as for an end-group tag, ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); the bytes are kept raw until
                // getUserKey decodes them.
                case 10: {
                    bitField0_ |= 0x1;
                    userKey_ = input.readBytes();
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0), read as int32.
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                // Tag 24 is field 3 as a varint (3 << 3 | 0), read as int32.
                case 24: {
                    bitField0_ |= 0x4;
                    timeLeft_ = input.readInt32();
                    break;
                }
                // Tag 32 is field 4 as a varint (4 << 3 | 0), read as int64 into endTime_.
                case 32: {
                    bitField0_ |= 0x8;
                    endTime_ = input.readInt64();
                    break;
                }
            }
        }
    }

    public boolean hasUserKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getUserKey() {
        Object ref = userKey_;
        // A ByteString from parsing is decoded as UTF-8 once and cached in userKey_ for later
        // calls.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            userKey_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBRebornDataBuilder setUserKey(String value) {
        // Null is rejected; clearUserKey is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        userKey_ = value;
        onChanged();
        return this;
    }

    public PBRebornDataBuilder clearUserKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to the default instance's user key and drops the presence bit.
        userKey_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance().getUserKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public PBRebornDataBuilder setIndex(int value) {
        // Setting any value, 0 included, marks the field present; the other number setters behave
        // the same way.
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public PBRebornDataBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasTimeLeft() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getTimeLeft() {
        return timeLeft_;
    }

    public PBRebornDataBuilder setTimeLeft(int value) {
        bitField0_ |= 0x4;
        timeLeft_ = value;
        onChanged();
        return this;
    }

    public PBRebornDataBuilder clearTimeLeft() {
        bitField0_ = (bitField0_ & ~0x4);
        timeLeft_ = 0;
        onChanged();
        return this;
    }

    public boolean hasEndTime() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public long getEndTime() {
        return endTime_;
    }

    public PBRebornDataBuilder setEndTime(long value) {
        bitField0_ |= 0x8;
        endTime_ = value;
        onChanged();
        return this;
    }

    public PBRebornDataBuilder clearEndTime() {
        // Restores 0L and drops bit 0x8, so a message built afterwards reports hasEndTime false
        // and merging it into another builder leaves that builder's endTime unchanged.
        bitField0_ = (bitField0_ & ~0x8);
        endTime_ = 0L;
        onChanged();
        return this;
    }
}
