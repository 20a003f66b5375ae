/*
 * Holds an auto-fight state message with two optional fields, a string key (field 1) and a boolean
 * flag (field 2), whose presence is tracked by bits 0x1 and 0x2 of bitField0_. Messages are made
 * through a builder. parseFrom merges raw bytes into a fresh builder and finishes it with
 * buildParsed, and toBuilder copies this message into a new builder with mergeFrom. The key is
 * kept as either a String or a ByteString and is converted lazily to whichever form a caller asks
 * for. writeTo first fills the size cache, then writes each present field in field-number order,
 * followed by any unknown fields.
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

public final class ProtoRealtimeBattle$PBAutoFightStateNotification
  extends GeneratedMessage
  implements AutoFightStateNotificationOrBuilder
{
  /**
   * One shared empty message built in the static block; getDefaultInstance,
   * getDefaultInstanceForType and getDefaultInstanceRef all return this same object.
   */
  private static final ProtoRealtimeBattle$PBAutoFightStateNotification defaultInstance;
  private static final long serialVersionUID = 0L;
  boolean autoFight_;
  /**
   * A field is written only when its bit is set, so a non-default value with its bit cleared is
   * still left out of the output.
   */
  int bitField0_;
  /**
   * Holds either a String or a ByteString; getKey and getKeyBytes store back the form they
   * produce, so repeated calls skip the conversion.
   */
  Object key_;
  private byte memoizedIsInitialized = -1;
  /**
   * Size cache where -1 means not yet computed; nothing in this class resets it once it is filled.
   */
  private int memoizedSerializedSize = -1;
  
  static
  {
    ProtoRealtimeBattle$PBAutoFightStateNotification localPBAutoFightStateNotification = new ProtoRealtimeBattle$PBAutoFightStateNotification(true);
    defaultInstance = localPBAutoFightStateNotification;
    // initFields runs after the object is stored in defaultInstance, giving the default an empty
    // key and autoFight false with no presence bits set.
    localPBAutoFightStateNotification.initFields();
  }
  
  ProtoRealtimeBattle$PBAutoFightStateNotification(AutoFightStateNotificationBuilder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private ProtoRealtimeBattle$PBAutoFightStateNotification(boolean paramBoolean) {}
  
  public static ProtoRealtimeBattle$PBAutoFightStateNotification getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static ProtoRealtimeBattle$PBAutoFightStateNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return ((AutoFightStateNotificationBuilder)newBuilderImpl().mergeFrom(paramArrayOfByte)).buildParsed();
  }
  
  public static AutoFightStateNotificationBuilder newBuilder(ProtoRealtimeBattle$PBAutoFightStateNotification paramPBAutoFightStateNotification)
  {
    return newBuilderImpl().mergeFrom(paramPBAutoFightStateNotification);
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbAutoFightStateNotificationDescriptor;
  }
  
  public static AutoFightStateNotificationBuilder newBuilderImpl()
  {
    return AutoFightStateNotificationBuilder.create();
  }
  
  /**
   * Encodes a String key to UTF-8 once and keeps the bytes, so size computation and writeTo reuse
   * the same ByteString.
   */
  private ByteString getKeyBytes()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String))
    {
      localObject = ByteString.copyFromUtf8((String)localObject);
      this.key_ = localObject;
      return (ByteString)localObject;
    }
    return (ByteString)localObject;
  }
  
  private void initFields()
  {
    this.key_ = "";
    this.autoFight_ = false;
  }
  
  @Override
  public Message getDefaultInstanceForType()
  {
    return getDefaultInstanceRef();
  }
  
  public ProtoRealtimeBattle$PBAutoFightStateNotification getDefaultInstanceRef()
  {
    return defaultInstance;
  }
  
  public boolean getAutoFight()
  {
    return this.autoFight_;
  }
  
  /**
   * The decoded String is cached only when the bytes are valid UTF-8; invalid bytes are decoded
   * again on every call, and the raw bytes stay in place for writing.
   */
  public String getKey()
  {
    Object localObject = this.key_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    localObject = (ByteString)localObject;
    String str = ((ByteString)localObject).toStringUtf8();
    if (Internal.isValidUtf8((ByteString)localObject)) {
      this.key_ = str;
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
    int k = 0;
    j = k;
    // Example: with key "ab" set and autoFight set, field 1 takes 1 tag + 1 length + 2 data = 4
    // bytes and field 2 takes 1 tag + 1 value = 2 bytes, so the total is 6 before unknown fields.
    if ((this.bitField0_ & 0x1) == 1) {
      j = 0 + CodedOutputStream.computeBytesSize(1, getKeyBytes());
    }
    int i = j;
    if ((this.bitField0_ & 0x2) == 2) {
      i = j + CodedOutputStream.computeBoolSize(2, this.autoFight_);
    }
    j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }
  
  public boolean hasAutoFight()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public boolean hasKey()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbAutoFightStateNotificationAccessorTable;
  }
  
  @Override
  public final boolean isInitialized()
  {
    // There are no required fields, so the first call stores 1 and every call returns true.
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public AutoFightStateNotificationBuilder toBuilder()
  {
    return toBuilderImpl();
  }
  
  @Override
  public Message.Builder newBuilderForType()
  {
    return newBuilderInstance();
  }
  
  /**
   * The parent argument is not used; the result is built the same way as newBuilderImpl.
   */
  protected AutoFightStateNotificationBuilder newBuilderForParent(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return AutoFightStateNotificationBuilder.create();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return newBuilderForParent(paramBuilderParent);
  }
  
  public AutoFightStateNotificationBuilder newBuilderInstance()
  {
    return newBuilderImpl();
  }
  
  public AutoFightStateNotificationBuilder toBuilderImpl()
  {
    return newBuilder(this);
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Called for its side effects: it memoizes the size and converts a String key to bytes before
    // anything is written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getKeyBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      paramCodedOutputStream.writeBool(2, this.autoFight_);
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }
}
