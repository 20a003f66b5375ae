/*
 * Assembles a PBMarchNotification with a string key, int index, int from, a repeated int list to,
 * and two floats timeLeft and hoverLeft, from setters or by decoding protobuf wire input. Scalar
 * presence lives in bitField0_, but bit 0x8 instead records whether to_ is a private ArrayList
 * this builder may change, so the list is copied on first write and shared otherwise. buildPartial
 * hands the list to the message read-only and renumbers the later presence bits, because the
 * message keeps no bit for the list. Merges overwrite set scalars and append list elements.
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
 * Builder of ProtoRealtimeBattle$PBMarchNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class MarchNotification extends GeneratedMessage.Builder<MarchNotification>
        implements PBMarchNotificationOrBuilder {
    /**
     * Bits 0x1 key, 0x2 index, 0x4 from, 0x10 timeLeft and 0x20 hoverLeft mark presence; 0x8 marks
     * to_ as builder-owned and mutable.
     */
    private int bitField0_;
    /**
     * Holds either a String from setKey or the raw ByteString read from the wire, until getKey
     * converts it.
     */
    private Object key_ = "";
    private int index_;
    private int from_;
    /**
     * Starts as the immutable empty list; every write goes through ensureToIsMutable, which
     * replaces it with an ArrayList first.
     */
    private List<Integer> to_ = Collections.emptyList();
    private float timeLeft_;
    private float hoverLeft_;

    MarchNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbMarchNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbMarchNotificationAccessorTable;
    }

    static MarchNotification create() {
        return new MarchNotification();
    }

    @Override
    public MarchNotification clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        from_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        // Returning to the empty list must also clear bit 0x8, so a later add copies instead of
        // writing into the immutable list.
        to_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        timeLeft_ = 0F;
        bitField0_ = (bitField0_ & ~0x10);
        hoverLeft_ = 0F;
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    @Override
    public MarchNotification clone() {
        // Snapshots state into a new message and merges it into a fresh builder; the list arrives
        // through the append path of mergeFrom.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBMarchNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBMarchNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBMarchNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBMarchNotification build() {
        ProtoRealtimeBattle$PBMarchNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBMarchNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBMarchNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Parse-path variant of build, raising the checked InvalidProtocolBufferException for
            // an incomplete result.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBMarchNotification buildPartial() {
        ProtoRealtimeBattle$PBMarchNotification result = new ProtoRealtimeBattle$PBMarchNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.from_ = from_;
        // If the builder owns the list, it is wrapped read-only and ownership is given up by
        // clearing 0x8; builder and message then share one list, and the builder's next write
        // copies it first, leaving the message unchanged.
        if ((bitField0_ & 0x8) == 0x8) {
            to_ = Collections.unmodifiableList(to_);
            bitField0_ = (bitField0_ & ~0x8);
        }
        result.to_ = to_;
        // Message bits shift down by one from here because the repeated field takes no bit:
        // builder 0x10 becomes 0x8 and 0x20 becomes 0x10. For example builder bits 0x31 (key,
        // timeLeft, hoverLeft) give message bits 0x1 | 0x8 | 0x10 = 0x19.
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x8;
        }
        result.timeLeft_ = timeLeft_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x10;
        }
        result.hoverLeft_ = hoverLeft_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public MarchNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBMarchNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBMarchNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public MarchNotification mergeFrom(ProtoRealtimeBattle$PBMarchNotification other) {
        // Merging the default instance, which has nothing set, is a no-op.
        if (other == ProtoRealtimeBattle$PBMarchNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasFrom()) {
            setFrom(other.getFrom());
        }
        // The list is appended, not replaced. An empty builder list simply adopts the other
        // message's list and clears 0x8 so it counts as shared; otherwise the own list is made
        // private and extended. Example: [1, 2] merged with [3] gives [1, 2, 3].
        if (!other.to_.isEmpty()) {
            if (to_.isEmpty()) {
                to_ = other.to_;
                bitField0_ = (bitField0_ & ~0x8);
            } else {
                ensureToIsMutable();
                to_.addAll(other.to_);
            }
            onChanged();
        }
        if (other.hasTimeLeft()) {
            setTimeLeft(other.getTimeLeft());
        }
        if (other.hasHoverLeft()) {
            setHoverLeft(other.getHoverLeft());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MarchNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unknown fields already held are kept and extended.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals end of input; gathered unknown fields are stored before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognised tags become unknown fields; a false return (end-group tag) ends
                    // this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited, kept as bytes until getKey decodes it.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                case 24: {
                    bitField0_ |= 0x4;
                    from_ = input.readInt32();
                    break;
                }
                // Tag 32 is field 4 in unpacked form: one varint element per tag.
                case 32: {
                    ensureToIsMutable();
                    to_.add(input.readInt32());
                    break;
                }
                // Tag 34 is field 4 in packed form, a byte length followed by varints. pushLimit
                // stops reads at the block end and popLimit restores the outer limit; a 3-byte
                // block holding 1, 2 and 3 makes the loop call addTo three times.
                case 34: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addTo(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 45 is field 5 with wire type 5, a fixed 4-byte float (5 << 3 | 5).
                case 45: {
                    bitField0_ |= 0x10;
                    timeLeft_ = input.readFloat();
                    break;
                }
                // Tag 53 is field 6, likewise a fixed 4-byte float (6 << 3 | 5).
                case 53: {
                    bitField0_ |= 0x20;
                    hoverLeft_ = input.readFloat();
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Converts a wire ByteString to UTF-8 on first call and caches the String, so the decode
     * happens once.
     */
    public String getKey() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public MarchNotification setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public MarchNotification clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        key_ = ProtoRealtimeBattle$PBMarchNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public MarchNotification setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public MarchNotification clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasFrom() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getFrom() {
        return from_;
    }

    public MarchNotification setFrom(int value) {
        bitField0_ |= 0x4;
        from_ = value;
        onChanged();
        return this;
    }

    public MarchNotification clearFrom() {
        bitField0_ = (bitField0_ & ~0x4);
        from_ = 0;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write guard: without bit 0x8, to_ may be the immutable empty list or a list shared
     * with a built or merged message, so it is copied into a new ArrayList before any change.
     * After adopting another message's list in mergeFrom, addTo(7) copies that list first and
     * leaves the other message untouched.
     */
    private void ensureToIsMutable() {
        if (!((bitField0_ & 0x8) == 0x8)) {
            to_ = new ArrayList<Integer>(to_);
            bitField0_ |= 0x8;
        }
    }

    /**
     * Read-only wrapper, so callers cannot edit the builder's list without going through the
     * setters.
     */
    public List<Integer> getToList() {
        return Collections.unmodifiableList(to_);
    }

    public int getToCount() {
        return to_.size();
    }

    /**
     * An index outside 0 to getToCount() - 1 throws IndexOutOfBoundsException from List.get.
     */
    public int getTo(int index) {
        return to_.get(index);
    }

    /**
     * Same index range as getTo; the list is made private first so a shared list is never written.
     */
    public MarchNotification setTo(int index, int value) {
        ensureToIsMutable();
        to_.set(index, value);
        onChanged();
        return this;
    }

    public MarchNotification addTo(int value) {
        ensureToIsMutable();
        to_.add(value);
        onChanged();
        return this;
    }

    /**
     * Makes the list private first, then appends the values through the inherited helper.
     */
    public MarchNotification addAllTo(Iterable<? extends Integer> values) {
        ensureToIsMutable();
        super.addAll(values, to_);
        onChanged();
        return this;
    }

    public MarchNotification clearTo() {
        // Drops to the shared empty list and clears the ownership bit, so the next add starts a
        // fresh ArrayList.
        to_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        onChanged();
        return this;
    }

    public boolean hasTimeLeft() {
        // Tests bit 0x10, the builder's timeLeft bit, which becomes 0x8 in the built message.
        return ((bitField0_ & 0x10) == 0x10);
    }

    public float getTimeLeft() {
        return timeLeft_;
    }

    public MarchNotification setTimeLeft(float value) {
        bitField0_ |= 0x10;
        timeLeft_ = value;
        onChanged();
        return this;
    }

    public MarchNotification clearTimeLeft() {
        bitField0_ = (bitField0_ & ~0x10);
        timeLeft_ = 0F;
        onChanged();
        return this;
    }

    public boolean hasHoverLeft() {
        // Tests bit 0x20, the builder's hoverLeft bit, which becomes 0x10 in the built message.
        return ((bitField0_ & 0x20) == 0x20);
    }

    public float getHoverLeft() {
        return hoverLeft_;
    }

    public MarchNotification setHoverLeft(float value) {
        bitField0_ |= 0x20;
        hoverLeft_ = value;
        onChanged();
        return this;
    }

    public MarchNotification clearHoverLeft() {
        bitField0_ = (bitField0_ & ~0x20);
        hoverLeft_ = 0F;
        onChanged();
        return this;
    }
}
