package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message that carries one optional reborn-data submessage as field 1.
 */
public final class ProtoRealtimeBattle$PBWaitingRebornNotification extends GeneratedMessage
        implements PBWaitingRebornNotificationOrBuilder {
    private static final ProtoRealtimeBattle$PBWaitingRebornNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    int bitField0_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    ProtoRealtimeBattle$PBRebornData rebornData_;

    static {
        // Default instance with rebornData_ set to the submessage's default instance and no
        // presence bit set.
        defaultInstance = new ProtoRealtimeBattle$PBWaitingRebornNotification(true);
        defaultInstance.initFields();
    }

    private ProtoRealtimeBattle$PBWaitingRebornNotification(PBWaitingRebornNotificationBuilder builder) {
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

    public static final com.google.protobuf.bb getDescriptor() {
        return ProtoRealtimeBattle.waitingRebornNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.cd X_() {
        return ProtoRealtimeBattle.waitingRebornNotificationAccessorTable;
    }

    private void initFields() {
        // Never null; an unset field reads as the empty default, so callers need hasRebornData()
        // to detect absence.
        rebornData_ = ProtoRealtimeBattle$PBRebornData.getDefaultInstance();
    }

    @Override
    public final boolean E() {
        // Always becomes true once checked, since no required fields are declared.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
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
    public void a(CodedOutputStream output) throws IOException {
        // Sizes must be cached before writing, because the nested submessage is written with a
        // length prefix.
        F();
        if ((bitField0_ & 1) == 1) {
            // Written only when presence bit 1 is set; otherwise nothing is emitted for field 1.
            output.b(1, rebornData_);
        }
        aa_().a(output);
    }

    @Override
    public int F() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((bitField0_ & 1) == 1) {
            // Counts the tag, the length prefix and the submessage body.
            size2 = 0 + CodedOutputStream.e(1, rebornData_);
        }
        // Includes unknown fields; the cached total must match the bytes written by a(output).
        size = aa_().F() + size2;
        memoizedSerializedSize = size;
        return size;
    }

    public static ProtoRealtimeBattle$PBWaitingRebornNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses through a fresh builder; malformed input raises InvalidProtocolBufferException.
        return ((PBWaitingRebornNotificationBuilder) newBuilderDefault().a(data)).buildParsed();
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

    protected PBWaitingRebornNotificationBuilder newBuilderForParent(com.google.protobuf.bz parent) {
        return new PBWaitingRebornNotificationBuilder(parent);
    }

    @Override
    protected com.google.protobuf.cr b(com.google.protobuf.bz parent) {
        return newBuilderForParent(parent);
    }

    public static PBWaitingRebornNotificationBuilder newBuilder(ProtoRealtimeBattle$PBWaitingRebornNotification prototype) {
        return newBuilderDefault().mergeFrom(prototype);
    }

    @Override
    public com.google.protobuf.ct J() {
        return toBuilder();
    }

    @Override
    public com.google.protobuf.cq K() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.protobuf.cr L() {
        return newBuilderForType();
    }

    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }
}
