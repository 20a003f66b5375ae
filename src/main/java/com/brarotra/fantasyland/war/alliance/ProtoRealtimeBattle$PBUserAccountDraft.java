/*
 * Describes an account summary as a protobuf message with two strings (key and name), four
 * optional ints (icon, level, pvpLevel, vip) and a packed repeated list of hero ids. Fields 1 to 6
 * are each guarded by one bit of bitField0_, in the same order as their field numbers. heroIds is
 * written as packed field 7 whenever it is non-empty. getSerializedSize caches the total size and
 * the hero id payload length, and writeTo calls it first so the packed length prefix is ready. The
 * two strings are held as String or ByteString and converted lazily in either direction by their
 * getters.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBUserAccountDraft extends GeneratedMessage
        implements PBUserAccountDraftOrBuilder {
    private static final ProtoRealtimeBattle$PBUserAccountDraft defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark key, name, icon, level, pvpLevel and vip as set; heroIds has
     * no bit.
     */
    int bitField0_;
    List heroIds_;
    /**
     * Payload length of the packed heroIds, without its tag or length prefix. It stays -1 until
     * getSerializedSize runs.
     */
    private int heroIdsMemoizedSerializedSize;
    int icon_;
    /**
     * Holds a String or a ByteString, whichever the last getter produced; name_ works the same
     * way.
     */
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

    ProtoRealtimeBattle$PBUserAccountDraft(PBDraftBuilder builder) {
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

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ProtoRealtimeBattle.pbUserAccountDraftDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoRealtimeBattle.pbUserAccountDraftAccessorTable;
    }

    private void initFields() {
        // The getters return these empty strings and zeros when the matching bit is clear. heroIds
        // starts as an empty immutable list.
        key_ = "";
        name_ = "";
        icon_ = 0;
        level_ = 0;
        pvpLevel_ = 0;
        vip_ = 0;
        heroIds_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            // No field is required, so the check always passes and caches 1.
            memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public boolean hasKey() {
        return (bitField0_ & 1) == 1;
    }

    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        // Decodes the bytes. The String is cached only when the bytes are valid UTF-8; otherwise
        // the next call decodes them again.
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            key_ = s;
        }
        return s;
    }

    private com.google.protobuf.ByteString getKeyBytes() {
        Object ref = key_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        // Encodes once and keeps the bytes for later size and write calls.
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        // Same lazy scheme as getKey: valid UTF-8 replaces the ByteString with the decoded String.
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            name_ = s;
        }
        return s;
    }

    private com.google.protobuf.ByteString getNameBytes() {
        Object ref = name_;
        if (!(ref instanceof String)) {
            return (com.google.protobuf.ByteString) ref;
        }
        // Caches the UTF-8 bytes in name_, so getSerializedSize and writeTo encode the name only
        // once.
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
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
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must run first because it sets heroIdsMemoizedSerializedSize, which the length prefix of
        // field 7 reads. On a fresh instance that field would otherwise still hold -1.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            output.writeBytes(1, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((bitField0_ & 4) == 4) {
            output.writeInt32(3, icon_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeInt32(4, level_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeInt32(5, pvpLevel_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeInt32(6, vip_);
        }
        // packed repeated field: tag, then the cached payload length
        if (getHeroIdsList().size() > 0) {
            // 58 is (7 << 3) | 2, which is field 7 with the length-delimited wire type. The
            // elements follow as bare varints.
            output.writeRawVarint32(58);
            output.writeRawVarint32(heroIdsMemoizedSerializedSize);
        }
        for (int i = 0; i < heroIds_.size(); i++) {
            output.writeInt32NoTag(((Integer) heroIds_.get(i)).intValue());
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
            size2 = 0 + CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeInt32Size(3, icon_);
        }
        if ((bitField0_ & 8) == 8) {
            size2 += CodedOutputStream.computeInt32Size(4, level_);
        }
        if ((bitField0_ & 16) == 16) {
            size2 += CodedOutputStream.computeInt32Size(5, pvpLevel_);
        }
        if ((bitField0_ & 32) == 32) {
            size2 += CodedOutputStream.computeInt32Size(6, vip_);
        }
        // For heroIds [1, 2, 200], the varints take 1, 1 and 2 bytes, so dataSize is 4. Adding one
        // tag byte and one length byte gives 6 bytes for the field.
        int dataSize = 0;
        for (int i = 0; i < heroIds_.size(); i++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) heroIds_.get(i)).intValue());
        }
        size = size2 + dataSize;
        if (!getHeroIdsList().isEmpty()) {
            // The tag and length are counted only for a non-empty list, matching the guard in
            // writeTo.
            size = (size + 1) + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even for an empty list (then it is 0); writeTo reads it only when the list has
        // elements.
        heroIdsMemoizedSerializedSize = dataSize;
        size = size + getUnknownFields().getSerializedSize();
        // Cached for good, so a change to any field after this call would not change the returned
        // size.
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

    protected PBDraftBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return PBDraftBuilder.create();
    }

    @Override
    protected PBDraftBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }

    public static PBDraftBuilder newBuilder(ProtoRealtimeBattle$PBUserAccountDraft prototype) {
        // Merges the set fields and hero ids of prototype into an empty builder.
        return newBuilderDefault().mergeFrom(prototype);
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public int getHeroIdsCount() {
        return heroIds_.size();
    }

    public int getHeroIds(int index) {
        // Unboxes the element; an out-of-range index throws from List.get.
        return (Integer) heroIds_.get(index);
    }

    public static PBDraftBuilder newBuilder() {
        // Same as newBuilderDefault: returns a fresh, empty builder.
        return PBDraftBuilder.create();
    }
}
