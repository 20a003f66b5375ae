/*
 * Builds a PBUpdateResourceNotification from a key string, an index, a list of ints (reses) and a
 * list of PBResourceUpdateData messages, set through accessors or parsed from protobuf wire data.
 * Bits 0x1 and 0x2 of bitField0_ mark the scalar fields as set. Bits 0x4 and 0x8 instead mark that
 * reses_ or resource_ is a private ArrayList this builder may change. Lists start as a shared
 * empty list and are copied by the ensure methods on the first write. buildPartial hands them to
 * the message read-only and clears the ownership bit, so the next write copies again. mergeFrom
 * overwrites present scalars and appends list elements.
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
 * Builder of ProtoRealtimeBattle$PBUpdateResourceNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBUpdateResourceNotificationBuilder extends GeneratedMessage.Builder<PBUpdateResourceNotificationBuilder>
        implements PBUpdateResourceNotificationOrBuilder {
    /**
     * Bits 0x4 and 0x8 say a list is owned and writable, not that it is non-empty; a builder
     * holding a non-empty list can have them cleared.
     */
    private int bitField0_;
    /**
     * Holds either the String given to setKey or the ByteString read by parsing; getKey converts
     * between them on demand.
     */
    private Object key_ = "";
    private int index_;
    /**
     * Starts as the shared immutable empty list, so any write must go through ensureResesIsMutable
     * first or it throws.
     */
    private List<Integer> reses_ = Collections.emptyList();
    /**
     * Follows the same copy-before-write rule as reses_, guarded by bit 0x8.
     */
    private List<ProtoRealtimeBattle$PBResourceUpdateData> resource_ = Collections.emptyList();

    PBUpdateResourceNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateResourceNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateResourceNotificationAccessorTable;
    }

    static PBUpdateResourceNotificationBuilder create() {
        return new PBUpdateResourceNotificationBuilder();
    }

    @Override
    public PBUpdateResourceNotificationBuilder clear() {
        super.clear();
        // Lists go back to the shared empty list with their ownership bits cleared, so the next
        // add allocates a new ArrayList.
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        reses_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        resource_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    @Override
    public PBUpdateResourceNotificationBuilder clone() {
        // After buildPartial this builder no longer owns its lists, and the new builder, whose
        // lists are empty, adopts the message's lists in mergeFrom; both copy before their next
        // write, so neither sees the other's changes.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUpdateResourceNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateResourceNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUpdateResourceNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateResourceNotification build() {
        ProtoRealtimeBattle$PBUpdateResourceNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBUpdateResourceNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUpdateResourceNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateResourceNotification buildPartial() {
        ProtoRealtimeBattle$PBUpdateResourceNotification result = new ProtoRealtimeBattle$PBUpdateResourceNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // The message receives whichever form key_ currently holds, String or ByteString.
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        // Reads the live bitField0_, not the snapshot, because it also clears the bit here: the
        // list is wrapped read-only and shared with the result, and the cleared bit makes the next
        // write copy it, so later edits never reach the built message.
        if ((bitField0_ & 0x4) == 0x4) {
            reses_ = Collections.unmodifiableList(reses_);
            bitField0_ = (bitField0_ & ~0x4);
        }
        result.reses_ = reses_;
        if ((bitField0_ & 0x8) == 0x8) {
            resource_ = Collections.unmodifiableList(resource_);
            bitField0_ = (bitField0_ & ~0x8);
        }
        result.resource_ = resource_;
        // Only bits 0x1 and 0x2 are carried over; the list bits describe this builder's ownership,
        // not presence.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBUpdateResourceNotificationBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBUpdateResourceNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBUpdateResourceNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBUpdateResourceNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBUpdateResourceNotification other) {
        if (other == ProtoRealtimeBattle$PBUpdateResourceNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        // Example: if this builder holds an empty list and other holds [4, 7], it takes other's
        // list itself and clears 0x4 so a later add copies it; if it holds [1], it becomes [1, 4,
        // 7].
        if (!other.reses_.isEmpty()) {
            if (reses_.isEmpty()) {
                reses_ = other.reses_;
                bitField0_ = (bitField0_ & ~0x4);
            } else {
                ensureResesIsMutable();
                reses_.addAll(other.reses_);
            }
            onChanged();
        }
        // Same adopt-or-append rule for resource entries; an empty list in other leaves this one
        // as it is.
        if (!other.resource_.isEmpty()) {
            if (resource_.isEmpty()) {
                resource_ = other.resource_;
                bitField0_ = (bitField0_ & ~0x8);
            } else {
                ensureResourceIsMutable();
                resource_.addAll(other.resource_);
            }
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBUpdateResourceNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 26 is field 3, length-delimited: the key bytes are kept undecoded until
                // getKey. Tag 32 is field 4 varint (index).
                case 26: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                // Field 1 (reses) is accepted in both encodings: tag 8 carries one plain varint,
                // and tag 10 carries a length-prefixed packed run.
                case 8: {
                    ensureResesIsMutable();
                    reses_.add(input.readInt32());
                    break;
                }
                case 10: {
                    // pushLimit confines reads to the packed run's length so the loop stops at its
                    // end; popLimit then restores the enclosing limit.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        // Unlike tag 8, each packed value goes through addReses, so onChanged runs
                        // once per value.
                        addReses(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                case 18: {
                    // Tag 18 is field 2: each occurrence is read into a fresh sub-builder and
                    // appended, using buildPartial so no initialization check runs.
                    ResourceUpdateData subBuilder = ResourceUpdateData.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addResource(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * A ByteString from parsing is decoded as UTF-8 once, and the String is stored back into key_,
     * so later calls skip decoding.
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

    /**
     * Null is rejected before the bit is raised, so a failed call leaves the builder as it was.
     */
    public PBUpdateResourceNotificationBuilder setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBUpdateResourceNotificationBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // The default value is read from the default instance rather than written as a literal.
        key_ = ProtoRealtimeBattle$PBUpdateResourceNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public PBUpdateResourceNotificationBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public PBUpdateResourceNotificationBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    /**
     * With the bit clear, reses_ may be the shared empty list or a list already handed to a built
     * message, so it is copied before any write.
     */
    private void ensureResesIsMutable() {
        if (!((bitField0_ & 0x4) == 0x4)) {
            reses_ = new ArrayList<Integer>(reses_);
            bitField0_ |= 0x4;
        }
    }

    /**
     * Wrapped read-only so callers cannot change the list without going through the ownership bit.
     */
    public List<Integer> getResesList() {
        return Collections.unmodifiableList(reses_);
    }

    public int getResesCount() {
        return reses_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1; the stored Integer
     * is unboxed.
     */
    public int getReses(int index) {
        return reses_.get(index);
    }

    /**
     * Replaces an existing element only; the list does not grow, so the index must be below
     * getResesCount.
     */
    public PBUpdateResourceNotificationBuilder setReses(int index, int value) {
        ensureResesIsMutable();
        reses_.set(index, value);
        onChanged();
        return this;
    }

    public PBUpdateResourceNotificationBuilder addReses(int value) {
        ensureResesIsMutable();
        reses_.add(value);
        onChanged();
        return this;
    }

    /**
     * The values are appended after the copy, so the shared or built list is never touched.
     */
    public PBUpdateResourceNotificationBuilder addAllReses(Iterable<? extends Integer> values) {
        ensureResesIsMutable();
        super.addAll(values, reses_);
        onChanged();
        return this;
    }

    /**
     * Swaps in the shared empty list instead of emptying reses_ in place, since reses_ may be
     * shared with a built message.
     */
    public PBUpdateResourceNotificationBuilder clearReses() {
        reses_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        onChanged();
        return this;
    }

    /**
     * Same copy-on-first-write rule as ensureResesIsMutable, guarded by bit 0x8.
     */
    private void ensureResourceIsMutable() {
        if (!((bitField0_ & 0x8) == 0x8)) {
            resource_ = new ArrayList<ProtoRealtimeBattle$PBResourceUpdateData>(resource_);
            bitField0_ |= 0x8;
        }
    }

    public List<ProtoRealtimeBattle$PBResourceUpdateData> getResourceList() {
        return Collections.unmodifiableList(resource_);
    }

    public int getResourceCount() {
        return resource_.size();
    }

    public ProtoRealtimeBattle$PBResourceUpdateData getResource(int index) {
        return resource_.get(index);
    }

    /**
     * Null is rejected before the list is copied, so a failed call leaves the builder unchanged.
     */
    public PBUpdateResourceNotificationBuilder setResource(int index, ProtoRealtimeBattle$PBResourceUpdateData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureResourceIsMutable();
        resource_.set(index, value);
        onChanged();
        return this;
    }

    public PBUpdateResourceNotificationBuilder addResource(ProtoRealtimeBattle$PBResourceUpdateData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureResourceIsMutable();
        resource_.add(value);
        onChanged();
        return this;
    }

    /**
     * The element is built when this method is called; a null builder fails with
     * NullPointerException at the build call.
     */
    public PBUpdateResourceNotificationBuilder addResource(ResourceUpdateData builderForValue) {
        ensureResourceIsMutable();
        resource_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public PBUpdateResourceNotificationBuilder addAllResource(Iterable<? extends ProtoRealtimeBattle$PBResourceUpdateData> values) {
        ensureResourceIsMutable();
        super.addAll(values, resource_);
        onChanged();
        return this;
    }

    /**
     * Like clearReses, this swaps in the shared empty list rather than emptying one that a built
     * message may still hold.
     */
    public PBUpdateResourceNotificationBuilder clearResource() {
        resource_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        onChanged();
        return this;
    }
}
