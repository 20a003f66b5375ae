/*
 * Accumulates one alliance-battle statistics record (a user key, index, name, level, a list of
 * hero ids and four int counters) and turns it into an immutable
 * ProtoRealtimeBattle$PBAlliBattleStatisticData. Values arrive through the setters, through
 * mergeFrom from another such message, or through mergeFrom from a CodedInputStream that decodes
 * wire tags. Each path sets the matching bit in bitField0_, so has-methods can tell a set field
 * from a default. buildPartial copies the fields into a new message and remaps the bits, and build
 * and buildParsed add an initialization check on top. The hero id list is shared with the built
 * message until this builder next changes it.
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
 * Builder of ProtoRealtimeBattle$PBAlliBattleStatisticData; bitField0_ keeps one bit per field, in declaration order.
 */
public final class AlliBattleStatisticData extends GeneratedMessage.Builder<AlliBattleStatisticData>
        implements AllianceStatusOrBuilder {
    /**
     * Bits 0x1 to 0x100 follow the field order. For the scalar and string fields a bit means the
     * field was set. Bit 0x10 instead means heroIds_ is a private mutable copy that this builder
     * may change in place.
     */
    private int bitField0_;
    /**
     * Holds a ByteString straight after parsing and a String once set or read, because getUserKey
     * converts and caches; name_ works the same way.
     */
    private Object userKey_ = "";
    private int index_;
    private Object name_ = "";
    private int level_;
    /**
     * Starts as the shared immutable empty list, so ensureHeroIdsIsMutable must run before any
     * in-place change.
     */
    private List<Integer> heroIds_ = Collections.emptyList();
    private int kills_;
    private int beKills_;
    private int comboKills_;
    private int score_;

    AlliBattleStatisticData() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbAlliBattleStatisticDataDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbAlliBattleStatisticDataAccessorTable;
    }

    static AlliBattleStatisticData create() {
        return new AlliBattleStatisticData();
    }

    /**
     * Resets every field to its zero value and drops every bit, including the mutable-list bit, so
     * the next hero id change starts from a fresh copy.
     */
    @Override
    public AlliBattleStatisticData clear() {
        super.clear();
        userKey_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        heroIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10);
        kills_ = 0;
        bitField0_ = (bitField0_ & ~0x20);
        beKills_ = 0;
        bitField0_ = (bitField0_ & ~0x40);
        comboKills_ = 0;
        bitField0_ = (bitField0_ & ~0x80);
        score_ = 0;
        bitField0_ = (bitField0_ & ~0x100);
        return this;
    }

    /**
     * Copies through a partial build, so no initialization check runs. The buildPartial call also
     * freezes this builder's hero id list, so its next change here copies it first.
     */
    @Override
    public AlliBattleStatisticData clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBAlliBattleStatisticData.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBAlliBattleStatisticData getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
    }

    /**
     * Throws the unchecked uninitialized-message exception if the built message reports itself
     * incomplete; buildParsed below reports the same failure as InvalidProtocolBufferException.
     */
    @Override
    public ProtoRealtimeBattle$PBAlliBattleStatisticData build() {
        ProtoRealtimeBattle$PBAlliBattleStatisticData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBAlliBattleStatisticData buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBAlliBattleStatisticData result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBAlliBattleStatisticData buildPartial() {
        ProtoRealtimeBattle$PBAlliBattleStatisticData result = new ProtoRealtimeBattle$PBAlliBattleStatisticData(this);
        // The message has no presence bit for the repeated field, so every bit after level shifts
        // down by one: builder 0x20 (kills) becomes 0x10 and 0x100 (score) becomes 0x80. A builder
        // with userKey, kills and score set holds 0x121 and yields a message holding 0x91.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.userKey_ = userKey_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.level_ = level_;
        // Hands the list to the message read-only and clears the mutable bit, so a later
        // addHeroIds or setHeroIds copies it instead of changing the built message.
        if ((bitField0_ & 0x10) == 0x10) {
            heroIds_ = Collections.unmodifiableList(heroIds_);
            bitField0_ = (bitField0_ & ~0x10);
        }
        result.heroIds_ = heroIds_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x10;
        }
        result.kills_ = kills_;
        if (((from_bitField0_ & 0x40) == 0x40)) {
            to_bitField0_ |= 0x20;
        }
        result.beKills_ = beKills_;
        if (((from_bitField0_ & 0x80) == 0x80)) {
            to_bitField0_ |= 0x40;
        }
        result.comboKills_ = comboKills_;
        if (((from_bitField0_ & 0x100) == 0x100)) {
            to_bitField0_ |= 0x80;
        }
        result.score_ = score_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public AlliBattleStatisticData mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBAlliBattleStatisticData) {
            return mergeFrom((ProtoRealtimeBattle$PBAlliBattleStatisticData) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    /**
     * Each scalar or string field set in other overwrites this builder's value, and unset ones are
     * left alone. The default-instance comparison is by identity, so an equal but distinct empty
     * message still runs every check.
     */
    public AlliBattleStatisticData mergeFrom(ProtoRealtimeBattle$PBAlliBattleStatisticData other) {
        if (other == ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance()) {
            return this;
        }
        if (other.hasUserKey()) {
            setUserKey(other.getUserKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        // If this builder has no hero ids, it shares other's list and clears the mutable bit to
        // avoid a copy. Otherwise it makes its own list mutable and appends, so [3] merged with
        // [5, 7] gives [3, 5, 7].
        if (!other.heroIds_.isEmpty()) {
            if (heroIds_.isEmpty()) {
                heroIds_ = other.heroIds_;
                bitField0_ = (bitField0_ & ~0x10);
            } else {
                ensureHeroIdsIsMutable();
                heroIds_.addAll(other.heroIds_);
            }
            onChanged();
        }
        if (other.hasKills()) {
            setKills(other.getKills());
        }
        if (other.hasBeKills()) {
            setBeKills(other.getBeKills());
        }
        if (other.hasComboKills()) {
            setComboKills(other.getComboKills());
        }
        if (other.hasScore()) {
            setScore(other.getScore());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Reports true unconditionally, so this builder never blocks on unset fields.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until the input ends or an end-group tag appears; each tag is field number times
     * 8 plus wire type, so 10 is field 1 length-delimited and 72 is field 9 varint. Unlisted tags
     * go into the unknown field set, which is stored only on the two normal exits. An IOException
     * midway leaves already-read fields set but discards the unknown fields collected so far.
     */
    @Override
    public AlliBattleStatisticData mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input ran out at a message boundary.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // parseUnknownField returns false on an end-group tag, which ends this message
                    // when it is embedded as a group.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Keeps the raw bytes; conversion to String waits until getUserKey is called.
                case 10: {
                    bitField0_ |= 0x1;
                    userKey_ = input.readBytes();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
                    break;
                }
                case 26: {
                    bitField0_ |= 0x4;
                    name_ = input.readBytes();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x8;
                    level_ = input.readInt32();
                    break;
                }
                // Field 5 arrives as a single unpacked varint and is appended as one id. Case 42
                // below reads the packed form, where one length prefix covers several varints, so
                // either encoding, or a mix of both, adds to the same list in wire order.
                case 40: {
                    ensureHeroIdsIsMutable();
                    heroIds_.add(input.readInt32());
                    break;
                }
                case 42: {
                    // Limits reading to the packed run's byte length so the loop stops exactly at
                    // its end; popLimit then restores the enclosing limit.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addHeroIds(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
                case 48: {
                    bitField0_ |= 0x20;
                    kills_ = input.readInt32();
                    break;
                }
                case 56: {
                    bitField0_ |= 0x40;
                    beKills_ = input.readInt32();
                    break;
                }
                case 64: {
                    bitField0_ |= 0x80;
                    comboKills_ = input.readInt32();
                    break;
                }
                case 72: {
                    bitField0_ |= 0x100;
                    score_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasUserKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Converts the parsed ByteString to a String once and stores it back, so later calls return
     * the cached String without decoding again.
     */
    public String getUserKey() {
        Object ref = userKey_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            userKey_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Rejects null so a set has-bit always comes with a value.
     */
    public AlliBattleStatisticData setUserKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        userKey_ = value;
        onChanged();
        return this;
    }

    /**
     * Restores the default instance's value rather than a literal, keeping the builder and the
     * default in step.
     */
    public AlliBattleStatisticData clearUserKey() {
        bitField0_ = (bitField0_ & ~0x1);
        userKey_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance().getUserKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public AlliBattleStatisticData setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }

    public boolean hasName() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public AlliBattleStatisticData setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x4;
        name_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearName() {
        bitField0_ = (bitField0_ & ~0x4);
        name_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasLevel() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public int getLevel() {
        return level_;
    }

    public AlliBattleStatisticData setLevel(int value) {
        bitField0_ |= 0x8;
        level_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearLevel() {
        bitField0_ = (bitField0_ & ~0x8);
        level_ = 0;
        onChanged();
        return this;
    }

    /**
     * The first time the list must change, copies it into a new ArrayList. The current list may be
     * the shared empty list, another message's list, or one already handed to a built message.
     */
    private void ensureHeroIdsIsMutable() {
        if (!((bitField0_ & 0x10) == 0x10)) {
            heroIds_ = new ArrayList<Integer>(heroIds_);
            bitField0_ |= 0x10;
        }
    }

    /**
     * Returns a read-only view, so callers cannot change the builder's list through it.
     */
    public List<Integer> getHeroIdsList() {
        return Collections.unmodifiableList(heroIds_);
    }

    public int getHeroIdsCount() {
        return heroIds_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
     */
    public int getHeroIds(int index) {
        return heroIds_.get(index);
    }

    public AlliBattleStatisticData setHeroIds(int index, int value) {
        ensureHeroIdsIsMutable();
        heroIds_.set(index, value);
        onChanged();
        return this;
    }

    public AlliBattleStatisticData addHeroIds(int value) {
        ensureHeroIdsIsMutable();
        heroIds_.add(value);
        onChanged();
        return this;
    }

    /**
     * Makes the list private first, then appends the values through the base builder's addAll.
     */
    public AlliBattleStatisticData addAllHeroIds(Iterable<? extends Integer> values) {
        ensureHeroIdsIsMutable();
        super.addAll(values, heroIds_);
        onChanged();
        return this;
    }

    /**
     * Falls back to the shared empty list instead of clearing in place, because the current list
     * may be shared with a built or merged message.
     */
    public AlliBattleStatisticData clearHeroIds() {
        heroIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x10);
        onChanged();
        return this;
    }

    public boolean hasKills() {
        return ((bitField0_ & 0x20) == 0x20);
    }

    public int getKills() {
        return kills_;
    }

    public AlliBattleStatisticData setKills(int value) {
        bitField0_ |= 0x20;
        kills_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearKills() {
        bitField0_ = (bitField0_ & ~0x20);
        kills_ = 0;
        onChanged();
        return this;
    }

    public boolean hasBeKills() {
        return ((bitField0_ & 0x40) == 0x40);
    }

    public int getBeKills() {
        return beKills_;
    }

    public AlliBattleStatisticData setBeKills(int value) {
        bitField0_ |= 0x40;
        beKills_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearBeKills() {
        bitField0_ = (bitField0_ & ~0x40);
        beKills_ = 0;
        onChanged();
        return this;
    }

    public boolean hasComboKills() {
        return ((bitField0_ & 0x80) == 0x80);
    }

    public int getComboKills() {
        return comboKills_;
    }

    public AlliBattleStatisticData setComboKills(int value) {
        bitField0_ |= 0x80;
        comboKills_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearComboKills() {
        bitField0_ = (bitField0_ & ~0x80);
        comboKills_ = 0;
        onChanged();
        return this;
    }

    public boolean hasScore() {
        return ((bitField0_ & 0x100) == 0x100);
    }

    public int getScore() {
        return score_;
    }

    public AlliBattleStatisticData setScore(int value) {
        bitField0_ |= 0x100;
        score_ = value;
        onChanged();
        return this;
    }

    public AlliBattleStatisticData clearScore() {
        bitField0_ = (bitField0_ & ~0x100);
        score_ = 0;
        onChanged();
        return this;
    }
}
