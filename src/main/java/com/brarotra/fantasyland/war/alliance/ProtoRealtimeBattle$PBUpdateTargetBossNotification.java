/*
 * Carries up to three optional values, an int level, an int hp and a boolean hpChanged, and
 * encodes them to protobuf wire format. Each value has its own bit in bitField0_ and is written
 * only when that bit is set; unset values read as 0 or false from initFields. The presence bits
 * are level 1, hpChanged 2 and hp 4, while the wire field numbers are level 1, hp 2 and hpChanged
 * 3. writeTo and getSerializedSize both follow the field-number order. The total size is computed
 * once and cached.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBUpdateTargetBossNotification extends GeneratedMessage
        implements PBUpdateTargetBossNotificationOrBuilder {
    private static final ProtoRealtimeBattle$PBUpdateTargetBossNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Bit 1 is level, bit 2 is hpChanged and bit 4 is hp. A getter for an unset field returns the
     * initFields default, so the has methods are the only way to tell 0 or false from absent.
     */
    int bitField0_;
    boolean hpChanged_;
    int hp_;
    int level_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        // Built with the no-init constructor, so bitField0_ is 0 and every has method on it
        // returns false.
        defaultInstance = new ProtoRealtimeBattle$PBUpdateTargetBossNotification(true);
        defaultInstance.initFields();
    }

    ProtoRealtimeBattle$PBUpdateTargetBossNotification(PBUpdateTargetBossNotificationBuilder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ProtoRealtimeBattle$PBUpdateTargetBossNotification(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ProtoRealtimeBattle$PBUpdateTargetBossNotification getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBUpdateTargetBossNotification getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUpdateTargetBossNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUpdateTargetBossNotificationAccessorTable;
    }

    private void initFields() {
        level_ = 0;
        hpChanged_ = false;
        hp_ = 0;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            // Nothing is required, so this always reports true.
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasLevel() {
        return (bitField0_ & 1) == 1;
    }

    public int getLevel() {
        return level_;
    }

    public boolean hasHpChanged() {
        return (bitField0_ & 2) == 2;
    }

    public boolean getHpChanged() {
        return hpChanged_;
    }

    public boolean hasHp() {
        return (bitField0_ & 4) == 4;
    }

    public int getHp() {
        return hp_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; no length prefix in this message depends on it.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, level_);
        }
        // Bit 4 guards field 2, so hp is written before hpChanged even though its presence bit is
        // higher.
        if ((bitField0_ & 4) == 4) {
            output.writeInt32(2, hp_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeBool(3, hpChanged_);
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
            // An int32 field costs one tag byte plus its varint. Level 5 gives 2 bytes, level 300
            // gives 3, and a negative level gives 11.
            size2 = 0 + CodedOutputStream.computeInt32Size(1, level_);
        }
        if ((bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeInt32Size(2, hp_);
        }
        if ((bitField0_ & 2) == 2) {
            // A bool always takes 2 bytes: the tag plus one value byte.
            size2 += CodedOutputStream.computeBoolSize(3, hpChanged_);
        }
        size = getUnknownFields().getSerializedSize() + size2;
        // Stored once; later calls return it without reading the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    public static PBUpdateTargetBossNotificationBuilder newBuilderDefault() {
        return PBUpdateTargetBossNotificationBuilder.create();
    }

    public PBUpdateTargetBossNotificationBuilder newBuilderForType() {
        return newBuilderDefault();
    }

    public PBUpdateTargetBossNotificationBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PBUpdateTargetBossNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return PBUpdateTargetBossNotificationBuilder.create();
    }

    @Override
    protected PBUpdateTargetBossNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public static PBUpdateTargetBossNotificationBuilder newBuilder(ProtoRealtimeBattle$PBUpdateTargetBossNotification prototype) {
        // Copies the set fields of prototype into a new builder.
        return newBuilderDefault().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }
}
