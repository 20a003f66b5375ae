/*
 * Builds a ProtoRealtimeBattle$PBSeaData from four int32 fields (resource1, bossType, bossLevel,
 * bossHp) and an embedded ProtoRealtimeBattle$PBRecord named logData. The scalar fields follow the
 * plain set-and-mark pattern. logData is merged rather than replaced, both when merging another
 * PBSeaData and when the field appears again in a stream. That merging goes through
 * PBRecordBuilder. bitField0_ tracks presence, and buildPartial hands values and set bits to the
 * immutable message.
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
 * Builder of ProtoRealtimeBattle$PBSeaData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class SeaDataBuilder extends GeneratedMessage.Builder<SeaDataBuilder>
        implements SeaDataOrBuilder {
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the four int32 fields in declaration order, and 0x10 marks
     * logData.
     */
    private int bitField0_;
    private int resource1_;
    private int bossType_;
    private int bossLevel_;
    private int bossHp_;
    /**
     * Starts as the shared default PBRecord. mergeLogData compares against that instance by
     * reference to decide between merging and replacing.
     */
    private ProtoRealtimeBattle$PBRecord logData_ = ProtoRealtimeBattle$PBRecord.getDefaultInstance();

    SeaDataBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbSeaDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSeaDataAccessorTable;
    }

    static SeaDataBuilder create() {
        return new SeaDataBuilder();
    }

    @Override
    public SeaDataBuilder clear() {
        // Resets the library-held state, then zeroes the scalars, puts logData back to the default
        // PBRecord and clears all five bits.
        super.clear();
        resource1_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        bossType_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        bossLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        bossHp_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        logData_ = ProtoRealtimeBattle$PBRecord.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    @Override
    public SeaDataBuilder clone() {
        // The fresh builder has bit 0x10 clear, so the merge assigns logData directly rather than
        // combining records.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBSeaData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBSeaData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBSeaData build() {
        ProtoRealtimeBattle$PBSeaData result = buildPartial();
        // The check runs on the message's own isInitialized, not on this builder's.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBSeaData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBSeaData result = buildPartial();
        // On the parse path the same failure is reported as InvalidProtocolBufferException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBSeaData buildPartial() {
        ProtoRealtimeBattle$PBSeaData result = new ProtoRealtimeBattle$PBSeaData(this);
        // Every value is copied regardless of its bit, and only set bits are transferred. For
        // example, bitField0_ = 0x18 gives a message where only bossHp and logData report present.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.resource1_ = resource1_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.bossType_ = bossType_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.bossLevel_ = bossLevel_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.bossHp_ = bossHp_;
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x10;
        }
        // The result receives the same PBRecord reference the builder holds.
        result.logData_ = logData_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public SeaDataBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBSeaData) {
            return mergeFrom((ProtoRealtimeBattle$PBSeaData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public SeaDataBuilder mergeFrom(ProtoRealtimeBattle$PBSeaData other) {
        // Merging the shared default instance is skipped by identity.
        if (other == ProtoRealtimeBattle$PBSeaData.getDefaultInstance()) {
            return this;
        }
        if (other.hasResource1()) {
            setResource1(other.getResource1());
        }
        if (other.hasBossType()) {
            setBossType(other.getBossType());
        }
        if (other.hasBossLevel()) {
            setBossLevel(other.getBossLevel());
        }
        if (other.hasBossHp()) {
            setBossHp(other.getBossHp());
        }
        // Unlike the scalars, which other overwrites, logData is combined: the fields present in
        // other's record are merged into this builder's record.
        if (other.hasLogData()) {
            mergeLogData(other.getLogData());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SeaDataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Existing unknown fields are kept, and ones met in this input are added.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // Tags 8, 24, 32 and 64 are varint fields 1, 3, 4 and 8. Tag 74 is field 9,
            // length-delimited (9 << 3 | 2). Tags for fields 2, 5, 6 and 7 reach the default case.
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unlisted fields are stored as unknown. A false return, for an end-group tag,
                    // ends the parse.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField0_ |= 0x1;
                    resource1_ = input.readInt32();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x2;
                    bossType_ = input.readInt32();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x4;
                    bossLevel_ = input.readInt32();
                    break;
                }
                case 64: {
                    bitField0_ |= 0x8;
                    bossHp_ = input.readInt32();
                    break;
                }
                case 74: {
                    // Seeds the sub-builder with the current record, so a second occurrence of
                    // field 9 merges into the first instead of replacing it.
                    PBRecordBuilder subBuilder = PBRecordBuilder.create();
                    if (hasLogData()) {
                        subBuilder.mergeFrom(getLogData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    // buildPartial skips the initialization check on the nested record, and
                    // setLogData sets bit 0x10.
                    setLogData(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasResource1() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getResource1() {
        return resource1_;
    }

    public SeaDataBuilder setResource1(int value) {
        bitField0_ |= 0x1;
        resource1_ = value;
        onChanged();
        return this;
    }

    public SeaDataBuilder clearResource1() {
        bitField0_ = (bitField0_ & ~0x1);
        resource1_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBossType() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getBossType() {
        return bossType_;
    }

    public SeaDataBuilder setBossType(int value) {
        bitField0_ |= 0x2;
        bossType_ = value;
        onChanged();
        return this;
    }

    public SeaDataBuilder clearBossType() {
        bitField0_ = (bitField0_ & ~0x2);
        bossType_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBossLevel() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getBossLevel() {
        return bossLevel_;
    }

    public SeaDataBuilder setBossLevel(int value) {
        bitField0_ |= 0x4;
        bossLevel_ = value;
        onChanged();
        return this;
    }

    public SeaDataBuilder clearBossLevel() {
        bitField0_ = (bitField0_ & ~0x4);
        bossLevel_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBossHp() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public int getBossHp() {
        return bossHp_;
    }

    public SeaDataBuilder setBossHp(int value) {
        bitField0_ |= 0x8;
        bossHp_ = value;
        onChanged();
        return this;
    }

    public SeaDataBuilder clearBossHp() {
        bitField0_ = (bitField0_ & ~0x8);
        bossHp_ = 0;
        onChanged();
        return this;
    }

    public boolean hasLogData() {
        return ((bitField0_ & 0x10) == 0x10);
    }

    public ProtoRealtimeBattle$PBRecord getLogData() {
        return logData_;
    }

    public SeaDataBuilder setLogData(ProtoRealtimeBattle$PBRecord value) {
        // Null is rejected before logData_ or its bit is touched.
        if (value == null) {
            throw new NullPointerException();
        }
        logData_ = value;
        onChanged();
        bitField0_ |= 0x10;
        return this;
    }

    public SeaDataBuilder setLogData(PBRecordBuilder builderForValue) {
        // Calls build on the supplied builder, so an uninitialized record throws here, unlike on
        // the parse path. Later changes to that builder do not reach this field.
        logData_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x10;
        return this;
    }

    public SeaDataBuilder mergeLogData(ProtoRealtimeBattle$PBRecord value) {
        // Merging happens only when a record other than the default instance is already present.
        // Example: with bit 0x10 clear, or with logData_ still the shared default, value simply
        // replaces logData_.
        if (((bitField0_ & 0x10) == 0x10) && logData_ != ProtoRealtimeBattle$PBRecord.getDefaultInstance()) {
            // Combines the two records field by field in a throwaway PBRecordBuilder, with value's
            // present fields taking precedence.
            logData_ = PBRecordBuilder.create().mergeFrom(logData_).mergeFrom(value).buildPartial();
        } else {
            logData_ = value;
        }
        onChanged();
        bitField0_ |= 0x10;
        return this;
    }

    public SeaDataBuilder clearLogData() {
        // Restores the default PBRecord and clears bit 0x10, so hasLogData reports false.
        logData_ = ProtoRealtimeBattle$PBRecord.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }
}
