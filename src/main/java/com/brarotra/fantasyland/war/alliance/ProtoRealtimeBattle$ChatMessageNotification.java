/*
 * Collects the two string fields of a chat notification, name and content, and turns them into an
 * immutable ProtoRealtimeBattle$PBChatMessageNotification. Values arrive through the setters,
 * through mergeFrom with another message, or through mergeFrom with a CodedInputStream. The stream
 * path stores raw ByteStrings, which the getters decode to UTF-8 on first read. bitField0_ records
 * which fields were explicitly set, and buildPartial hands both values and those presence bits to
 * the new message.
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
 * Builder of ProtoRealtimeBattle$PBChatMessageNotification; bitField0_ keeps one bit per field, in declaration order.
 */
public final class ProtoRealtimeBattle$ChatMessageNotification extends GeneratedMessage.Builder<ProtoRealtimeBattle$ChatMessageNotification>
        implements PBChatMessageNotificationOrBuilder {
    /**
     * Bit 0x1 marks name as present and 0x2 marks content. The values alone cannot tell a field
     * set to "" from one never set.
     */
    private int bitField0_;
    /**
     * Holds either a String from setName or a ByteString from the stream parser. getName replaces
     * the ByteString with its decoded String.
     */
    private Object name_ = "";
    private Object content_ = "";

    ProtoRealtimeBattle$ChatMessageNotification() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbChatMessageNotificationDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbChatMessageNotificationAccessorTable;
    }

    static ProtoRealtimeBattle$ChatMessageNotification create() {
        return new ProtoRealtimeBattle$ChatMessageNotification();
    }

    @Override
    public ProtoRealtimeBattle$ChatMessageNotification clear() {
        // super.clear() resets the library-held state first. Each field then returns to "" with
        // its bit dropped, so hasName and hasContent both report false.
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    @Override
    public ProtoRealtimeBattle$ChatMessageNotification clone() {
        // buildPartial returns a fresh message that is never the default instance by identity, so
        // the typed mergeFrom always copies it. Fields whose bits are clear stay at "" in the
        // copy.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoRealtimeBattle$PBChatMessageNotification.getDescriptor();
    }

    @Override
    public ProtoRealtimeBattle$PBChatMessageNotification getDefaultInstanceForType() {
        return ProtoRealtimeBattle$PBChatMessageNotification.getDefaultInstance();
    }

    @Override
    public ProtoRealtimeBattle$PBChatMessageNotification build() {
        ProtoRealtimeBattle$PBChatMessageNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    ProtoRealtimeBattle$PBChatMessageNotification buildParsed() throws InvalidProtocolBufferException {
        // Runs the same check on the parse path, but a failure surfaces as
        // InvalidProtocolBufferException, the parser's checked exception.
        ProtoRealtimeBattle$PBChatMessageNotification result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    @Override
    public ProtoRealtimeBattle$PBChatMessageNotification buildPartial() {
        ProtoRealtimeBattle$PBChatMessageNotification result = new ProtoRealtimeBattle$PBChatMessageNotification(this);
        // Values are copied even when their bit is clear, so an unset field carries "". Only set
        // bits are transferred: with bitField0_ = 0x2, the message reports hasContent true and
        // hasName false.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1) == 0x1)) {
            to_bitField0_ |= 0x1;
        }
        // name_ may still be a raw ByteString here, and the message receives whichever form the
        // builder holds.
        result.name_ = name_;
        if (((from_bitField0_ & 0x2) == 0x2)) {
            to_bitField0_ |= 0x2;
        }
        result.content_ = content_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public ProtoRealtimeBattle$ChatMessageNotification mergeFrom(Message other) {
        // Messages of the same type take the typed path below. Any other Message is merged through
        // the superclass's descriptor-based code.
        if (other instanceof ProtoRealtimeBattle$PBChatMessageNotification) {
            return mergeFrom((ProtoRealtimeBattle$PBChatMessageNotification) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ProtoRealtimeBattle$ChatMessageNotification mergeFrom(ProtoRealtimeBattle$PBChatMessageNotification other) {
        // Identity check: merging the shared default instance changes nothing, not even the
        // unknown fields.
        if (other == ProtoRealtimeBattle$PBChatMessageNotification.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite. A field explicitly set to "" in other still replaces a
        // non-empty value here, while an unset one leaves it alone.
        if (other.hasName()) {
            setName(other.getName());
        }
        if (other.hasContent()) {
            setContent(other.getContent());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ProtoRealtimeBattle$ChatMessageNotification mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the builder's existing unknown fields, so earlier ones are kept and newly
        // skipped ones are added.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // A tag is (field number << 3) | wire type, so 10 is field 1 and 18 is field 2, both
            // length-delimited. Java matches cases by value, so the default placed first still
            // runs only for unlisted tags.
            switch (tag) {
                // readTag returns 0 when the input is exhausted. The gathered unknown fields are
                // stored before returning.
                case 0:
                    setUnknownFields(unknownFields.build());
                    onChanged();
                    return this;
                default: {
                    // Unrecognized fields are kept in unknownFields. A false result means an
                    // end-group tag, which ends this message when it is nested inside a group.
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                    break;
                }
                case 10: {
                    bitField0_ |= 0x1;
                    // The bytes stay undecoded here, so invalid UTF-8 is only met later, when
                    // getName converts them.
                    name_ = input.readBytes();
                    break;
                }
                case 18: {
                    bitField0_ |= 0x2;
                    content_ = input.readBytes();
                    break;
                }
            }
        }
    }

    public boolean hasName() {
        return ((bitField0_ & 0x1) == 0x1);
    }

    public String getName() {
        Object ref = name_;
        // After the first call the decoded String replaces the ByteString, and later calls skip
        // the conversion. The presence bit is not affected.
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ProtoRealtimeBattle$ChatMessageNotification setName(String value) {
        // Null is rejected before any state changes, so a failed call leaves the field and its bit
        // as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        name_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$ChatMessageNotification clearName() {
        bitField0_ = (bitField0_ & ~0x1);
        // Resets name to the value the default message reports and clears bit 0x1, so hasName
        // turns false.
        name_ = ProtoRealtimeBattle$PBChatMessageNotification.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public boolean hasContent() {
        return ((bitField0_ & 0x2) == 0x2);
    }

    public String getContent() {
        // Uses the same lazy decode-and-cache as getName, applied to content_.
        Object ref = content_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            content_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ProtoRealtimeBattle$ChatMessageNotification setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        content_ = value;
        onChanged();
        return this;
    }

    public ProtoRealtimeBattle$ChatMessageNotification clearContent() {
        bitField0_ = (bitField0_ & ~0x2);
        content_ = ProtoRealtimeBattle$PBChatMessageNotification.getDefaultInstance().getContent();
        onChanged();
        return this;
    }
}
