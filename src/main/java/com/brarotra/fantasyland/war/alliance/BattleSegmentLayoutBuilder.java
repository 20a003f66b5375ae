/*
 * Assembles a battle segment layout message with an optional draft sub-message (bit 0x1), an
 * optional int version (bit 0x2) and a repeated int layout list. For the list, bit 0x4 does not
 * mean presence: it marks layout_ as a private ArrayList the builder may change, while without it
 * the list is immutable and may be shared with a built or merged message. Every write goes through
 * ensureLayoutIsMutable, which copies first, and buildPartial freezes the list before handing it
 * over, so built messages never see later edits. Values arrive through setters, a merge from
 * another message, or wire parsing, which accepts both unpacked and packed layout encodings.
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
 * Builder of ProtoRealtimeBattle$PBBattleSegmentLayout; bitField0_ keeps one bit per field, in declaration order.
 */
public final class BattleSegmentLayoutBuilder extends GeneratedMessage.Builder<BattleSegmentLayoutBuilder>
        implements BattleSegmentLayoutOrBuilder {
    /**
     * Bits 0x1 and 0x2 record presence of draft and version; bit 0x4 marks layout_ as owned by
     * this builder and safe to mutate.
     */
    private int bitField0_;
    private ProtoRealtimeBattle$PBUserAccountDraft draft_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance();
    private int version_;
    /**
     * Shared immutable empty list until the first write copies it into an ArrayList.
     */
    private List<Integer> layout_ = Collections.emptyList();

    BattleSegmentLayoutBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbBattleSegmentLayoutDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbBattleSegmentLayoutAccessorTable;
    }

    static BattleSegmentLayoutBuilder create() {
        return new BattleSegmentLayoutBuilder();
    }

    @Override
    public BattleSegmentLayoutBuilder clear() {
        super.clear();
        draft_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x1);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        // Returning to the shared empty list also drops bit 0x4, so the next write allocates a
        // fresh list instead of writing into the immutable one.
        layout_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public BattleSegmentLayoutBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBBattleSegmentLayout.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleSegmentLayout getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBBattleSegmentLayout.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBBattleSegmentLayout build() {
        ProtoRealtimeBattle$PBBattleSegmentLayout result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBBattleSegmentLayout buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBBattleSegmentLayout result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBBattleSegmentLayout buildPartial() {
        ProtoRealtimeBattle$PBBattleSegmentLayout result = new ProtoRealtimeBattle$PBBattleSegmentLayout(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only bits 0x1 and 0x2 reach the result; the repeated field has no presence bit in the
        // message.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.draft_ = draft_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.version_ = version_;
        // Freezes the list and gives up ownership, so result and builder share one unmodifiable
        // list and the builder's next write copies it. Building therefore changes builder state.
        if ((bitField0_ & 0x4) == 0x4) {
            layout_ = Collections.unmodifiableList(layout_);
            bitField0_ = (bitField0_ & ~0x4);
        }
        result.layout_ = layout_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public BattleSegmentLayoutBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBBattleSegmentLayout) {
            return mergeFrom((ProtoRealtimeBattle$PBBattleSegmentLayout) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public BattleSegmentLayoutBuilder mergeFrom(ProtoRealtimeBattle$PBBattleSegmentLayout other) {
        if (other == ProtoRealtimeBattle$PBBattleSegmentLayout.getDefaultInstance()) {
            return this;
        }
        if (other.hasDraft()) {
            mergeDraft(other.getDraft());
        }
        // version is a scalar: a value set in other overwrites this one rather than combining with
        // it.
        if (other.hasVersion()) {
            setVersion(other.getVersion());
        }
        // An empty local list simply adopts other's immutable list without copying, with bit 0x4
        // cleared so a later write copies it. A non-empty one gets other's elements appended, e.g.
        // [1, 2] merged with [3] gives [1, 2, 3].
        if (!other.layout_.isEmpty()) {
            if (layout_.isEmpty()) {
                layout_ = other.layout_;
                bitField0_ = (bitField0_ & ~0x4);
            } else {
                ensureLayoutIsMutable();
                layout_.addAll(other.layout_);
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
    public BattleSegmentLayoutBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                // Tag 10 is field 1, length-delimited; an existing draft is merged with the
                // incoming bytes rather than replaced.
                case 10: {
                    PBDraftBuilder subBuilder = PBDraftBuilder.create();
                    if (hasDraft()) {
                        subBuilder.mergeFrom(getDraft());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setDraft(subBuilder.buildPartial());
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                case 16: {
                    bitField0_ |= 0x2;
                    version_ = input.readInt32();
                    break;
                }
                // Tag 24 is field 3 sent unpacked, one varint per element.
                case 24: {
                    ensureLayoutIsMutable();
                    layout_.add(input.readInt32());
                    break;
                }
                // Tag 26 is field 3 packed: a length prefix, then varints. pushLimit confines
                // reads to that length so the loop stops at the block's end, and popLimit restores
                // the outer limit; a 3-byte block holding 1, 2 and 3 adds three elements.
                case 26: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addLayout(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public boolean hasDraft() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public ProtoRealtimeBattle$PBUserAccountDraft getDraft() {
        return draft_;
    }

    public BattleSegmentLayoutBuilder setDraft(ProtoRealtimeBattle$PBUserAccountDraft value) {
        if (value == null) {
            throw new NullPointerException();
        }
        draft_ = value;
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public BattleSegmentLayoutBuilder setDraft(PBDraftBuilder builderForValue) {
        draft_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * A set, non-default draft is merged field by field with value; otherwise value replaces it.
     */
    public BattleSegmentLayoutBuilder mergeDraft(ProtoRealtimeBattle$PBUserAccountDraft value) {
        if (((bitField0_ & 0x1) == 0x1) && draft_ != ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance()) {
            draft_ = PBDraftBuilder.create().mergeFrom(draft_).mergeFrom(value).buildPartial();
        } else {
            draft_ = value;
        }
        onChanged();
        bitField0_ |= 0x1;
        return this;
    }

    public BattleSegmentLayoutBuilder clearDraft() {
        draft_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public boolean hasVersion() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getVersion() {
        return version_;
    }

    /**
     * Zero is still recorded as present, so hasVersion tells an explicit 0 apart from an unset
     * version.
     */
    public BattleSegmentLayoutBuilder setVersion(int value) {
        bitField0_ |= 0x2;
        version_ = value;
        onChanged();
        return this;
    }

    public BattleSegmentLayoutBuilder clearVersion() {
        bitField0_ = (bitField0_ & ~0x2);
        version_ = 0;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write guard: the first write after construction, clear, adoption in a merge or a
     * build copies the current list into a new ArrayList and marks it owned; later writes reuse
     * that list.
     */
    private void ensureLayoutIsMutable() {
        if (!((bitField0_ & 0x4) == 0x4)) {
            layout_ = new ArrayList<Integer>(layout_);
            bitField0_ |= 0x4;
        }
    }

    /**
     * Hands out a read-only view so callers cannot change the list behind the copy-on-write guard.
     */
    public List<Integer> getLayoutList() {
        return Collections.unmodifiableList(layout_);
    }

    public int getLayoutCount() {
        return layout_.size();
    }

    public int getLayout(int index) {
        return layout_.get(index);
    }

    /**
     * Copies first, then set throws IndexOutOfBoundsException for an index outside 0 to
     * getLayoutCount() - 1.
     */
    public BattleSegmentLayoutBuilder setLayout(int index, int value) {
        ensureLayoutIsMutable();
        layout_.set(index, value);
        onChanged();
        return this;
    }

    public BattleSegmentLayoutBuilder addLayout(int value) {
        ensureLayoutIsMutable();
        layout_.add(value);
        onChanged();
        return this;
    }

    public BattleSegmentLayoutBuilder addAllLayout(Iterable<? extends Integer> values) {
        ensureLayoutIsMutable();
        // The base builder's addAll appends each value to the now-owned list.
        super.addAll(values, layout_);
        onChanged();
        return this;
    }

    /**
     * The list has no presence bit, so clearing only resets the list and its ownership bit.
     */
    public BattleSegmentLayoutBuilder clearLayout() {
        layout_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4);
        onChanged();
        return this;
    }
}
