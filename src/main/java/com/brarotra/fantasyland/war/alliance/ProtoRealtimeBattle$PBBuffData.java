/*
 * Protobuf message for one buff entry with three optional fields: an int type id (field 2), a
 * float buff value (field 3) and a string extra (field 4). Each field has a presence bit in
 * bitField0_. Instances come from the ProtoRealtimeBattle$BuffData builder, which newBuilder,
 * toBuilder and newBuilderFrom return. The shared default instance is made by the private
 * constructor and filled by initFields in the static block. getSerializedSize computes and
 * memoizes the encoded length, and writeTo calls it before writing the present fields and then any
 * unknown fields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBBuffData extends GeneratedMessage
  implements PBBuffDataOrBuilder
{
  /**
   * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType. Its fields
   * are set only once, by the static block below.
   */
  private static final ProtoRealtimeBattle$PBBuffData defaultInstance = new ProtoRealtimeBattle$PBBuffData(true);
  private static final long serialVersionUID = 0L;
  float buff_;
  /**
   * Presence bits: 0x1 marks typeId_, 0x2 marks buff_ and 0x4 marks extra_. Getters return the
   * stored value even when the bit is clear, so callers must check hasX to tell an unset field
   * from a zero or empty one.
   */
  int bitField0_;
  /**
   * Holds either a String or a ByteString. getExtra and getExtraBytes each store back the form
   * they produce, so the runtime type depends on which accessor ran last.
   */
  Object extra_;
  /**
   * -1 means the size is not computed yet. getSerializedSize stores its result here, and this
   * class never resets it.
   */
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;
  int typeId_;

  static
  {
    defaultInstance.initFields();
  }

  ProtoRealtimeBattle$PBBuffData(ProtoRealtimeBattle$BuffData paramBuffData)
  {
    super(paramBuffData);
  }

  /**
   * Builds the default instance without a builder. Its fields keep Java defaults until initFields
   * runs from the static block.
   */
  private ProtoRealtimeBattle$PBBuffData(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBBuffData getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbBuffDataDescriptor;
  }

  public static ProtoRealtimeBattle$BuffData newBuilder()
  {
    return ProtoRealtimeBattle$BuffData.create();
  }

  public static ProtoRealtimeBattle$BuffData newBuilderFrom(ProtoRealtimeBattle$PBBuffData paramPBBuffData)
  {
    ProtoRealtimeBattle$BuffData localBuffData = newBuilder();
    return localBuffData.mergeFrom(paramPBBuffData);
  }

  // Returns the extra field as bytes, caching the converted value.
  private ByteString getExtraBytes()
  {
    Object localObject = this.extra_;
    if ((localObject instanceof String))
    {
      ByteString localf = ByteString.copyFromUtf8((String)localObject);
      // getSerializedSize and writeTo both call this method, so caching the encoded bytes means
      // the string is UTF-8 encoded only once.
      this.extra_ = localf;
      return localf;
    }
    return (ByteString)localObject;
  }

  private void initFields()
  {
    this.typeId_ = 0;
    this.buff_ = 0.0F;
    this.extra_ = "";
  }

  public ProtoRealtimeBattle$PBBuffData getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public float getBuff()
  {
    return this.buff_;
  }

  public String getExtra()
  {
    Object localObject = this.extra_;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localf = (ByteString)localObject;
    String str = localf.toStringUtf8();
    // Only valid UTF-8 is cached back as a String. Invalid bytes stay stored as the ByteString, so
    // writeTo re-emits the original bytes rather than the lossy decoded text.
    if (Internal.isValidUtf8(localf))
      this.extra_ = str;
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
    // Each present field adds a tag plus its value. For example, typeId_ 5 at field 2 costs 2
    // bytes (one tag byte, one varint byte), buff_ costs 5 (tag plus 4 float bytes), and extra
    // "ab" at field 4 costs 4 (tag, length, two bytes), for a total of 11.
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeInt32Size(2, this.typeId_);
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeFloatSize(3, this.buff_);
    if ((0x4 & this.bitField0_) == 4)
      j += CodedOutputStream.computeBytesSize(4, getExtraBytes());
    int k = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = k;
    return k;
  }

  public int getTypeId()
  {
    return this.typeId_;
  }

  public boolean hasBuff()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasExtra()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public boolean hasTypeId()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  // Initialization check; the first call marks the message as initialized.
  @Override
  public final boolean isInitialized()
  {
    // No field is required, so the first call settles on true and caches it as 1.
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbBuffDataAccessorTable;
  }

  public ProtoRealtimeBattle$BuffData newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$BuffData newBuilderForType(GeneratedMessage.BuilderParent parambz)
  {
    return ProtoRealtimeBattle$BuffData.create();
  }

  public ProtoRealtimeBattle$BuffData newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ProtoRealtimeBattle$BuffData toBuilder()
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
    // Called first so the memoized size is filled before writing. The fields below are written
    // under the same presence tests the size used.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(2, this.typeId_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeFloat(3, this.buff_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeBytes(4, getExtraBytes());
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
