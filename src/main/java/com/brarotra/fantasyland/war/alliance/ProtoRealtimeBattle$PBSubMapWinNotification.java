/*
 * Decodes and encodes a notification that pairs an optional int32 map id with an optional nested
 * PBAlliBattleData result, using protocol buffer wire format. In bitField0_, bit 0x1 marks the map
 * id as present and bit 0x2 marks the result; writeTo and getSerializedSize both emit a field only
 * when its bit is set. parseFrom merges a byte array into a fresh SubMapWinNotification builder
 * and finishes with buildParsed, and toBuilder goes the other way by merging this message into a
 * new builder. One default instance, built in the static block, has map id 0 and the default
 * result.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf message {@code PBSubMapWinNotification}.
 */
public  final class ProtoRealtimeBattle$PBSubMapWinNotification extends
        GeneratedMessage implements
        SubMapWinNotificationOrBuilder {
    ProtoRealtimeBattle$PBSubMapWinNotification(SubMapWinNotification builder) {
        super(builder);
    }
    private ProtoRealtimeBattle$PBSubMapWinNotification(boolean noInit) {}

    private static final ProtoRealtimeBattle$PBSubMapWinNotification defaultInstance;
    public static ProtoRealtimeBattle$PBSubMapWinNotification getDefaultInstance() {
        return defaultInstance;
    }

    public static ProtoRealtimeBattle$PBSubMapWinNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Malformed bytes make mergeFrom throw InvalidProtocolBufferException before buildParsed
        // is reached.
        return ((SubMapWinNotification) newBuilderInstance().mergeFrom(data)).buildParsed();
    }

    public ProtoRealtimeBattle$PBSubMapWinNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        return ProtoRealtimeBattle.pbSubMapWinNotificationDescriptor;
    }

    // Field accessor table of this message.
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSubMapWinNotificationAccessorTable;
    }

    public static SubMapWinNotification newBuilderInstance() {
        return SubMapWinNotification.create();
    }

    public SubMapWinNotification newBuilderForType() { return newBuilderInstance(); }
    public static SubMapWinNotification newBuilder(ProtoRealtimeBattle$PBSubMapWinNotification prototype) {
        // The builder starts empty, so it ends up holding exactly the prototype's present fields.
        return newBuilderInstance().mergeFrom(prototype);
    }
    public SubMapWinNotification toBuilder() { return newBuilder(this); }

    int bitField0_;
    // field 1: map_id
    int mapId_;
    public boolean hasMapId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMapId() {
        // An absent map id reads as 0; only hasMapId distinguishes that from a sent 0.
        return mapId_;
    }

    // field 2: result
    ProtoRealtimeBattle$PBAlliBattleData result_;
    public boolean hasResult() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ProtoRealtimeBattle$PBAlliBattleData getResult() {
        // On the default instance an absent result is PBAlliBattleData's default instance rather
        // than null.
        return result_;
    }

    private void initFields() {
        mapId_ = 0;
        result_ = ProtoRealtimeBattle$PBAlliBattleData.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    // Initialization check; there are no required fields, so it is always true once memoized.
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    // Writes the present fields and the unknown fields to the stream.
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Caches this message's size and the nested result's size before writing, so writeMessage
        // can use the result's size as its length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, mapId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, result_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    // Serialized size in bytes, computed once and memoized.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks an uncomputed size; once stored, later calls return it directly.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, mapId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // For example, map id 7 with a 20-byte result totals 24 bytes plus unknown fields: 2
            // for the map id, then 1 tag, 1 length and 20 content bytes for the result.
            size += CodedOutputStream
                    .computeMessageSize(2, result_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    protected SubMapWinNotification newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent
                                                                 parent) {
        return SubMapWinNotification.create();
    }

    @Override
    protected SubMapWinNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // The shared default is created without a builder, and initFields then fills in its
        // defaults.
        defaultInstance = new ProtoRealtimeBattle$PBSubMapWinNotification(true);
        defaultInstance.initFields();
    }
}
