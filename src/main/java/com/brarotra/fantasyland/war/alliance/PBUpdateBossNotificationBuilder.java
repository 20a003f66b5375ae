/*
 * Holds the level, hp-changed flag and hp for a PBUpdateBossNotification, filled either by the
 * setters or by reading protobuf wire data, and turns them into a message through buildPartial.
 * Each setter raises the field's presence bit in bitField0_ and calls onChanged. Each clear method
 * drops the bit and restores the zero default. buildPartial copies both the values and the bits
 * into the result. mergeFrom overwrites only the fields the source reports as present, and it
 * keeps unknown fields from both parsing and merging.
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

/**
 * Builder of ProtoRealtimeBattle$PBUpdateBossNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class PBUpdateBossNotificationBuilder extends GeneratedMessage.Builder<PBUpdateBossNotificationBuilder>
        implements PBUpdateBossNotificationOrBuilder {
    /**
     * Example: a value of 0x5 means level (0x1) and hp (0x4) were set while hpChanged (0x2) was
     * not.
     */
    private int bitField0_;
    private int level_;
    private boolean hpChanged_;
    private int hp_;

    /**
     * Package-private; create() is the way shown to obtain a fresh builder.
     */
    PBUpdateBossNotificationBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateBossNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateBossNotificationAccessorTable;
    }

    static PBUpdateBossNotificationBuilder create() {
        return new PBUpdateBossNotificationBuilder();
    }

    @Override
    public PBUpdateBossNotificationBuilder clear() {
        // The base clear drops any unknown fields the builder holds; the lines below reset each
        // value and its bit, so every hasX reports false afterwards.
        super.clear();
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        hpChanged_ = false;
        bitField0_ = (bitField0_ & ~0x2);
        hp_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    @Override
    public PBUpdateBossNotificationBuilder clone() {
        // Goes through a built message, so the copy gets the same values and presence bits without
        // sharing this builder's fields.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBUpdateBossNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateBossNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBUpdateBossNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateBossNotification build() {
        // The check relies on the message's own isInitialized; this builder's isInitialized always
        // returns true.
        ProtoRealtimeBattle$PBUpdateBossNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Same as build, but a failed check is reported as InvalidProtocolBufferException, the checked
     * type used on the parsing path.
     */
    ProtoRealtimeBattle$PBUpdateBossNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBUpdateBossNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBUpdateBossNotification buildPartial() {
        ProtoRealtimeBattle$PBUpdateBossNotification result = new ProtoRealtimeBattle$PBUpdateBossNotification(this);
        // Values are copied whether set or not, so an unset field arrives as 0 or false; only the
        // copied bits decide what hasX reports on the result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.level_ = level_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.hpChanged_ = hpChanged_;
        if (((from_bitField0_ & 0x4) == 0x4)) {
            to_bitField0_ |= 0x4;
        }
        result.hp_ = hp_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PBUpdateBossNotificationBuilder mergeFrom(Message other) {
        // Messages of any other type fall back to the base builder's descriptor-driven merge.
        if (other instanceof ProtoRealtimeBattle$PBUpdateBossNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBUpdateBossNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public PBUpdateBossNotificationBuilder mergeFrom(ProtoRealtimeBattle$PBUpdateBossNotification other) {
        // An identity check against the shared default instance skips a merge that could change
        // nothing.
        if (other == ProtoRealtimeBattle$PBUpdateBossNotification.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite; for example, merging a message that carries just hp = 50
        // leaves the current level and hpChanged untouched.
        if (other.hasLevel()) {
            setLevel(other.getLevel());
        }
        if (other.hasHpChanged()) {
            setHpChanged(other.getHpChanged());
        }
        if (other.hasHp()) {
            setHp(other.getHp());
        }
        // Unknown fields are merged into the existing set, not substituted for it.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PBUpdateBossNotificationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unknown fields go into a copy of the current set, which is installed only when reading
        // stops.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message; any other unrecognised field is stored and the loop goes on.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                // A tag is the field number times 8 plus the wire type: 8 is field 1 varint
                // (level), 24 is field 3 varint (hpChanged), and 16 is field 2 varint (hp).
                case 8: {
                    // Parsing writes the fields directly and calls onChanged only once, when the
                    // loop ends.
                    bitField0_ |= 0x1;
                    level_ = input.readInt32();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x2;
                    hpChanged_ = input.readBool();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x4;
                    hp_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasLevel() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    /**
     * Returns 0 when level was never set; use hasLevel to tell an explicit 0 from absence.
     */
    public int getLevel() {
        return level_;
    }

    public PBUpdateBossNotificationBuilder setLevel(int value) {
        bitField0_ |= 0x1;
        level_ = value;
        onChanged();
        return this;
    }

    /**
     * Clearing both drops the bit and zeroes the value, so a later buildPartial sends neither.
     */
    public PBUpdateBossNotificationBuilder clearLevel() {
        bitField0_ = (bitField0_ & ~0x1);
        level_ = 0;
        onChanged();
        return this;
    }

    public boolean hasHpChanged() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    /**
     * Returns false when unset, the same value as an explicit false; hasHpChanged tells the two
     * apart.
     */
    public boolean getHpChanged() {
        return hpChanged_;
    }

    public PBUpdateBossNotificationBuilder setHpChanged(boolean value) {
        bitField0_ |= 0x2;
        hpChanged_ = value;
        onChanged();
        return this;
    }

    public PBUpdateBossNotificationBuilder clearHpChanged() {
        bitField0_ = (bitField0_ & ~0x2);
        hpChanged_ = false;
        onChanged();
        return this;
    }

    public boolean hasHp() {
        return ((bitField0_ & 0x4) == 0x4);
    }

    /**
     * Returns 0 when hp was never set.
     */
    public int getHp() {
        return hp_;
    }

    /**
     * Any int is accepted, including negatives; no range is checked.
     */
    public PBUpdateBossNotificationBuilder setHp(int value) {
        bitField0_ |= 0x4;
        hp_ = value;
        onChanged();
        return this;
    }

    public PBUpdateBossNotificationBuilder clearHp() {
        bitField0_ = (bitField0_ & ~0x4);
        hp_ = 0;
        onChanged();
        return this;
    }
}
