/*
 * Protobuf message pairing an int node id (field 2) with a nested PBBuffData (field 1), each
 * flagged by a presence bit in bitField0_. parseFrom decodes bytes by merging them into a
 * ProtoRealtimeBattle$ChangeBuffNotification builder and calling buildParsed. toBuilder and
 * newBuilderFrom copy an existing message into a fresh builder for editing. getSerializedSize
 * memoizes the encoded length, which includes the nested buff's own size. writeTo calls it, then
 * writes field 1, field 2 and the unknown fields in that order. The static block fills the shared
 * default instance, whose buff is the PBBuffData default.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBChangeBuffNotification extends GeneratedMessage
  implements PBChangeBuffNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBChangeBuffNotification defaultInstance = new ProtoRealtimeBattle$PBChangeBuffNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Nested message. Its own size and bytes are produced by PBBuffData's getSerializedSize and
   * writeTo when this message is measured or written.
   */
  ProtoRealtimeBattle$PBBuffData buff_;
  /**
   * Bit 0x1 marks nodeId_ and bit 0x2 marks buff_, so bit order differs from field-number order.
   * The size and write code test each bit against its own field.
   */
  int bitField0_;
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;
  int nodeId_;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Used by the builder to produce a message. The builder, not this class, sets the fields and
   * bitField0_.
   */
  ProtoRealtimeBattle$PBChangeBuffNotification(ProtoRealtimeBattle$ChangeBuffNotification paramChangeBuffNotification)
  {
    super(paramChangeBuffNotification);
  }

  private ProtoRealtimeBattle$PBChangeBuffNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBChangeBuffNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbChangeBuffNotificationDescriptor;
  }

  public static ProtoRealtimeBattle$ChangeBuffNotification newBuilder()
  {
    return ProtoRealtimeBattle$ChangeBuffNotification.create();
  }

  public static ProtoRealtimeBattle$ChangeBuffNotification newBuilderFrom(ProtoRealtimeBattle$PBChangeBuffNotification paramPBChangeBuffNotification)
  {
    ProtoRealtimeBattle$ChangeBuffNotification localChangeBuffNotification = newBuilder();
    return localChangeBuffNotification.mergeFrom(paramPBChangeBuffNotification);
  }

  /**
   * Throws InvalidProtocolBufferException when the bytes are not a well-formed message. Fields
   * absent from the input keep their builder defaults with their presence bits clear.
   */
  public static ProtoRealtimeBattle$PBChangeBuffNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return ((ProtoRealtimeBattle$ChangeBuffNotification)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  private void initFields()
  {
    this.nodeId_ = 0;
    // On the default instance, buff_ points to the PBBuffData default rather than null, so getBuff
    // there yields an empty buff.
    this.buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
  }

  public ProtoRealtimeBattle$PBBuffData getBuff()
  {
    return this.buff_;
  }

  public ProtoRealtimeBattle$PBChangeBuffNotification getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public int getNodeId()
  {
    return this.nodeId_;
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    // A present buff costs a tag, a length prefix and the nested size. A nested size of 11 gives 1
    // + 1 + 11 = 13 bytes, and nodeId_ 3 adds 2 more, for 15.
    if ((0x2 & this.bitField0_) == 2)
      j = 0 + CodedOutputStream.computeMessageSize(1, this.buff_);
    if ((0x1 & this.bitField0_) == 1)
      j += CodedOutputStream.computeInt32Size(2, this.nodeId_);
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public boolean hasBuff()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasNodeId()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  // Initialization check; the first call marks the message as initialized.
  @Override
  public final boolean isInitialized()
  {
    // Neither field is required, and the nested buff is not checked here, so the result is true
    // and cached.
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbChangeBuffNotificationAccessorTable;
  }

  public ProtoRealtimeBattle$ChangeBuffNotification newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$ChangeBuffNotification newBuilderForType(GeneratedMessage.BuilderParent parambz)
  {
    return ProtoRealtimeBattle$ChangeBuffNotification.create();
  }

  public ProtoRealtimeBattle$ChangeBuffNotification newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ProtoRealtimeBattle$ChangeBuffNotification toBuilder()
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
    // Fills this message's memoized size before any bytes are written.
    getSerializedSize();
    // Field 1 is written before field 2 even though its presence bit is 0x2, keeping the output in
    // ascending field-number order.
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeMessage(1, this.buff_);
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(2, this.nodeId_);
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
