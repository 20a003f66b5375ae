/*
 * Holds one army as an immutable protobuf message: a numeric key, a name, and a repeated list of
 * unit sub-messages. The name is stored as a String or a UTF-8 ByteString and swapped in place on
 * demand. getSerializedSize caches the size that writeTo relies on, and the presence of key and
 * name is a bit in bitField0_.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBArmyData extends GeneratedMessage
  implements PBArmyDataOrBuilder
{
  private static final long serialVersionUID = 0L;
  private static final ProtoRealtimeBattle$PBArmyData DEFAULT_INSTANCE;
  /**
   * Bit 0x1 marks key as present and bit 0x2 marks name. units has no bit and counts as present
   * when it is non-empty.
   */
  int bitField0_;
  long key_;
  /**
   * Either a String or a ByteString; getName and getNameBytes replace one form with the other.
   */
  Object name_;
  List<ProtoRealtimeBattle$PBUnitData> units_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  ProtoRealtimeBattle$PBArmyData(PBArmyDataBuilder builder)
  {
    super(builder);
  }

  /**
   * Only for DEFAULT_INSTANCE. The static block calls initFields right after, or name_ and units_
   * would stay null.
   */
  private ProtoRealtimeBattle$PBArmyData(boolean noInit)
  {
  }

  private void initFields() {
    this.key_ = 0L;
    this.name_ = "";
    this.units_ = Collections.emptyList();
  }

  public static ProtoRealtimeBattle$PBArmyData getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return ProtoRealtimeBattle.pbArmyDataDescriptor;
  }

  public static PBArmyDataBuilder newBuilder()
  {
    return PBArmyDataBuilder.create();
  }

  public static PBArmyDataBuilder newBuilder(ProtoRealtimeBattle$PBArmyData prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public boolean hasKey()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public boolean hasName()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    // There are no required fields, so the result is always true and is cached as 1.
    if (isInitialized != -1) return isInitialized == 1; this.memoizedIsInitialized = 1; return true; }

  @Override
  public int getSerializedSize() {
    // Returns the cached size if there is one. Otherwise it sums key, name bytes and each unit as
    // a separate field 3 entry, in the order writeTo uses.
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeInt64Size(1, this.key_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getNameBytes());
    }
    // Each unit message costs its tag, a length varint and its own serialized size.
    for (int i = 0; i < this.units_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, (ProtoRealtimeBattle$PBUnitData)this.units_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public ProtoRealtimeBattle$PBArmyData getDefaultInstanceForType() {
    return defaultInstance();
  }

  @Override
  public PBArmyDataBuilder newBuilderForType()
  {
    return newBuilderInstance();
  }

  public ProtoRealtimeBattle$PBArmyData defaultInstance()
  {
    return DEFAULT_INSTANCE; } 
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoRealtimeBattle.pbArmyDataAccessorTable;
  }

  private com.google.protobuf.ByteString getNameBytes()
  {
    Object ref = this.name_;
    // Encodes the String once and keeps the ByteString in its place, so sizing and writing share
    // the same bytes.
    if ((ref instanceof String)) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
      this.name_ = b;
      return b;
    }
    return (com.google.protobuf.ByteString)ref;
  }

  public long getKey()
  {
    return this.key_;
  }

  public String getName()
  {
    Object ref = this.name_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
    String s = bs.toStringUtf8();
    // Caches the decoded String only for valid UTF-8. Invalid bytes stay as a ByteString and are
    // decoded again on each call.
    if (com.google.protobuf.Internal.isValidUtf8(bs)) {
      this.name_ = s;
    }
    return s;
  }

  public int getUnitsCount()
  {
    return this.units_.size();
  }

  public ProtoRealtimeBattle$PBUnitData getUnits(int index)
  {
    // Throws IndexOutOfBoundsException for an index outside 0 to getUnitsCount() - 1.
    return (ProtoRealtimeBattle$PBUnitData)this.units_.get(index);
  }

  protected PBArmyDataBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
    return PBArmyDataBuilder.create();
  }

  @Override
  protected com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing. Units are then written in list order, after key and
    // name.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt64(1, this.key_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, getNameBytes());
    }
    for (int i = 0; i < this.units_.size(); i++) {
      output.writeMessage(3, (ProtoRealtimeBattle$PBUnitData)this.units_.get(i));
    }
    // Writes back unknown fields kept from parsing, so they survive a round trip.
    getUnknownFields().writeTo(output);
  }

  public PBArmyDataBuilder newBuilderInstance() {
    return newBuilder();
  }

  public PBArmyDataBuilder toBuilder() {
    return newBuilder(this);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  static
  {
    // Creates the shared default once, at class load.
    DEFAULT_INSTANCE = new ProtoRealtimeBattle$PBArmyData(true);
    DEFAULT_INSTANCE.initFields();
  }

  public java.util.List<ProtoRealtimeBattle$PBUnitData> getUnitsList() {
    return units_;
  }
}
