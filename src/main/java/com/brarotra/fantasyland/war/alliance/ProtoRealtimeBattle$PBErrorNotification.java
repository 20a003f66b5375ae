/*
 * Protobuf message carrying a single int error code in field 1, flagged by bit 0x1 of bitField0_.
 * parseFrom decodes bytes through a ProtoRealtimeBattle$ErrorNotification builder, and toBuilder
 * or newBuilderFrom start a builder from an existing message. getSerializedSize memoizes the
 * encoded length of the code plus any unknown fields. writeTo calls it before writing the code and
 * the unknown fields. The static block sets the default instance's code to 0.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBErrorNotification extends GeneratedMessage
  implements PBErrorNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBErrorNotification defaultInstance = new ProtoRealtimeBattle$PBErrorNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Only bit 0x1 is used. It tells an explicit code of 0 apart from an absent code, which getCode
   * alone cannot.
   */
  int bitField0_;
  /**
   * Reported by getCode whether or not bit 0x1 is set.
   */
  int code_;
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Used by the builder when it produces a message. The builder sets code_ and the presence bit.
   */
  ProtoRealtimeBattle$PBErrorNotification(ProtoRealtimeBattle$ErrorNotification paramErrorNotification)
  {
    super(paramErrorNotification);
  }

  private ProtoRealtimeBattle$PBErrorNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBErrorNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbErrorNotificationDescriptor;
  }

  public static ProtoRealtimeBattle$ErrorNotification newBuilder()
  {
    return ProtoRealtimeBattle$ErrorNotification.create();
  }

  public static ProtoRealtimeBattle$ErrorNotification newBuilderFrom(ProtoRealtimeBattle$PBErrorNotification paramPBErrorNotification)
  {
    ProtoRealtimeBattle$ErrorNotification localErrorNotification = newBuilder();
    return localErrorNotification.mergeFrom(paramPBErrorNotification);
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferException. An empty array gives a message with
   * hasCode false and code 0.
   */
  public static ProtoRealtimeBattle$PBErrorNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return ((ProtoRealtimeBattle$ErrorNotification)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  private void initFields()
  {
    this.code_ = 0;
  }

  public int getCode()
  {
    return this.code_;
  }

  public ProtoRealtimeBattle$PBErrorNotification getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    // int32 values are varint encoded: code 7 costs 2 bytes (tag plus one byte), code 300 costs 3,
    // and a negative code costs 11 (tag plus ten varint bytes).
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeInt32Size(1, this.code_);
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public boolean hasCode()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  // Initialization check; the first call marks the message as initialized.
  @Override
  public final boolean isInitialized()
  {
    // The message has no required field, so the first call caches 1 and returns true.
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbErrorNotificationAccessorTable;
  }

  public ProtoRealtimeBattle$ErrorNotification newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$ErrorNotification newBuilderForType(GeneratedMessage.BuilderParent parambz)
  {
    return ProtoRealtimeBattle$ErrorNotification.create();
  }

  public ProtoRealtimeBattle$ErrorNotification newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ProtoRealtimeBattle$ErrorNotification toBuilder()
  {
    return newBuilderFromThis();
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the memoized size before the code and unknown fields are written.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(1, this.code_);
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
