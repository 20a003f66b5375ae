/*
 * Builds a ProtoRealtimeBattle$PBErrorNotification carrying a single int32 code. The code comes
 * from setCode, from mergeFrom with another message, or from mergeFrom with a CodedInputStream.
 * Bit 0x1 of bitField0_ records whether the code was set, and buildPartial passes both the value
 * and that bit to the new message.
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
 * Builder of ProtoRealtimeBattle$PBErrorNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ProtoRealtimeBattle$ErrorNotification extends GeneratedMessage.Builder<ProtoRealtimeBattle$ErrorNotification>
        implements PBErrorNotificationOrBuilder {
    /**
     * Only bit 0x1 is used, for code. A code of 0 with the bit set still reports hasCode true,
     * which is how an explicit 0 differs from an absent code.
     */
    private int bitField0_;
    private int code_;

    ProtoRealtimeBattle$ErrorNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbErrorNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbErrorNotificationAccessorTable;
    }

    static ProtoRealtimeBattle$ErrorNotification create() {
        return new ProtoRealtimeBattle$ErrorNotification();
    }

    @Override
    public ProtoRealtimeBattle$ErrorNotification clear() {
        // Resets the library-held state, then returns code to 0 with its bit cleared.
        super.clear();
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    @Override
    public ProtoRealtimeBattle$ErrorNotification clone() {
        // Snapshots the current state into a new builder. Only a code whose bit is set is copied,
        // along with any unknown fields.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBErrorNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBErrorNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBErrorNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBErrorNotification build() {
        ProtoRealtimeBattle$PBErrorNotification result = buildPartial();
        // Depends on the message's own isInitialized, not this builder's. A failure throws an
        // unchecked exception.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBErrorNotification buildParsed() throws InvalidProtocolBufferException {
        ProtoRealtimeBattle$PBErrorNotification result = buildPartial();
        if (!result.isInitialized()) {
            // The parse path reports the same failure as an InvalidProtocolBufferException
            // instead.
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBErrorNotification buildPartial() {
        ProtoRealtimeBattle$PBErrorNotification result = new ProtoRealtimeBattle$PBErrorNotification(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // code_ is copied whether or not it was set, but its bit is copied only when set. An unset
        // code therefore reaches the message as 0 with hasCode false.
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ProtoRealtimeBattle$ErrorNotification mergeFrom(Message other) {
        if (other instanceof ProtoRealtimeBattle$PBErrorNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBErrorNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ProtoRealtimeBattle$ErrorNotification mergeFrom(ProtoRealtimeBattle$PBErrorNotification other) {
        // Merging the shared default instance is skipped entirely by identity.
        if (other == ProtoRealtimeBattle$PBErrorNotification.getDefaultInstance()) {
            return this;
        }
        // A present code overwrites this builder's value, even when it is 0. An absent code leaves
        // it unchanged.
        if (other.hasCode()) {
            setCode(other.getCode());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ProtoRealtimeBattle$ErrorNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Seeds from the existing unknown fields so a merge adds to them rather than replacing
        // them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8. Tag 0 marks the
            // end of input.
            switch (tag) {
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Any other field is stored in unknownFields. A false result, given for an
                    // end-group tag, ends the parse.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField0_ |= 0x1;
                    // If tag 8 occurs more than once, the last value wins.
                    code_ = input.readInt32();
                    break;
                }
            }
        }
    }

    public boolean hasCode() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public int getCode() {
        return code_;
    }

    public ProtoRealtimeBattle$ErrorNotification setCode(int value) {
        bitField0_ |= 0x1;
        code_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$ErrorNotification clearCode() {
        bitField0_ = (bitField0_ & ~0x1);
        // Returns code to 0 and clears bit 0x1, so hasCode reports false.
        code_ = 0;
        onChanged();
        return this;
    }
}
