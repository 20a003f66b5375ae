/*
 * Builds a PBUpdateStatisticNotification whose one field, data_, holds a PBAlliBattleStatisticData
 * message. Bit 0x1 of bitField0_ records whether data_ was set. setData replaces the stored
 * message outright. mergeData and both mergeFrom paths instead combine an existing non-default
 * value with the incoming one, field by field, through an AlliBattleStatisticData builder.
 * buildPartial hands the stored message and the presence bit to the result.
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
 * Builder of ProtoRealtimeBattle$PBUpdateStatisticNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBUpdateStatisticNotificationBuilder extends GeneratedMessage.Builder<PBUpdateStatisticNotificationBuilder>
        implements PBUpdateStatisticNotificationOrBuilder {
    private int bitField0_;
    /**
     * Starts as the nested type's default instance, so getData never returns null; hasData tells
     * whether a value was actually set.
     */
    private ProtoRealtimeBattle$PBAlliBattleStatisticData data_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();

    PBUpdateStatisticNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateStatisticNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateStatisticNotificationAccessorTable;
    }

    static PBUpdateStatisticNotificationBuilder create() {
        return new PBUpdateStatisticNotificationBuilder();
    }

    @Override
    public PBUpdateStatisticNotificationBuilder clear() {
        super.clear();
        // Resets to the default instance and drops the bit, so a later mergeData adopts its
        // argument as is.
        data_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public PBUpdateStatisticNotificationBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUpdateStatisticNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateStatisticNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUpdateStatisticNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateStatisticNotification build() {
        ProtoRealtimeBattle$PBUpdateStatisticNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBUpdateStatisticNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUpdateStatisticNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateStatisticNotification buildPartial() {
        ProtoRealtimeBattle$PBUpdateStatisticNotification result = new ProtoRealtimeBattle$PBUpdateStatisticNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The stored message is passed to the result whether or not the bit is set; an unset field
        // arrives as the default instance.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.data_ = data_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBUpdateStatisticNotificationBuilder mergeFrom(Message other) {
        // Messages of any other type go to the base builder's descriptor-driven merge.
        if (other instanceof ProtoRealtimeBattle$PBUpdateStatisticNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBUpdateStatisticNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBUpdateStatisticNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBUpdateStatisticNotification other) {
        // An identity check against the default instance skips a merge that could change nothing.
        if (other == ProtoRealtimeBattle$PBUpdateStatisticNotification.getDefaultInstance()) {
            return this;
        }
        // This merges rather than sets: set fields from other's data are layered over any data
        // already held here.
        if (other.hasData()) {
            mergeData(other.getData());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBUpdateStatisticNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Reaching the end of input installs the gathered unknown fields and returns.
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // parseUnknownField returns false on an end-group tag, ending this message;
                    // other unrecognised fields are stored.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Tag 10 is field 1, length-delimited. The sub-builder is seeded with the
                    // current data before reading, so when the field occurs twice the second
                    // occurrence overrides only the fields it carries.
                    AlliBattleStatisticData subBuilder = AlliBattleStatisticData.create();
                    if (hasData()) {
                        subBuilder.mergeFrom(getData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    // setData raises bit 0x1 and calls onChanged again for each occurrence.
                    setData(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasData() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Returns the default instance when unset, never null.
     */
    public ProtoRealtimeBattle$PBAlliBattleStatisticData getData() {
        return data_;
    }

    /**
     * Null is rejected before anything is stored, so the bit stays as it was.
     */
    public PBUpdateStatisticNotificationBuilder setData(ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        data_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * The argument is built at call time; a null builder fails with NullPointerException at the
     * build call.
     */
    public PBUpdateStatisticNotificationBuilder setData(AlliBattleStatisticData builderForValue) {
        data_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public PBUpdateStatisticNotificationBuilder mergeData(ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        // The values are combined only when data was set and is not the shared default instance;
        // otherwise, for example on a fresh builder, value is stored by reference with no copy.
        if (((bitField0_ & 0x1) == 0x1) && data_ != ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance()) {
            data_ = AlliBattleStatisticData.create().mergeFrom(data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public PBUpdateStatisticNotificationBuilder clearData() {
        // Clearing restores the default instance rather than null, keeping the non-null guarantee
        // of getData.
        data_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
}
