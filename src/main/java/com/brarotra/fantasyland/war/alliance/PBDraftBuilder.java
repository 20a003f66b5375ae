/*
 * Assembles a ProtoRealtimeBattle$PBUserAccountDraft from two strings (key, name), four int32
 * values (icon, level, pvpLevel, vip) and a repeated list of int hero ids. The builder is filled
 * by setters, by merging another message or by reading wire data. Bits 0x1 through 0x20 of
 * bitField0_ mark which single fields were set, in that order, and bit 0x40 marks heroIds_ as a
 * private mutable ArrayList. buildPartial copies every value into a new message with only the
 * presence bits, gives it the hero id list read-only and drops bit 0x40, so the builder copies the
 * list before its next change. Parsing accepts hero ids both one per tag and packed in one
 * length-delimited block.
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
 * Builder of ProtoRealtimeBattle$PBUserAccountDraft; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBDraftBuilder extends GeneratedMessage.Builder<PBDraftBuilder>
        implements PBUserAccountDraftOrBuilder {
    /**
     * Bits 0x1 key, 0x2 name, 0x4 icon, 0x8 level, 0x10 pvpLevel and 0x20 vip mark presence; 0x40
     * means heroIds_ is owned and mutable and never reaches the message.
     */
    private int bitField0_;
    /**
     * Holds a String from setKey or a ByteString from parsing; name_ works the same way.
     */
    private Object key_ = "";
    private Object name_ = "";
    private int icon_;
    private int level_;
    private int pvpLevel_;
    private int vip_;
    /**
     * Boxed Integers; starts as the shared immutable empty list and is only changed after
     * ensureHeroIdsIsMutable.
     */
    private List<Integer> heroIds_ = Collections.emptyList();

    PBDraftBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUserAccountDraftDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUserAccountDraftAccessorTable;
    }

    static PBDraftBuilder create() {
        return new PBDraftBuilder();
    }

    @Override
    public PBDraftBuilder clear() {
        // Each field is reset together with its bit, so every has-method reports false and
        // heroIds_ returns to the shared empty list.
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        icon_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        pvpLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x10);
        vip_ = 0;
        bitField0_ = (bitField0_ & ~0x20);
        heroIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40);
        return this;
    }

    @Override
    public PBDraftBuilder clone() {
        // Round-trips through a partial message, so unset fields stay unset in the copy; the two
        // builders share the read-only hero id list until either edits it.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUserAccountDraft.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUserAccountDraft getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUserAccountDraft build() {
        ProtoRealtimeBattle$PBUserAccountDraft result = buildPartial();
        if (!result.isInitialized()) {
            // A failed check on the built message throws an UninitializedMessageException instead
            // of returning it.
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBUserAccountDraft buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUserAccountDraft result = buildPartial();
        if (!result.isInitialized()) {
            // Reports a failed check as an InvalidProtocolBufferException so parsing callers see a
            // parse error.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUserAccountDraft buildPartial() {
        ProtoRealtimeBattle$PBUserAccountDraft result = new ProtoRealtimeBattle$PBUserAccountDraft(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Values are always copied, but only bits that were set become presence bits, so an icon
        // never set reaches the message as 0 with hasIcon false.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.icon_ = icon_;
        if (((from_bitField0_ & 0x8) == 0x8)) {
            to_bitField0_ |= 0x8;
        }
        result.level_ = level_;
        if (((from_bitField0_ & 0x10) == 0x10)) {
            to_bitField0_ |= 0x10;
        }
        result.pvpLevel_ = pvpLevel_;
        if (((from_bitField0_ & 0x20) == 0x20)) {
            to_bitField0_ |= 0x20;
        }
        result.vip_ = vip_;
        // Hands the list to the message read-only and drops bit 0x40, so a later add or set on
        // this builder copies first and the message stays unchanged.
        if ((bitField0_ & 0x40) == 0x40) {
            heroIds_ = Collections.unmodifiableList(heroIds_);
            bitField0_ = (bitField0_ & ~0x40);
        }
        result.heroIds_ = heroIds_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBDraftBuilder mergeFrom(Message other) {
        // Any other message type goes through the base builder's descriptor-based merge.
        if (other instanceof ProtoRealtimeBattle$PBUserAccountDraft) {
            return mergeFrom((ProtoRealtimeBattle$PBUserAccountDraft) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBDraftBuilder mergeFrom(ProtoRealtimeBattle$PBUserAccountDraft other) {
        // The shared default instance carries nothing to merge, so it returns at once.
        if (other == ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance()) {
            return this;
        }
        // Each single field present in other overwrites the value here, even when that value is 0
        // or an empty string; absent fields are left alone.
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasIcon()) {
            setIcon(other.getIcon());
        }
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasPvpLevel()) {
            setPvpLevel(other.getPvpLevel());
        }
        if (other.hasVip()) {
            setVip(other.getVip());
        }
        // Hero ids are appended with duplicates kept: [3] here plus [5, 7] in other gives [3, 5,
        // 7]. An empty list here simply adopts other's list, with bit 0x40 cleared so it is copied
        // before any change.
        if (!other.heroIds_.isEmpty()) {
            if (heroIds_.isEmpty()) {
                heroIds_ = other.heroIds_;
                bitField0_ = (bitField0_ & ~0x40);
            } else {
                ensureHeroIdsIsMutable();
                heroIds_.addAll(other.heroIds_);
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
    public PBDraftBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Begins with the unknown fields already held, so earlier unrecognised data survives this
        // parse.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input; the collected unknown fields are saved before
                // returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognised tags go into unknownFields; a false result from
                    // parseUnknownField, as for an end-group tag, ends this message.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); the bytes are stored raw and
                // decoded when getKey is first called.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tag 18 is field 2, length-delimited (2 << 3 | 2), stored raw for getName.
                case 18: {
                    bitField0_ |= 0x2;
                    name_ = input.readBytes();
                    break;
                }
                // Tags 24, 32, 40 and 48 are fields 3 to 6 as varints, for example 5 << 3 | 0 = 40
                // for pvpLevel; each is read as int32 and sets its own presence bit.
                case 24: {
                    bitField0_ |= 0x4;
                    icon_ = input.readInt32();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x8;
                    level_ = input.readInt32();
                    break;
                }
                case 40: {
                    bitField0_ |= 0x10;
                    pvpLevel_ = input.readInt32();
                    break;
                }
                case 48: {
                    bitField0_ |= 0x20;
                    vip_ = input.readInt32();
                    break;
                }
                case 56: {
                    // Tag 56 is field 7 as a single varint; the list is made mutable before the
                    // add because it may still be the shared empty list or one taken from another
                    // message.
                    ensureHeroIdsIsMutable();
                    heroIds_.add(input.readInt32());
                    break;
                }
                case 58: {
                    // Tag 58 is field 7 length-delimited (7 << 3 | 2), the packed form: the length
                    // prefix becomes a read limit, values are read until it is used up, and
                    // popLimit restores the outer limit. Bytes 03 01 02 03 after the tag give ids
                    // 1, 2 and 3.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    while (input.getBytesUntilLimit() > 0) {
                        addHeroIds(input.readInt32());
                    }
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public boolean hasKey() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getKey() {
        Object ref = key_;
        // A ByteString from parsing is decoded as UTF-8 once and cached in key_ for later calls.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBDraftBuilder setKey(String value) {
        // Null is rejected; clearKey is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets to the default instance's key and drops the presence bit.
        key_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasName() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public String getName() {
        Object ref = name_;
        // Same lazy UTF-8 decoding and caching as getKey.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public PBDraftBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        name_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x2);
        name_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasIcon() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    public int getIcon() {
        return icon_;
    }

    /**
     * Setting any value, 0 included, marks the field present; only clearIcon unsets it, and the
     * other int setters behave the same way.
     */
    public PBDraftBuilder setIcon(int value) {
        bitField0_ |= 0x4;
        icon_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearIcon() {
        // Restores 0 and drops bit 0x4, so a built message reports hasIcon false.
        bitField0_ = (bitField0_ & ~0x4);
        icon_ = 0;
        onChanged();
        return this;
    }

    public boolean hasLevel() {
        return ((bitField0_ & 0x8) == 0x8);
    }

    public int getLevel() {
        return level_;
    }

    public PBDraftBuilder setLevel(int value) {
        bitField0_ |= 0x8;
        level_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearLevel() {
        bitField0_ = (bitField0_ & ~0x8);
        level_ = 0;
        onChanged();
        return this;
    }

    public boolean hasPvpLevel() {
        return ((bitField0_ & 0x10) == 0x10);
    }

    public int getPvpLevel() {
        return pvpLevel_;
    }

    public PBDraftBuilder setPvpLevel(int value) {
        bitField0_ |= 0x10;
        pvpLevel_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearPvpLevel() {
        bitField0_ = (bitField0_ & ~0x10);
        pvpLevel_ = 0;
        onChanged();
        return this;
    }

    public boolean hasVip() {
        return ((bitField0_ & 0x20) == 0x20);
    }

    public int getVip() {
        return vip_;
    }

    public PBDraftBuilder setVip(int value) {
        bitField0_ |= 0x20;
        vip_ = value;
        onChanged();
        return this;
    }

    public PBDraftBuilder clearVip() {
        bitField0_ = (bitField0_ & ~0x20);
        vip_ = 0;
        onChanged();
        return this;
    }

    private void ensureHeroIdsIsMutable() {
        // Copies only when bit 0x40 is clear: the empty default, a list adopted from another
        // message, or one already handed to a built message.
        if (!((bitField0_ & 0x40) == 0x40)) {
            heroIds_ = new ArrayList<Integer>(heroIds_);
            bitField0_ |= 0x40;
        }
    }

    public List<Integer> getHeroIdsList() {
        // The view is over the current list object; if a later edit must copy the list first, this
        // view keeps showing the old one.
        return Collections.unmodifiableList(heroIds_);
    }

    public int getHeroIdsCount() {
        return heroIds_.size();
    }

    public int getHeroIds(int index) {
        // Unboxes the stored Integer; an index outside 0 to getHeroIdsCount() - 1 throws
        // IndexOutOfBoundsException.
        return heroIds_.get(index);
    }

    public PBDraftBuilder setHeroIds(int index, int value) {
        ensureHeroIdsIsMutable();
        // Replaces in place after the list is made owned; the index must already exist, since set
        // does not grow the list.
        heroIds_.set(index, value);
        onChanged();
        return this;
    }

    public PBDraftBuilder addHeroIds(int value) {
        ensureHeroIdsIsMutable();
        heroIds_.add(value);
        onChanged();
        return this;
    }

    public PBDraftBuilder addAllHeroIds(Iterable<? extends Integer> values) {
        ensureHeroIdsIsMutable();
        // Appends through the base builder's addAll helper into the now-owned list.
        super.addAll(values, heroIds_);
        onChanged();
        return this;
    }

    public PBDraftBuilder clearHeroIds() {
        // Replaces the list with the shared empty one, leaving any list already given to a built
        // message untouched.
        heroIds_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40);
        onChanged();
        return this;
    }
}
