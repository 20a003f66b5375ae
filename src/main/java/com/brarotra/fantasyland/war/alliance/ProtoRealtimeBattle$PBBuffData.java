package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.bb;
import com.google.protobuf.bz;
import com.google.protobuf.cd;
import com.google.protobuf.cl;
import com.google.protobuf.cq;
import com.google.protobuf.cr;
import com.google.protobuf.ct;
import com.google.protobuf.f;

import java.io.IOException;

/**
 * Immutable message with optional typeId (field 2), buff (field 3) and extra (field 4); bit 0x1,
 * 0x2 and 0x4 of bitField0_ record which of them were set.
 */
public final class ProtoRealtimeBattle$PBBuffData extends GeneratedMessage
  implements ProtoRealtimeBattle$PBBuffDataOrBuilder
{
  /**
   * Shared default built by the boolean constructor, which skips the builder; its fields are
   * filled by the static block below.
   */
  private static final ProtoRealtimeBattle$PBBuffData defaultInstance = new ProtoRealtimeBattle$PBBuffData(true);
  private static final long serialVersionUID = 0L;
  float buff_;
  int bitField0_;
  /**
   * Holds either a String or its byte form f; the accessors swap one for the other in place.
   */
  Object extra_;
  /**
   * -1 means the size has not been computed yet; any other value is the cached byte count.
   */
  private int memoizedSerializedSize = -1;
  private byte memoizedIsInitialized = -1;
  int typeId_;

  static
  {
    defaultInstance.initFields();
  }

  private ProtoRealtimeBattle$PBBuffData(ProtoRealtimeBattle$BuffData paramBuffData)
  {
    super(paramBuffData);
  }

  private ProtoRealtimeBattle$PBBuffData(boolean paramBoolean)
  {
  }

  public static ProtoRealtimeBattle$PBBuffData getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final bb getDescriptor()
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
  private f getExtraBytes()
  {
    Object localObject = this.extra_;
    if ((localObject instanceof String))
    {
      f localf = f.a((String)localObject);
      this.extra_ = localf;
      return localf;
    }
    return (f)localObject;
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
    f localf = (f)localObject;
    String str = localf.c();
    // The decoded String replaces the bytes only when cl.a accepts them, so bytes it rejects keep
    // being decoded on each call.
    if (cl.a(localf))
      this.extra_ = str;
    return str;
  }

  // Computes the serialized size once and caches it.
  @Override
  public int F()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    // Fields whose presence bit is clear add nothing, so a message with no fields set measures
    // only its unknown fields.
    int j = 0;
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.e(2, this.typeId_);
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.b(3, this.buff_);
    if ((0x4 & this.bitField0_) == 4)
      j += CodedOutputStream.c(4, getExtraBytes());
    // Unknown fields kept from parsing count toward the size so that they are written back out
    // unchanged.
    int k = j + aa_().F();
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
  public final boolean E()
  {
    int i = this.memoizedIsInitialized;
    if (i != -1)
      return i == 1;
    // No field is required, so the check always passes and the answer is cached as 1.
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  protected cd X_()
  {
    return ProtoRealtimeBattle.pbBuffDataAccessorTable;
  }

  public ProtoRealtimeBattle$BuffData newBuilderForType()
  {
    return newBuilder();
  }

  protected ProtoRealtimeBattle$BuffData newBuilderForType(bz parambz)
  {
    return new ProtoRealtimeBattle$BuffData(parambz);
  }

  @Override
  protected cr b(bz parambz)
  {
    return newBuilderForType(parambz);
  }

  public ProtoRealtimeBattle$BuffData newBuilderFromThis()
  {
    return newBuilderFrom(this);
  }

  @Override
  public ct J()
  {
    return newBuilderFromThis();
  }

  @Override
  public cq K()
  {
    return getDefaultInstanceForType();
  }

  @Override
  public cr L()
  {
    return newBuilderForType();
  }

  @Override
  protected Object writeReplace()
  {
    return super.writeReplace();
  }

  @Override
  public void a(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Sizes are cached before writing; fields are written in field-number order 2, 3, 4, then the
    // unknown fields.
    F();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.a(2, this.typeId_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.a(3, this.buff_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.a(4, getExtraBytes());
    aa_().a(paramCodedOutputStream);
  }
}
