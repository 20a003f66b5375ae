/*
 * Decodes and encodes a notification that carries a single optional nested PBUnitData unit in
 * protocol buffer wire format. Bit 0x1 of bitField0_ records whether the unit is present, and
 * hasUnit, writeTo and getSerializedSize all check it. parseFrom merges a byte array into a fresh
 * UnitCrashedNotification builder and calls buildParsed, while toBuilder and newBuilder(prototype)
 * copy a message into a new builder. The static block builds the shared default instance, which
 * has the default unit and no presence bit.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf message {@code PBUnitCrashedNotification}.
 */
public  final class ProtoRealtimeBattle$PBUnitCrashedNotification extends
        GeneratedMessage implements
        UnitCrashedNotificationOrBuilder {
    ProtoRealtimeBattle$PBUnitCrashedNotification(UnitCrashedNotification builder) {
        super(builder);
    }
    private ProtoRealtimeBattle$PBUnitCrashedNotification(boolean noInit) {}

    private static final ProtoRealtimeBattle$PBUnitCrashedNotification defaultInstance;
    public static ProtoRealtimeBattle$PBUnitCrashedNotification getDefaultInstance() {
        return defaultInstance;
    }

    public static ProtoRealtimeBattle$PBUnitCrashedNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // mergeFrom throws InvalidProtocolBufferException on malformed input; otherwise
        // buildParsed turns the filled builder into the message.
        return ((UnitCrashedNotification) newBuilderInstance().mergeFrom(data)).buildParsed();
    }

    public ProtoRealtimeBattle$PBUnitCrashedNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        return ProtoRealtimeBattle.pbUnitCrashedNotificationDescriptor;
    }

    // Field accessor table of this message.
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUnitCrashedNotificationAccessorTable;
    }

    public static UnitCrashedNotification newBuilderInstance() {
        return UnitCrashedNotification.create();
    }

    public UnitCrashedNotification newBuilderForType() { return newBuilderInstance(); }
    public static UnitCrashedNotification newBuilder(ProtoRealtimeBattle$PBUnitCrashedNotification prototype) {
        return newBuilderInstance().mergeFrom(prototype);
    }
    public UnitCrashedNotification toBuilder() { return newBuilder(this); }

    /**
     * Only bit 0x1 is used; with it clear, writeTo emits only the unknown fields.
     */
    int bitField0_;
    // field 1: unit
    ProtoRealtimeBattle$PBUnitData unit_;
    public boolean hasUnit() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ProtoRealtimeBattle$PBUnitData getUnit() {
        // On the default instance an absent unit reads as PBUnitData's default instance, so check
        // hasUnit instead of testing for null.
        return unit_;
    }

    private void initFields() {
        unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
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
        // Computing the size first also caches the nested unit's size, which writeMessage uses as
        // the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, unit_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    // Serialized size in bytes, computed once and memoized.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means "not yet computed"; the first total is kept for later calls.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // For example, a 200-byte unit costs 203 bytes: 1 tag byte, a 2-byte length varint
            // (200 is above 127) and 200 content bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, unit_);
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

    protected UnitCrashedNotification newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent
                                                                   parent) {
        return UnitCrashedNotification.create();
    }

    @Override
    protected UnitCrashedNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // initFields runs right after construction, so the default's unit is PBUnitData's default
        // instance rather than null.
        defaultInstance = new ProtoRealtimeBattle$PBUnitCrashedNotification(true);
        defaultInstance.initFields();
    }
}
