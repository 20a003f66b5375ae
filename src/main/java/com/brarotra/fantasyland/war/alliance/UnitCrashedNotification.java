/*
 * Builds PBUnitCrashedNotification messages, whose only field is a PBUnitData unit. Bit 0x1 of
 * bitField0_ records whether unit has been set, and buildPartial copies the unit and that bit into
 * a new message. Both merge paths, from another message and from a CodedInputStream, combine an
 * incoming unit with one already present field by field through a PBUnitDataBuilder, and both keep
 * unknown fields.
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
 * Builder of ProtoRealtimeBattle$PBUnitCrashedNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class UnitCrashedNotification extends GeneratedMessage.Builder<UnitCrashedNotification>
        implements UnitCrashedNotificationOrBuilder {
    private int bitField0_;
    /**
     * Starts as the shared default instance rather than null; mergeUnit uses identity with that
     * instance to decide whether to merge or replace.
     */
    private ProtoRealtimeBattle$PBUnitData unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();

    UnitCrashedNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUnitCrashedNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUnitCrashedNotificationAccessorTable;
    }

    static UnitCrashedNotification create() {
        return new UnitCrashedNotification();
    }

    @Override
    public UnitCrashedNotification clear() {
        super.clear();
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        // Dropping the has-bit makes hasUnit false, so a reused builder yields a message without a
        // unit.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public UnitCrashedNotification clone() {
        // Copies through a built snapshot; mergeFrom transfers the unit only when its bit is set,
        // so presence survives the copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUnitCrashedNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitCrashedNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUnitCrashedNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitCrashedNotification build() {
        ProtoRealtimeBattle$PBUnitCrashedNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Unchecked failure for hand-built messages; buildParsed reports the same case as a
            // checked parse exception.
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBUnitCrashedNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUnitCrashedNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUnitCrashedNotification buildPartial() {
        ProtoRealtimeBattle$PBUnitCrashedNotification result = new ProtoRealtimeBattle$PBUnitCrashedNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The unit is copied whatever the bit says; the bit alone decides whether the message
        // reports hasUnit.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.unit_ = unit_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public UnitCrashedNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBUnitCrashedNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBUnitCrashedNotification) other);
        } else {
            // Other Message types use the base class's descriptor-driven merge.
            super.mergeFrom(other);
            return this;
        }
    }

    public UnitCrashedNotification mergeFrom(ProtoRealtimeBattle$PBUnitCrashedNotification other) {
        // The default instance carries nothing, so merging it is skipped by an identity check.
        if (other == ProtoRealtimeBattle$PBUnitCrashedNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasUnit()) {
            mergeUnit(other.getUnit());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public UnitCrashedNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unknown fields already on the builder are kept and new ones are added to them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unknown tags go into unknownFields; a false return means an end-group tag,
                    // which also ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. A second
                // unit in the stream is merged onto the first, not substituted for it.
                case 10: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    if (hasUnit()) {
                        subBuilder.mergeFrom(getUnit());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    // buildPartial skips the initialization check, which is left to buildParsed.
                    setUnit(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasUnit() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public ProtoRealtimeBattle$PBUnitData getUnit() {
        return unit_;
    }

    public UnitCrashedNotification setUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Builds the passed builder now, so later edits to it do not affect this builder.
     */
    public UnitCrashedNotification setUnit(PBUnitDataBuilder builderForValue) {
        unit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public UnitCrashedNotification mergeUnit(ProtoRealtimeBattle$PBUnitData value) {
        // Only a non-default unit that is already present gets a field-by-field merge; otherwise
        // the value is stored directly.
        if (((bitField0_ & 0x1) == 0x1) && unit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            unit_ = PBUnitDataBuilder.create().mergeFrom(unit_).mergeFrom(value).buildPartial();
        } else {
            unit_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public UnitCrashedNotification clearUnit() {
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
}
