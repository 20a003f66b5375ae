/*
 * Holds one player's entry in the alliance battle statistics as an immutable protobuf message:
 * user key, index, name, level, packed hero ids, kill counts and score. Each string field is
 * stored as either a String or a UTF-8 ByteString and swapped in place on demand, so reading or
 * serializing it caches the other form. getSerializedSize caches the total and the packed hero id
 * payload length, and writeTo calls it first so that length prefix is ready. Each singular field's
 * presence is a bit in bitField0_.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBAlliBattleStatisticData extends GeneratedMessage
  implements AllianceStatusOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final ProtoRealtimeBattle$PBAlliBattleStatisticData DEFAULT_INSTANCE;
  int beKills_;
  /**
   * Presence bits for the eight singular fields: 0x1 userKey, 0x2 index, 0x4 name, 0x8 level, then
   * 0x10 kills through 0x80 score. heroIds has no bit.
   */
  int bitField0_;
  int comboKills_;
  List<Integer> heroIds_;
  /**
   * Payload byte count of the packed heroIds field, without its tag and length. getSerializedSize
   * sets it and writeTo reads it, and it is -1 before that.
   */
  private int heroIdsMemoizedSerializedSize = -1;
  int index_;
  int kills_;
  int level_;
  /**
   * Holds a String or a ByteString; getName and getNameBytes replace one form with the other.
   */
  Object name_;
  int score_;
  /**
   * Uses the same String or ByteString storage as name_, handled by getUserKey and
   * getUserKeyBytes.
   */
  Object userKey_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  ProtoRealtimeBattle$PBAlliBattleStatisticData(AlliBattleStatisticData builder)
  {
    super(builder);
  }

  /**
   * Only for DEFAULT_INSTANCE. initFields must follow, as the static block does, or the string and
   * list fields stay null.
   */
  private ProtoRealtimeBattle$PBAlliBattleStatisticData(boolean noInit)
  {
  }

  /**
   * Empty strings and an immutable empty list are the protobuf defaults for unset fields.
   */
  private void initFields() {
    this.userKey_ = "";
    this.index_ = 0;
    this.name_ = "";
    this.level_ = 0;
    this.heroIds_ = Collections.emptyList();
    this.kills_ = 0;
    this.beKills_ = 0;
    this.comboKills_ = 0;
    this.score_ = 0;
  }

  public static ProtoRealtimeBattle$PBAlliBattleStatisticData getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return ProtoRealtimeBattle.pbAlliBattleStatisticDataDescriptor;
  }

  public static AlliBattleStatisticData newBuilder()
  {
    return AlliBattleStatisticData.create();
  }

  public static AlliBattleStatisticData newBuilder(ProtoRealtimeBattle$PBAlliBattleStatisticData prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * True only when bit 0x1 is set, which lets callers tell an unset key from one sent as empty.
   */
  public boolean hasUserKey()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public boolean hasIndex()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public boolean hasName()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public boolean hasLevel()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public boolean hasKills()
  {
    return (this.bitField0_ & 0x10) == 16;
  }

  public boolean hasBeKills()
  {
    return (this.bitField0_ & 0x20) == 32;
  }

  public boolean hasComboKills()
  {
    return (this.bitField0_ & 0x40) == 64;
  }

  public boolean hasScore()
  {
    return (this.bitField0_ & 0x80) == 128;
  }

  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    // No required fields exist, so the check always ends as true and is cached as 1.
    if (isInitialized != -1) return isInitialized == 1; this.memoizedIsInitialized = 1; return true; }

  @Override
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // Sizes the UTF-8 bytes, converting and caching them on first use, so the string is encoded
      // only once for both sizing and writing.
      size += CodedOutputStream.computeBytesSize(1, getUserKeyBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeInt32Size(2, this.index_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeBytesSize(3, getNameBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeInt32Size(4, this.level_);
    }
    // Hero ids are packed, so the varint payloads are summed first. Each negative id takes ten
    // bytes as an int32 varint.
    int dataSize = 0;
    for (int i = 0; i < this.heroIds_.size(); i++) {
      dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.heroIds_.get(i)).intValue());
    }
    size += dataSize;
    if (!getHeroIdsList().isEmpty()) {
      // Adds the one-byte tag and the length varint. For ids 5 and 150 the payload is 1 + 2 = 3
      // bytes and the whole field is 5 bytes.
      size = size + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
    }
    // Stored for the length prefix in writeTo. It is recorded even when the list is empty, and is
    // then 0.
    this.heroIdsMemoizedSerializedSize = dataSize;
    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeInt32Size(6, this.kills_);
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeInt32Size(7, this.beKills_);
    }
    if ((this.bitField0_ & 0x40) == 64) {
      size += CodedOutputStream.computeInt32Size(8, this.comboKills_);
    }
    if ((this.bitField0_ & 0x80) == 128) {
      size += CodedOutputStream.computeInt32Size(9, this.score_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public ProtoRealtimeBattle$PBAlliBattleStatisticData getDefaultInstanceForType() {
    return defaultInstance();
  }

  @Override
  public AlliBattleStatisticData newBuilderForType()
  {
    return newBuilderInstance();
  }

  public ProtoRealtimeBattle$PBAlliBattleStatisticData defaultInstance()
  {
    return DEFAULT_INSTANCE; } 
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoRealtimeBattle.pbAlliBattleStatisticDataAccessorTable;
  }

  private com.google.protobuf.ByteString getUserKeyBytes()
  {
    Object ref = this.userKey_;
    // The first call converts the String to UTF-8 and puts the ByteString in the field, so later
    // sizing and writing reuse those bytes.
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
      this.userKey_ = b;
      return b;
    }
    return (com.google.protobuf.ByteString)ref;
  }

  private com.google.protobuf.ByteString getNameBytes()
  {
    Object ref = this.name_;
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
      this.name_ = b;
      return b;
    }
    return (com.google.protobuf.ByteString)ref;
  }

  public String getUserKey()
  {
    Object ref = this.userKey_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
    String s = bs.toStringUtf8();
    // Caches the String only if the bytes are valid UTF-8. Otherwise the raw bytes are kept and
    // decoded again on every call, with replacement characters for bad sequences.
    if (com.google.protobuf.Internal.isValidUtf8(bs)) {
      this.userKey_ = s;
    }
    return s;
  }

  public int getIndex()
  {
    return this.index_;
  }

  public String getName() {
    Object ref = this.name_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
    String s = bs.toStringUtf8();
    if (com.google.protobuf.Internal.isValidUtf8(bs)) {
      this.name_ = s;
    }
    return s;
  }

  public int getLevel()
  {
    return this.level_;
  }

  public List<Integer> getHeroIdsList()
  {
    return this.heroIds_;
  }

  public int getHeroIds(int index)
  {
    // Unboxes the element. An index outside 0 to getHeroIdsCount() - 1 throws
    // IndexOutOfBoundsException.
    return ((Integer)this.heroIds_.get(index)).intValue();
  }

  public int getHeroIdsCount()
  {
    return this.heroIds_.size();
  }

  public int getKills()
  {
    return this.kills_;
  }

  public int getBeKills()
  {
    return this.beKills_;
  }

  public int getComboKills()
  {
    return this.comboKills_;
  }

  public int getScore()
  {
    return this.score_;
  }

  protected AlliBattleStatisticData newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
    return AlliBattleStatisticData.create();
  }

  @Override
  protected com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called for its side effect: it sets heroIdsMemoizedSerializedSize before the packed length
    // prefix is written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getUserKeyBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt32(2, this.index_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeBytes(3, getNameBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeInt32(4, this.level_);
    }
    // The tag is field 5 with wire type 2, so 5 * 8 + 2 = 42. An empty list writes no tag and no
    // length.
    if (getHeroIdsList().size() > 0) {
      // packed field 5: tag, then payload length
      output.writeRawVarint32(42);
      output.writeRawVarint32(this.heroIdsMemoizedSerializedSize);
    }
    for (int i = 0; i < this.heroIds_.size(); i++) {
      output.writeInt32NoTag(((Integer)this.heroIds_.get(i)).intValue());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeInt32(6, this.kills_);
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeInt32(7, this.beKills_);
    }
    if ((this.bitField0_ & 0x40) == 64) {
      output.writeInt32(8, this.comboKills_);
    }
    if ((this.bitField0_ & 0x80) == 128) {
      output.writeInt32(9, this.score_);
    }
    // Writes back any unknown fields kept from parsing, after the known ones.
    getUnknownFields().writeTo(output);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public AlliBattleStatisticData newBuilderInstance() {
    return newBuilder();
  }

  public AlliBattleStatisticData toBuilder() {
    return newBuilder(this);
  }

  static
  {
    DEFAULT_INSTANCE = new ProtoRealtimeBattle$PBAlliBattleStatisticData(true);
    DEFAULT_INSTANCE.initFields();
  }
}
