/*
 * Holds a protobuf message with a string key, an int index, a packed list of ints and a list of
 * nested resource update messages, and encodes it to protobuf wire format. getSerializedSize
 * computes and caches the total size and also the payload length of the packed list. writeTo calls
 * it first, so that cached length is ready before the list header is written. The key sits in key_
 * as either a String or a ByteString, and getKey and getKeyBytes swap it lazily. Building and
 * parsing go through PBUpdateResourceNotificationBuilder.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBUpdateResourceNotification extends GeneratedMessage
        implements PBUpdateResourceNotificationOrBuilder {
    /**
     * Shared empty message built by the static block with the no-init constructor. Its bitField0_
     * is 0, so every has method on it returns false and the getters return the initFields
     * defaults.
     */
    private static final ProtoRealtimeBattle$PBUpdateResourceNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 means key was set and 2 means index was set. The two lists have no bit and
     * are written whenever they are non-empty.
     */
    int bitField0_;
    int index_;
    /**
     * Holds either a String or a ByteString, whichever the last getter produced.
     */
    Object key_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    List reses_;
    List resource_;
    /**
     * Byte length of the packed reses payload, without its tag and length prefix.
     * getSerializedSize fills it in, and it stays -1 until then.
     */
    private int resesMemoizedSerializedSize;

    static {
        defaultInstance = new ProtoRealtimeBattle$PBUpdateResourceNotification(true);
        defaultInstance.initFields();
    }

    ProtoRealtimeBattle$PBUpdateResourceNotification(PBUpdateResourceNotificationBuilder builder) {
        super(builder);
        resesMemoizedSerializedSize = -1;
        // -1 marks each cache as not yet computed, since a real size or flag is never negative.
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ProtoRealtimeBattle$PBUpdateResourceNotification(boolean noInit) {
        resesMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ProtoRealtimeBattle$PBUpdateResourceNotification getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBUpdateResourceNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateResourceNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateResourceNotificationAccessorTable;
    }

    private void initFields() {
        key_ = "";
        index_ = 0;
        reses_ = Collections.emptyList();
        resource_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            // No field is required, so this check always succeeds and caches 1.
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasKey() {
        return (bitField0_ & 1) == 1;
    }

    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Decodes the bytes. The String replaces the ByteString in key_ only when the bytes are
        // valid UTF-8, so invalid input is decoded again on each call.
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            key_ = s;
        }
        return s;
    }

    private com.google.protobuf.ByteString getKeyBytes() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        // Encodes once and keeps the ByteString, so later size and write calls reuse the bytes
        // instead of encoding the String again.
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        key_ = b;
        return b;
    }

    public boolean hasIndex() {
        return (bitField0_ & 2) == 2;
    }

    public int getIndex() {
        return index_;
    }

    public List getResesList() {
        return reses_;
    }

    public int getResesCount() {
        return reses_.size();
    }

    public int getReses(int index) {
        // Unboxes the element; an index outside 0..getResesCount()-1 throws from List.get.
        return (Integer) reses_.get(index);
    }

    public List getResourceList() {
        return resource_;
    }

    public int getResourceCount() {
        return resource_.size();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must come first because it fills resesMemoizedSerializedSize, which the length prefix
        // below reads. On a fresh message, skipping it would write -1 as the length.
        getSerializedSize();
        // packed repeated field: tag, then the cached payload length
        if (getResesList().size() > 0) {
            // 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type. It is
            // followed by the payload length and then the bare varints, with no tag per element.
            output.writeRawVarint32(10);
            output.writeRawVarint32(resesMemoizedSerializedSize);
        }
        for (int i = 0; i < reses_.size(); i++) {
            output.writeInt32NoTag(((Integer) reses_.get(i)).intValue());
        }
        for (int i2 = 0; i2 < resource_.size(); i2++) {
            // Each resource element is written as field 2 with its own tag and length; an element
            // that is not a message fails the cast.
            output.writeMessage(2, (com.google.protobuf.MessageLite) resource_.get(i2));
        }
        if ((bitField0_ & 1) == 1) {
            output.writeBytes(3, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(4, index_);
        }
        // Fields not known to this schema that were kept from parsing are written after the known
        // ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // For reses [5, 300], 5 takes one varint byte and 300 takes two, so dataSize is 3. The
        // one-byte tag and one-byte length make the field 5 bytes. A negative int takes 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < reses_.size(); i++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) reses_.get(i)).intValue());
        }
        int size2 = dataSize + 0;
        if (!getResesList().isEmpty()) {
            size2 = (size2 + 1) + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even when the list is empty (then it is 0), but writeTo reads it only for a
        // non-empty list.
        resesMemoizedSerializedSize = dataSize;
        for (int i2 = 0; i2 < resource_.size(); i2++) {
            size2 += CodedOutputStream.computeMessageSize(2, (com.google.protobuf.MessageLite) resource_.get(i2));
        }
        if ((bitField0_ & 1) == 1) {
            size2 += CodedOutputStream.computeBytesSize(3, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeInt32Size(4, index_);
        }
        size = getUnknownFields().getSerializedSize() + size2;
        // The cache is never cleared, so a field changed after this point would not show in the
        // size or in the length prefix.
        memoizedSerializedSize = size;
        return size;
    }

    public static ProtoRealtimeBattle$PBUpdateResourceNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // The builder decodes the bytes, and malformed input surfaces as
        // InvalidProtocolBufferException.
        return ((PBUpdateResourceNotificationBuilder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static PBUpdateResourceNotificationBuilder newBuilder() {
        return PBUpdateResourceNotificationBuilder.create();
    }

    public PBUpdateResourceNotificationBuilder newBuilderForType() {
        return newBuilder();
    }

    public PBUpdateResourceNotificationBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PBUpdateResourceNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return PBUpdateResourceNotificationBuilder.create();
    }

    @Override
    protected PBUpdateResourceNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public static PBUpdateResourceNotificationBuilder newBuilder(ProtoRealtimeBattle$PBUpdateResourceNotification prototype) {
        // Copies the set fields of prototype into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public ProtoRealtimeBattle$PBResourceUpdateData getResource(int index) {
        return (ProtoRealtimeBattle$PBResourceUpdateData) resource_.get(index);
    }
}
