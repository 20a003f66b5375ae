/*
 * Carries one battle log entry as a nested record message in field 1, present when bit 0x1 of
 * bitField0_ is set. parseFrom builds a message by merging bytes into a new builder, and toBuilder
 * copies this one into a builder so it can be changed. The size is computed once and cached, and
 * writeTo runs that pass before writing the nested record and the unknown fields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBBattleLogNotification
  extends GeneratedMessage
  implements BattleLogNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBBattleLogNotification defaultInstance;
  private static final long serialVersionUID = 0L;
  int bitField0_;
  /**
   * Nested record; on the default instance it is the record type's default instance rather than
   * null.
   */
  ProtoRealtimeBattle$PBRecordItem log_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    ProtoRealtimeBattle$PBBattleLogNotification localPBBattleLogNotification = new ProtoRealtimeBattle$PBBattleLogNotification(true);
    defaultInstance = localPBBattleLogNotification;
    localPBBattleLogNotification.initFields();
  }
  
  ProtoRealtimeBattle$PBBattleLogNotification(BattleLogNotificationBuilder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private ProtoRealtimeBattle$PBBattleLogNotification(boolean paramBoolean) {}
  
  public static ProtoRealtimeBattle$PBBattleLogNotification getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static ProtoRealtimeBattle$PBBattleLogNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    // Parse failures surface as InvalidProtocolBufferException from the builder chain.
    return ((BattleLogNotificationBuilder)newBuilderImpl().mergeFrom(paramArrayOfByte)).buildParsed();
  }
  
  public static BattleLogNotificationBuilder newBuilder(ProtoRealtimeBattle$PBBattleLogNotification paramPBBattleLogNotification)
  {
    return newBuilderImpl().mergeFrom(paramPBBattleLogNotification);
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbBattleLogNotificationDescriptor;
  }
  
  public static BattleLogNotificationBuilder newBuilderImpl()
  {
    return BattleLogNotificationBuilder.create();
  }
  
  private void initFields()
  {
    this.log_ = ProtoRealtimeBattle$PBRecordItem.getDefaultInstance();
  }
  
  @Override
  public Message getDefaultInstanceForType()
  {
    return getDefaultInstanceRef();
  }
  
  public ProtoRealtimeBattle$PBBattleLogNotification getDefaultInstanceRef()
  {
    return defaultInstance;
  }
  
  /**
   * Returns the stored record whether or not hasLog is true; use hasLog to tell an unset log from
   * one that was set to a default value.
   */
  public ProtoRealtimeBattle$PBRecordItem getLog()
  {
    return this.log_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int j = this.memoizedSerializedSize;
    if (j != -1) {
      return j;
    }
    int i = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // Example: a record whose own size is 10 costs 1 tag + 1 length byte + 10 = 12 bytes; a
      // record of 128 bytes or more needs a second length byte.
      i = 0 + CodedOutputStream.computeMessageSize(1, this.log_);
    }
    j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }
  
  public boolean hasLog()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbBattleLogNotificationAccessorTable;
  }
  
  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so after the first call the cached answer is always true.
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public BattleLogNotificationBuilder toBuilder()
  {
    return toBuilderImpl();
  }
  
  @Override
  public Message.Builder newBuilderForType()
  {
    return newBuilderInstance();
  }
  
  protected BattleLogNotificationBuilder newBuilderForParent(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    // The parent argument is ignored; this matches newBuilderImpl.
    return BattleLogNotificationBuilder.create();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return newBuilderForParent(paramBuilderParent);
  }
  
  public BattleLogNotificationBuilder newBuilderInstance()
  {
    return newBuilderImpl();
  }
  
  public BattleLogNotificationBuilder toBuilderImpl()
  {
    return newBuilder(this);
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Caches this message's size and, through computeMessageSize, the nested record's size before
    // the record is written with its length prefix.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeMessage(1, this.log_);
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
}
