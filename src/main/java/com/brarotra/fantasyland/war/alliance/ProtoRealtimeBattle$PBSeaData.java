/*
 * Carries optional sea values, namely resource1, a boss type, level and hit points, and a nested
 * PBRecord log, and writes them in protocol buffer wire format. Each field's presence is a bit in
 * bitField0_, which the has-methods, writeTo and getSerializedSize all read. Builders are
 * SeaDataBuilder instances from SeaDataBuilder.create(), and toBuilder copies this message by
 * merging it into a fresh one. The static block creates one shared default instance with zero
 * scalars and PBRecord's default instance as the log.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Protobuf message {@code PBSeaData}.
 */
public  final class ProtoRealtimeBattle$PBSeaData extends
        GeneratedMessage implements
        SeaDataOrBuilder {
    ProtoRealtimeBattle$PBSeaData(SeaDataBuilder builder) {
        super(builder);
    }
    private ProtoRealtimeBattle$PBSeaData(boolean noInit) {}

    private static final ProtoRealtimeBattle$PBSeaData defaultInstance;
    public static ProtoRealtimeBattle$PBSeaData getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBSeaData getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        return ProtoRealtimeBattle.pbSeaDataDescriptor;
    }

    // Field accessor table of this message.
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbSeaDataAccessorTable;
    }

    public static SeaDataBuilder newBuilderInstance() {
        return SeaDataBuilder.create();
    }

    public SeaDataBuilder newBuilderForType() { return newBuilderInstance(); }
    public static SeaDataBuilder newBuilder(ProtoRealtimeBattle$PBSeaData prototype) {
        // Merges the prototype's present fields into an empty builder.
        return newBuilderInstance().mergeFrom(prototype);
    }
    public SeaDataBuilder toBuilder() { return newBuilder(this); }

    /**
     * Bits follow declaration order, not field numbers: resource1 is 0x01 (field 1), bossType 0x02
     * (field 3), bossLevel 0x04 (field 4), bossHp 0x08 (field 8) and logData 0x10 (field 9). A new
     * field takes the next free bit, 0x20, whatever its field number.
     */
    int bitField0_;
    // field 1: resource1
    int resource1_;
    public boolean hasResource1() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getResource1() {
        return resource1_;
    }

    // field 3: boss_type
    int bossType_;
    public boolean hasBossType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBossType() {
        return bossType_;
    }

    // field 4: boss_level
    int bossLevel_;
    public boolean hasBossLevel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBossLevel() {
        return bossLevel_;
    }

    // field 8: boss_hp
    int bossHp_;
    public boolean hasBossHp() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getBossHp() {
        return bossHp_;
    }

    // field 9: log_data
    ProtoRealtimeBattle$PBRecord logData_;
    public boolean hasLogData() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * On the default instance an absent log reads as PBRecord's default instance rather than null;
     * use hasLogData to test for presence.
     */
    public ProtoRealtimeBattle$PBRecord getLogData() {
        return logData_;
    }

    private void initFields() {
        resource1_ = 0;
        bossType_ = 0;
        bossLevel_ = 0;
        bossHp_ = 0;
        logData_ = ProtoRealtimeBattle$PBRecord.getDefaultInstance();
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
        // Computing the size first also caches the nested log's size through computeMessageSize,
        // and writeMessage uses that size as the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, resource1_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // The wire tag uses field number 3, while the presence test uses bit 0x02.
            output.writeInt32(3, bossType_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt32(4, bossLevel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(8, bossHp_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // Writes the tag, then a varint length, then the nested message's own bytes.
            output.writeMessage(9, logData_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    // Serialized size in bytes, computed once and memoized.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means "not yet computed"; after the first call the stored total is returned
        // unchanged.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, resource1_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(3, bossType_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt32Size(4, bossLevel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // For example, a bossHp_ of 1000 costs 3 bytes: 1 tag byte and a 2-byte varint.
            size += CodedOutputStream
                    .computeInt32Size(8, bossHp_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // For example, a log whose own size is 10 bytes costs 12 here: 1 tag byte, 1 length
            // byte and 10 content bytes.
            size += CodedOutputStream
                    .computeMessageSize(9, logData_);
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

    protected SeaDataBuilder newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent
                                                          parent) {
        return SeaDataBuilder.create();
    }

    @Override
    protected SeaDataBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // One default instance is shared by getDefaultInstance and getDefaultInstanceForType;
        // initFields sets its log to PBRecord's default instance, so the object it returns is not
        // null.
        defaultInstance = new ProtoRealtimeBattle$PBSeaData(true);
        defaultInstance.initFields();
    }

    public static SeaDataBuilder newBuilder() {
        return SeaDataBuilder.create();
    }
}
