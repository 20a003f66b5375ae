/*
 * Collects the state of one ProtoRealtimeBattle$PBUnitData, with scalar fields, a nested layout
 * message and four repeated lists, and builds the immutable message. Setters, mergeFrom of another
 * message and the stream parser all write the same fields: scalars overwrite, the layout merges
 * field by field, and lists append. bitField0_ has two kinds of bits: for scalar and layout fields
 * a bit means "present", while for the four lists it means "this builder owns a mutable copy".
 * buildPartial shares each list with the result and drops ownership, so the next change copies the
 * list first. Because message bits exist only for non-list fields, buildPartial also renumbers
 * bits when it copies them.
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
 * Builder of ProtoRealtimeBattle$PBUnitData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBUnitDataBuilder extends GeneratedMessage.Builder<PBUnitDataBuilder>
        implements PBUnitDataOrBuilder {
    /**
     * Builder bits in declaration order: 0x1 status, 0x2 layout, 0x4 includeArmy, 0x8 and 0x10 the
     * two soldier lists, 0x20 key, on through 0x20000 nameType; the list bits 0x8, 0x10, 0x2000
     * and 0x10000 mean ownership, not presence.
     */
    private int bitField0_;
    private int status_;
    /**
     * Never null: it starts at the default instance, clearLayout returns it there, and setLayout
     * rejects null.
     */
    private ProtoRealtimeBattle$PBBattleLayout layout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
    private boolean includeArmy_;
    /**
     * Each list starts as the shared immutable empty list and is replaced by its own ArrayList on
     * first change.
     */
    private List<Integer> mainCitySoldiers_ = Collections.emptyList();
    private List<Integer> sideCitySoldiers_ = Collections.emptyList();
    /**
     * A String, or a ByteString straight after parsing until getKey decodes it.
     */
    private Object key_ = "";
    private int index_;
    private long armyKey_;
    private int comboKills_;
    private int level_;
    private int unitType_;
    /**
     * Defaults to 1.0 rather than 0; clear and clearSpeed restore the same 1.0.
     */
    private float speed_ = 1.0F;
    private int node_;
    private List<Integer> targetNodeIds_ = Collections.emptyList();
    private float hoverLeft_;
    private float timeleft_;
    /**
     * Entries are built messages; the nested builder type used for them in the parser is
     * ProtoRealtimeBattle$BuffData.
     */
    private List<ProtoRealtimeBattle$PBBuffData> buffs_ = Collections.emptyList();
    private int nameType_;

    PBUnitDataBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUnitDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUnitDataAccessorTable;
    }

    static PBUnitDataBuilder create() {
        return new PBUnitDataBuilder();
    }

    @Override
    public PBUnitDataBuilder clear() {
        super.clear();
        status_ = 0;
        // Every value goes back to its default together with its bit; for the lists this also
        // drops ownership so shared empty lists are not written to.
        bitField0_ = (bitField0_ & ~0x1);
        layout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x2);
        includeArmy_ = false;
        bitField0_ = (bitField0_ & ~0x4);
        mainCitySoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        sideCitySoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10);
        key_ = "";
        bitField0_ = (bitField0_ & ~0x20);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x40);
        armyKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x80);
        comboKills_ = 0;
        bitField0_ = (bitField0_ & ~0x100);
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x200);
        unitType_ = 0;
        bitField0_ = (bitField0_ & ~0x400);
        speed_ = 1.0F;
        bitField0_ = (bitField0_ & ~0x800);
        node_ = 0;
        bitField0_ = (bitField0_ & ~0x1000);
        targetNodeIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2000);
        hoverLeft_ = 0F;
        bitField0_ = (bitField0_ & ~0x4000);
        timeleft_ = 0F;
        bitField0_ = (bitField0_ & ~0x8000);
        buffs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10000);
        nameType_ = 0;
        bitField0_ = (bitField0_ & ~0x20000);
        return this;
    }

    @Override
    public PBUnitDataBuilder clone() {
        // buildPartial freezes the owned lists as a side effect, so the original builder copies
        // each list again on its next change.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUnitData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUnitData build() {
        ProtoRealtimeBattle$PBUnitData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Parsing-path build: a failed initialization check is reported as
     * InvalidProtocolBufferException.
     */
    ProtoRealtimeBattle$PBUnitData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUnitData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUnitData buildPartial() {
        ProtoRealtimeBattle$PBUnitData result = new ProtoRealtimeBattle$PBUnitData(this);
        int from_bitField0_ = bitField0_;
        // Message bits skip the list fields, so later fields shift down: key 0x20 becomes 0x8,
        // index 0x40 becomes 0x10 and nameType 0x20000 becomes 0x2000. For example, builder bits
        // 0x21 (status and key) give message bits 0x9.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.layout_ = layout_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.includeArmy_ = includeArmy_;
        // Tests the live bitField0_ rather than from_bitField0_ because the list bits are cleared
        // here; the result and the builder then share one read-only list, and the next add copies
        // it first.
        if ((bitField0_ & 0x8) == 0x8) {
            mainCitySoldiers_ = Collections.unmodifiableList(mainCitySoldiers_);
            bitField0_ = (bitField0_ & ~0x8);
        }
        result.mainCitySoldiers_ = mainCitySoldiers_;
        if ((bitField0_ & 0x10) == 0x10) {
            sideCitySoldiers_ = Collections.unmodifiableList(sideCitySoldiers_);
            bitField0_ = (bitField0_ & ~0x10);
        }
        result.sideCitySoldiers_ = sideCitySoldiers_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x8;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x40) == 0x40)) {
            to_bitField0_ |= 0x10;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x80) == 0x80)) {
            to_bitField0_ |= 0x20;
        }
        result.armyKey_ = armyKey_;
        if (((from_bitField0_ & 0x100) == 0x100)) {
            to_bitField0_ |= 0x40;
        }
        result.comboKills_ = comboKills_;
        if (((from_bitField0_ & 0x200) == 0x200)) {
            to_bitField0_ |= 0x80;
        }
        result.level_ = level_;
        if (((from_bitField0_ & 0x400) == 0x400)) {
            to_bitField0_ |= 0x100;
        }
        result.unitType_ = unitType_;
        if (((from_bitField0_ & 0x800) == 0x800)) {
            to_bitField0_ |= 0x200;
        }
        result.speed_ = speed_;
        if (((from_bitField0_ & 0x1000) == 0x1000)) {
            to_bitField0_ |= 0x400;
        }
        result.node_ = node_;
        if ((bitField0_ & 0x2000) == 0x2000) {
            targetNodeIds_ = Collections.unmodifiableList(targetNodeIds_);
            bitField0_ = (bitField0_ & ~0x2000);
        }
        result.targetNodeIds_ = targetNodeIds_;
        if (((from_bitField0_ & 0x4000) == 0x4000)) {
            to_bitField0_ |= 0x800;
        }
        result.hoverLeft_ = hoverLeft_;
        if (((from_bitField0_ & 0x8000) == 0x8000)) {
            to_bitField0_ |= 0x1000;
        }
        result.timeleft_ = timeleft_;
        if ((bitField0_ & 0x10000) == 0x10000) {
            buffs_ = Collections.unmodifiableList(buffs_);
            bitField0_ = (bitField0_ & ~0x10000);
        }
        result.buffs_ = buffs_;
        if (((from_bitField0_ & 0x20000) == 0x20000)) {
            to_bitField0_ |= 0x2000;
        }
        result.nameType_ = nameType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBUnitDataBuilder mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBUnitData) {
            return mergeFrom((ProtoRealtimeBattle$PBUnitData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBUnitDataBuilder mergeFrom(ProtoRealtimeBattle$PBUnitData other) {
        // The default instance is recognised by identity and merging it is skipped.
        if (other == ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            return this;
        }
        if (other.hasStatus()) {
            setStatus(other.getStatus());
        }
        // The layout is merged into the current one rather than replaced, so fields set only in
        // this builder's layout survive.
        if (other.hasLayout()) {
            mergeLayout(other.getLayout());
        }
        if (other.hasIncludeArmy()) {
            setIncludeArmy(other.getIncludeArmy());
        }
        // Lists append; for example, [1, 2] merged with [3] gives [1, 2, 3]. When this list is
        // empty, other's list object is taken as is and the ownership bit is cleared so a later
        // change copies it.
        if (!other.mainCitySoldiers_.isEmpty()) {
            if (mainCitySoldiers_.isEmpty()) {
                mainCitySoldiers_ = other.mainCitySoldiers_;
                bitField0_ = (bitField0_ & ~0x8);
            } else {
                ensureMainCitySoldiersIsMutable();
                mainCitySoldiers_.addAll(other.mainCitySoldiers_);
            }
            onChanged();
        }
        if (!other.sideCitySoldiers_.isEmpty()) {
            if (sideCitySoldiers_.isEmpty()) {
                sideCitySoldiers_ = other.sideCitySoldiers_;
                bitField0_ = (bitField0_ & ~0x10);
            } else {
                ensureSideCitySoldiersIsMutable();
                sideCitySoldiers_.addAll(other.sideCitySoldiers_);
            }
            onChanged();
        }
        // Scalars present in other overwrite this builder's values; absent ones leave them
        // unchanged.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasArmyKey()) {
            setArmyKey(other.getArmyKey());
        }
        if (other.hasComboKills()) {
            setComboKills(other.getComboKills());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasUnitType()) {
            setUnitType(other.getUnitType());
        }
        if (other.hasSpeed()) {
            setSpeed(other.getSpeed());
        }
        if (other.hasNode()) {
            setNode(other.getNode());
        }
        if (!other.targetNodeIds_.isEmpty()) {
            if (targetNodeIds_.isEmpty()) {
                targetNodeIds_ = other.targetNodeIds_;
                bitField0_ = (bitField0_ & ~0x2000);
            } else {
                ensureTargetNodeIdsIsMutable();
                targetNodeIds_.addAll(other.targetNodeIds_);
            }
            onChanged();
        }
        if (other.hasHoverLeft()) {
            setHoverLeft(other.getHoverLeft());
        }
        if (other.hasTimeleft()) {
            setTimeleft(other.getTimeleft());
        }
        if (!other.buffs_.isEmpty()) {
            if (buffs_.isEmpty()) {
                buffs_ = other.buffs_;
                bitField0_ = (bitField0_ & ~0x10000);
            } else {
                ensureBuffsIsMutable();
                buffs_.addAll(other.buffs_);
            }
            onChanged();
        }
        if (other.hasNameType()) {
            setNameType(other.getNameType());
        }
        // Unknown fields of other are merged last, after every known field.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBUnitDataBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so repeated parses keep them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks end of input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // A false result stops the parse early and keeps what was read; a true result
                    // stores the unknown field.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint, the status.
                case 8: {
                    bitField0_ |= 0x1;
                    status_ = input.readInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited: a layout already present is loaded into the
                // sub-builder first, so a second occurrence on the wire merges into the first
                // instead of replacing it.
                case 18: {
                    BattleLayoutBuilder subBuilder = BattleLayoutBuilder.create();
                    if (hasLayout()) {
                        subBuilder.mergeFrom(getLayout());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setLayout(subBuilder.buildPartial());
                    break;
                }
                // Tag 176 is field 22 as a varint, read as a boolean.
                case 176: {
                    bitField0_ |= 0x4;
                    includeArmy_ = input.readBool();
                    break;
                }
                // Tag 120 is field 15 sent one value at a time; tag 122 is the same field in
                // packed form.
                case 120: {
                    ensureMainCitySoldiersIsMutable();
                    mainCitySoldiers_.add(input.readInt32());
                    break;
                }
                case 122: {
                    // Packed form: a byte length comes first, the limit keeps the loop inside that
                    // many bytes, and each varint inside adds one element. For example, length 3
                    // holding 1, 2 and 3 appends three entries; popLimit then restores the outer
                    // limit.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addMainCitySoldiers(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 128 is field 16 unpacked and tag 130 is field 16 packed, handled like field
                // 15.
                case 128: {
                    ensureSideCitySoldiersIsMutable();
                    sideCitySoldiers_.add(input.readInt32());
                    break;
                }
                case 130: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addSideCitySoldiers(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 26 is field 3, length-delimited, kept as raw bytes until getKey.
                case 26: {
                    bitField0_ |= 0x20;
                    key_ = input.readBytes();
                    break;
                }
                // Tags 32, 40 and 48 are fields 4, 5 and 6 as varints; field 5 is read as 64-bit.
                case 32: {
                    bitField0_ |= 0x40;
                    index_ = input.readInt32();
                    break;
                }
                case 40: {
                    bitField0_ |= 0x80;
                    armyKey_ = input.readInt64();
                    break;
                }
                case 48: {
                    bitField0_ |= 0x100;
                    comboKills_ = input.readInt32();
                    break;
                }
                // Tag 192 is field 24 as a varint, stored as level.
                case 192: {
                    bitField0_ |= 0x200;
                    level_ = input.readInt32();
                    break;
                }
                // Tag 56 is field 7 as a varint.
                case 56: {
                    bitField0_ |= 0x400;
                    unitType_ = input.readInt32();
                    break;
                }
                // Tag 69 is field 8 with wire type 5 (fixed 32-bit), read as a float.
                case 69: {
                    bitField0_ |= 0x800;
                    speed_ = input.readFloat();
                    break;
                }
                // Tag 72 is field 9 as a varint.
                case 72: {
                    bitField0_ |= 0x1000;
                    node_ = input.readInt32();
                    break;
                }
                // Tag 80 is field 10 unpacked and tag 82 is field 10 packed, both appending to
                // targetNodeIds_.
                case 80: {
                    ensureTargetNodeIdsIsMutable();
                    targetNodeIds_.add(input.readInt32());
                    break;
                }
                case 82: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addTargetNodeIds(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tags 93 and 117 are fields 11 and 14, both fixed 32-bit floats.
                case 93: {
                    bitField0_ |= 0x4000;
                    hoverLeft_ = input.readFloat();
                    break;
                }
                case 117: {
                    bitField0_ |= 0x8000;
                    timeleft_ = input.readFloat();
                    break;
                }
                // Tag 106 is field 13, length-delimited; each occurrence is one buff entry, built
                // with buildPartial and appended in stream order.
                case 106: {
                    ProtoRealtimeBattle$BuffData subBuilder = ProtoRealtimeBattle$BuffData.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addBuffs(subBuilder.buildPartial());
                    break;
                }
                // Tag 184 is field 23 as a varint.
                case 184: {
                    bitField0_ |= 0x20000;
                    nameType_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasStatus() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getStatus() {
        return status_;
    }

    public PBUnitDataBuilder setStatus(int value) {
        bitField0_ |= 0x1;
        status_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearStatus() {
        bitField0_ = (bitField0_ & ~0x1);
        status_ = 0;
        onChanged();
        return this;
    }

    public boolean hasLayout() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public ProtoRealtimeBattle$PBBattleLayout getLayout() {
        return layout_;
    }

    public PBUnitDataBuilder setLayout(ProtoRealtimeBattle$PBBattleLayout value) {
        // Null is rejected so layout_ stays non-null; the bit is set after the value, which gives
        // the same end state.
        if (value == null) {
            throw new NullPointerException();
        }
        layout_ = value;
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public PBUnitDataBuilder setLayout(BattleLayoutBuilder builderForValue) {
        // Uses build, so a sub-builder that fails its initialization check throws here and layout_
        // keeps its old value.
        layout_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public PBUnitDataBuilder mergeLayout(ProtoRealtimeBattle$PBBattleLayout value) {
        // Merges only when a layout is present and is not the default instance; otherwise value
        // simply replaces it. For example, a present layout with some fields set, merged with a
        // value that sets other fields, ends up with both sets.
        if (((bitField0_ & 0x2) == 0x2) && layout_ != ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance()) {
            layout_ = BattleLayoutBuilder.create().mergeFrom(layout_).mergeFrom(value).buildPartial();
        } else {
            layout_ = value;
        }
        onChanged();
        bitField0_ |= 0x2;
        return this;
    }

    public PBUnitDataBuilder clearLayout() {
        // Restores the default instance and clears the bit, so hasLayout reports false.
        layout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public boolean hasIncludeArmy() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public boolean getIncludeArmy() {
        return includeArmy_;
    }

    public PBUnitDataBuilder setIncludeArmy(boolean value) {
        bitField0_ |= 0x4;
        includeArmy_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearIncludeArmy() {
        bitField0_ = (bitField0_ & ~0x4);
        includeArmy_ = false;
        onChanged();
        return this;
    }

    /**
     * Copies the current list into a new ArrayList once per ownership period; later calls see the
     * bit and do nothing.
     */
    private void ensureMainCitySoldiersIsMutable() {
        if (!((bitField0_ & 0x8) == 0x8)) {
            mainCitySoldiers_ = new ArrayList<Integer>(mainCitySoldiers_);
            bitField0_ |= 0x8;
        }
    }

    public List<Integer> getMainCitySoldiersList() {
        // A read-only view of the current list object; after a later copy-on-write it no longer
        // reflects this builder's changes.
        return Collections.unmodifiableList(mainCitySoldiers_);
    }

    public int getMainCitySoldiersCount() {
        return mainCitySoldiers_.size();
    }

    public int getMainCitySoldiers(int index) {
        // Unboxes the stored Integer; an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException.
        return mainCitySoldiers_.get(index);
    }

    public PBUnitDataBuilder setMainCitySoldiers(int index, int value) {
        // Copies first if the list is shared, so a message built earlier keeps its own values.
        ensureMainCitySoldiersIsMutable();
        mainCitySoldiers_.set(index, value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addMainCitySoldiers(int value) {
        ensureMainCitySoldiersIsMutable();
        mainCitySoldiers_.add(value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addAllMainCitySoldiers(Iterable<? extends Integer> values) {
        ensureMainCitySoldiersIsMutable();
        // Appends the elements of values after the existing entries.
        super.addAll(values, mainCitySoldiers_);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearMainCitySoldiers() {
        // Returning to the shared empty list without the bit means nothing is written into a list
        // a built message may hold.
        mainCitySoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8);
        onChanged();
        return this;
    }

    /**
     * Same copy-on-write rule as for the main-city list, using bit 0x10.
     */
    private void ensureSideCitySoldiersIsMutable() {
        if (!((bitField0_ & 0x10) == 0x10)) {
            sideCitySoldiers_ = new ArrayList<Integer>(sideCitySoldiers_);
            bitField0_ |= 0x10;
        }
    }

    public List<Integer> getSideCitySoldiersList() {
        return Collections.unmodifiableList(sideCitySoldiers_);
    }

    public int getSideCitySoldiersCount() {
        return sideCitySoldiers_.size();
    }

    public int getSideCitySoldiers(int index) {
        return sideCitySoldiers_.get(index);
    }

    /**
     * Copies first if shared; the index must already exist.
     */
    public PBUnitDataBuilder setSideCitySoldiers(int index, int value) {
        ensureSideCitySoldiersIsMutable();
        sideCitySoldiers_.set(index, value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addSideCitySoldiers(int value) {
        ensureSideCitySoldiersIsMutable();
        sideCitySoldiers_.add(value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addAllSideCitySoldiers(Iterable<? extends Integer> values) {
        ensureSideCitySoldiersIsMutable();
        super.addAll(values, sideCitySoldiers_);
        onChanged();
        return this;
    }

    /**
     * Drops ownership along with the contents.
     */
    public PBUnitDataBuilder clearSideCitySoldiers() {
        sideCitySoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10);
        onChanged();
        return this;
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x20) == 0x20);
    }

    public String getKey() {
        // Decodes a parsed ByteString as UTF-8 once and caches the String in key_.
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBUnitDataBuilder setKey(String value) {
        // Null is rejected so key_ always holds a String or a ByteString.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x20;
        key_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x20);
        // The reset value comes from the default instance of the message.
        key_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x40) == 0x40);
    }

    public int getIndex() {
        return index_;
    }

    public PBUnitDataBuilder setIndex(int value) {
        bitField0_ |= 0x40;
        index_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x40);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasArmyKey() {
        return ((bitField0_ & 0x80) == 0x80);
    }

    public long getArmyKey() {
        return armyKey_;
    }

    /**
     * A 64-bit value; the parser reads it with readInt64 from field 5.
     */
    public PBUnitDataBuilder setArmyKey(long value) {
        bitField0_ |= 0x80;
        armyKey_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearArmyKey() {
        bitField0_ = (bitField0_ & ~0x80);
        armyKey_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasComboKills() {
        return ((bitField0_ & 0x100) == 0x100);
    }

    public int getComboKills() {
        return comboKills_;
    }

    /**
     * Sets bit 0x100; buildPartial moves it to message bit 0x40.
     */
    public PBUnitDataBuilder setComboKills(int value) {
        bitField0_ |= 0x100;
        comboKills_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearComboKills() {
        bitField0_ = (bitField0_ & ~0x100);
        comboKills_ = 0;
        onChanged();
        return this;
    }

    public boolean hasLevel() {
        return ((bitField0_ & 0x200) == 0x200);
    }

    public int getLevel() {
        return level_;
    }

    /**
     * Sets bit 0x200, which becomes message bit 0x80 in buildPartial.
     */
    public PBUnitDataBuilder setLevel(int value) {
        bitField0_ |= 0x200;
        level_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearLevel() {
        bitField0_ = (bitField0_ & ~0x200);
        level_ = 0;
        onChanged();
        return this;
    }

    public boolean hasUnitType() {
        return ((bitField0_ & 0x400) == 0x400);
    }

    public int getUnitType() {
        return unitType_;
    }

    public PBUnitDataBuilder setUnitType(int value) {
        bitField0_ |= 0x400;
        unitType_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearUnitType() {
        bitField0_ = (bitField0_ & ~0x400);
        unitType_ = 0;
        onChanged();
        return this;
    }

    public boolean hasSpeed() {
        return ((bitField0_ & 0x800) == 0x800);
    }

    public float getSpeed() {
        return speed_;
    }

    /**
     * Sets bit 0x800; an explicit 1.0 and an unset speed read the same, and only hasSpeed tells
     * them apart.
     */
    public PBUnitDataBuilder setSpeed(float value) {
        bitField0_ |= 0x800;
        speed_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearSpeed() {
        bitField0_ = (bitField0_ & ~0x800);
        // Resets to 1.0, matching the initial value and clear.
        speed_ = 1.0F;
        onChanged();
        return this;
    }

    public boolean hasNode() {
        return ((bitField0_ & 0x1000) == 0x1000);
    }

    public int getNode() {
        return node_;
    }

    /**
     * Sets bit 0x1000, which becomes message bit 0x400.
     */
    public PBUnitDataBuilder setNode(int value) {
        bitField0_ |= 0x1000;
        node_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearNode() {
        bitField0_ = (bitField0_ & ~0x1000);
        node_ = 0;
        onChanged();
        return this;
    }

    /**
     * Owns targetNodeIds_ under bit 0x2000, copying on first change after a build or a shared
     * merge.
     */
    private void ensureTargetNodeIdsIsMutable() {
        if (!((bitField0_ & 0x2000) == 0x2000)) {
            targetNodeIds_ = new ArrayList<Integer>(targetNodeIds_);
            bitField0_ |= 0x2000;
        }
    }

    public List<Integer> getTargetNodeIdsList() {
        return Collections.unmodifiableList(targetNodeIds_);
    }

    public int getTargetNodeIdsCount() {
        return targetNodeIds_.size();
    }

    public int getTargetNodeIds(int index) {
        return targetNodeIds_.get(index);
    }

    /**
     * Copies first when shared, then replaces the element at an index that must already exist.
     */
    public PBUnitDataBuilder setTargetNodeIds(int index, int value) {
        ensureTargetNodeIdsIsMutable();
        targetNodeIds_.set(index, value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addTargetNodeIds(int value) {
        ensureTargetNodeIdsIsMutable();
        targetNodeIds_.add(value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addAllTargetNodeIds(Iterable<? extends Integer> values) {
        ensureTargetNodeIdsIsMutable();
        super.addAll(values, targetNodeIds_);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearTargetNodeIds() {
        // Returns to the shared empty list and drops ownership.
        targetNodeIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2000);
        onChanged();
        return this;
    }

    public boolean hasHoverLeft() {
        return ((bitField0_ & 0x4000) == 0x4000);
    }

    public float getHoverLeft() {
        return hoverLeft_;
    }

    /**
     * Sets bit 0x4000, which becomes message bit 0x800.
     */
    public PBUnitDataBuilder setHoverLeft(float value) {
        bitField0_ |= 0x4000;
        hoverLeft_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearHoverLeft() {
        bitField0_ = (bitField0_ & ~0x4000);
        hoverLeft_ = 0F;
        onChanged();
        return this;
    }

    public boolean hasTimeleft() {
        return ((bitField0_ & 0x8000) == 0x8000);
    }

    public float getTimeleft() {
        return timeleft_;
    }

    /**
     * Sets bit 0x8000, which becomes message bit 0x1000.
     */
    public PBUnitDataBuilder setTimeleft(float value) {
        bitField0_ |= 0x8000;
        timeleft_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearTimeleft() {
        bitField0_ = (bitField0_ & ~0x8000);
        timeleft_ = 0F;
        onChanged();
        return this;
    }

    /**
     * Owns buffs_ under bit 0x10000 with the same copy-on-write rule as the other lists.
     */
    private void ensureBuffsIsMutable() {
        if (!((bitField0_ & 0x10000) == 0x10000)) {
            buffs_ = new ArrayList<ProtoRealtimeBattle$PBBuffData>(buffs_);
            bitField0_ |= 0x10000;
        }
    }

    public List<ProtoRealtimeBattle$PBBuffData> getBuffsList() {
        return Collections.unmodifiableList(buffs_);
    }

    public int getBuffsCount() {
        return buffs_.size();
    }

    public ProtoRealtimeBattle$PBBuffData getBuffs(int index) {
        return buffs_.get(index);
    }

    public PBUnitDataBuilder setBuffs(int index, ProtoRealtimeBattle$PBBuffData value) {
        // Null is rejected so the list never holds a null entry.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureBuffsIsMutable();
        buffs_.set(index, value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addBuffs(ProtoRealtimeBattle$PBBuffData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureBuffsIsMutable();
        buffs_.add(value);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addBuffs(ProtoRealtimeBattle$BuffData builderForValue) {
        // Uses build, so a failing initialization check throws before anything is appended.
        ensureBuffsIsMutable();
        buffs_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public PBUnitDataBuilder addAllBuffs(Iterable<? extends ProtoRealtimeBattle$PBBuffData> values) {
        ensureBuffsIsMutable();
        // Appends every element of values after making the list owned.
        super.addAll(values, buffs_);
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearBuffs() {
        // Drops the list and its ownership bit together.
        buffs_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10000);
        onChanged();
        return this;
    }

    public boolean hasNameType() {
        return ((bitField0_ & 0x20000) == 0x20000);
    }

    public int getNameType() {
        return nameType_;
    }

    /**
     * Sets bit 0x20000, which buildPartial maps to message bit 0x2000.
     */
    public PBUnitDataBuilder setNameType(int value) {
        bitField0_ |= 0x20000;
        nameType_ = value;
        onChanged();
        return this;
    }

    public PBUnitDataBuilder clearNameType() {
        bitField0_ = (bitField0_ & ~0x20000);
        nameType_ = 0;
        onChanged();
        return this;
    }
}
