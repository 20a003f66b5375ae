/*
 * Holds one battle unit's state as an immutable-style protobuf message: status, layout, key, army,
 * level, speed, map node, target nodes, soldier lists and buffs. Each singular field's presence is
 * one bit in bitField0_, and the has* methods, getSerializedSize and writeTo all test the same
 * masks. getSerializedSize computes and caches the encoded length, including the payload length of
 * each packed int list. writeTo calls it first and then reuses those cached payload lengths. The
 * key is held as either a String or a ByteString and converted lazily in whichever direction is
 * read.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBUnitData extends GeneratedMessage
  implements PBUnitDataOrBuilder
{
  /**
   * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType; its
   * bitField0_ stays 0, so every has* method reports false for it.
   */
  private static final ProtoRealtimeBattle$PBUnitData defaultInstance = new ProtoRealtimeBattle$PBUnitData(true);
  private static final long serialVersionUID = 0L;
  long armyKey_;
  /**
   * Presence bits are not in field-number order: 0x1 status, 0x2 layout, 0x4 includeArmy (field
   * 22), 0x8 key, 0x10 index, 0x20 armyKey, 0x40 comboKills, 0x80 level (field 24), 0x100
   * unitType, 0x200 speed, 0x400 node, 0x800 hoverLeft, 0x1000 timeleft, 0x2000 nameType (field
   * 23).
   */
  int bitField0_;
  List<ProtoRealtimeBattle$PBBuffData> buffs_;
  int comboKills_;
  float hoverLeft_;
  boolean includeArmy_;
  int index_;
  /**
   * Holds either a String or a ByteString; getKey and getKeyBytes each swap in the form they last
   * produced.
   */
  Object key_;
  ProtoRealtimeBattle$PBBattleLayout layout_;
  int level_;
  /**
   * Payload byte length of the packed mainCitySoldiers list, without tag or length prefix; writeTo
   * reads it, so it is only valid after getSerializedSize has run.
   */
  private int mainCitySoldiersMemoizedSerializedSize = -1;
  List<Integer> mainCitySoldiers_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not yet computed; nothing in this class resets it, so fields must be final before the
   * first size call.
   */
  private int memoizedSerializedSize = -1;
  int nameType_;
  int node_;
  private int sideCitySoldiersMemoizedSerializedSize = -1;
  List<Integer> sideCitySoldiers_;
  float speed_;
  int status_;
  private int targetNodeIdsMemoizedSerializedSize = -1;
  List<Integer> targetNodeIds_;
  float timeleft_;
  int unitType_;

  static
  {
    // The private constructor leaves fields at Java defaults (null lists, null key), so the
    // default instance needs initFields before anyone can read it.
    defaultInstance.initFields();
  }

  ProtoRealtimeBattle$PBUnitData(PBUnitDataBuilder builder)
  {
    super(builder);
  }

  /**
   * Used only for the default instance; unlike the builder constructor, it sets up no builder
   * state.
   */
  private ProtoRealtimeBattle$PBUnitData(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBUnitData getDefaultInstance()
  {
    return defaultInstance;
  }

  public static PBUnitDataBuilder newBuilder()
  {
    return PBUnitDataBuilder.create();
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbUnitDataDescriptor;
  }

  /**
   * Encodes a String key to UTF-8 once and stores the ByteString back, so repeated size and write
   * calls do not re-encode it.
   */
  private com.google.protobuf.ByteString getKeyBytes()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String))
    {
      com.google.protobuf.ByteString localF = com.google.protobuf.ByteString.copyFromUtf8((String)localObject);
      this.key_ = localF;
      return localF;
    }
    return (com.google.protobuf.ByteString)localObject;
  }

  private void initFields()
  {
    this.status_ = 0;
    this.layout_ = ProtoRealtimeBattle$PBBattleLayout.getDefaultInstance();
    this.includeArmy_ = false;
    this.mainCitySoldiers_ = Collections.emptyList();
    this.sideCitySoldiers_ = Collections.emptyList();
    this.key_ = "";
    this.index_ = 0;
    this.armyKey_ = 0L;
    this.comboKills_ = 0;
    this.level_ = 0;
    this.unitType_ = 0;
    // speed is the one field whose default is not zero: an unset speed reads as 1.0.
    this.speed_ = 1.0F;
    this.node_ = 0;
    this.targetNodeIds_ = Collections.emptyList();
    this.hoverLeft_ = 0.0F;
    this.timeleft_ = 0.0F;
    this.buffs_ = Collections.emptyList();
    this.nameType_ = 0;
  }

  public static PBUnitDataBuilder newBuilderFrom(ProtoRealtimeBattle$PBUnitData paramPBUnitData)
  {
    return newBuilder().mergeFrom(paramPBUnitData);
  }

  public ProtoRealtimeBattle$PBBuffData getBuffs(int paramInt)
  {
    return (ProtoRealtimeBattle$PBBuffData)this.buffs_.get(paramInt);
  }

  public int getBuffsCount()
  {
    return this.buffs_.size();
  }

  public int getComboKills()
  {
    return this.comboKills_;
  }

  public ProtoRealtimeBattle$PBUnitData getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public long getArmyKey()
  {
    return this.armyKey_;
  }

  public float getHoverLeft()
  {
    return this.hoverLeft_;
  }

  public boolean getIncludeArmy()
  {
    return this.includeArmy_;
  }

  public int getIndex()
  {
    return this.index_;
  }

  /**
   * Decodes a ByteString key, but caches the String only when the bytes are valid UTF-8; invalid
   * bytes are decoded again on every call.
   */
  public String getKey()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String))
      return (String)localObject;
    com.google.protobuf.ByteString localF = (com.google.protobuf.ByteString)localObject;
    String str = localF.toStringUtf8();
    if (com.google.protobuf.Internal.isValidUtf8(localF))
      this.key_ = str;
    return str;
  }

  public ProtoRealtimeBattle$PBBattleLayout getLayout()
  {
    return this.layout_;
  }

  public int getLevel()
  {
    return this.level_;
  }

  public List<Integer> getMainCitySoldiersList()
  {
    return this.mainCitySoldiers_;
  }

  public int getNameType()
  {
    return this.nameType_;
  }

  public int getNode()
  {
    return this.node_;
  }

  @Override
  public int getSerializedSize()
  {
    // A cached result returns at once; only the first call does the work below.
    int j = this.memoizedSerializedSize;
    if (j != -1)
      return j;
    int k = 0;
    // The first present field assigns rather than adds; 0 + size keeps the running total correct.
    // For example, status 2 costs 1 tag byte + 1 varint byte = 2.
    if ((0x1 & this.bitField0_) == 1)
      k = 0 + CodedOutputStream.computeInt32Size(1, this.status_);
    if ((0x2 & this.bitField0_) == 2)
      k += CodedOutputStream.computeMessageSize(2, this.layout_);
    if ((0x8 & this.bitField0_) == 8)
      k += CodedOutputStream.computeBytesSize(3, getKeyBytes());
    if ((0x10 & this.bitField0_) == 16)
      k += CodedOutputStream.computeInt32Size(4, this.index_);
    if ((0x20 & this.bitField0_) == 32)
      k += CodedOutputStream.computeInt64Size(5, this.armyKey_);
    if ((0x40 & this.bitField0_) == 64)
      k += CodedOutputStream.computeInt32Size(6, this.comboKills_);
    if ((0x100 & this.bitField0_) == 256)
      k += CodedOutputStream.computeInt32Size(7, this.unitType_);
    if ((0x200 & this.bitField0_) == 512)
      k += CodedOutputStream.computeFloatSize(8, this.speed_);
    if ((0x400 & this.bitField0_) == 1024)
      k += CodedOutputStream.computeInt32Size(9, this.node_);
    // Sums only the varint bytes of each value, with no per-element tag. For example, [5, 300]
    // gives 1 + 2 = 3.
    int targetNodeIdsSize = 0;
    for (int m = 0; m < this.targetNodeIds_.size(); m++)
      targetNodeIdsSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.targetNodeIds_.get(m)).intValue());
    int n = k + targetNodeIdsSize;
    // A non-empty packed list adds a one-byte tag plus the varint of its payload length: [5, 300]
    // adds 1 + 1, for 5 bytes in all. An empty list adds nothing and writes nothing.
    if (!getTargetNodeIdsList().isEmpty())
      n = n + 1 + CodedOutputStream.computeInt32SizeNoTag(targetNodeIdsSize);
    // Stored for writeTo, which must emit exactly this length prefix before the values.
    this.targetNodeIdsMemoizedSerializedSize = targetNodeIdsSize;
    if ((0x800 & this.bitField0_) == 2048)
      n += CodedOutputStream.computeFloatSize(11, this.hoverLeft_);
    // Repeated messages have no presence bit; each buff is written as its own tag, length and body
    // under field 13.
    for (int i3 = 0; i3 < this.buffs_.size(); i3++)
      n += CodedOutputStream.computeMessageSize(13, (com.google.protobuf.MessageLite)this.buffs_.get(i3));
    if ((0x1000 & this.bitField0_) == 4096)
      n += CodedOutputStream.computeFloatSize(14, this.timeleft_);
    int mainCitySoldiersSize = 0;
    for (int i2 = 0; i2 < this.mainCitySoldiers_.size(); i2++)
      mainCitySoldiersSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.mainCitySoldiers_.get(i2)).intValue());
    n += mainCitySoldiersSize;
    if (!getMainCitySoldiersList().isEmpty())
      n = n + 1 + CodedOutputStream.computeInt32SizeNoTag(mainCitySoldiersSize);
    this.mainCitySoldiersMemoizedSerializedSize = mainCitySoldiersSize;
    int sideCitySoldiersSize = 0;
    for (int i1 = 0; i1 < this.sideCitySoldiers_.size(); i1++)
      sideCitySoldiersSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.sideCitySoldiers_.get(i1)).intValue());
    int i5 = n + sideCitySoldiersSize;
    if (!getSideCitySoldiersList().isEmpty())
      i5 = i5 + 2 + CodedOutputStream.computeInt32SizeNoTag(sideCitySoldiersSize);
    this.sideCitySoldiersMemoizedSerializedSize = sideCitySoldiersSize;
    // includeArmy, nameType and level are counted last because their field numbers are 22, 23 and
    // 24, although their bits are lower.
    if ((0x4 & this.bitField0_) == 4)
      i5 += CodedOutputStream.computeBoolSize(22, this.includeArmy_);
    if ((0x2000 & this.bitField0_) == 8192)
      i5 += CodedOutputStream.computeInt32Size(23, this.nameType_);
    if ((0x80 & this.bitField0_) == 128)
      i5 += CodedOutputStream.computeInt32Size(24, this.level_);
    // Unknown fields kept from parsing are counted too, so the cached total matches what writeTo
    // emits.
    int i4 = i5 + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i4;
    return i4;
  }

  public List<Integer> getSideCitySoldiersList()
  {
    return this.sideCitySoldiers_;
  }

  public float getSpeed()
  {
    return this.speed_;
  }

  public int getStatus()
  {
    return this.status_;
  }

  public List<Integer> getTargetNodeIdsList()
  {
    return this.targetNodeIds_;
  }

  public float getTimeleft()
  {
    return this.timeleft_;
  }

  public int getUnitType()
  {
    return this.unitType_;
  }

  public boolean hasArmyKey()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  public boolean hasComboKills()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  public boolean hasHoverLeft()
  {
    return (0x800 & this.bitField0_) == 2048;
  }

  public boolean hasIncludeArmy()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public boolean hasIndex()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  public boolean hasKey()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  public boolean hasLayout()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasLevel()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  public boolean hasNameType()
  {
    return (0x2000 & this.bitField0_) == 8192;
  }

  public boolean hasNode()
  {
    return (0x400 & this.bitField0_) == 1024;
  }

  public boolean hasSpeed()
  {
    return (0x200 & this.bitField0_) == 512;
  }

  public boolean hasStatus()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public boolean hasTimeleft()
  {
    return (0x1000 & this.bitField0_) == 4096;
  }

  public boolean hasUnitType()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  @Override
  public final boolean isInitialized()
  {
    // No field is checked, so the first call records 1 and every call returns true.
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  protected PBUnitDataBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return PBUnitDataBuilder.create();
  }

  public PBUnitDataBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected PBUnitDataBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return newBuilderForParent(paramBZ);
  }

  public PBUnitDataBuilder toBuilder()
  {
    return newBuilderFrom(this);
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbUnitDataAccessorTable;
  }

  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
  {
    // Called for its side effect: it fills the three packed-list length caches that the prefixes
    // below depend on.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(1, this.status_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeMessage(2, this.layout_);
    if ((0x8 & this.bitField0_) == 8)
      paramCodedOutputStream.writeBytes(3, getKeyBytes());
    if ((0x10 & this.bitField0_) == 16)
      paramCodedOutputStream.writeInt32(4, this.index_);
    if ((0x20 & this.bitField0_) == 32)
      paramCodedOutputStream.writeInt64(5, this.armyKey_);
    if ((0x40 & this.bitField0_) == 64)
      paramCodedOutputStream.writeInt32(6, this.comboKills_);
    if ((0x100 & this.bitField0_) == 256)
      paramCodedOutputStream.writeInt32(7, this.unitType_);
    if ((0x200 & this.bitField0_) == 512)
      paramCodedOutputStream.writeFloat(8, this.speed_);
    if ((0x400 & this.bitField0_) == 1024)
      paramCodedOutputStream.writeInt32(9, this.node_);
    // Packed repeated fields: raw tag and byte length, then the values.
    if (getTargetNodeIdsList().size() > 0)
    {
      // Raw tag 82 = field 10 * 8 + wire type 2 (length-delimited), then the payload length cached
      // by getSerializedSize.
      paramCodedOutputStream.writeRawVarint32(82);
      paramCodedOutputStream.writeRawVarint32(this.targetNodeIdsMemoizedSerializedSize);
    }
    // Values follow the prefix with no tags; an empty list writes neither prefix nor values.
    for (int i7 = 0; i7 < this.targetNodeIds_.size(); i7++)
      paramCodedOutputStream.writeInt32NoTag(((Integer)this.targetNodeIds_.get(i7)).intValue());
    if ((0x800 & this.bitField0_) == 2048)
      paramCodedOutputStream.writeFloat(11, this.hoverLeft_);
    for (int n = 0; n < this.buffs_.size(); n++)
      paramCodedOutputStream.writeMessage(13, (com.google.protobuf.MessageLite)this.buffs_.get(n));
    if ((0x1000 & this.bitField0_) == 4096)
      paramCodedOutputStream.writeFloat(14, this.timeleft_);
    if (getMainCitySoldiersList().size() > 0)
    {
      // Tag 122 = field 15 * 8 + 2, matching the one byte counted in getSerializedSize.
      paramCodedOutputStream.writeRawVarint32(122);
      paramCodedOutputStream.writeRawVarint32(this.mainCitySoldiersMemoizedSerializedSize);
    }
    for (int m = 0; m < this.mainCitySoldiers_.size(); m++)
      paramCodedOutputStream.writeInt32NoTag(((Integer)this.mainCitySoldiers_.get(m)).intValue());
    if (getSideCitySoldiersList().size() > 0)
    {
      // Tag 130 = field 16 * 8 + 2, written as two varint bytes.
      paramCodedOutputStream.writeRawVarint32(130);
      paramCodedOutputStream.writeRawVarint32(this.sideCitySoldiersMemoizedSerializedSize);
    }
    for (int k = 0; k < this.sideCitySoldiers_.size(); k++)
      paramCodedOutputStream.writeInt32NoTag(((Integer)this.sideCitySoldiers_.get(k)).intValue());
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeBool(22, this.includeArmy_);
    if ((0x2000 & this.bitField0_) == 8192)
      paramCodedOutputStream.writeInt32(23, this.nameType_);
    if ((0x80 & this.bitField0_) == 128)
      paramCodedOutputStream.writeInt32(24, this.level_);
    // Unknown fields go after all known fields, so the output length equals getSerializedSize.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  public int getMainCitySoldiersCount()
  {
    return mainCitySoldiers_.size();
  }

  public int getMainCitySoldiers(int index)
  {
    // Unboxes the stored Integer; an index outside 0 to count - 1 throws from List.get.
    return (Integer) mainCitySoldiers_.get(index);
  }

  public int getSideCitySoldiersCount()
  {
    return sideCitySoldiers_.size();
  }

  public int getSideCitySoldiers(int index)
  {
    return (Integer) sideCitySoldiers_.get(index);
  }

  public int getTargetNodeIdsCount()
  {
    return targetNodeIds_.size();
  }

  public int getTargetNodeIds(int index)
  {
    return (Integer) targetNodeIds_.get(index);
  }

  public java.util.List<ProtoRealtimeBattle$PBBuffData> getBuffsList()
  {
    // Returns the internal list itself; when nothing was set this is the unmodifiable empty list
    // from initFields.
    return buffs_;
  }
}
