/*
 * Collects the one optional embedded reborn-data field of a waiting-reborn notification and
 * produces the notification message from it, either from setter calls or from protobuf wire bytes.
 * Bit 0x1 of bitField0_ records whether the field is present, and every setter, merge, clear and
 * parse step updates that bit together with rebornData_. buildPartial copies the bit and the value
 * into the message. Parsing reads tags until end of input, merges repeated occurrences of the
 * field, and keeps unrecognised fields in the unknown-field set. Instances come from create(), and
 * callers then finish with build() or buildPartial().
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
 * Builder of ProtoRealtimeBattle$PBWaitingRebornNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBWaitingRebornNotificationBuilder extends GeneratedMessage.Builder<PBWaitingRebornNotificationBuilder>
        implements PBWaitingRebornNotificationOrBuilder {
    /**
     * Bit 0x1 is set when rebornData_ holds a value that was explicitly set, merged or parsed. A
     * cleared bit means absent, even though rebornData_ still holds the default instance.
     */
    private int bitField0_;
    /**
     * Starts at the shared default instance, and clear() and clearRebornData() reset it there, so
     * getRebornData returns a usable message while the field is absent.
     */
    private ProtoRealtimeBattle$PBRebornData rebornData_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance();

    PBWaitingRebornNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbWaitingRebornNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbWaitingRebornNotificationAccessorTable;
    }

    static PBWaitingRebornNotificationBuilder create() {
        return new PBWaitingRebornNotificationBuilder();
    }

    @Override
    public PBWaitingRebornNotificationBuilder clear() {
        super.clear();
        rebornData_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance();
        // Value and presence bit are reset as a pair; leaving the bit set would make hasRebornData
        // report a default value as present.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public PBWaitingRebornNotificationBuilder clone() {
        // Snapshots the current state with buildPartial and merges it into a fresh builder, so
        // later setter calls on either builder do not change the other.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBWaitingRebornNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBWaitingRebornNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBWaitingRebornNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBWaitingRebornNotification build() {
        // Calls buildPartial and then applies the message's own initialization check, throwing an
        // uninitialized-message exception if it fails.
        ProtoRealtimeBattle$PBWaitingRebornNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Parsing counterpart of build: the check is the same, but a failure surfaces as
     * InvalidProtocolBufferException, the exception type parse callers already handle.
     */
    ProtoRealtimeBattle$PBWaitingRebornNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBWaitingRebornNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBWaitingRebornNotification buildPartial() {
        ProtoRealtimeBattle$PBWaitingRebornNotification result = new ProtoRealtimeBattle$PBWaitingRebornNotification(this);
        // Only the presence bit is conditional; rebornData_ is copied even when absent, so an
        // unset field carries the default instance into the message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.rebornData_ = rebornData_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBWaitingRebornNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBWaitingRebornNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBWaitingRebornNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBWaitingRebornNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBWaitingRebornNotification other) {
        // A reference comparison with the shared default instance returns early, without touching
        // any field or unknown field.
        if (other == ProtoRealtimeBattle$PBWaitingRebornNotification.getDefaultInstance()) {
            return this;
        }
        // Uses merge rather than set, so a reborn value already present is combined with the
        // incoming one instead of being replaced.
        if (other.hasRebornData()) {
            mergeRebornData(other.getRebornData());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder checks no required fields, so it always reports itself initialized.
        return true;
    }

    @Override
    public PBWaitingRebornNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Seeded with the unknown fields the builder already holds, so unknown fields from several
        // parses accumulate rather than replace each other.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input; the collected unknown fields are stored
                // before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                // Java matches case labels regardless of where they appear, so this branch only
                // sees tags other than 0 and 10. parseUnknownField returns false on an end-group
                // tag, which also ends this message.
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. The
                // sub-builder starts from the current value, so a second occurrence of the field
                // merges into the first. setRebornData then stores the result and sets bit 0x1.
                case 10: {
                    PBRebornDataBuilder subBuilder = PBRebornDataBuilder.create();
                    if (hasRebornData()) {
                        subBuilder.mergeFrom(getRebornData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setRebornData(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasRebornData() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public ProtoRealtimeBattle$PBRebornData getRebornData() {
        return rebornData_;
    }

    /**
     * Rejects null. It sets the presence bit even when the value is the default instance.
     */
    public PBWaitingRebornNotificationBuilder setRebornData(ProtoRealtimeBattle$PBRebornData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        rebornData_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Goes through the sub-builder's build(), so any check that build applies runs before the
     * value is stored.
     */
    public PBWaitingRebornNotificationBuilder setRebornData(PBRebornDataBuilder builderForValue) {
        rebornData_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Combines field by field only when a non-default value is already present; otherwise the
     * incoming message replaces rebornData_ as is. Example: if the field is absent, merging X
     * stores X itself. If Y is present, the result is a new message built by merging Y and then X
     * into a fresh PBRebornDataBuilder.
     */
    public PBWaitingRebornNotificationBuilder mergeRebornData(ProtoRealtimeBattle$PBRebornData value) {
        if (((bitField0_ & 0x1) == 0x1) && rebornData_ != ProtoRealtimeBattle$PBRebornData.getDefaultInstance()) {
            rebornData_ = PBRebornDataBuilder.create().mergeFrom(rebornData_).mergeFrom(value).buildPartial();
        } else {
            rebornData_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public PBWaitingRebornNotificationBuilder clearRebornData() {
        rebornData_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
}
