/*
 * Wraps a single optional string, jsonString (field 1), as a battle-end protobuf message; its
 * presence is the 0x1 bit of bitField0_. Parsing goes through a fresh builder with mergeFrom and
 * buildParsed, and toBuilder seeds a new builder by merging this message into it. The string is
 * stored in whichever form, String or ByteString, was last needed: getJsonString decodes it and
 * getJsonStringBytes encodes it. Serialization measures and memoizes the size first, then writes
 * the string field and any unknown fields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBBattleEndNotification
  extends GeneratedMessage
  implements BattleEndNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBBattleEndNotification defaultInstance;
  private static final long serialVersionUID = 0L;
  int bitField0_;
  /**
   * Either a String or a ByteString; each accessor swaps in the converted form, so later reads of
   * that form are direct.
   */
  Object jsonString_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 marks the size as not yet computed; after the first computation the same value is returned.
   */
  private int memoizedSerializedSize = -1;
  
  static
  {
    ProtoRealtimeBattle$PBBattleEndNotification localPBBattleEndNotification = new ProtoRealtimeBattle$PBBattleEndNotification(true);
    defaultInstance = localPBBattleEndNotification;
    // The default instance ends up with an empty string and no presence bit, so hasJsonString is
    // false on it.
    localPBBattleEndNotification.initFields();
  }
  
  ProtoRealtimeBattle$PBBattleEndNotification(BattleEndNotificationBuilder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private ProtoRealtimeBattle$PBBattleEndNotification(boolean paramBoolean) {}
  
  public static ProtoRealtimeBattle$PBBattleEndNotification getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static ProtoRealtimeBattle$PBBattleEndNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    // Parse failures surface as InvalidProtocolBufferException from the builder chain.
    return ((BattleEndNotificationBuilder)newBuilderImpl().mergeFrom(paramArrayOfByte)).buildParsed();
  }
  
  public static BattleEndNotificationBuilder newBuilder(ProtoRealtimeBattle$PBBattleEndNotification paramPBBattleEndNotification)
  {
    return newBuilderImpl().mergeFrom(paramPBBattleEndNotification);
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbBattleEndNotificationDescriptor;
  }
  
  public static BattleEndNotificationBuilder newBuilderImpl()
  {
    return BattleEndNotificationBuilder.create();
  }
  
  private ByteString getJsonStringBytes()
  {
    Object localObject = this.jsonString_;
    if ((localObject instanceof String))
    {
      localObject = ByteString.copyFromUtf8((String)localObject);
      this.jsonString_ = localObject;
      return (ByteString)localObject;
    }
    return (ByteString)localObject;
  }
  
  private void initFields()
  {
    this.jsonString_ = "";
  }
  
  @Override
  public Message getDefaultInstanceForType()
  {
    return getDefaultInstanceRef();
  }
  
  public ProtoRealtimeBattle$PBBattleEndNotification getDefaultInstanceRef()
  {
    return defaultInstance;
  }
  
  public String getJsonString()
  {
    Object localObject = this.jsonString_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (ByteString)localObject;
    // Invalid UTF-8 still yields a String through toStringUtf8, but the field keeps its bytes, so
    // writeTo sends the original data back unchanged.
    String str = ((ByteString)localObject).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject)) {
      this.jsonString_ = str;
    }
    return str;
  }
  
  @Override
  public int getSerializedSize()
  {
    int j = this.memoizedSerializedSize;
    if (j != -1) {
      return j;
    }
    int i = 0;
    // Example: a 200-byte JSON string costs 1 tag byte + 2 length bytes (200 is above 127, so its
    // varint needs two bytes) + 200 = 203 bytes.
    if ((this.bitField0_ & 0x1) == 1) {
      i = 0 + CodedOutputStream.computeBytesSize(1, getJsonStringBytes());
    }
    j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }
  
  public boolean hasJsonString()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbBattleEndNotificationAccessorTable;
  }
  
  @Override
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public BattleEndNotificationBuilder toBuilder()
  {
    return toBuilderImpl();
  }
  
  @Override
  public Message.Builder newBuilderForType()
  {
    return newBuilderInstance();
  }
  
  protected BattleEndNotificationBuilder newBuilderForParent(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    // The parent is not used; the builder is created exactly as newBuilderImpl does.
    return BattleEndNotificationBuilder.create();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return newBuilderForParent(paramBuilderParent);
  }
  
  public BattleEndNotificationBuilder newBuilderInstance()
  {
    return newBuilderImpl();
  }
  
  public BattleEndNotificationBuilder toBuilderImpl()
  {
    return newBuilder(this);
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills the size cache and turns a String value into bytes before the field is written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getJsonStringBytes());
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
}
