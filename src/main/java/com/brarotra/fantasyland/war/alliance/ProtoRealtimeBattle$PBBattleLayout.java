/*
 * Describes a battle layout message: an optional int32 hp (field 1, presence bit 0x1) and a
 * repeated list of segment layouts (field 2). Instances come from newBuilder() or by copying an
 * existing layout with newBuilder(layout) or toBuilder. Size computation and writeTo walk the
 * fields in the same order: hp first, then each segment as a length-delimited nested message, then
 * unknown fields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBBattleLayout
  extends GeneratedMessage
  implements BattleLayoutOrBuilder
{
  private static final ProtoRealtimeBattle$PBBattleLayout defaultInstance;
  private static final long serialVersionUID = 0L;
  int bitField0_;
  int hp_;
  /**
   * Segments have no presence bit; every element is serialized, and an empty list writes nothing
   * for field 2.
   */
  List<ProtoRealtimeBattle$PBBattleSegmentLayout> segments_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    ProtoRealtimeBattle$PBBattleLayout localPBBattleLayout = new ProtoRealtimeBattle$PBBattleLayout(true);
    defaultInstance = localPBBattleLayout;
    // The default instance starts with hp 0 and an empty list rather than null, so size and count
    // calls work on it.
    localPBBattleLayout.initFields();
  }
  
  ProtoRealtimeBattle$PBBattleLayout(BattleLayoutBuilder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private ProtoRealtimeBattle$PBBattleLayout(boolean paramBoolean) {}
  
  public static ProtoRealtimeBattle$PBBattleLayout getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static BattleLayoutBuilder newBuilder(ProtoRealtimeBattle$PBBattleLayout paramPBBattleLayout)
  {
    return newBuilderImpl().mergeFrom(paramPBBattleLayout);
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbBattleLayoutDescriptor;
  }
  
  public static BattleLayoutBuilder newBuilderImpl()
  {
    return BattleLayoutBuilder.create();
  }
  
  private void initFields()
  {
    this.hp_ = 0;
    this.segments_ = Collections.emptyList();
  }
  
  @Override
  public Message getDefaultInstanceForType()
  {
    return getDefaultInstanceRef();
  }
  
  public ProtoRealtimeBattle$PBBattleLayout getDefaultInstanceRef()
  {
    return defaultInstance;
  }
  
  public int getHp()
  {
    return this.hp_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int i2 = this.memoizedSerializedSize;
    if (i2 != -1) {
      return i2;
    }
    int i = 0;
    int j = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // Example: hp 100 takes 1 tag + 1 value byte = 2, while a negative hp takes 1 + 10 bytes
      // because negative int32 values are encoded as ten-byte varints.
      i = CodedOutputStream.computeInt32Size(1, this.hp_) + 0;
    }
    while (j < this.segments_.size())
    {
      // Each segment adds 1 tag byte, a varint of its length and its own serialized size.
      i += CodedOutputStream.computeMessageSize(2, (MessageLite)this.segments_.get(j));
      j++;
    }
    j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }
  
  public ProtoRealtimeBattle$PBBattleSegmentLayout getSegments(int paramInt)
  {
    // An index outside 0 to getSegmentsCount() - 1 throws from List.get.
    return (ProtoRealtimeBattle$PBBattleSegmentLayout)this.segments_.get(paramInt);
  }
  
  public List<ProtoRealtimeBattle$PBBattleSegmentLayout> getSegmentsList()
  {
    // Returns the stored list itself, not a copy.
    return this.segments_;
  }
  
  public boolean hasHp()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbBattleLayoutAccessorTable;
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
  public BattleLayoutBuilder toBuilder()
  {
    return toBuilderImpl();
  }
  
  @Override
  public Message.Builder newBuilderForType()
  {
    return newBuilderInstance();
  }
  
  protected BattleLayoutBuilder newBuilderForParent(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return BattleLayoutBuilder.create();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return newBuilderForParent(paramBuilderParent);
  }
  
  public BattleLayoutBuilder newBuilderInstance()
  {
    return newBuilderImpl();
  }
  
  public BattleLayoutBuilder toBuilderImpl()
  {
    return newBuilder(this);
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills this size cache and, through computeMessageSize, each nested segment's size before any
    // bytes are written.
    getSerializedSize();
    int i = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeInt32(1, this.hp_);
    }
    while (i < this.segments_.size())
    {
      paramCodedOutputStream.writeMessage(2, (MessageLite)this.segments_.get(i));
      i += 1;
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  public int getSegmentsCount()
  {
    return segments_.size();
  }

  public static BattleLayoutBuilder newBuilder()
  {
    return BattleLayoutBuilder.create();
  }
}
