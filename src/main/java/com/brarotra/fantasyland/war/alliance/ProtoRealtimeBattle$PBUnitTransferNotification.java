/*
 * Carries a unit transfer notice made of three optional fields: a string key (field 1), an int
 * index (field 2) and an int node (field 3). Messages come from the builder or from parseFrom,
 * which merges bytes into a new builder and builds the result. The bits in bitField0_ record which
 * fields are present, and both getSerializedSize and writeTo visit only those fields, in
 * field-number order. The size is computed once and cached, and writeTo appends any unknown fields
 * after the known ones.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBUnitTransferNotification extends GeneratedMessage
  implements PBUnitTransferNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBUnitTransferNotification defaultInstance = new ProtoRealtimeBattle$PBUnitTransferNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Bit 0x1 marks key, 0x2 index and 0x4 node; an unset field keeps its initFields default and is
   * skipped on output.
   */
  int bitField0_;
  int index_;
  /**
   * Either a String or a ByteString; getKey caches valid UTF-8 decodes and getKeyBytes caches
   * encodings.
   */
  Object key_;
  int node_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until the first getSerializedSize call; it is never cleared afterwards.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  ProtoRealtimeBattle$PBUnitTransferNotification(PBUnitTransferNotificationBuilder builder)
  {
    super(builder);
  }

  private ProtoRealtimeBattle$PBUnitTransferNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBUnitTransferNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static ProtoRealtimeBattle$PBUnitTransferNotification parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException
  {
    // Bytes are merged into a fresh builder, and buildParsed turns the merged state into the
    // message; malformed input surfaces as InvalidProtocolBufferException.
    return ((PBUnitTransferNotificationBuilder)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  public static PBUnitTransferNotificationBuilder newBuilder()
  {
    return PBUnitTransferNotificationBuilder.create();
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbUnitTransferNotificationDescriptor;
  }

  private com.google.protobuf.ByteString getKeyBytes()
  {
    // Converts a String key to UTF-8 once and keeps the ByteString for later size and write calls.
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
    this.key_ = "";
    this.index_ = 0;
    this.node_ = 0;
  }

  public static PBUnitTransferNotificationBuilder newBuilderFrom(ProtoRealtimeBattle$PBUnitTransferNotification paramPBUnitTransferNotification)
  {
    return newBuilder().mergeFrom(paramPBUnitTransferNotification);
  }

  public ProtoRealtimeBattle$PBUnitTransferNotification getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public int getIndex()
  {
    return this.index_;
  }

  public String getKey()
  {
    // A ByteString that is not valid UTF-8 is decoded but left uncached, so it is decoded again on
    // each call.
    Object localObject = this.key_;
    if ((localObject instanceof String))
      return (String)localObject;
    com.google.protobuf.ByteString localF = (com.google.protobuf.ByteString)localObject;
    String str = localF.toStringUtf8();
    if (com.google.protobuf.Internal.isValidUtf8(localF))
      this.key_ = str;
    return str;
  }

  public int getNode()
  {
    return this.node_;
  }

  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    // Returns the cached value when present; otherwise it sums the present fields below.
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeBytesSize(1, getKeyBytes());
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeInt32Size(2, this.index_);
    if ((0x4 & this.bitField0_) == 4)
      j += CodedOutputStream.computeInt32Size(3, this.node_);
    // Unknown fields are included so the result matches the bytes writeTo produces.
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public boolean hasIndex()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasKey()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public boolean hasNode()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so this caches 1 on the first call and always reports true.
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  protected PBUnitTransferNotificationBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return PBUnitTransferNotificationBuilder.create();
  }

  public PBUnitTransferNotificationBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected PBUnitTransferNotificationBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent paramBZ)
  {
    return newBuilderForParent(paramBZ);
  }

  public PBUnitTransferNotificationBuilder toBuilder()
  {
    return newBuilderFrom(this);
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbUnitTransferNotificationAccessorTable;
  }

  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream) throws IOException
  {
    // Ensures the size cache is filled before writing, matching the other messages' write path.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeBytes(1, getKeyBytes());
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeInt32(2, this.index_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeInt32(3, this.node_);
    // Unknown fields come last, after fields 1 to 3.
    getUnknownFields().writeTo(paramCodedOutputStream);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
}
