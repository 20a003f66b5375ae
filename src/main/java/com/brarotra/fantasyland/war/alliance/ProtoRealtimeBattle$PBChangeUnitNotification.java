/*
 * Protobuf message that carries a single nested PBUnitData in field 1, flagged by bit 0x1 of
 * bitField0_. parseFrom decodes bytes through a ProtoRealtimeBattle$ChangeUnitNotification
 * builder. toBuilder and newBuilderFrom start a builder from an existing message.
 * getSerializedSize memoizes the encoded length, counting the nested unit and any unknown fields.
 * writeTo calls it before writing the unit and the unknown fields. The static block sets the
 * shared default instance's unit to the PBUnitData default.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBChangeUnitNotification extends GeneratedMessage
  implements PBChangeUnitNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBChangeUnitNotification defaultInstance = new ProtoRealtimeBattle$PBChangeUnitNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Only bit 0x1 is used. It records whether unit_ was set, so getUnit alone cannot tell a set
   * empty unit from an absent one.
   */
  int bitField0_;
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;
  ProtoRealtimeBattle$PBUnitData unit_;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Used by the builder when it produces a message. The builder supplies unit_ and the presence
   * bit.
   */
  ProtoRealtimeBattle$PBChangeUnitNotification(ProtoRealtimeBattle$ChangeUnitNotification paramChangeUnitNotification)
  {
    super(paramChangeUnitNotification);
  }

  private ProtoRealtimeBattle$PBChangeUnitNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBChangeUnitNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbChangeUnitNotificationDescriptor;
  }

  public static ProtoRealtimeBattle$ChangeUnitNotification newBuilder()
  {
    return ProtoRealtimeBattle$ChangeUnitNotification.create();
  }

  public static ProtoRealtimeBattle$ChangeUnitNotification newBuilderFrom(ProtoRealtimeBattle$PBChangeUnitNotification paramPBChangeUnitNotification)
  {
    ProtoRealtimeBattle$ChangeUnitNotification localChangeUnitNotification = newBuilder();
    return localChangeUnitNotification.mergeFrom(paramPBChangeUnitNotification);
  }

  /**
   * Malformed bytes raise InvalidProtocolBufferException. An empty array yields a message with
   * hasUnit false.
   */
  public static ProtoRealtimeBattle$PBChangeUnitNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return ((ProtoRealtimeBattle$ChangeUnitNotification)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  private void initFields()
  {
    // Runs only for the default instance, so getUnit on the default instance returns the
    // PBUnitData default rather than null.
    this.unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
  }

  public ProtoRealtimeBattle$PBChangeUnitNotification getDefaultInstanceForType()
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
    // A present unit costs a tag, a varint length and the nested size. A nested size of 200 needs
    // two length bytes, giving 1 + 2 + 200 = 203.
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeMessageSize(1, this.unit_);
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public ProtoRealtimeBattle$PBUnitData getUnit()
  {
    return this.unit_;
  }

  public boolean hasUnit()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  // Initialization check; the first call marks the message as initialized.
  @Override
  public final boolean isInitialized()
  {
    // No field is required, so the first call records 1 and every later call returns true from the
    // cache.
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbChangeUnitNotificationAccessorTable;
  }

  public ProtoRealtimeBattle$ChangeUnitNotification newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$ChangeUnitNotification newBuilderForType(GeneratedMessage.BuilderParent parambz)
  {
    return ProtoRealtimeBattle$ChangeUnitNotification.create();
  }

  public ProtoRealtimeBattle$ChangeUnitNotification newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ProtoRealtimeBattle$ChangeUnitNotification toBuilder()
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
    // Computes and memoizes the size before writing, so the size reported earlier and the bytes
    // written here follow the same presence test.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeMessage(1, this.unit_);
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
