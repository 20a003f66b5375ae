/*
 * Decodes and encodes a notification that carries an optional nested PBBattleLayout and an
 * optional self flag in protocol buffer wire format. Presence is tracked in bitField0_, with 0x1
 * for the layout and 0x2 for self, and the has-methods, writeTo and getSerializedSize all read it.
 * parseFrom merges bytes into a fresh SpyNodeNotification builder and then calls buildParsed to
 * produce the message. The static block builds a single default instance with the default layout,
 * self false and no presence bits.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf message {@code PBSpyNodeNotification}.
 */
public  final class ProtoRealtimeBattle$PBSpyNodeNotification extends
        GeneratedMessage implements
        SpyNodeNotificationOrBuilder {
    ProtoRealtimeBattle$PBSpyNodeNotification(SpyNodeNotification builder) {
        super(builder);
    }
    private ProtoRealtimeBattle$PBSpyNodeNotification(boolean noInit) {}

    private static final ProtoRealtimeBattle$PBSpyNodeNotification defaultInstance;
    public static ProtoRealtimeBattle$PBSpyNodeNotification getDefaultInstance() {
        return defaultInstance;
    }

    public static ProtoRealtimeBattle$PBSpyNodeNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // mergeFrom reads the whole array into an empty builder and throws
        // InvalidProtocolBufferException on malformed input; the builder is then cast to
        // SpyNodeNotification so that buildParsed can produce the message.
        return ((SpyNodeNotification) newBuilderInstance().mergeFrom(data)).buildParsed();
    }

    public ProtoRealtimeBattle$PBSpyNodeNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        return ProtoRealtimeBattle.pbSpyNodeNotificationDescriptor;
    }

    // Field accessor table of this message.
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSpyNodeNotificationAccessorTable;
    }

    public static SpyNodeNotification newBuilderInstance() {
        return SpyNodeNotification.create();
    }

    public SpyNodeNotification newBuilderForType() { return newBuilderInstance(); }
    public static SpyNodeNotification newBuilder(ProtoRealtimeBattle$PBSpyNodeNotification prototype) {
        // Copies the prototype by merging it into an empty builder.
        return newBuilderInstance().mergeFrom(prototype);
    }
    public SpyNodeNotification toBuilder() { return newBuilder(this); }

    int bitField0_;
    // field 1: battle_layout
    ProtoRealtimeBattle$PBBattleLayout battleLayout_;
    public boolean hasBattleLayout() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public ProtoRealtimeBattle$PBBattleLayout getBattleLayout() {
        // On the default instance an absent layout reads as PBBattleLayout's default instance, so
        // use hasBattleLayout to test for presence.
        return battleLayout_;
    }

    // field 2: self
    boolean self_;
    public boolean hasSelf() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns false both when self is absent and when it was sent as false; hasSelf tells the two
     * apart.
     */
    public boolean getSelf() {
        return self_;
    }

    private void initFields() {
        battleLayout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
        self_ = false;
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
        // Caches the sizes first, including the nested layout's, which writeMessage then uses for
        // the layout's length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, battleLayout_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // For example, self true writes 2 bytes: the tag 0x10 for field 2 and the value 1.
            output.writeBool(2, self_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    // Serialized size in bytes, computed once and memoized.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means "not computed"; the first result is kept and reused by writeTo.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeMessageSize(1, battleLayout_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // A bool always costs 2 bytes here: 1 tag byte and 1 value byte.
            size += CodedOutputStream
                    .computeBoolSize(2, self_);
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

    protected SpyNodeNotification newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent
                                                               parent) {
        return SpyNodeNotification.create();
    }

    @Override
    protected SpyNodeNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // initFields runs right after construction, so the shared default holds a default layout
        // rather than null.
        defaultInstance = new ProtoRealtimeBattle$PBSpyNodeNotification(true);
        defaultInstance.initFields();
    }
}
