/*
 * Builds a change-unit notification whose only field is an embedded unit-data message. The field
 * can be assembled from setter calls, from another notification or from protobuf wire bytes. Bit
 * 0x1 of bitField0_ records whether unit_ is present and changes together with unit_ in every
 * setter, merge, clear and parse case. When a non-default unit is already held, an incoming or
 * repeated unit is combined with it through a PBUnitDataBuilder; otherwise the incoming message
 * replaces it. Unrecognised wire fields are collected in the builder's unknown-field set.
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
 * Builder of ProtoRealtimeBattle$PBChangeUnitNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ProtoRealtimeBattle$ChangeUnitNotification extends GeneratedMessage.Builder<ProtoRealtimeBattle$ChangeUnitNotification>
        implements PBChangeUnitNotificationOrBuilder {
    /**
     * Bit 0x1 marks unit_ as present. While the bit is cleared, unit_ holds the default instance.
     */
    private int bitField0_;
    /**
     * Starts at the shared default instance, and clear() and clearUnit() reset it there.
     */
    private ProtoRealtimeBattle$PBUnitData unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();

    ProtoRealtimeBattle$ChangeUnitNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbChangeUnitNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbChangeUnitNotificationAccessorTable;
    }

    static ProtoRealtimeBattle$ChangeUnitNotification create() {
        return new ProtoRealtimeBattle$ChangeUnitNotification();
    }

    @Override
    public ProtoRealtimeBattle$ChangeUnitNotification clear() {
        super.clear();
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        // Resets the bit together with the value so hasUnit does not report the default unit as
        // present.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public ProtoRealtimeBattle$ChangeUnitNotification clone() {
        // Copies by building a partial snapshot and merging it into a new builder, so the two
        // builders change independently afterwards.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBChangeUnitNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBChangeUnitNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBChangeUnitNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBChangeUnitNotification build() {
        ProtoRealtimeBattle$PBChangeUnitNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBChangeUnitNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBChangeUnitNotification result = buildPartial();
        // Same as build, except the failure is rethrown as InvalidProtocolBufferException for
        // parse callers.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBChangeUnitNotification buildPartial() {
        ProtoRealtimeBattle$PBChangeUnitNotification result = new ProtoRealtimeBattle$PBChangeUnitNotification(this);
        int from_bitField0_ = bitField0_;
        // The bit is carried over only when set, but unit_ is always copied, so an absent unit
        // arrives as the default instance.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.unit_ = unit_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ProtoRealtimeBattle$ChangeUnitNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBChangeUnitNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBChangeUnitNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ProtoRealtimeBattle$ChangeUnitNotification mergeFrom(ProtoRealtimeBattle$PBChangeUnitNotification other) {
        // Identity check against the default instance; nothing is merged in that case.
        if (other == ProtoRealtimeBattle$PBChangeUnitNotification.getDefaultInstance()) {
            return this;
        }
        // Merges rather than sets, so fields of a unit already present are combined with the
        // incoming one.
        if (other.hasUnit()) {
            mergeUnit(other.getUnit());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself initialized.
        return true;
    }

    @Override
    public ProtoRealtimeBattle$ChangeUnitNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so unknown data from several parses adds
        // up.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at end of input; unknown fields are saved before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                // Sees every tag other than 0 and 10, whatever the label's position. An end-group
                // tag returns false from parseUnknownField and stops parsing.
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited, (1 << 3) | 2. The sub-builder starts from
                // the current unit so a repeated field merges into it, and setUnit stores the
                // result and sets bit 0x1.
                case 10: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    if (hasUnit()) {
                        subBuilder.mergeFrom(getUnit());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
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

    /**
     * Rejects null. It sets the bit even if the value is the default instance.
     */
    public ProtoRealtimeBattle$ChangeUnitNotification setUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Runs the sub-builder's build(), including its initialization check, before storing.
     */
    public ProtoRealtimeBattle$ChangeUnitNotification setUnit(PBUnitDataBuilder builderForValue) {
        unit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public ProtoRealtimeBattle$ChangeUnitNotification mergeUnit(ProtoRealtimeBattle$PBUnitData value) {
        // Combines only when a non-default unit is already present. Example: absent, merging U
        // stores U itself; with V present, the result is V merged with U through a fresh
        // PBUnitDataBuilder.
        if (((bitField0_ & 0x1) == 0x1) && unit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            unit_ = PBUnitDataBuilder.create().mergeFrom(unit_).mergeFrom(value).buildPartial();
        } else {
            unit_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Restores the default unit and clears bit 0x1, so hasUnit reports absent.
     */
    public ProtoRealtimeBattle$ChangeUnitNotification clearUnit() {
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
}
