/*
 * Mutable builder that gathers sixteen battle fields (eight scalars, four lists of nested
 * messages, two lists of ints and two nested sea-data messages) and turns them into immutable
 * ProtoRealtimeBattle$PBAlliBattleData messages. Values come in through setters, through merging
 * another message, or through parsing the protobuf wire format in mergeFrom(CodedInputStream,
 * ...). buildPartial copies them into a message. It also hands each list over copy-on-write: the
 * builder gives up ownership of the list, and its next write to that list copies it first.
 * bitField0_ is shared by every method and tracks both field presence and list ownership, so any
 * change to one field's bit must be made in every method that reads it.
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
 * Builder of ProtoRealtimeBattle$PBAlliBattleData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class AlliBattleData extends GeneratedMessage.Builder<AlliBattleData>
        implements AllianceInfoOrBuilder {
    /**
     * For scalar and message fields a set bit means the field was set. For the six list fields
     * (0x20, 0x80, 0x100, 0x200, 0x800, 0x1000) a set bit means the builder owns a private mutable
     * ArrayList. A clear bit means the list is empty, was handed to a built message, or was
     * adopted from another message, so it must be copied before any write.
     */
    private int bitField0_;
    private long planKey_;
    private long selfArmyKey_;
    private int opportunities_;
    private boolean attendFull_;
    private boolean autoFight_;
    /**
     * Starts as the shared immutable empty list, so the first write to it goes through
     * ensureStatisticIsMutable, which allocates a real ArrayList.
     */
    private List<ProtoRealtimeBattle$PBAlliBattleStatisticData> statistic_ = Collections.emptyList();
    private int timeLeft_;
    private List<ProtoRealtimeBattle$PBArmyData> armys_ = Collections.emptyList();
    private List<ProtoRealtimeBattle$PBNodeData> nodes_ = Collections.emptyList();
    private List<Integer> stars_ = Collections.emptyList();
    private int starCount_;
    private List<Integer> reses_ = Collections.emptyList();
    private List<ProtoRealtimeBattle$PBRebornData> reborn_ = Collections.emptyList();
    private int error_;
    /**
     * Starts as the default instance rather than null, so getSeaData returns that instance while
     * hasSeaData is false.
     */
    private ProtoRealtimeBattle$PBSeaData seaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
    private ProtoRealtimeBattle$PBSeaData targetSeaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();

    /**
     * Package-private; create() is the factory that the parser and clone use.
     */
    AlliBattleData() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbAlliBattleDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbAlliBattleDataAccessorTable;
    }

    static AlliBattleData create() {
        return new AlliBattleData();
    }

    /**
     * Resets every field to its default and drops its bit, list ownership bits included, so the
     * next write to a list copies the empty list instead of mutating the shared one.
     */
    @Override
    public AlliBattleData clear() {
        super.clear();
        planKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x1);
        selfArmyKey_ = 0L;
        bitField0_ = (bitField0_ & ~0x2);
        opportunities_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        attendFull_ = false;
        bitField0_ = (bitField0_ & ~0x8);
        autoFight_ = false;
        bitField0_ = (bitField0_ & ~0x10);
        statistic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20);
        timeLeft_ = 0;
        bitField0_ = (bitField0_ & ~0x40);
        armys_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80);
        nodes_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100);
        stars_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x200);
        starCount_ = 0;
        bitField0_ = (bitField0_ & ~0x400);
        reses_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x800);
        reborn_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1000);
        error_ = 0;
        bitField0_ = (bitField0_ & ~0x2000);
        seaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x4000);
        targetSeaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x8000);
        return this;
    }

    /**
     * buildPartial has a side effect: it freezes the owned lists and clears their ownership bits.
     * The fresh builder then adopts those frozen lists through mergeFrom, so the original, the
     * clone and the intermediate message share them until either builder copies on write.
     */
    @Override
    public AlliBattleData clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBAlliBattleData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBAlliBattleData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance();
    }

    /**
     * Throws when the built message reports itself uninitialized; buildPartial on its own makes no
     * such check.
     */
    @Override
    public ProtoRealtimeBattle$PBAlliBattleData build() {
        ProtoRealtimeBattle$PBAlliBattleData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Same check as build, but the failure is rethrown as InvalidProtocolBufferException, so parse
     * callers get the exception type they already handle.
     */
    ProtoRealtimeBattle$PBAlliBattleData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBAlliBattleData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    /**
     * Copies every value whatever its bit, and translates only the presence bits. The message
     * keeps presence bits just for the ten non-list fields, packed densely: builder 0x40 becomes
     * 0x20, 0x400 becomes 0x40, 0x2000 becomes 0x80, 0x4000 becomes 0x100 and 0x8000 becomes
     * 0x200. For example, builder bits 0x4041 (planKey, timeLeft, seaData) give message bits 0x1 |
     * 0x20 | 0x100 = 0x121.
     */
    @Override
    public ProtoRealtimeBattle$PBAlliBattleData buildPartial() {
        ProtoRealtimeBattle$PBAlliBattleData result = new ProtoRealtimeBattle$PBAlliBattleData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.planKey_ = planKey_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.selfArmyKey_ = selfArmyKey_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.opportunities_ = opportunities_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.attendFull_ = attendFull_;
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x10;
        }
        result.autoFight_ = autoFight_;
        // An owned list is wrapped read-only and its ownership bit cleared, so the message's list
        // can't change through this builder: the next builder write copies it. A list whose bit is
        // already clear is immutable or shared and is passed on as it is.
        if ((bitField0_ & 0x20) == 0x20) {
            statistic_ = Collections.unmodifiableList(statistic_);
            bitField0_ = (bitField0_ & ~0x20);
        }
        result.statistic_ = statistic_;
        // Builder bit 0x40 maps to message bit 0x20, because the list bit 0x20 before it has no
        // counterpart in the message.
        if (((from_bitField0_ & 0x40) == 0x40)) {
            to_bitField0_ |= 0x20;
        }
        result.timeLeft_ = timeLeft_;
        if ((bitField0_ & 0x80) == 0x80) {
            armys_ = Collections.unmodifiableList(armys_);
            bitField0_ = (bitField0_ & ~0x80);
        }
        result.armys_ = armys_;
        if ((bitField0_ & 0x100) == 0x100) {
            nodes_ = Collections.unmodifiableList(nodes_);
            bitField0_ = (bitField0_ & ~0x100);
        }
        result.nodes_ = nodes_;
        if ((bitField0_ & 0x200) == 0x200) {
            stars_ = Collections.unmodifiableList(stars_);
            bitField0_ = (bitField0_ & ~0x200);
        }
        result.stars_ = stars_;
        // starCount moves from builder bit 0x400 down to message bit 0x40, skipping the four list
        // bits 0x20, 0x80, 0x100 and 0x200 that sit below it.
        if (((from_bitField0_ & 0x400) == 0x400)) {
            to_bitField0_ |= 0x40;
        }
        result.starCount_ = starCount_;
        if ((bitField0_ & 0x800) == 0x800) {
            reses_ = Collections.unmodifiableList(reses_);
            bitField0_ = (bitField0_ & ~0x800);
        }
        result.reses_ = reses_;
        if ((bitField0_ & 0x1000) == 0x1000) {
            reborn_ = Collections.unmodifiableList(reborn_);
            bitField0_ = (bitField0_ & ~0x1000);
        }
        result.reborn_ = reborn_;
        if (((from_bitField0_ & 0x2000) == 0x2000)) {
            to_bitField0_ |= 0x80;
        }
        result.error_ = error_;
        if (((from_bitField0_ & 0x4000) == 0x4000)) {
            to_bitField0_ |= 0x100;
        }
        result.seaData_ = seaData_;
        if (((from_bitField0_ & 0x8000) == 0x8000)) {
            to_bitField0_ |= 0x200;
        }
        result.targetSeaData_ = targetSeaData_;
        // The translated bits are stored once, after every field has been copied.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    /**
     * A message of the same type takes the typed merge below. Any other message goes through the
     * base class's generic descriptor-based merge.
     */
    @Override
    public AlliBattleData mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBAlliBattleData) {
            return mergeFrom((ProtoRealtimeBattle$PBAlliBattleData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * An identity check against the default instance skips the merge cheaply. Otherwise a scalar
     * is overwritten only when the other message has it set, lists are appended, and nested sea
     * data is merged field by field.
     */
    public AlliBattleData mergeFrom(ProtoRealtimeBattle$PBAlliBattleData other) {
        if (other == ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance()) {
            return this;
        }
        if (other.hasPlanKey()) {
            setPlanKey(other.getPlanKey());
        }
        if (other.hasSelfArmyKey()) {
            setSelfArmyKey(other.getSelfArmyKey());
        }
        if (other.hasOpportunities()) {
            setOpportunities(other.getOpportunities());
        }
        if (other.hasAttendFull()) {
            setAttendFull(other.getAttendFull());
        }
        if (other.hasAutoFight()) {
            setAutoFight(other.getAutoFight());
        }
        if (!other.statistic_.isEmpty()) {
            // When this list is empty, the other message's immutable list is adopted without
            // copying. Clearing bit 0x20 marks it as not ours, so a later add copies it rather
            // than mutating the other message. For example, an empty builder merging three
            // statistics holds that same list object; addStatistic then copies the three into a
            // new ArrayList and appends a fourth.
            if (statistic_.isEmpty()) {
                statistic_ = other.statistic_;
                bitField0_ = (bitField0_ & ~0x20);
            } else {
                // Otherwise the list is copied if needed and the other entries are appended, so
                // existing entries stay first.
                ensureStatisticIsMutable();
                statistic_.addAll(other.statistic_);
            }
            onChanged();
        }
        if (other.hasTimeLeft()) {
            setTimeLeft(other.getTimeLeft());
        }
        if (!other.armys_.isEmpty()) {
            // Same adopt-or-append rule as for statistic, using ownership bit 0x80.
            if (armys_.isEmpty()) {
                armys_ = other.armys_;
                bitField0_ = (bitField0_ & ~0x80);
            } else {
                ensureArmysIsMutable();
                armys_.addAll(other.armys_);
            }
            onChanged();
        }
        if (!other.nodes_.isEmpty()) {
            if (nodes_.isEmpty()) {
                nodes_ = other.nodes_;
                bitField0_ = (bitField0_ & ~0x100);
            } else {
                ensureNodesIsMutable();
                nodes_.addAll(other.nodes_);
            }
            onChanged();
        }
        if (!other.stars_.isEmpty()) {
            // Same rule for the int list, using bit 0x200. Merging two builders' stars [1,2] and
            // [3] gives [1,2,3].
            if (stars_.isEmpty()) {
                stars_ = other.stars_;
                bitField0_ = (bitField0_ & ~0x200);
            } else {
                ensureStarsIsMutable();
                stars_.addAll(other.stars_);
            }
            onChanged();
        }
        if (other.hasStarCount()) {
            setStarCount(other.getStarCount());
        }
        if (!other.reses_.isEmpty()) {
            if (reses_.isEmpty()) {
                reses_ = other.reses_;
                bitField0_ = (bitField0_ & ~0x800);
            } else {
                ensureResesIsMutable();
                reses_.addAll(other.reses_);
            }
            onChanged();
        }
        if (!other.reborn_.isEmpty()) {
            if (reborn_.isEmpty()) {
                reborn_ = other.reborn_;
                bitField0_ = (bitField0_ & ~0x1000);
            } else {
                ensureRebornIsMutable();
                reborn_.addAll(other.reborn_);
            }
            onChanged();
        }
        // As with the other scalars, an unset error in the other message leaves this builder's
        // value and bit untouched.
        if (other.hasError()) {
            setError(other.getError());
        }
        if (other.hasSeaData()) {
            mergeSeaData(other.getSeaData());
        }
        if (other.hasTargetSeaData()) {
            mergeTargetSeaData(other.getTargetSeaData());
        }
        // Unknown fields of the other message are kept, so they survive a rebuild.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * No field here is treated as required, so this check never fails.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false, which happens on an
     * end-group tag. Each tag is the field number times 8 plus the wire type. Unknown fields
     * collect in a copy of the existing set and are stored only when the loop exits normally. If a
     * read throws, the fields already assigned stay, but the unknown fields gathered so far are
     * not stored.
     */
    @Override
    public AlliBattleData mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is returned when the input is exhausted.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                // Although listed first, default still handles only tags that match no case below,
                // because a Java switch matches by value. parseUnknownField stores the field in
                // unknownFields.
                default: {
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint): 1 × 8 + 0.
                case 8: {
                    bitField0_ |= 0x1;
                    planKey_ = input.readInt64();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    selfArmyKey_ = input.readInt64();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x4;
                    opportunities_ = input.readInt32();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x8;
                    attendFull_ = input.readBool();
                    break;
                }
                case 40: {
                    bitField0_ |= 0x10;
                    autoFight_ = input.readBool();
                    break;
                }
                // Tag 50 is field 6 × 8 + 2 (length-delimited). Each occurrence parses one nested
                // message and appends it, and buildPartial skips the completeness check on that
                // element.
                case 50: {
                    AlliBattleStatisticData subBuilder = AlliBattleStatisticData.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addStatistic(subBuilder.buildPartial());
                    break;
                }
                case 56: {
                    bitField0_ |= 0x40;
                    timeLeft_ = input.readInt32();
                    break;
                }
                // Tag 66 is field 8 and tag 74 below is field 9, both length-delimited and
                // appended one per occurrence.
                case 66: {
                    PBArmyDataBuilder subBuilder = PBArmyDataBuilder.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addArmys(subBuilder.buildPartial());
                    break;
                }
                case 74: {
                    NodeData2 subBuilder = NodeData2.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addNodes(subBuilder.buildPartial());
                    break;
                }
                // Tag 80 is field 10 sent as one unpacked varint, and tag 82 is the same field
                // packed. Both forms are accepted and append in stream order.
                case 80: {
                    ensureStarsIsMutable();
                    stars_.add(input.readInt32());
                    break;
                }
                // Packed form: a byte length, then back-to-back varints. pushLimit confines the
                // reads to that span, the loop drains it, and popLimit restores the outer limit.
                // For example, length 3 holding varints 1, 2, 3 appends three values.
                case 82: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addStars(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                case 88: {
                    bitField0_ |= 0x400;
                    starCount_ = input.readInt32();
                    break;
                }
                // Field 12 uses the same unpacked (96) and packed (98) pair as field 10.
                case 96: {
                    ensureResesIsMutable();
                    reses_.add(input.readInt32());
                    break;
                }
                case 98: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addReses(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                // Tag 106 is field 13, length-delimited.
                case 106: {
                    PBRebornDataBuilder subBuilder = PBRebornDataBuilder.create();
                    input.readMessage(subBuilder, extensionRegistry);
                    addReborn(subBuilder.buildPartial());
                    break;
                }
                case 112: {
                    bitField0_ |= 0x2000;
                    error_ = input.readInt32();
                    break;
                }
                // Tag 122 is field 15. An existing value seeds the sub-builder, so a repeated
                // occurrence in the stream merges into the earlier one instead of replacing it.
                case 122: {
                    SeaDataBuilder subBuilder = SeaDataBuilder.create();
                    if (hasSeaData()) {
                        subBuilder.mergeFrom(getSeaData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setSeaData(subBuilder.buildPartial());
                    break;
                }
                // Tag 130 is field 16 × 8 + 2. Field numbers above 15 need a two-byte tag varint,
                // which readTag decodes like any other.
                case 130: {
                    SeaDataBuilder subBuilder = SeaDataBuilder.create();
                    if (hasTargetSeaData()) {
                        subBuilder.mergeFrom(getTargetSeaData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setTargetSeaData(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

    /**
     * Presence comes from the bit, not the value, so a planKey explicitly set to 0 still reports
     * as present.
     */
    public boolean hasPlanKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public long getPlanKey() {
        return planKey_;
    }

    public AlliBattleData setPlanKey(long value) {
        bitField0_ |= 0x1;
        planKey_ = value;
        onChanged();
        return this;
    }

    /**
     * Dropping the bit makes the message built next report the field absent, and the value goes
     * back to 0.
     */
    public AlliBattleData clearPlanKey() {
        bitField0_ = (bitField0_ & ~0x1);
        planKey_ = 0L;
        onChanged();
        return this;
    }

    public boolean hasSelfArmyKey() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public long getSelfArmyKey() {
        return selfArmyKey_;
    }

    public AlliBattleData setSelfArmyKey(long value) {
        bitField0_ |= 0x2;
        selfArmyKey_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearSelfArmyKey() {
        bitField0_ = (bitField0_ & ~0x2);
        selfArmyKey_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Like every scalar setter here, setOpportunities marks the bit even when the value equals the
     * default.
     */
    public boolean hasOpportunities() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getOpportunities() {
        return opportunities_;
    }

    public AlliBattleData setOpportunities(int value) {
        bitField0_ |= 0x4;
        opportunities_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearOpportunities() {
        bitField0_ = (bitField0_ & ~0x4);
        opportunities_ = 0;
        onChanged();
        return this;
    }

    public boolean hasAttendFull() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public boolean getAttendFull() {
        return attendFull_;
    }

    public AlliBattleData setAttendFull(boolean value) {
        bitField0_ |= 0x8;
        attendFull_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearAttendFull() {
        bitField0_ = (bitField0_ & ~0x8);
        attendFull_ = false;
        onChanged();
        return this;
    }

    /**
     * autoFight uses bit 0x10, the last bit before the first list bit 0x20.
     */
    public boolean hasAutoFight() {
        return ((bitField0_ & 0x10) == 0x10);
    }

    public boolean getAutoFight() {
        return autoFight_;
    }

    public AlliBattleData setAutoFight(boolean value) {
        bitField0_ |= 0x10;
        autoFight_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearAutoFight() {
        bitField0_ = (bitField0_ & ~0x10);
        autoFight_ = false;
        onChanged();
        return this;
    }

    /**
     * Copies the current list into a fresh ArrayList the first time and takes ownership bit 0x20.
     * Later calls do nothing until buildPartial, clear or adoption drops the bit again.
     */
    private void ensureStatisticIsMutable() {
        if (!((bitField0_ & 0x20) == 0x20)) {
            statistic_ = new ArrayList<ProtoRealtimeBattle$PBAlliBattleStatisticData>(statistic_);
            bitField0_ |= 0x20;
        }
    }

    /**
     * Returns a read-only view of the list object held now. If the builder doesn't own that list,
     * the next write swaps in a copy, so a view taken earlier won't show later additions.
     */
    public List<ProtoRealtimeBattle$PBAlliBattleStatisticData> getStatisticList() {
        return Collections.unmodifiableList(statistic_);
    }

    public int getStatisticCount() {
        return statistic_.size();
    }

    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException from the underlying list.
     */
    public ProtoRealtimeBattle$PBAlliBattleStatisticData getStatistic(int index) {
        return statistic_.get(index);
    }

    /**
     * Replaces an existing element in place; the index must already exist, since set never grows
     * the list.
     */
    public AlliBattleData setStatistic(int index, ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStatisticIsMutable();
        statistic_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addStatistic(ProtoRealtimeBattle$PBAlliBattleStatisticData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStatisticIsMutable();
        statistic_.add(value);
        onChanged();
        return this;
    }

    /**
     * Calls build() on the given builder, so that builder's completeness check applies here, while
     * the parser path uses buildPartial.
     */
    public AlliBattleData addStatistic(AlliBattleStatisticData builderForValue) {
        ensureStatisticIsMutable();
        statistic_.add(builderForValue.build());
        onChanged();
        return this;
    }

    /**
     * Takes ownership first, then lets the base helper append every value to the now-private list.
     */
    public AlliBattleData addAllStatistic(Iterable<? extends ProtoRealtimeBattle$PBAlliBattleStatisticData> values) {
        ensureStatisticIsMutable();
        super.addAll(values, statistic_);
        onChanged();
        return this;
    }

    /**
     * Swaps in the shared empty list instead of clearing in place, because the current list may
     * also belong to a built message.
     */
    public AlliBattleData clearStatistic() {
        statistic_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x20);
        onChanged();
        return this;
    }

    public boolean hasTimeLeft() {
        return ((bitField0_ & 0x40) == 0x40);
    }

    public int getTimeLeft() {
        return timeLeft_;
    }

    public AlliBattleData setTimeLeft(int value) {
        bitField0_ |= 0x40;
        timeLeft_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearTimeLeft() {
        bitField0_ = (bitField0_ & ~0x40);
        timeLeft_ = 0;
        onChanged();
        return this;
    }

    /**
     * Same copy-on-first-write pattern as statistic, keyed on bit 0x80.
     */
    private void ensureArmysIsMutable() {
        if (!((bitField0_ & 0x80) == 0x80)) {
            armys_ = new ArrayList<ProtoRealtimeBattle$PBArmyData>(armys_);
            bitField0_ |= 0x80;
        }
    }

    public List<ProtoRealtimeBattle$PBArmyData> getArmysList() {
        return Collections.unmodifiableList(armys_);
    }

    public int getArmysCount() {
        return armys_.size();
    }

    public ProtoRealtimeBattle$PBArmyData getArmys(int index) {
        return armys_.get(index);
    }

    public AlliBattleData setArmys(int index, ProtoRealtimeBattle$PBArmyData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArmysIsMutable();
        armys_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addArmys(ProtoRealtimeBattle$PBArmyData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureArmysIsMutable();
        armys_.add(value);
        onChanged();
        return this;
    }

    public AlliBattleData addArmys(PBArmyDataBuilder builderForValue) {
        ensureArmysIsMutable();
        armys_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public AlliBattleData addAllArmys(Iterable<? extends ProtoRealtimeBattle$PBArmyData> values) {
        ensureArmysIsMutable();
        super.addAll(values, armys_);
        onChanged();
        return this;
    }

    public AlliBattleData clearArmys() {
        armys_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x80);
        onChanged();
        return this;
    }

    /**
     * Same pattern for nodes, keyed on bit 0x100.
     */
    private void ensureNodesIsMutable() {
        if (!((bitField0_ & 0x100) == 0x100)) {
            nodes_ = new ArrayList<ProtoRealtimeBattle$PBNodeData>(nodes_);
            bitField0_ |= 0x100;
        }
    }

    public List<ProtoRealtimeBattle$PBNodeData> getNodesList() {
        return Collections.unmodifiableList(nodes_);
    }

    public int getNodesCount() {
        return nodes_.size();
    }

    public ProtoRealtimeBattle$PBNodeData getNodes(int index) {
        return nodes_.get(index);
    }

    public AlliBattleData setNodes(int index, ProtoRealtimeBattle$PBNodeData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNodesIsMutable();
        nodes_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addNodes(ProtoRealtimeBattle$PBNodeData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNodesIsMutable();
        nodes_.add(value);
        onChanged();
        return this;
    }

    public AlliBattleData addNodes(NodeData2 builderForValue) {
        ensureNodesIsMutable();
        nodes_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public AlliBattleData addAllNodes(Iterable<? extends ProtoRealtimeBattle$PBNodeData> values) {
        ensureNodesIsMutable();
        super.addAll(values, nodes_);
        onChanged();
        return this;
    }

    public AlliBattleData clearNodes() {
        nodes_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x100);
        onChanged();
        return this;
    }

    /**
     * Same pattern for stars, keyed on bit 0x200. The copy holds boxed Integers.
     */
    private void ensureStarsIsMutable() {
        if (!((bitField0_ & 0x200) == 0x200)) {
            stars_ = new ArrayList<Integer>(stars_);
            bitField0_ |= 0x200;
        }
    }

    public List<Integer> getStarsList() {
        return Collections.unmodifiableList(stars_);
    }

    public int getStarsCount() {
        return stars_.size();
    }

    /**
     * The stored Integer is unboxed on return.
     */
    public int getStars(int index) {
        return stars_.get(index);
    }

    /**
     * No null check is needed, because the value arrives as a primitive int and is boxed on
     * storage.
     */
    public AlliBattleData setStars(int index, int value) {
        ensureStarsIsMutable();
        stars_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addStars(int value) {
        ensureStarsIsMutable();
        stars_.add(value);
        onChanged();
        return this;
    }

    public AlliBattleData addAllStars(Iterable<? extends Integer> values) {
        ensureStarsIsMutable();
        super.addAll(values, stars_);
        onChanged();
        return this;
    }

    public AlliBattleData clearStars() {
        stars_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x200);
        onChanged();
        return this;
    }

    public boolean hasStarCount() {
        return ((bitField0_ & 0x400) == 0x400);
    }

    public int getStarCount() {
        return starCount_;
    }

    public AlliBattleData setStarCount(int value) {
        bitField0_ |= 0x400;
        starCount_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearStarCount() {
        bitField0_ = (bitField0_ & ~0x400);
        starCount_ = 0;
        onChanged();
        return this;
    }

    /**
     * Same pattern for reses, keyed on bit 0x800.
     */
    private void ensureResesIsMutable() {
        if (!((bitField0_ & 0x800) == 0x800)) {
            reses_ = new ArrayList<Integer>(reses_);
            bitField0_ |= 0x800;
        }
    }

    public List<Integer> getResesList() {
        return Collections.unmodifiableList(reses_);
    }

    public int getResesCount() {
        return reses_.size();
    }

    public int getReses(int index) {
        return reses_.get(index);
    }

    public AlliBattleData setReses(int index, int value) {
        ensureResesIsMutable();
        reses_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addReses(int value) {
        ensureResesIsMutable();
        reses_.add(value);
        onChanged();
        return this;
    }

    public AlliBattleData addAllReses(Iterable<? extends Integer> values) {
        ensureResesIsMutable();
        super.addAll(values, reses_);
        onChanged();
        return this;
    }

    public AlliBattleData clearReses() {
        reses_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x800);
        onChanged();
        return this;
    }

    /**
     * Same pattern for reborn, keyed on bit 0x1000.
     */
    private void ensureRebornIsMutable() {
        if (!((bitField0_ & 0x1000) == 0x1000)) {
            reborn_ = new ArrayList<ProtoRealtimeBattle$PBRebornData>(reborn_);
            bitField0_ |= 0x1000;
        }
    }

    public List<ProtoRealtimeBattle$PBRebornData> getRebornList() {
        return Collections.unmodifiableList(reborn_);
    }

    public int getRebornCount() {
        return reborn_.size();
    }

    public ProtoRealtimeBattle$PBRebornData getReborn(int index) {
        return reborn_.get(index);
    }

    public AlliBattleData setReborn(int index, ProtoRealtimeBattle$PBRebornData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRebornIsMutable();
        reborn_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleData addReborn(ProtoRealtimeBattle$PBRebornData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRebornIsMutable();
        reborn_.add(value);
        onChanged();
        return this;
    }

    public AlliBattleData addReborn(PBRebornDataBuilder builderForValue) {
        ensureRebornIsMutable();
        reborn_.add(builderForValue.build());
        onChanged();
        return this;
    }

    public AlliBattleData addAllReborn(Iterable<? extends ProtoRealtimeBattle$PBRebornData> values) {
        ensureRebornIsMutable();
        super.addAll(values, reborn_);
        onChanged();
        return this;
    }

    public AlliBattleData clearReborn() {
        reborn_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1000);
        onChanged();
        return this;
    }

    public boolean hasError() {
        return ((bitField0_ & 0x2000) == 0x2000);
    }

    public int getError() {
        return error_;
    }

    /**
     * Stores the value and marks bit 0x2000, which buildPartial moves to message bit 0x80.
     */
    public AlliBattleData setError(int value) {
        bitField0_ |= 0x2000;
        error_ = value;
        onChanged();
        return this;
    }

    public AlliBattleData clearError() {
        bitField0_ = (bitField0_ & ~0x2000);
        error_ = 0;
        onChanged();
        return this;
    }

    public boolean hasSeaData() {
        return ((bitField0_ & 0x4000) == 0x4000);
    }

    /**
     * Returns the default instance while the field is unset.
     */
    public ProtoRealtimeBattle$PBSeaData getSeaData() {
        return seaData_;
    }

    /**
     * Replaces the whole nested message; use mergeSeaData to combine fields instead.
     */
    public AlliBattleData setSeaData(ProtoRealtimeBattle$PBSeaData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        seaData_ = value;
        onChanged();
        bitField0_ |= 0x4000;
        return this;
    }

    /**
     * Builds the given builder with build(), so its completeness check applies.
     */
    public AlliBattleData setSeaData(SeaDataBuilder builderForValue) {
        seaData_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x4000;
        return this;
    }

    /**
     * Merges field by field only when a non-default value is already set; otherwise the given
     * value is adopted as it is. For example, on a fresh builder the argument simply becomes
     * seaData_.
     */
    public AlliBattleData mergeSeaData(ProtoRealtimeBattle$PBSeaData value) {
        if (((bitField0_ & 0x4000) == 0x4000) && seaData_ != ProtoRealtimeBattle$PBSeaData.getDefaultInstance()) {
            seaData_ = SeaDataBuilder.create().mergeFrom(seaData_).mergeFrom(value).buildPartial();
        } else {
            seaData_ = value;
        }
        onChanged();
        bitField0_ |= 0x4000;
        return this;
    }

    /**
     * Resets to the default instance rather than null, so getSeaData keeps returning a message.
     */
    public AlliBattleData clearSeaData() {
        seaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x4000);
        return this;
    }

    public boolean hasTargetSeaData() {
        return ((bitField0_ & 0x8000) == 0x8000);
    }

    public ProtoRealtimeBattle$PBSeaData getTargetSeaData() {
        return targetSeaData_;
    }

    public AlliBattleData setTargetSeaData(ProtoRealtimeBattle$PBSeaData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetSeaData_ = value;
        onChanged();
        bitField0_ |= 0x8000;
        return this;
    }

    public AlliBattleData setTargetSeaData(SeaDataBuilder builderForValue) {
        targetSeaData_ = builderForValue.build();
        onChanged();
        bitField0_ |= 0x8000;
        return this;
    }

    /**
     * Same merge rule as mergeSeaData, keyed on bit 0x8000.
     */
    public AlliBattleData mergeTargetSeaData(ProtoRealtimeBattle$PBSeaData value) {
        if (((bitField0_ & 0x8000) == 0x8000) && targetSeaData_ != ProtoRealtimeBattle$PBSeaData.getDefaultInstance()) {
            targetSeaData_ = SeaDataBuilder.create().mergeFrom(targetSeaData_).mergeFrom(value).buildPartial();
        } else {
            targetSeaData_ = value;
        }
        onChanged();
        bitField0_ |= 0x8000;
        return this;
    }

    /**
     * After this, buildPartial leaves message bit 0x200 clear for the target sea data.
     */
    public AlliBattleData clearTargetSeaData() {
        targetSeaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
        onChanged();
        bitField0_ = (bitField0_ & ~0x8000);
        return this;
    }
}
