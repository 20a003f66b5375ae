/*
 * Wraps one optional nested statistic message and encodes it to protobuf wire format as field 1.
 * Presence is bit 1 of bitField0_. When that bit is clear, getData still returns the nested type's
 * default instance from initFields, and nothing is written for the field. getSerializedSize caches
 * the total in memoizedSerializedSize, and writeTo calls it before writing. Parsing and copying
 * start from PBUpdateStatisticNotificationBuilder via newBuilderDefault.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBUpdateStatisticNotification extends GeneratedMessage
        implements PBUpdateStatisticNotificationOrBuilder {
    private static final ProtoRealtimeBattle$PBUpdateStatisticNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    int bitField0_;
    /**
     * Not null on the default instance, because initFields sets the nested default. Callers must
     * use hasData, not a null check, to tell whether the field was sent.
     */
    ProtoRealtimeBattle$PBAlliBattleStatisticData data_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        defaultInstance = new ProtoRealtimeBattle$PBUpdateStatisticNotification(true);
        defaultInstance.initFields();
    }

    ProtoRealtimeBattle$PBUpdateStatisticNotification(PBUpdateStatisticNotificationBuilder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ProtoRealtimeBattle$PBUpdateStatisticNotification(boolean noInit) {
        // -1 marks both caches as empty, since a real size or flag is never negative.
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ProtoRealtimeBattle$PBUpdateStatisticNotification getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBUpdateStatisticNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateStatisticNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateStatisticNotificationAccessorTable;
    }

    private void initFields() {
        data_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            // No field is required, so every instance reports itself as initialized.
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasData() {
        return (bitField0_ & 1) == 1;
    }

    public ProtoRealtimeBattle$PBAlliBattleStatisticData getData() {
        return data_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache. writeMessage below asks the nested message for its own size, so
        // nothing here reads the cached value.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            // Written as field 1, length-delimited: first the tag, then the nested size, then the
            // nested bytes.
            output.writeMessage(1, data_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((bitField0_ & 1) == 1) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size; an empty nested message costs 2 bytes.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, data_);
        }
        // Unknown fields kept from parsing add their bytes to the total.
        size = getUnknownFields().getSerializedSize() + size2;
        // Kept for the lifetime of the instance, since nothing resets it.
        memoizedSerializedSize = size;
        return size;
    }

    public static ProtoRealtimeBattle$PBUpdateStatisticNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // A fresh builder decodes the bytes, and malformed input throws
        // InvalidProtocolBufferException.
        return ((PBUpdateStatisticNotificationBuilder) newBuilderDefault().mergeFrom(data)).buildParsed();
    }

    public PBUpdateStatisticNotificationBuilder newBuilderForType() {
        return newBuilderDefault();
    }

    public static PBUpdateStatisticNotificationBuilder newBuilderDefault() {
        return PBUpdateStatisticNotificationBuilder.create();
    }

    public PBUpdateStatisticNotificationBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PBUpdateStatisticNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return PBUpdateStatisticNotificationBuilder.create();
    }

    @Override
    protected PBUpdateStatisticNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public static PBUpdateStatisticNotificationBuilder newBuilder(ProtoRealtimeBattle$PBUpdateStatisticNotification prototype) {
        // Starts from an empty builder and merges the fields of prototype into it.
        return newBuilderDefault().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
}
