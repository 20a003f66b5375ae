/*
 * Collects the type, timeleft, time and data of one ProtoRealtimeBattle$PBRecordItem and builds
 * the immutable message from them. Fields are filled by the setters, by mergeFrom of another item,
 * or by the stream parser, and every path sets the field's bit in bitField0_ that the has* methods
 * read. buildPartial copies values and bits into a new message; build and buildParsed run the
 * initialization check after it. PBRecordBuilder uses create and buildPartial of this class to
 * parse each nested entry of a record list.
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
 * Builder of ProtoRealtimeBattle$PBRecordItem; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBRecordItemBuilder extends GeneratedMessage.Builder<PBRecordItemBuilder>
        implements PBRecordItemOrBuilder {
    /**
     * Bits in declaration order: 0x1 type, 0x2 timeleft, 0x4 time, 0x8 data; they do not follow
     * the wire field numbers, since data is field 3 and time is field 4 on the wire.
     */
    private int bitField0_;
    private int type_;
    private int timeleft_;
    /**
     * A 64-bit value, read with readInt64 and reset to 0L, unlike the 32-bit int fields.
     */
    private long time_;
    /**
     * Starts as ByteString.EMPTY, and setData rejects null, so data_ is never null.
     */
    private ByteString data_ = ByteString.EMPTY;

    PBRecordItemBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbRecordItemDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbRecordItemAccessorTable;
    }

    static PBRecordItemBuilder create() {
        return new PBRecordItemBuilder();
    }

    @Override
    public PBRecordItemBuilder clear() {
        super.clear();
        type_ = 0;
        // Each reset pairs a value with its bit so has* reports false for every field afterwards.
        bitField0_ = (bitField0_ & ~0x1);
        timeleft_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        time_ = 0L;
        bitField0_ = (bitField0_ & ~0x4);
        data_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    @Override
    public PBRecordItemBuilder clone() {
        // A copy made through buildPartial and mergeFrom; only fields marked present are carried
        // over to the new builder.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBRecordItem.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBRecordItem getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBRecordItem.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBRecordItem build() {
        ProtoRealtimeBattle$PBRecordItem result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Called on the parsing path; reports a failed check as InvalidProtocolBufferException instead
     * of the unchecked exception build throws.
     */
    ProtoRealtimeBattle$PBRecordItem buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBRecordItem result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBRecordItem buildPartial() {
        ProtoRealtimeBattle$PBRecordItem result = new ProtoRealtimeBattle$PBRecordItem(this);
        int from_bitField0_ = bitField0_;
        // Bits map one to one here; for example, builder bits 0x9 (type and data set) give message
        // bits 0x9.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // Values go over unconditionally; an unset field carries its default, and only
        // to_bitField0_ tells the message which fields were given.
        result.type_ = type_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.timeleft_ = timeleft_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.time_ = time_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.data_ = data_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBRecordItemBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBRecordItem) {
            return mergeFrom((ProtoRealtimeBattle$PBRecordItem) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBRecordItemBuilder mergeFrom(ProtoRealtimeBattle$PBRecordItem other) {
        // The default instance is matched by identity and skipped, since it holds no set fields.
        if (other == ProtoRealtimeBattle$PBRecordItem.getDefaultInstance()) {
            return this;
        }
        // Each field of other overwrites this builder's value only when other marks it present;
        // ByteString data is taken as the same object.
        if (other.hasType()) {
            setType(other.getType());
        }
        if (other.hasTimeleft()) {
            setTimeleft(other.getTimeleft());
        }
        if (other.hasTime()) {
            setTime(other.getTime());
        }
        if (other.hasData()) {
            setData(other.getData());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBRecordItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Seeded with the unknown fields already collected, so they survive another parse into the
        // same builder.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input ended.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // When parseUnknownField returns false, parsing stops here and keeps what was
                    // read so far.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint (type) and 16 is field 2 as a varint (timeleft).
                case 8: {
                    bitField0_ |= 0x1;
                    type_ = input.readInt32();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    timeleft_ = input.readInt32();
                    break;
                }
                // Tag 32 is field 4 as a varint, read as a 64-bit time value.
                case 32: {
                    bitField0_ |= 0x4;
                    time_ = input.readInt64();
                    break;
                }
                // Tag 26 is field 3, length-delimited, kept as raw bytes; a later occurrence
                // replaces an earlier one.
                case 26: {
                    bitField0_ |= 0x8;
                    data_ = input.readBytes();
                    break;
                }
            }
        }
    }

    public boolean hasType() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Returns 0 when the field was never set; use hasType to tell that from an explicit 0.
     */
    public int getType() {
        return type_;
    }

    public PBRecordItemBuilder setType(int value) {
        bitField0_ |= 0x1;
        type_ = value;
        onChanged();
        return this;
    }

    public PBRecordItemBuilder clearType() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to 0 as well as clearing the bit, so getType matches a fresh builder.
        type_ = 0;
        onChanged();
        return this;
    }

    public boolean hasTimeleft() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getTimeleft() {
        return timeleft_;
    }

    public PBRecordItemBuilder setTimeleft(int value) {
        bitField0_ |= 0x2;
        timeleft_ = value;
        onChanged();
        return this;
    }

    public PBRecordItemBuilder clearTimeleft() {
        bitField0_ = (bitField0_ & ~0x2);
        timeleft_ = 0;
        onChanged();
        return this;
    }

    public boolean hasTime() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public long getTime() {
        // Gives 0L when unset; hasTime tells an explicit 0 apart from an unset field.
        return time_;
    }

    public PBRecordItemBuilder setTime(long value) {
        bitField0_ |= 0x4;
        time_ = value;
        onChanged();
        return this;
    }

    public PBRecordItemBuilder clearTime() {
        bitField0_ = (bitField0_ & ~0x4);
        time_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasData() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public ByteString getData() {
        return data_;
    }

    public PBRecordItemBuilder setData(ByteString value) {
        // Null is rejected so getData never returns null.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x8;
        data_ = value;
        onChanged();
        return this;
    }

    public PBRecordItemBuilder clearData() {
        bitField0_ = (bitField0_ & ~0x8);
        // The reset value comes from the default instance, which keeps clearData in step with the
        // message default.
        data_ = ProtoRealtimeBattle$PBRecordItem.getDefaultInstance().getData();
        onChanged();
        return this;
    }
}
