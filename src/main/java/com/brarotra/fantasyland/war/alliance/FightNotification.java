/*
 * Assembles a fight notification message with eleven fields: key, target and playback strings,
 * index, targetIndex and bossDamagedHp ints, a win flag, unit and deadUnit sub-messages, and
 * deadSoldiers and killed int lists. Bits 0x1 to 0x40 and 0x200 to 0x400 of bitField0_ mark
 * presence of singular fields, while 0x80 and 0x100 instead mark the two lists as builder-owned,
 * copied on first write and frozen on build. String fields hold either a String or raw wire bytes,
 * decoded and cached by their getters. buildPartial shifts presence bits down to fit the message's
 * mask, which has no slots for the lists. Wire parsing merges repeated sub-messages and accepts
 * both packed and unpacked lists.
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
 * Builder of ProtoRealtimeBattle$PBFightNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class FightNotification extends GeneratedMessage.Builder<FightNotification>
        implements FightNotificationOrBuilder {
    /**
     * Bits 0x1 to 0x40 record presence of key through deadUnit; 0x80 and 0x100 mark deadSoldiers_
     * and killed_ as mutable and builder-owned; 0x200 and 0x400 record presence of playback and
     * bossDamagedHp.
     */
    private int bitField0_;
    /**
     * Holds a String when set through setKey or the ByteString read off the wire; getKey turns the
     * latter into a String on first access. target_ and playback_ work the same way.
     */
    private Object key_ = "";
    private int index_;
    private Object target_ = "";
    private int targetIndex_;
    private boolean win_;
    private ProtoRealtimeBattle$PBUnitData unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
    private ProtoRealtimeBattle$PBUnitData deadUnit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
    /**
     * Shared immutable empty lists until the first write copies them into ArrayLists.
     */
    private List<Integer> deadSoldiers_ = Collections.emptyList();
    private List<Integer> killed_ = Collections.emptyList();
    private Object playback_ = "";
    private int bossDamagedHp_;

    FightNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbFightNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbFightNotificationAccessorTable;
    }

    static FightNotification create() {
        return new FightNotification();
    }

    @Override
    public FightNotification clear() {
        // Each value is reset together with its bit, so every has-method reports false and both
        // lists lose ownership.
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        target_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        targetIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        win_ = false;
        bitField0_ = (bitField0_ & ~0x10);
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x20);
        deadUnit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x40);
        deadSoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80);
        killed_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100);
        playback_ = "";
        bitField0_ = (bitField0_ & ~0x200);
        bossDamagedHp_ = 0;
        bitField0_ = (bitField0_ & ~0x400);
        return this;
    }

    @Override
    public FightNotification clone() {
        // Copies through buildPartial, which also freezes this builder's lists, so its next list
        // write copies before changing anything.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBFightNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBFightNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBFightNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBFightNotification build() {
        ProtoRealtimeBattle$PBFightNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBFightNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBFightNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBFightNotification buildPartial() {
        // Singular fields copy their presence bit and value reference; the lists and the last two
        // fields need the special handling below.
        ProtoRealtimeBattle$PBFightNotification result = new ProtoRealtimeBattle$PBFightNotification(this);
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
        result.target_ = target_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.targetIndex_ = targetIndex_;
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x10;
        }
        result.win_ = win_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x20;
        }
        result.unit_ = unit_;
        if (((from_bitField0_ & 0x40) == 0x40)) {
            to_bitField0_ |= 0x40;
        }
        result.deadUnit_ = deadUnit_;
        // Freezes each list and drops ownership, so result and builder share one unmodifiable list
        // and the builder's next write copies it.
        if ((bitField0_ & 0x80) == 0x80) {
            deadSoldiers_ = Collections.unmodifiableList(deadSoldiers_);
            bitField0_ = (bitField0_ & ~0x80);
        }
        result.deadSoldiers_ = deadSoldiers_;
        if ((bitField0_ & 0x100) == 0x100) {
            killed_ = Collections.unmodifiableList(killed_);
            bitField0_ = (bitField0_ & ~0x100);
        }
        result.killed_ = killed_;
        // With no message bits for the two lists, builder bits 0x200 and 0x400 move down two
        // places to 0x80 and 0x100. For example, a builder mask of 0x601 (key, playback,
        // bossDamagedHp) becomes 0x181 on the result.
        if (((from_bitField0_ & 0x200) == 0x200)) {
            to_bitField0_ |= 0x80;
        }
        result.playback_ = playback_;
        if (((from_bitField0_ & 0x400) == 0x400)) {
            to_bitField0_ |= 0x100;
        }
        result.bossDamagedHp_ = bossDamagedHp_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public FightNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBFightNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBFightNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public FightNotification mergeFrom(ProtoRealtimeBattle$PBFightNotification other) {
        if (other == ProtoRealtimeBattle$PBFightNotification.getDefaultInstance()) {
            return this;
        }
        // Strings and scalars set in other overwrite the values here; sub-messages merge field by
        // field and lists concatenate.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasTarget()) {
            setTarget(other.getTarget());
        }
        if (other.hasTargetIndex()) {
            setTargetIndex(other.getTargetIndex());
        }
        if (other.hasWin()) {
            setWin(other.getWin());
        }
        if (other.hasUnit()) {
            mergeUnit(other.getUnit());
        }
        if (other.hasDeadUnit()) {
            mergeDeadUnit(other.getDeadUnit());
        }
        // An empty local list adopts other's immutable list without copying, with bit 0x80 cleared
        // so a later write copies it; otherwise other's elements are appended after the current
        // ones.
        if (!other.deadSoldiers_.isEmpty()) {
            if (deadSoldiers_.isEmpty()) {
                deadSoldiers_ = other.deadSoldiers_;
                bitField0_ = (bitField0_ & ~0x80);
            } else {
                ensureDeadSoldiersIsMutable();
                deadSoldiers_.addAll(other.deadSoldiers_);
            }
            onChanged();
        }
        // Same adoption or append rule for killed, using ownership bit 0x100.
        if (!other.killed_.isEmpty()) {
            if (killed_.isEmpty()) {
                killed_ = other.killed_;
                bitField0_ = (bitField0_ & ~0x100);
            } else {
                ensureKilledIsMutable();
                killed_.addAll(other.killed_);
            }
            onChanged();
        }
        if (other.hasPlayback()) {
            setPlayback(other.getPlayback());
        }
        if (other.hasBossDamagedHp()) {
            setBossDamagedHp(other.getBossDamagedHp());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FightNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Keeps the builder's existing unknown fields, so parsing into a non-empty builder appends
        // rather than resets.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input; a false result from parseUnknownField also stops
                // the loop, and both paths store collected unknown fields before returning.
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
                // Tags are field number shifted left by three plus wire type: 10 is field 1,
                // length-delimited. The key is kept as raw bytes and only decoded when getKey is
                // called.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                // Tag 26 is field 3, length-delimited; target is kept as raw bytes like key.
                case 26: {
                    bitField0_ |= 0x4;
                    target_ = input.readBytes();
                    break;
                }
                // Tag 32 is field 4 as a varint.
                case 32: {
                    bitField0_ |= 0x8;
                    targetIndex_ = input.readInt32();
                    break;
                }
                // Tag 40 is field 5, a varint read as a boolean.
                case 40: {
                    bitField0_ |= 0x10;
                    win_ = input.readBool();
                    break;
                }
                // Tag 50 is field 6; an existing unit is fed into the sub-builder first so
                // repeated occurrences merge.
                case 50: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    if (hasUnit()) {
                        subBuilder.mergeFrom(getUnit());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setUnit(subBuilder.buildPartial());
                    break;
                }
                // Tag 90 is field 11 (11 << 3 | 2): deadUnit has wire field 11 yet presence bit
                // 0x40, because the bits follow declaration order, not field numbers.
                case 90: {
                    PBUnitDataBuilder subBuilder = PBUnitDataBuilder.create();
                    if (hasDeadUnit()) {
                        subBuilder.mergeFrom(getDeadUnit());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setDeadUnit(subBuilder.buildPartial());
                    break;
                }
                // Tag 56 is field 7 unpacked, one varint per element; tag 58 below is the same
                // field packed.
                case 56: {
                    ensureDeadSoldiersIsMutable();
                    deadSoldiers_.add(input.readInt32());
                    break;
                }
                // Packed block: the length prefix bounds the reads through pushLimit, the loop
                // drains it element by element, and popLimit restores the outer limit.
                case 58: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addDeadSoldiers(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 64 is field 8 unpacked; tag 66 below carries the same field packed.
                case 64: {
                    ensureKilledIsMutable();
                    killed_.add(input.readInt32());
                    break;
                }
                case 66: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addKilled(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 74 is field 9, length-delimited; playback is kept as raw bytes until
                // getPlayback decodes it.
                case 74: {
                    bitField0_ |= 0x200;
                    playback_ = input.readBytes();
                    break;
                }
                // Tag 80 is field 10 as a varint.
                case 80: {
                    bitField0_ |= 0x400;
                    bossDamagedHp_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Decodes stored bytes as UTF-8 once and writes the String back into key_, so later calls skip
     * the conversion. An unset key returns the initial empty string, regardless of hasKey.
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
     * Null is rejected before the presence bit is set, so a failed call leaves the builder
     * unchanged.
     */
    public FightNotification setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to the default instance's key, so the cleared value matches whatever default the
        // message defines.
        key_ = ProtoRealtimeBattle$PBFightNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    /**
     * Zero still counts as present, so hasIndex distinguishes an explicit 0 from an unset index.
     */
    public FightNotification setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasTarget() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public String getTarget() {
        Object ref = target_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            target_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Same rule as setKey: null rejected, bit 0x4 set, String stored directly.
     */
    public FightNotification setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x4;
        target_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearTarget() {
        bitField0_ = (bitField0_ & ~0x4);
        target_ = ProtoRealtimeBattle$PBFightNotification.getDefaultInstance().getTarget();
        onChanged();
        return this;
    }

    public boolean hasTargetIndex() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public int getTargetIndex() {
        return targetIndex_;
    }

    public FightNotification setTargetIndex(int value) {
        bitField0_ |= 0x8;
        targetIndex_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearTargetIndex() {
        bitField0_ = (bitField0_ & ~0x8);
        targetIndex_ = 0;
        onChanged();
        return this;
    }

    public boolean hasWin() {
        return ((bitField0_ & 0x10) == 0x10);
    }

    public boolean getWin() {
        return win_;
    }

    /**
     * false still counts as present; only clearWin removes the bit.
     */
    public FightNotification setWin(boolean value) {
        bitField0_ |= 0x10;
        win_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearWin() {
        bitField0_ = (bitField0_ & ~0x10);
        win_ = false;
        onChanged();
        return this;
    }

    public boolean hasUnit() {
        return ((bitField0_ & 0x20) == 0x20);
    }

    public ProtoRealtimeBattle$PBUnitData getUnit() {
        return unit_;
    }

    /**
     * The sub-message is immutable, so the reference is stored without copying.
     */
    public FightNotification setUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    /**
     * Builds at once, so later changes to builderForValue do not affect this builder.
     */
    public FightNotification setUnit(PBUnitDataBuilder builderForValue) {
        unit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    /**
     * A set, non-default unit is merged field by field with value; otherwise value replaces it.
     * Wire parsing and mergeFrom both depend on this to combine repeated unit data.
     */
    public FightNotification mergeUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (((bitField0_ & 0x20) == 0x20) && unit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            unit_ = PBUnitDataBuilder.create().mergeFrom(unit_).mergeFrom(value).buildPartial();
        } else {
            unit_ = value;
        }
        onChanged();
        bitField0_ |= 0x20;
        return this;
    }

    public FightNotification clearUnit() {
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    public boolean hasDeadUnit() {
        return ((bitField0_ & 0x40) == 0x40);
    }

    public ProtoRealtimeBattle$PBUnitData getDeadUnit() {
        return deadUnit_;
    }

    public FightNotification setDeadUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        deadUnit_ = value;
        onChanged();
        bitField0_ |= 0x40;
        return this;
    }

    public FightNotification setDeadUnit(PBUnitDataBuilder builderForValue) {
        deadUnit_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x40;
        return this;
    }

    /**
     * Same merge rule as mergeUnit, applied to deadUnit with bit 0x40.
     */
    public FightNotification mergeDeadUnit(ProtoRealtimeBattle$PBUnitData value) {
        if (((bitField0_ & 0x40) == 0x40) && deadUnit_ != ProtoRealtimeBattle$PBUnitData.getDefaultInstance()) {
            deadUnit_ = PBUnitDataBuilder.create().mergeFrom(deadUnit_).mergeFrom(value).buildPartial();
        } else {
            deadUnit_ = value;
        }
        onChanged();
        bitField0_ |= 0x40;
        return this;
    }

    public FightNotification clearDeadUnit() {
        deadUnit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x40);
        return this;
    }

    /**
     * Copy-on-write guard: the first write after construction, clear, adoption in a merge or a
     * build copies the list into a new ArrayList and marks it owned; later writes reuse it.
     */
    private void ensureDeadSoldiersIsMutable() {
        if (!((bitField0_ & 0x80) == 0x80)) {
            deadSoldiers_ = new ArrayList<Integer>(deadSoldiers_);
            bitField0_ |= 0x80;
        }
    }

    /**
     * Read-only view, so callers cannot change the list behind the guard.
     */
    public List<Integer> getDeadSoldiersList() {
        return Collections.unmodifiableList(deadSoldiers_);
    }

    public int getDeadSoldiersCount() {
        return deadSoldiers_.size();
    }

    public int getDeadSoldiers(int index) {
        return deadSoldiers_.get(index);
    }

    /**
     * Copies first, then set throws IndexOutOfBoundsException for an index outside 0 to
     * getDeadSoldiersCount() - 1.
     */
    public FightNotification setDeadSoldiers(int index, int value) {
        ensureDeadSoldiersIsMutable();
        deadSoldiers_.set(index, value);
        onChanged();
        return this;
    }

    public FightNotification addDeadSoldiers(int value) {
        ensureDeadSoldiersIsMutable();
        deadSoldiers_.add(value);
        onChanged();
        return this;
    }

    public FightNotification addAllDeadSoldiers(Iterable<? extends Integer> values) {
        ensureDeadSoldiersIsMutable();
        // The base builder's addAll appends every value to the owned list.
        super.addAll(values, deadSoldiers_);
        onChanged();
        return this;
    }

    /**
     * Lists have no presence bit; clearing swaps in the shared empty list and drops ownership.
     */
    public FightNotification clearDeadSoldiers() {
        deadSoldiers_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80);
        onChanged();
        return this;
    }

    /**
     * Same copy-on-write guard as for deadSoldiers, keyed on bit 0x100.
     */
    private void ensureKilledIsMutable() {
        if (!((bitField0_ & 0x100) == 0x100)) {
            killed_ = new ArrayList<Integer>(killed_);
            bitField0_ |= 0x100;
        }
    }

    public List<Integer> getKilledList() {
        return Collections.unmodifiableList(killed_);
    }

    public int getKilledCount() {
        return killed_.size();
    }

    public int getKilled(int index) {
        return killed_.get(index);
    }

    public FightNotification setKilled(int index, int value) {
        ensureKilledIsMutable();
        killed_.set(index, value);
        onChanged();
        return this;
    }

    /**
     * Also used by the packed branch of wire parsing, so each decoded element passes through the
     * ownership check.
     */
    public FightNotification addKilled(int value) {
        ensureKilledIsMutable();
        killed_.add(value);
        onChanged();
        return this;
    }

    public FightNotification addAllKilled(Iterable<? extends Integer> values) {
        ensureKilledIsMutable();
        super.addAll(values, killed_);
        onChanged();
        return this;
    }

    /**
     * Clearing resets killed_ to the shared empty list and drops ownership bit 0x100.
     */
    public FightNotification clearKilled() {
        killed_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100);
        onChanged();
        return this;
    }

    public boolean hasPlayback() {
        return ((bitField0_ & 0x200) == 0x200);
    }

    /**
     * Same decode-and-cache as getKey, writing the String back into playback_.
     */
    public String getPlayback() {
        Object ref = playback_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            playback_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public FightNotification setPlayback(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x200;
        playback_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearPlayback() {
        bitField0_ = (bitField0_ & ~0x200);
        // Resets to the default instance's playback value, as clearKey does.
        playback_ = ProtoRealtimeBattle$PBFightNotification.getDefaultInstance().getPlayback();
        onChanged();
        return this;
    }

    public boolean hasBossDamagedHp() {
        return ((bitField0_ & 0x400) == 0x400);
    }

    public int getBossDamagedHp() {
        return bossDamagedHp_;
    }

    /**
     * Zero still counts as present through bit 0x400, which buildPartial moves to 0x100 on the
     * message.
     */
    public FightNotification setBossDamagedHp(int value) {
        bitField0_ |= 0x400;
        bossDamagedHp_ = value;
        onChanged();
        return this;
    }

    public FightNotification clearBossDamagedHp() {
        bitField0_ = (bitField0_ & ~0x400);
        bossDamagedHp_ = 0;
        onChanged();
        return this;
    }
}
