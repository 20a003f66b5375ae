package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Notification carrying a unit's key, index and node. Each field is written only when its bit in
 * bitField0_ is set.
 */
public final class ProtoRealtimeBattle$PBUnitTransferNotification extends GeneratedMessage
  implements PBUnitTransferNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBUnitTransferNotification defaultInstance = new ProtoRealtimeBattle$PBUnitTransferNotification(true);
  private static final long serialVersionUID = 0L;
  int bitField0_;
  int index_;
  Object key_;
  int node_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  private ProtoRealtimeBattle$PBUnitTransferNotification(PBUnitTransferNotificationBuilder builder)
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

  /**
   * Throws InvalidProtocolBufferException when the bytes do not parse.
   */
  public static ProtoRealtimeBattle$PBUnitTransferNotification parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException
  {
    return ((PBUnitTransferNotificationBuilder)newBuilder().a(paramArrayOfByte)).buildParsed();
  }

  public static PBUnitTransferNotificationBuilder newBuilder()
  {
    return PBUnitTransferNotificationBuilder.create();
  }

  public static final com.google.protobuf.bb getDescriptor()
  {
    return ProtoRealtimeBattle.messageDescriptor17;
  }

  /**
   * Converts a String key to bytes and stores them back in key_. Repeated size and write calls
   * then encode the key only once.
   */
  private com.google.protobuf.f getKeyBytes()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String))
    {
      com.google.protobuf.f localF = com.google.protobuf.f.a((String)localObject);
      this.key_ = localF;
      return localF;
    }
    return (com.google.protobuf.f)localObject;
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

  /**
   * Returns the String directly when one is held. Otherwise it decodes the bytes and caches the
   * String only if cl.a accepts them.
   */
  public String getKey()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String))
      return (String)localObject;
    com.google.protobuf.f localF = (com.google.protobuf.f)localObject;
    String str = localF.c();
    if (com.google.protobuf.cl.a(localF))
      this.key_ = str;
    return str;
  }

  public int getNode()
  {
    return this.node_;
  }

  /**
   * Caches the encoded size, with -1 meaning not computed. An instance with no bits set and no
   * unknown fields has size 0.
   */
  @Override
  public int F()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.c(1, getKeyBytes());
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.e(2, this.index_);
    if ((0x4 & this.bitField0_) == 4)
      j += CodedOutputStream.e(3, this.node_);
    int k = j + aa_().F();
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
  public final boolean E()
  {
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public com.google.protobuf.ct J()
  {
    return toBuilder();
  }

  @Override
  public com.google.protobuf.cq K()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public com.google.protobuf.cr L()
  {
    return newBuilderForType();
  }

  protected PBUnitTransferNotificationBuilder newBuilderForParent(com.google.protobuf.bz paramBZ)
  {
    return new PBUnitTransferNotificationBuilder(paramBZ);
  }

  public PBUnitTransferNotificationBuilder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  protected com.google.protobuf.cr b(com.google.protobuf.bz paramBZ)
  {
    return newBuilderForParent(paramBZ);
  }

  public PBUnitTransferNotificationBuilder toBuilder()
  {
    return newBuilderFrom(this);
  }

  @Override
  protected com.google.protobuf.cd X_()
  {
    return ProtoRealtimeBattle.accessorTable18;
  }

  @Override
  public void a(CodedOutputStream paramCodedOutputStream) throws IOException
  {
    // The size is computed first, as in the other messages. The cached value is not otherwise used
    // here.
    F();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.a(1, getKeyBytes());
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.a(2, this.index_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.a(3, this.node_);
    aa_().a(paramCodedOutputStream);
  }

  @Override
  protected Object writeReplace()
  {
    return super.writeReplace();
  }
}
