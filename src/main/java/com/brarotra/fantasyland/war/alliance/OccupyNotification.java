/*
 * Collects the six fields of a ProtoRealtimeBattle$PBOccupyNotification: a string key, three int32
 * values (index, node and stars), an int64 army id and a unit sub-message. Setters, mergeFrom of
 * another notification and the wire parser each set the field's bit in bitField0_, and the clear
 * methods drop it. The key is held either as raw bytes from the parser or as a String, and getKey
 * decodes and caches it on first read. buildPartial copies values and bits into a new message, and
 * build or buildParsed add the initialization check.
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
 * Builder of ProtoRealtimeBattle$PBOccupyNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class OccupyNotification extends GeneratedMessage.Builder<OccupyNotification>
        implements PBOccupyNotificationOrBuilder {
    /**
     * The bits are 0x1 key, 0x2 index, 0x4 node, 0x8 stars, 0x10 armyId and 0x20 unit. For
     * example, setKey followed by setArmyId gives 0x11, so hasUnit (mask 0x20) is false.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString. The parser stores the ByteString from readBytes
     * undecoded, while setKey stores a String.
     */
    private Object key_ = "";
    private int index_;
    private int node_;
    private int stars_;
    private long armyId_;
    private ProtoRealtimeBattle$PBUnitData unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();

    OccupyNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbOccupyNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbOccupyNotificationAccessorTable;
    }

    static OccupyNotification create() {
        return new OccupyNotification();
    }

    @Override
    public OccupyNotification clear() {
        // super.clear() drops the unknown fields. Each of the six fields then returns to its
        // default and loses its bit.
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        node_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        stars_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        armyId_ = 0L;
        bitField0_ = (bitField0_ & ~0x10);
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    @Override
    public OccupyNotification clone() {
        // The snapshot from buildPartial is merged into a new builder, copying only fields whose
        // bit is set.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBOccupyNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBOccupyNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBOccupyNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBOccupyNotification build() {
        ProtoRealtimeBattle$PBOccupyNotification result = buildPartial();
        // Throws UninitializedMessageException if the produced message reports itself
        // uninitialized.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBOccupyNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBOccupyNotification result = buildPartial();
        if (!result.isInitialized()) {
            // The same failure is rethrown as InvalidProtocolBufferException for parsing callers.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBOccupyNotification buildPartial() {
        ProtoRealtimeBattle$PBOccupyNotification result = new ProtoRealtimeBattle$PBOccupyNotification(this);
        int from_bitField0_ = bitField0_;
        // Every value is copied whatever its bit, and the bits alone are rebuilt into
        // to_bitField0_.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // key_ is passed in whichever form the builder currently holds, String or ByteString.
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.node_ = node_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.stars_ = stars_;
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x10;
        }
        result.armyId_ = armyId_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x20;
        }
        result.unit_ = unit_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public OccupyNotification mergeFrom(Message other) {
        // An OccupyNotification message is merged field by field below. Any other Message uses the
        // base class's descriptor-driven merge.
        if (other instanceof ProtoRealtimeBattle$PBOccupyNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBOccupyNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public OccupyNotification mergeFrom(ProtoRealtimeBattle$PBOccupyNotification other) {
        // Merging the shared default instance changes nothing, so the method returns early.
        if (other == ProtoRealtimeBattle$PBOccupyNotification.getDefaultInstance()) {
            return this;
        }
        // The key and the four scalar fields are overwritten only when other has them set, while
        // the unit is merged.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasNode()) {
            setNode(other.getNode());
        }
        if (other.hasStars()) {
            setStars(other.getStars());
        }
        if (other.hasArmyId()) {
            setArmyId(other.getArmyId());
        }
        if (other.hasUnit()) {
            mergeUnit(other.getUnit());
        }
        // The other message's unknown fields are added to this builder's.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked here; build still asks the produced message.
        return true;
    }

    @Override
    public OccupyNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unrecognised fields are added to those already held, not replacing them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted. The unknown fields are stored before
                // returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // A false result means an end-group tag, which ends this message. Any other
                    // unrecognised field is kept and reading continues.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). The key's bytes stay undecoded
                // until getKey is called.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints (n << 3 | 0), read into
                // index_, node_ and stars_. A later occurrence overwrites an earlier one.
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
                case 32: {
                    bitField0_ |= 0x8;
                    stars_ = input.readInt32();
                    break;
                }
                // Tag 40 is field 5 as a varint (5 << 3 | 0), read as an int64.
                case 40: {
                    bitField0_ |= 0x10;
                    armyId_ = input.readInt64();
                    break;
                }
                // Tag 90 is field 11, length-delimited (11 << 3 | 2). Fields 6 to 10 have no case
                // and fall into the default branch as unknown fields. Any unit already held is
                // merged with the incoming one.
                case 90: {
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

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getKey() {
        // If key_ holds a ByteString, it is decoded as UTF-8 and the String replaces it, so later
        // calls return the cached String without decoding again. This conversion leaves bitField0_
        // alone and does not call onChanged.
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public OccupyNotification setKey(String value) {
        // A null key is rejected before the bit is set.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public OccupyNotification clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Restores the key from the message's default instance rather than a literal, and drops
        // bit 0x1 first.
        key_ = ProtoRealtimeBattle$PBOccupyNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public OccupyNotification setIndex(int value) {
        // Any int is accepted, and setting 0 still marks index as present.
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public OccupyNotification clearIndex() {
        // Drops bit 0x2 and restores 0.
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

    public OccupyNotification setNode(int value) {
        // Sets bit 0x4 before storing the node value.
        bitField0_ |= 0x4;
        node_ = value;
        onChanged();
        return this;
    }

    public OccupyNotification clearNode() {
        // Drops bit 0x4 and restores 0.
        bitField0_ = (bitField0_ & ~0x4);
        node_ = 0;
        onChanged();
        return this;
    }

    public boolean hasStars() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public int getStars() {
        return stars_;
    }

    public OccupyNotification setStars(int value) {
        // Sets bit 0x8 before storing the stars value.
        bitField0_ |= 0x8;
        stars_ = value;
        onChanged();
        return this;
    }

    public OccupyNotification clearStars() {
        // Drops bit 0x8 and restores 0.
        bitField0_ = (bitField0_ & ~0x8);
        stars_ = 0;
        onChanged();
        return this;
    }

    public boolean hasArmyId() {
        return ((bitField0_ & 0x10) == 0x10);
    }

    public long getArmyId() {
        return armyId_;
    }

    public OccupyNotification setArmyId(long value) {
        // The army id uses bit 0x10, the fifth field's bit.
        bitField0_ |= 0x10;
        armyId_ = value;
        onChanged();
        return this;
    }

    public OccupyNotification clearArmyId() {
        // Drops bit 0x10 and restores 0L.
        bitField0_ = (bitField0_ & ~0x10);
        armyId_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasUnit() {
        // Tests bit 0x20; getUnit returns the default instance when this is false.
        return ((bitField0_ & 0x20) == 0x20);
    }

    public ProtoRealtimeBattle$PBUnitData getUnit() {
        return unit_;
    }

    public OccupyNotification setUnit(ProtoRealtimeBattle$PBUnitData value) {
        // A null unit is rejected before any state changes.
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    public OccupyNotification setUnit(PBUnitDataBuilder builderForValue) {
        // build() on the sub-builder throws if the unit is uninitialized.
        unit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    public OccupyNotification mergeUnit(ProtoRealtimeBattle$PBUnitData value) {
        // A field-wise merge happens only when a non-default unit is already held; otherwise value
        // replaces unit_ directly. For example, on a fresh builder, mergeUnit(u) stores u and sets
        // 0x20.
        if (((bitField0_ & 0x20) == 0x20) && unit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            unit_ = PBUnitDataBuilder.create().mergeFrom(unit_).mergeFrom(value).buildPartial();
        } else {
            unit_ = value;
        }
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    public OccupyNotification clearUnit() {
        // Restores the default unit and clears bit 0x20, so hasUnit returns false.
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }
}
