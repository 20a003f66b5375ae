package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Player summary: key, name, icon, level, pvpLevel and vip as fields 1 to 6, and heroIds as packed
 * field 7.
 */
public final class ProtoRealtimeBattle$PBUserAccountDraft extends GeneratedMessage
        implements PBUserAccountDraftOrBuilder {
    private static final ProtoRealtimeBattle$PBUserAccountDraft defaultInstance;
    private static final long serialVersionUID = 0L;
    int bitField0_;
    /**
     * Boxed Integer list; the write and size loops unbox each element, so it must not contain
     * null.
     */
    List heroIds_;
    /**
     * Packed payload length of heroIds, set only by F() and read by a(output).
     */
    private int heroIdsMemoizedSerializedSize;
    int icon_;
    Object key_;
    int level_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    Object name_;
    int pvpLevel_;
    int vip_;

    static {
        defaultInstance = new ProtoRealtimeBattle$PBUserAccountDraft(true);
        defaultInstance.initFields();
    }

    private ProtoRealtimeBattle$PBUserAccountDraft(PBDraftBuilder builder) {
        super(builder);
        heroIdsMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ProtoRealtimeBattle$PBUserAccountDraft(boolean noInit) {
        heroIdsMemoizedSerializedSize = -1;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ProtoRealtimeBattle$PBUserAccountDraft getDefaultInstance() {
        return defaultInstance;
    }

    public ProtoRealtimeBattle$PBUserAccountDraft getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.protobuf.bb getDescriptor() {
        return ProtoRealtimeBattle.userAccountDraftDescriptor;
    }

    @Override
    protected com.google.protobuf.cd X_() {
        return ProtoRealtimeBattle.userAccountDraftAccessorTable;
    }

    private void initFields() {
        key_ = "";
        name_ = "";
        icon_ = 0;
        level_ = 0;
        pvpLevel_ = 0;
        vip_ = 0;
        heroIds_ = Collections.emptyList();
    }

    @Override
    public final boolean E() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasKey() {
        return (bitField0_ & 1) == 1;
    }

    /**
     * A key held as bytes is decoded each call and cached as a String only when cl.a accepts the
     * bytes.
     */
    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.f bs = (com.google.protobuf.f) ref;
        String s = bs.c();
        if (com.google.protobuf.cl.a(bs)) {
            key_ = s;
        }
        return s;
    }

    /**
     * Caches the encoded bytes in place of the String, so later calls do not re-encode.
     */
    private com.google.protobuf.f getKeyBytes() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.f) ref;
        }
        com.google.protobuf.f b = com.google.protobuf.f.a((String) ref);
        key_ = b;
        return b;
    }

    public boolean hasName() {
        return (bitField0_ & 2) == 2;
    }

    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.f bs = (com.google.protobuf.f) ref;
        String s = bs.c();
        if (com.google.protobuf.cl.a(bs)) {
            name_ = s;
        }
        return s;
    }

    /**
     * Same caching as for the key, applied to name_.
     */
    private com.google.protobuf.f getNameBytes() {
        Object ref = name_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.f) ref;
        }
        com.google.protobuf.f b = com.google.protobuf.f.a((String) ref);
        name_ = b;
        return b;
    }

    public boolean hasIcon() {
        return (bitField0_ & 4) == 4;
    }

    public int getIcon() {
        return icon_;
    }

    public boolean hasLevel() {
        return (bitField0_ & 8) == 8;
    }

    public int getLevel() {
        return level_;
    }

    public boolean hasPvpLevel() {
        return (bitField0_ & 16) == 16;
    }

    public int getPvpLevel() {
        return pvpLevel_;
    }

    public boolean hasVip() {
        return (bitField0_ & 32) == 32;
    }

    public int getVip() {
        return vip_;
    }

    public List getHeroIdsList() {
        return heroIds_;
    }

    @Override
    public void a(CodedOutputStream output) throws IOException {
        // Must run before writing, or heroIdsMemoizedSerializedSize would still be -1 when written
        // as the length.
        F();
        if ((bitField0_ & 1) == 1) {
            output.a(1, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            output.a(2, getNameBytes());
        }
        if ((bitField0_ & 4) == 4) {
            output.a(3, icon_);
        }
        if ((bitField0_ & 8) == 8) {
            output.a(4, level_);
        }
        if ((bitField0_ & 16) == 16) {
            output.a(5, pvpLevel_);
        }
        if ((bitField0_ & 32) == 32) {
            output.a(6, vip_);
        }
        // packed repeated field: tag, then the cached payload length
        if (getHeroIdsList().size() > 0) {
            // Tag 58 is field 7 with wire type 2 (7 << 3 | 2), a packed block followed by its byte
            // length.
            output.o(58);
            output.o(heroIdsMemoizedSerializedSize);
        }
        // Elements are written as raw varints with no per-element tag, as a packed field requires.
        for (int i = 0; i < heroIds_.size(); i++) {
            output.a(((Integer) heroIds_.get(i)).intValue());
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
            size2 = 0 + CodedOutputStream.c(1, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.c(2, getNameBytes());
        }
        if ((bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.e(3, icon_);
        }
        if ((bitField0_ & 8) == 8) {
            size2 += CodedOutputStream.e(4, level_);
        }
        if ((bitField0_ & 16) == 16) {
            size2 += CodedOutputStream.e(5, pvpLevel_);
        }
        if ((bitField0_ & 32) == 32) {
            size2 += CodedOutputStream.e(6, vip_);
        }
        int dataSize = 0;
        for (int i = 0; i < heroIds_.size(); i++) {
            // For example, hero ids 5, 200 and 70000 cost 1, 2 and 3 bytes, so dataSize is 6.
            dataSize += CodedOutputStream.g(((Integer) heroIds_.get(i)).intValue());
        }
        size = size2 + dataSize;
        if (!getHeroIdsList().isEmpty()) {
            // Adds one tag byte and the length prefix. With dataSize 6 the block is 1 + 1 + 6 = 8
            // bytes. Skipped for an empty list, as in the write path.
            size = (size + 1) + CodedOutputStream.g(dataSize);
        }
        heroIdsMemoizedSerializedSize = dataSize;
        // Unknown fields are counted last, matching their place at the end of the output.
        size = size + aa_().F();
        memoizedSerializedSize = size;
        return size;
    }

    public static PBDraftBuilder newBuilderDefault() {
        return PBDraftBuilder.create();
    }

    public PBDraftBuilder newBuilderForType() {
        return newBuilderDefault();
    }

    public PBDraftBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PBDraftBuilder newBuilderForParent(com.google.protobuf.bz parent) {
        return new PBDraftBuilder(parent);
    }

    @Override
    protected com.google.protobuf.cr b(com.google.protobuf.bz parent) {
        return newBuilderForParent(parent);
    }

    public static PBDraftBuilder newBuilder(ProtoRealtimeBattle$PBUserAccountDraft prototype) {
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
