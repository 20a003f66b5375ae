/*
 * Assembles a PBKillByBombNotification holding a string key and an int index, either from setters
 * or by decoding protobuf wire input. Presence of each field is tracked in bitField0_ (0x1 key,
 * 0x2 index), and buildPartial copies both values plus those bits into a new message. Merging from
 * another message of this type overwrites only the fields that message has set, and unrecognised
 * wire fields are carried along as unknown fields.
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

/**
 * Builder of ProtoRealtimeBattle$PBKillByBombNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class KillByBombBuilder extends GeneratedMessage.Builder<KillByBombBuilder>
        implements KillByBombOrBuilder {
    /**
     * Presence bits; setters turn a bit on and clear methods turn it off along with resetting the
     * value.
     */
    private int bitField0_;
    /**
     * Holds either a String from setKey or the raw ByteString read from the wire, until getKey
     * converts it.
     */
    private Object key_ = "";
    private int index_;

    KillByBombBuilder() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbKillByBombNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbKillByBombNotificationAccessorTable;
    }

    static KillByBombBuilder create() {
        return new KillByBombBuilder();
    }

    @Override
    public KillByBombBuilder clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        index_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public KillByBombBuilder clone() {
        // Snapshots the current state into a fresh message and merges it into a new builder; the
        // message is a new instance, so the default-instance shortcut never applies.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBKillByBombNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBKillByBombNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBKillByBombNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBKillByBombNotification build() {
        ProtoRealtimeBattle$PBKillByBombNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBKillByBombNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBKillByBombNotification result = buildPartial();
        if (!result.isInitialized()) {
            // Parse-path variant of build, turning an incomplete result into the checked
            // InvalidProtocolBufferException.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBKillByBombNotification buildPartial() {
        ProtoRealtimeBattle$PBKillByBombNotification result = new ProtoRealtimeBattle$PBKillByBombNotification(this);
        // Presence bits carry over one to one here, and values are copied whether or not their bit
        // is set.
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
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public KillByBombBuilder mergeFrom(Message other) {
        // Same message type uses the field-aware merge below; any other message goes through the
        // base class.
        if (other instanceof ProtoRealtimeBattle$PBKillByBombNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBKillByBombNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public KillByBombBuilder mergeFrom(ProtoRealtimeBattle$PBKillByBombNotification other) {
        // Merging the default instance, which has nothing set, is a no-op.
        if (other == ProtoRealtimeBattle$PBKillByBombNotification.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            setKey(other.getKey());
        }
        if (other.hasIndex()) {
            setIndex(other.getIndex());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public KillByBombBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Unknown fields already held are kept and extended, not replaced.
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
                // Tag 10 is field 1, length-delimited (1 << 3 | 2); the bytes stay undecoded until
                // getKey.
                case 10: {
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0); a repeated occurrence overwrites the
                // earlier value.
                case 16: {
                    bitField0_ |= 0x2;
                    index_ = input.readInt32();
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

    public KillByBombBuilder setKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public KillByBombBuilder clearKey() {
        bitField0_ = (bitField0_ & ~0x1);
        // Takes the default instance's key so a cleared builder reads like an empty message.
        key_ = ProtoRealtimeBattle$PBKillByBombNotification.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public boolean hasIndex() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public int getIndex() {
        return index_;
    }

    public KillByBombBuilder setIndex(int value) {
        bitField0_ |= 0x2;
        index_ = value;
        onChanged();
        return this;
    }

    public KillByBombBuilder clearIndex() {
        bitField0_ = (bitField0_ & ~0x2);
        index_ = 0;
        onChanged();
        return this;
    }
}
