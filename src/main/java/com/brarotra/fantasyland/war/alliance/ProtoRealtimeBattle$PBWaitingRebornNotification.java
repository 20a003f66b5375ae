/*
 * Wraps one optional nested reborn data message and encodes it to protobuf wire format as field 1.
 * Presence is bit 1 of bitField0_. When that bit is clear, getRebornData returns the nested type's
 * default instance and writeTo emits only unknown fields. getSerializedSize computes the total
 * once and caches it in memoizedSerializedSize. parseFrom and every builder factory start from
 * PBWaitingRebornNotificationBuilder.create().
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBWaitingRebornNotification extends GeneratedMessage
        implements PBWaitingRebornNotificationOrBuilder {
    private static final ProtoRealtimeBattle$PBWaitingRebornNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    int bitField0_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * initFields sets this to the nested default, so it is not null on the default instance; use
     * hasRebornData to test presence.
     */
    ProtoRealtimeBattle$PBRebornData rebornData_;

    static {
        // Built with the no-init constructor, so bitField0_ is 0 and hasRebornData returns false.
        defaultInstance = new ProtoRealtimeBattle$PBWaitingRebornNotification(true);
        defaultInstance.initFields();
    }

    ProtoRealtimeBattle$PBWaitingRebornNotification(PBWaitingRebornNotificationBuilder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ProtoRealtimeBattle$PBWaitingRebornNotification(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ProtoRealtimeBattle$PBWaitingRebornNotification getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBWaitingRebornNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbWaitingRebornNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbWaitingRebornNotificationAccessorTable;
    }

    private void initFields() {
        rebornData_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            // No field is required, so the result is always true and is cached as 1.
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasRebornData() {
        return (bitField0_ & 1) == 1;
    }

    public ProtoRealtimeBattle$PBRebornData getRebornData() {
        return rebornData_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache. writeMessage asks the nested message for its own size.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            // Written as field 1: first the tag, then the nested length, then the nested bytes.
            output.writeMessage(1, rebornData_);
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
            // Counts the tag byte, the length varint and the nested message's size; an empty
            // nested message costs 2 bytes.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, rebornData_);
        }
        size = getUnknownFields().getSerializedSize() + size2;
        // Kept for the lifetime of the instance, since nothing resets it.
        memoizedSerializedSize = size;
        return size;
    }

    public static ProtoRealtimeBattle$PBWaitingRebornNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // A fresh builder decodes the bytes, and bad input throws InvalidProtocolBufferException.
        return ((PBWaitingRebornNotificationBuilder) newBuilderDefault().mergeFrom(data)).buildParsed();
    }

    public PBWaitingRebornNotificationBuilder newBuilderForType() {
        return newBuilderDefault();
    }

    public static PBWaitingRebornNotificationBuilder newBuilderDefault() {
        return PBWaitingRebornNotificationBuilder.create();
    }

    public PBWaitingRebornNotificationBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PBWaitingRebornNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return PBWaitingRebornNotificationBuilder.create();
    }

    @Override
    protected PBWaitingRebornNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public static PBWaitingRebornNotificationBuilder newBuilder(ProtoRealtimeBattle$PBWaitingRebornNotification prototype) {
        // Merges prototype into an empty builder.
        return newBuilderDefault().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
}
