/*
 * Assembles a ProtoRealtimeBattle$PBBattleLayout from an int hp and a list of
 * ProtoRealtimeBattle$PBBattleSegmentLayout messages. Values come from setters, from merging
 * another layout, or from parsing, where each tag-18 record is decoded by a fresh
 * BattleSegmentLayoutBuilder and appended. In bitField0_, 0x1 marks hp as set, while 0x2 marks the
 * segment list as this builder's own mutable copy. buildPartial hands that list to the message
 * read-only and clears 0x2, so later edits here copy it first and never reach the built layout.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of ProtoRealtimeBattle$PBBattleLayout; bitField0_ keeps one bit per field, in declaration order.
 */
public final class BattleLayoutBuilder extends GeneratedMessage.Builder<BattleLayoutBuilder>
        implements BattleLayoutOrBuilder {
    private int bitField0_;
    private int hp_;
    /**
     * Begins as the shared immutable empty list; every in-place change goes through
     * ensureSegmentsIsMutable first.
     */
    private List<ProtoRealtimeBattle$PBBattleSegmentLayout> segments_ = Collections.emptyList();

    BattleLayoutBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbBattleLayoutDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbBattleLayoutAccessorTable;
    }

    static BattleLayoutBuilder create() {
        return new BattleLayoutBuilder();
    }

    @Override
    public BattleLayoutBuilder clear() {
        super.clear();
        hp_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        segments_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public BattleLayoutBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBBattleLayout.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLayout getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLayout build() {
        ProtoRealtimeBattle$PBBattleLayout result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBBattleLayout buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBBattleLayout result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBBattleLayout buildPartial() {
        ProtoRealtimeBattle$PBBattleLayout result = new ProtoRealtimeBattle$PBBattleLayout(this);
        // Only bit 0x1 carries over to the message, because 0x2 is a builder-only flag; a builder
        // holding 0x3 yields a message holding 0x1.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.hp_ = hp_;
        // Freezes the list before sharing it with the message.
        if ((bitField0_ & 0x2) == 0x2) {
            segments_ = Collections.unmodifiableList(segments_);
            bitField0_ = (bitField0_ & ~0x2);
        }
        result.segments_ = segments_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public BattleLayoutBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBBattleLayout) {
            return mergeFrom((ProtoRealtimeBattle$PBBattleLayout) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public BattleLayoutBuilder mergeFrom(ProtoRealtimeBattle$PBBattleLayout other) {
        if (other == ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance()) {
            return this;
        }
        if (other.hasHp()) {
            setHp(other.getHp());
        }
        // An empty builder list is replaced by other's list without copying. A non-empty one gets
        // other's segments appended after its own, so [a] merged with [b, c] becomes [a, b, c].
        if (!other.segments_.isEmpty()) {
            if (segments_.isEmpty()) {
                segments_ = other.segments_;
                bitField0_ = (bitField0_ & ~0x2);
            } else {
                ensureSegmentsIsMutable();
                segments_.addAll(other.segments_);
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

    /**
     * Tag 8 is field 1 (hp) as a varint, and tag 18 is field 2 as a length-delimited embedded
     * message. Each tag-18 occurrence adds one segment, in wire order, and a repeated tag 8 keeps
     * the last hp read.
     */
    @Override
    public BattleLayoutBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                case 8: {
                    bitField0_ |= 0x1;
                    hp_ = input.readInt32();
                    break;
                }
                case 18: {
                    // The segment is built with buildPartial, so no initialization check runs on
                    // it here, whereas addSegments taking a builder calls build.
                    BattleSegmentLayoutBuilder subBuilder = BattleSegmentLayoutBuilder.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addSegments(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    public boolean hasHp() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getHp() {
        return hp_;
    }

    public BattleLayoutBuilder setHp(int value) {
        bitField0_ |= 0x1;
        hp_ = value;
        onChanged();
        return this;
    }

    public BattleLayoutBuilder clearHp() {
        bitField0_ = (bitField0_ & ~0x1);
        hp_ = 0;
        onChanged();
        return this;
    }

    /**
     * Copies into a new ArrayList the first time the list must change after construction, clear, a
     * merge that shared another list, or buildPartial.
     */
    private void ensureSegmentsIsMutable() {
        if (!((bitField0_ & 0x2) == 0x2)) {
            segments_ = new ArrayList<ProtoRealtimeBattle$PBBattleSegmentLayout>(segments_);
            bitField0_ |= 0x2;
        }
    }

    public List<ProtoRealtimeBattle$PBBattleSegmentLayout> getSegmentsList() {
        return Collections.unmodifiableList(segments_);
    }

    public int getSegmentsCount() {
        return segments_.size();
    }

    public ProtoRealtimeBattle$PBBattleSegmentLayout getSegments(int index) {
        return segments_.get(index);
    }

    /**
     * Rejects null before the copy-on-write step; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public BattleLayoutBuilder setSegments(int index, ProtoRealtimeBattle$PBBattleSegmentLayout value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSegmentsIsMutable();
        segments_.set(index, value);
        onChanged();
        return this;
    }

    public BattleLayoutBuilder addSegments(ProtoRealtimeBattle$PBBattleSegmentLayout value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSegmentsIsMutable();
        segments_.add(value);
        onChanged();
        return this;
    }

    /**
     * Builds the segment with its full check, so an incomplete segment throws here and no element
     * is added.
     */
    public BattleLayoutBuilder addSegments(BattleSegmentLayoutBuilder builderForValue) {
        ensureSegmentsIsMutable();
        segments_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public BattleLayoutBuilder addAllSegments(Iterable<? extends ProtoRealtimeBattle$PBBattleSegmentLayout> values) {
        ensureSegmentsIsMutable();
        super.addAll(values, segments_);
        onChanged();
        return this;
    }

    /**
     * Replaces the list instead of emptying it, because the current one may belong to a built or
     * merged message.
     */
    public BattleLayoutBuilder clearSegments() {
        segments_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2);
        onChanged();
        return this;
    }
}
