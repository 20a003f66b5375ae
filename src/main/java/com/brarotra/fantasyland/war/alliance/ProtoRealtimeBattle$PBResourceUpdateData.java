/*
 * Holds three optional values, a 32-bit node id, a 32-bit res value and a 64-bit army key, and
 * writes them in protocol buffer wire format. Each value's presence is one bit in bitField0_, and
 * the has-methods, writeTo and getSerializedSize all read that bit, so a value is emitted only
 * when its bit is set. Builders come from ResourceUpdateData.create(), and toBuilder or
 * newBuilder(prototype) copy a message by merging it into a fresh builder. A single shared default
 * instance is built in the static block with zeroed values and no presence bits.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Protobuf message {@code PBResourceUpdateData}.
 */
public  final class ProtoRealtimeBattle$PBResourceUpdateData extends
        GeneratedMessage implements
        ResourceUpdateDataOrBuilder {
    ProtoRealtimeBattle$PBResourceUpdateData(ResourceUpdateData builder) {
        super(builder);
    }
    /**
     * Only the static initializer uses this constructor; it skips the builder, so bitField0_ stays
     * 0 and the fields stay zero until initFields runs.
     */
    private ProtoRealtimeBattle$PBResourceUpdateData(boolean noInit) {}

    private static final ProtoRealtimeBattle$PBResourceUpdateData defaultInstance;
    public static ProtoRealtimeBattle$PBResourceUpdateData getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBResourceUpdateData getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
        return ProtoRealtimeBattle.pbResourceUpdateDataDescriptor;
    }

    // Field accessor table of this message.
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbResourceUpdateDataAccessorTable;
    }

    public static ResourceUpdateData newBuilderInstance() {
        return ResourceUpdateData.create();
    }

    public ResourceUpdateData newBuilderForType() { return newBuilderInstance(); }
    public static ResourceUpdateData newBuilder(ProtoRealtimeBattle$PBResourceUpdateData prototype) {
        // Starts from an empty builder and merges the prototype into it, so the builder begins
        // with the prototype's present fields.
        return newBuilderInstance().mergeFrom(prototype);
    }
    public ResourceUpdateData toBuilder() { return newBuilder(this); }

    /**
     * Presence bits are 0x1 for node id, 0x2 for res and 0x4 for army key. For example, 0x5 means
     * node id and army key are present and res is not.
     */
    int bitField0_;
    // field 1: node_id
    int nodeId_;
    public boolean hasNodeId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * An absent int field reads as 0, so only hasNodeId can tell an absent value from an explicit
     * zero.
     */
    public int getNodeId() {
        return nodeId_;
    }

    // field 2: res
    int res_;
    public boolean hasRes() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getRes() {
        return res_;
    }

    // field 3: army_key
    long armyKey_;
    public boolean hasArmyKey() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getArmyKey() {
        return armyKey_;
    }

    private void initFields() {
        nodeId_ = 0;
        res_ = 0;
        armyKey_ = 0L;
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
        // Computes and caches the size before any bytes are written, so writeTo and
        // getSerializedSize work from the same memoized state.
        getSerializedSize();
        // Fields go out in ascending field number, each only when its bit is set; with bitField0_
        // at 0, as on the default instance, only unknown fields are written.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, nodeId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, res_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, armyKey_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    // Serialized size in bytes, computed once and memoized.
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means "not yet computed"; the cached value is never reset, so it reflects the fields
        // as they were at the first call.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // For example, node id 5 costs 2 bytes: 1 tag byte and 1 varint byte. A negative int32
            // is sign-extended to a 10-byte varint and costs 11.
            size += CodedOutputStream
                    .computeInt32Size(1, nodeId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt32Size(2, res_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // For example, an armyKey_ of 300 costs 3 bytes: 1 tag byte and a 2-byte varint.
            size += CodedOutputStream
                    .computeInt64Size(3, armyKey_);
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

    protected ResourceUpdateData newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent
                                                              parent) {
        return ResourceUpdateData.create();
    }

    @Override
    protected ResourceUpdateData newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }

    static {
        // Built with the noInit constructor, after which initFields sets the zero defaults;
        // getDefaultInstance and getDefaultInstanceForType both return this one object.
        defaultInstance = new ProtoRealtimeBattle$PBResourceUpdateData(true);
        defaultInstance.initFields();
    }

    public static ResourceUpdateData newBuilder() {
        return ResourceUpdateData.create();
    }
}
