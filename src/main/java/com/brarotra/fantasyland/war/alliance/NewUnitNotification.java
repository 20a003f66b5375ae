/*
 * Collects a unit and an alliance battle statistic, both sub-messages, and turns them into a
 * ProtoRealtimeBattle$PBNewUnitNotification. Values come in through the setters, through mergeFrom
 * of another notification, or through the wire parser mergeFrom(CodedInputStream, ...). Each of
 * these paths sets the field's bit in bitField0_, so hasUnit and hasStatistic can tell an explicit
 * value from the default instance. buildPartial hands both references and the bits to a new
 * message. build and buildParsed add an initialization check and differ only in the exception they
 * throw.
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
 * Builder of ProtoRealtimeBattle$PBNewUnitNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class NewUnitNotification extends GeneratedMessage.Builder<NewUnitNotification>
        implements PBNewUnitNotificationOrBuilder {
    /**
     * With only setStatistic called this holds 0x2, so hasUnit is false while getUnit still
     * returns the PBUnitData default instance.
     */
    private int bitField0_;
    private ProtoRealtimeBattle$PBUnitData unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
    private ProtoRealtimeBattle$PBAlliBattleStatisticData statistic_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();

    /**
     * Package-private; within this file, create() is the factory that clone uses.
     */
    NewUnitNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbNewUnitNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbNewUnitNotificationAccessorTable;
    }

    static NewUnitNotification create() {
        return new NewUnitNotification();
    }

    @Override
    public NewUnitNotification clear() {
        // super.clear() drops the unknown fields kept by the base builder. Each field then goes
        // back to its default instance and loses its bit, so both has-methods report false
        // afterwards.
        super.clear();
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x1);
        statistic_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public NewUnitNotification clone() {
        // Snapshots the state with buildPartial, then merges it into a fresh builder. Only fields
        // whose bit is set are copied, so the clone's bits match this builder's.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBNewUnitNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBNewUnitNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBNewUnitNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBNewUnitNotification build() {
        // Throws UninitializedMessageException when the produced message reports itself
        // uninitialized.
        ProtoRealtimeBattle$PBNewUnitNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Same check as build, but the failure is turned into an InvalidProtocolBufferException so
     * parsing callers deal with one checked exception type.
     */
    ProtoRealtimeBattle$PBNewUnitNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBNewUnitNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBNewUnitNotification buildPartial() {
        ProtoRealtimeBattle$PBNewUnitNotification result = new ProtoRealtimeBattle$PBNewUnitNotification(this);
        int from_bitField0_ = bitField0_;
        // Both references are copied whether or not their bit is set. Only to_bitField0_, rebuilt
        // one bit at a time from the source mask, decides what the result's has-methods report.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.unit_ = unit_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.statistic_ = statistic_;
        result.bitField0_ = to_bitField0_;
        // Tells the base builder that a message was produced from the current state.
        onBuilt();
        return result;
    }

    @Override
    public NewUnitNotification mergeFrom(Message other) {
        // A PBNewUnitNotification takes the field-wise overload below. Any other Message goes
        // through the base class's descriptor-driven merge.
        if (other instanceof ProtoRealtimeBattle$PBNewUnitNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBNewUnitNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public NewUnitNotification mergeFrom(ProtoRealtimeBattle$PBNewUnitNotification other) {
        // This is an identity check against the shared default instance. Merging it would change
        // nothing, so the method returns before touching bits or unknown fields.
        if (other == ProtoRealtimeBattle$PBNewUnitNotification.getDefaultInstance()) {
            return this;
        }
        // Sub-messages are merged rather than replaced, so a unit already held here is combined
        // with the incoming one.
        if (other.hasUnit()) {
            mergeUnit(other.getUnit());
        }
        if (other.hasStatistic()) {
            mergeStatistic(other.getStatistic());
        }
        // The other message's unknown fields are added to this builder's, so they survive a
        // parse-and-rebuild round trip.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public NewUnitNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so fields the parser does not recognise are
        // added to the earlier ones instead of replacing them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted. The collected unknown fields are stored
                // before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message. Otherwise the unrecognised field is kept and the loop reads on.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the unit. Any unit already held
                // is loaded into the sub-builder first, so a field that repeats on the wire merges
                // into the earlier value.
                case 10: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    if (hasUnit()) {
                        subBuilder.mergeFrom(getUnit());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setUnit(subBuilder.buildPartial());
                    break;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the statistic. It is read with
                // the same merge-then-set pattern.
                case 18: {
                    AlliBattleStatisticData subBuilder = AlliBattleStatisticData.create();
                    if (hasStatistic()) {
                        subBuilder.mergeFrom(getStatistic());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setStatistic(subBuilder.buildPartial());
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

    public NewUnitNotification setUnit(ProtoRealtimeBattle$PBUnitData value) {
        // A null value is rejected before any state changes.
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public NewUnitNotification setUnit(PBUnitDataBuilder builderForValue) {
        // build() on the sub-builder runs its initialization check, so an uninitialized unit makes
        // this throw instead of being stored.
        unit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public NewUnitNotification mergeUnit(ProtoRealtimeBattle$PBUnitData value) {
        // A field-by-field merge happens only when a non-default unit is already present;
        // otherwise value is stored as it is. For example, with no unit set, mergeUnit(u) keeps u
        // and sets bit 0x1.
        if (((bitField0_ & 0x1) == 0x1) && unit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            unit_ = PBUnitDataBuilder.create().mergeFrom(unit_).mergeFrom(value).buildPartial();
        } else {
            unit_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public NewUnitNotification clearUnit() {
        // getUnit returns the default instance again and hasUnit returns false.
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public boolean hasStatistic() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public ProtoRealtimeBattle$PBAlliBattleStatisticData getStatistic() {
        return statistic_;
    }

    public NewUnitNotification setStatistic(ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        statistic_ = value;
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public NewUnitNotification setStatistic(AlliBattleStatisticData builderForValue) {
        // build() on the sub-builder throws if the statistic is uninitialized.
        statistic_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public NewUnitNotification mergeStatistic(ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        // Same rule as mergeUnit, applied to statistic_ and bit 0x2.
        if (((bitField0_ & 0x2) == 0x2) && statistic_ != ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance()) {
            statistic_ = AlliBattleStatisticData.create().mergeFrom(statistic_).mergeFrom(value).buildPartial();
        } else {
            statistic_ = value;
        }
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public NewUnitNotification clearStatistic() {
        statistic_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }
}
