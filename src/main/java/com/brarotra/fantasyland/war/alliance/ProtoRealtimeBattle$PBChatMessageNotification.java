/*
 * Protobuf message holding two optional strings: name in field 1 (bit 0x1) and content in field 2
 * (bit 0x2). Each string field stores either a String or a ByteString. getName and getContent
 * decode bytes to text on demand, while getNameBytes and getContentBytes encode text to UTF-8
 * bytes for sizing and writing, and each stores back what it produced. parseFrom decodes bytes
 * through a ProtoRealtimeBattle$ChatMessageNotification builder. getSerializedSize memoizes the
 * encoded length, and writeTo calls it before writing both strings and the unknown fields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBChatMessageNotification extends GeneratedMessage
  implements PBChatMessageNotificationOrBuilder
{
  private static final ProtoRealtimeBattle$PBChatMessageNotification defaultInstance = new ProtoRealtimeBattle$PBChatMessageNotification(true);
  private static final long serialVersionUID = 0L;
  /**
   * Either a String or a ByteString. The public getter and the private bytes accessor each replace
   * it with the form they return.
   */
  Object content_;
  int bitField0_;
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;
  /**
   * Same dual String or ByteString storage as content_, converted by getName and getNameBytes.
   */
  Object name_;

  static
  {
    defaultInstance.initFields();
  }

  /**
   * Used by the builder to produce a message. The builder sets name_, content_ and bitField0_.
   */
  ProtoRealtimeBattle$PBChatMessageNotification(ProtoRealtimeBattle$ChatMessageNotification paramChatMessageNotification)
  {
    super(paramChatMessageNotification);
  }

  private ProtoRealtimeBattle$PBChatMessageNotification(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBChatMessageNotification getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbChatMessageNotificationDescriptor;
  }

  public static ProtoRealtimeBattle$ChatMessageNotification newBuilder()
  {
    return ProtoRealtimeBattle$ChatMessageNotification.create();
  }

  public static ProtoRealtimeBattle$ChatMessageNotification newBuilderFrom(ProtoRealtimeBattle$PBChatMessageNotification paramPBChatMessageNotification)
  {
    ProtoRealtimeBattle$ChatMessageNotification localChatMessageNotification = newBuilder();
    return localChatMessageNotification.mergeFrom(paramPBChatMessageNotification);
  }

  /**
   * Throws InvalidProtocolBufferException on malformed input. Fields missing from the bytes keep
   * their empty-string defaults with presence bits clear.
   */
  public static ProtoRealtimeBattle$PBChatMessageNotification parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return ((ProtoRealtimeBattle$ChatMessageNotification)newBuilder().mergeFrom(paramArrayOfByte)).buildParsed();
  }

  // Returns the content field as bytes, caching the converted value.
  private ByteString getContentBytes()
  {
    Object localObject = this.content_;
    if ((localObject instanceof String))
    {
      ByteString localf = ByteString.copyFromUtf8((String)localObject);
      // Caching means the UTF-8 encoding done for getSerializedSize is reused by writeTo instead
      // of being repeated.
      this.content_ = localf;
      return localf;
    }
    return (ByteString)localObject;
  }

  // Returns the name field as bytes, caching the converted value.
  private ByteString getNameBytes()
  {
    Object localObject = this.name_;
    if ((localObject instanceof String))
    {
      ByteString localf = ByteString.copyFromUtf8((String)localObject);
      // Same caching as content: one encoding serves both the size computation and the write.
      this.name_ = localf;
      return localf;
    }
    return (ByteString)localObject;
  }

  private void initFields()
  {
    // Runs only on the default instance. Both fields start as empty strings, so its getters return
    // "" rather than null.
    this.name_ = "";
    this.content_ = "";
  }

  public ProtoRealtimeBattle$PBChatMessageNotification getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public String getName()
  {
    Object localObject = this.name_;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localf = (ByteString)localObject;
    String str = localf.toStringUtf8();
    // A String is cached only when the bytes are valid UTF-8. Otherwise the ByteString is kept, so
    // re-serializing writes the received bytes rather than the replacement characters in the
    // decoded text.
    if (Internal.isValidUtf8(localf))
      this.name_ = str;
    return str;
  }

  public String getContent()
  {
    Object localObject = this.content_;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localf = (ByteString)localObject;
    String str = localf.toStringUtf8();
    // Same rule as getName: invalid UTF-8 content stays stored as bytes.
    if (Internal.isValidUtf8(localf))
      this.content_ = str;
    return str;
  }

  // Computes the serialized size once and caches it.
  @Override
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    // Each present string costs a tag, a varint length and its UTF-8 bytes. Name "Al" costs 1 + 1
    // + 2 = 4, and content "hi!" costs 1 + 1 + 3 = 5, for a total of 9.
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeBytesSize(2, getContentBytes());
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public boolean hasContent()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasName()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  // Initialization check; the first call marks the message as initialized.
  @Override
  public final boolean isInitialized()
  {
    // Neither string is required, so the check always ends in true and is cached as 1.
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbChatMessageNotificationAccessorTable;
  }

  public ProtoRealtimeBattle$ChatMessageNotification newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$ChatMessageNotification newBuilderForType(GeneratedMessage.BuilderParent parambz)
  {
    return ProtoRealtimeBattle$ChatMessageNotification.create();
  }

  public ProtoRealtimeBattle$ChatMessageNotification newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ProtoRealtimeBattle$ChatMessageNotification toBuilder()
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
    // Memoizes the size and leaves both strings in ByteString form before writing.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeBytes(1, getNameBytes());
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeBytes(2, getContentBytes());
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
