/*
 * Carries a boss update notice with three optional fields: level (field 1), hp (field 2) and an
 * hpChanged flag (field 3). Messages come from the builder or from either parseFrom overload,
 * which merge ByteString or byte[] input into a new builder and call buildParsed. Presence is
 * tracked by bits in bitField0_, and getSerializedSize and writeTo include only present fields.
 * The encoded size is computed once and cached.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBUpdateBossNotification extends GeneratedMessage
  implements PBUpdateBossNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBUpdateBossNotification defaultInstance = new ProtoRealtimeBattle$PBUpdateBossNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Bits do not follow field order: 0x1 marks level, 0x2 hpChanged and 0x4 hp.
   */
  int bitField0_;
  boolean hpChanged_;
  int hp_;
  int level_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 means not computed; the first getSerializedSize call fills it and nothing here resets it.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  ProtoRealtimeBattle$PBUpdateBossNotification(PBUpdateBossNotificationBuilder builder)
  {
    super(builder);
  }

  private ProtoRealtimeBattle$PBUpdateBossNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBUpdateBossNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static ProtoRealtimeBattle$PBUpdateBossNotification parseFrom(com.google.protobuf.ByteString paramF) throws InvalidProtocolBufferException
  {
    // Both overloads follow the same path, merging into a new builder and then buildParsed; bad
    // input raises InvalidProtocolBufferException.
    return ((PBUpdateBossNotificationBuilder)newBuilder().mergeFrom(paramF)).buildParsed();
  }

  public static ProtoRealtimeBattle$PBUpdateBossNotification parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException
  {
    return ((PBUpdateBossNotificationBuilder)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  public static PBUpdateBossNotificationBuilder newBuilder()
  {
    return PBUpdateBossNotificationBuilder.create();
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbUpdateBossNotificationDescriptor;
  }

  /**
   * All defaults are zero or false, and the default instance leaves every presence bit clear.
   */
  private void initFields()
  {
    this.level_ = 0;
    this.hpChanged_ = false;
    this.hp_ = 0;
  }

  public static PBUpdateBossNotificationBuilder newBuilderFrom(ProtoRealtimeBattle$PBUpdateBossNotification paramPBUpdateBossNotification)
  {
    return newBuilder().mergeFrom(paramPBUpdateBossNotification);
  }

  public ProtoRealtimeBattle$PBUpdateBossNotification getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public int getHp()
  {
    return this.hp_;
  }

  public boolean getHpChanged()
  {
    return this.hpChanged_;
  }

  public int getLevel()
  {
    return this.level_;
  }

  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    // Returns the cached size when it is already known.
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeInt32Size(1, this.level_);
    // hp is tested by bit 0x4 before hpChanged's bit 0x2 so that sizes follow field order. For
    // example, level 5, hp 1000 and hpChanged true give 2 + 3 + 2 = 7 bytes.
    if ((0x4 & this.bitField0_) == 4)
      j += CodedOutputStream.computeInt32Size(2, this.hp_);
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeBoolSize(3, this.hpChanged_);
    // Adds the size of retained unknown fields so the total matches writeTo.
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public boolean hasHp()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public boolean hasHpChanged()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasLevel()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  public final boolean isInitialized()
  {
    // No field is required: the first call stores 1 and every call returns true.
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  protected PBUpdateBossNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return PBUpdateBossNotificationBuilder.create();
  }

  public PBUpdateBossNotificationBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected PBUpdateBossNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return newBuilderForParent(paramBZ);
  }

  public PBUpdateBossNotificationBuilder toBuilder()
  {
    return newBuilderFrom(this);
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbUpdateBossNotificationAccessorTable;
  }

  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
  {
    // The size is computed first, so the cache is filled before any bytes go out.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(1, this.level_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeInt32(2, this.hp_);
    // hpChanged goes out as field 3 after hp, matching the order used in getSerializedSize.
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeBool(3, this.hpChanged_);
    // Unknown fields are written after all known fields.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
}
