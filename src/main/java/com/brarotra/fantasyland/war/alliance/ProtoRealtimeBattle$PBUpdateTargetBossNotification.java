package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Boss update message: level as field 1, hp as field 2 and hpChanged as field 3.
 */
public final class ProtoRealtimeBattle$PBUpdateTargetBossNotification extends GeneratedMessage
        implements PBUpdateTargetBossNotificationOrBuilder {
    private static final ProtoRealtimeBattle$PBUpdateTargetBossNotification defaultInstance;
    private static final long serialVersionUID = 0L;
    int bitField0_;
    /**
     * Presence bits: 1 is level, 2 is hpChanged, 4 is hp. Bit order does not follow field-number
     * order.
     */
    boolean hpChanged_;
    int hp_;
    int level_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        defaultInstance = new ProtoRealtimeBattle$PBUpdateTargetBossNotification(true);
        defaultInstance.initFields();
    }

    private ProtoRealtimeBattle$PBUpdateTargetBossNotification(PBUpdateTargetBossNotificationBuilder builder) {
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

    public static final com.google.protobuf.bb getDescriptor() {
        return ProtoRealtimeBattle.updateTargetBossNotificationDescriptor;
    }

    @Override
    protected com.google.protobuf.cd X_() {
        return ProtoRealtimeBattle.updateTargetBossNotificationAccessorTable;
    }

    /**
     * Defaults returned for any field whose presence bit is clear.
     */
    private void initFields() {
        level_ = 0;
        hpChanged_ = false;
        hp_ = 0;
    }

    @Override
    public final boolean E() {
        // Always ends true, since none of these fields are required.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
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
    public void a(CodedOutputStream output) throws IOException {
        // Computes the sizes up front so they are cached before the fields are written.
        F();
        if ((bitField0_ & 1) == 1) {
            output.a(1, level_);
        }
        // Fields are written in field-number order (hp before hpChanged), so this check uses bit 4
        // rather than bit 2.
        if ((bitField0_ & 4) == 4) {
            output.a(2, hp_);
        }
        if ((bitField0_ & 2) == 2) {
            // A set flag is written even when it is false, so the receiver can tell false from
            // unset.
            output.a(3, hpChanged_);
        }
        aa_().a(output);
    }

    @Override
    public int F() {
        // Memoized; fields must not change once the size has been computed.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.e(1, level_);
        }
        if ((bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.e(2, hp_);
        }
        if ((bitField0_ & 2) == 2) {
            // A bool field costs one tag byte plus one value byte.
            size2 += CodedOutputStream.b(3, hpChanged_);
        }
        size = aa_().F() + size2;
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

    protected PBUpdateTargetBossNotificationBuilder newBuilderForParent(com.google.protobuf.bz parent) {
        return new PBUpdateTargetBossNotificationBuilder(parent);
    }

    @Override
    protected com.google.protobuf.cr b(com.google.protobuf.bz parent) {
        return newBuilderForParent(parent);
    }

    public static PBUpdateTargetBossNotificationBuilder newBuilder(ProtoRealtimeBattle$PBUpdateTargetBossNotification prototype) {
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
