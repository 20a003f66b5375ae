/*
 * Assembles a ProtoRealtimeBattle$PBArmyData message from a long key, a string name and a repeated
 * list of ProtoRealtimeBattle$PBUnitData. The builder can be filled through setters, by merging
 * another message, or by reading protobuf wire data from a CodedInputStream. Bits 0x1 and 0x2 of
 * bitField0_ record whether key and name were set, while bit 0x4 instead records that units_ is a
 * private ArrayList this builder may change in place. buildPartial copies the values into a new
 * message, hands the units list over read-only and clears bit 0x4, so any later list edit first
 * copies the list through ensureUnitsIsMutable.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ProtoRealtimeBattle$PBArmyData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBArmyDataBuilder extends GeneratedMessage.Builder<PBArmyDataBuilder>
        implements PBArmyDataOrBuilder {
    /**
     * Bit 0x1 means key set, 0x2 means name set, and 0x4 means units_ is an owned mutable copy;
     * only the first two are presence bits passed on to a built message.
     */
    private int bitField0_;
    private long key_;
    /**
     * Holds either a String from setName or a ByteString from parsing; getName turns the second
     * into a String on first read.
     */
    private Object name_ = "";
    /**
     * Starts as the shared immutable empty list and must not be changed in place until
     * ensureUnitsIsMutable has replaced it.
     */
    private List<ProtoRealtimeBattle$PBUnitData> units_ = Collections.emptyList();

    PBArmyDataBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbArmyDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbArmyDataAccessorTable;
    }

    static PBArmyDataBuilder create() {
        return new PBArmyDataBuilder();
    }

    @Override
    public PBArmyDataBuilder clear() {
        // The base clear also resets state kept by the base builder; each field below is reset
        // together with its bit, so hasKey and hasName report false and units_ goes back to the
        // shared empty list.
        super.clear();
        key_ = 0L;
        bitField0_ = (bitField0_ & ~0x1);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        units_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public PBArmyDataBuilder clone() {
        // Builds a partial message and merges it into a fresh builder, so unset fields stay unset;
        // because buildPartial drops bit 0x4, both builders then share one read-only units list
        // until either edits it and copies it.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBArmyData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBArmyData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBArmyData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBArmyData build() {
        ProtoRealtimeBattle$PBArmyData result = buildPartial();
        // Unlike buildPartial, the built message is checked and a failed check throws an
        // UninitializedMessageException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBArmyData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBArmyData result = buildPartial();
        if (!result.isInitialized()) {
            // Used after parsing: the same failed check is reported as an
            // InvalidProtocolBufferException, so callers see it as a parse error.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBArmyData buildPartial() {
        ProtoRealtimeBattle$PBArmyData result = new ProtoRealtimeBattle$PBArmyData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only presence bits 0x1 and 0x2 go into the message's bitField0_; the values are copied
        // either way, so a key that was never set reaches the message as 0L.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.name_ = name_;
        // Wrapping the list read-only and dropping bit 0x4 hands it to the message; the next add
        // or set on this builder copies it first, so the built message never sees later edits.
        if ((bitField0_ & 0x4) == 0x4) {
            units_ = Collections.unmodifiableList(units_);
            bitField0_ = (bitField0_ & ~0x4);
        }
        result.units_ = units_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBArmyDataBuilder mergeFrom(Message other) {
        // Messages of any other type fall back to the base builder's descriptor-based merge.
        if (other instanceof ProtoRealtimeBattle$PBArmyData) {
            return mergeFrom((ProtoRealtimeBattle$PBArmyData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBArmyDataBuilder mergeFrom(ProtoRealtimeBattle$PBArmyData other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == ProtoRealtimeBattle$PBArmyData.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite this builder's values; absent ones keep what is
        // already here.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        // Units are appended, not replaced: [a] here plus [b, c] in other gives [a, b, c]. When
        // this list is empty, other's list is taken as is and bit 0x4 is cleared, so it is copied
        // before any change.
        if (!other.units_.isEmpty()) {
            if (units_.isEmpty()) {
                units_ = other.units_;
                bitField0_ = (bitField0_ & ~0x4);
            } else {
                ensureUnitsIsMutable();
                units_.addAll(other.units_);
            }
            onChanged();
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
    public PBArmyDataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so unrecognised fields from earlier merges
        // are kept alongside new ones.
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
                default: {
                    // Unrecognised tags are kept in unknownFields; a false result from
                    // parseUnknownField, as for an end-group tag, ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0), read as the key.
                case 8: {
                    bitField0_ |= 0x1;
                    key_ = input.readInt64();
                    break;
                }
                // Tag 18 is field 2, length-delimited (2 << 3 | 2); the raw bytes are kept and
                // decoded to a String only when getName is called.
                case 18: {
                    bitField0_ |= 0x2;
                    name_ = input.readBytes();
                    break;
                }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2); each occurrence parses one
                // unit into its own sub-builder and appends it, using buildPartial so no
                // initialization check runs here.
                case 26: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addUnits(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public long getKey() {
        return key_;
    }

    public PBArmyDataBuilder setKey(long value) {
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBArmyDataBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        key_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasName() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public String getName() {
        Object ref = name_;
        // A ByteString from parsing is decoded as UTF-8 once, and the String is cached in name_
        // for later calls.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBArmyDataBuilder setName(String value) {
        // Null is rejected; clearName is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        name_ = value;
        onChanged();
        return this;
    }

    public PBArmyDataBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x2);
        name_ = ProtoRealtimeBattle$PBArmyData.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    private void ensureUnitsIsMutable() {
        // Copies only when bit 0x4 is clear, that is when units_ is the empty default, a list
        // taken from another message, or one already handed to a built message.
        if (!((bitField0_ & 0x4) == 0x4)) {
            units_ = new ArrayList<ProtoRealtimeBattle$PBUnitData>(units_);
            bitField0_ |= 0x4;
        }
    }

    public List<ProtoRealtimeBattle$PBUnitData> getUnitsList() {
        // The view is over the current list object; when a later edit has to copy the list first,
        // this view keeps showing the old one.
        return Collections.unmodifiableList(units_);
    }

    public int getUnitsCount() {
        return units_.size();
    }

    public ProtoRealtimeBattle$PBUnitData getUnits(int index) {
        // An index outside 0 to getUnitsCount() - 1 throws IndexOutOfBoundsException.
        return units_.get(index);
    }

    public PBArmyDataBuilder setUnits(int index, ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureUnitsIsMutable();
        units_.set(index, value);
        onChanged();
        return this;
    }

    public PBArmyDataBuilder addUnits(ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureUnitsIsMutable();
        units_.add(value);
        onChanged();
        return this;
    }

    public PBArmyDataBuilder addUnits(PBUnitDataBuilder builderForValue) {
        ensureUnitsIsMutable();
        // Uses build(), not buildPartial(), so the sub-builder's message must pass its
        // initialization check before it is added.
        units_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public PBArmyDataBuilder addAllUnits(Iterable<? extends ProtoRealtimeBattle$PBUnitData> values) {
        ensureUnitsIsMutable();
        super.addAll(values, units_);
        onChanged();
        return this;
    }

    public PBArmyDataBuilder clearUnits() {
        // Replaces the list with the shared empty one instead of clearing in place, which leaves
        // any list already given to a built message untouched.
        units_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        onChanged();
        return this;
    }
}
