/*
 * Represents one battle segment: an optional nested account draft (field 1, bit 0x1), an optional
 * int32 version (field 2, bit 0x2) and a packed repeated list of int32 layout values (field 3).
 * getSerializedSize computes the packed payload length and stores it in
 * layoutMemoizedSerializedSize, and writeTo reads that value to write the length prefix, so the
 * size computation must run before the layout is written. Instances come from newBuilder() or by
 * copying an existing segment.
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

public final class ProtoRealtimeBattle$PBBattleSegmentLayout
  extends GeneratedMessage
  implements BattleSegmentLayoutOrBuilder
{
  private static final ProtoRealtimeBattle$PBBattleSegmentLayout defaultInstance;
  private static final long serialVersionUID = 0L;
  int bitField0_;
  ProtoRealtimeBattle$PBUserAccountDraft draft_;
  /**
   * Packed on the wire: one tag and one length for the whole list, then each value with no
   * per-element tag.
   */
  List<Integer> layout_;
  /**
   * Byte length of the packed layout payload, not counting its tag and length prefix; set by
   * getSerializedSize and read by writeTo.
   */
  private int layoutMemoizedSerializedSize = -1;
  int version_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  static
  {
    ProtoRealtimeBattle$PBBattleSegmentLayout localPBBattleSegmentLayout = new ProtoRealtimeBattle$PBBattleSegmentLayout(true);
    defaultInstance = localPBBattleSegmentLayout;
    localPBBattleSegmentLayout.initFields();
  }
  
  ProtoRealtimeBattle$PBBattleSegmentLayout(BattleSegmentLayoutBuilder paramBuilder)
  {
    super(paramBuilder);
  }
  
  private ProtoRealtimeBattle$PBBattleSegmentLayout(boolean paramBoolean) {}
  
  public static ProtoRealtimeBattle$PBBattleSegmentLayout getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static BattleSegmentLayoutBuilder newBuilder(ProtoRealtimeBattle$PBBattleSegmentLayout paramPBBattleSegmentLayout)
  {
    return newBuilderImpl().mergeFrom(paramPBBattleSegmentLayout);
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbBattleSegmentLayoutDescriptor;
  }
  
  public static BattleSegmentLayoutBuilder newBuilderImpl()
  {
    return BattleSegmentLayoutBuilder.create();
  }
  
  private void initFields()
  {
    this.draft_ = ProtoRealtimeBattle$PBUserAccountDraft.getDefaultInstance();
    // The default version is 5, but it is written only when bit 0x2 is set.
    this.version_ = 5;
    this.layout_ = Collections.emptyList();
  }
  
  @Override
  public Message getDefaultInstanceForType()
  {
    return getDefaultInstanceRef();
  }
  
  public ProtoRealtimeBattle$PBBattleSegmentLayout getDefaultInstanceRef()
  {
    return defaultInstance;
  }
  
  public ProtoRealtimeBattle$PBUserAccountDraft getDraft()
  {
    return this.draft_;
  }
  
  public List<Integer> getLayoutList()
  {
    return this.layout_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int m = this.memoizedSerializedSize;
    if (m != -1) {
      return m;
    }
    int i;
    if ((this.bitField0_ & 0x1) == 1) {
      i = 0 + CodedOutputStream.computeMessageSize(1, this.draft_);
    } else {
      i = 0;
    }
    if ((this.bitField0_ & 0x2) == 2) {
      i += CodedOutputStream.computeInt32Size(2, this.version_);
    }
    // Example: layout [1, 300] gives n = 1 + 2 = 3 payload bytes, and the field then costs 3 + 1
    // tag + 1 length = 5 bytes; each negative value adds 10 bytes to n.
    int n = 0;
    for (int k = 0; k < this.layout_.size(); k++)
    {
      int i2 = ((Integer)this.layout_.get(k)).intValue();
      n += CodedOutputStream.computeInt32SizeNoTag(i2);
    }
    m = i + n;
    if (!getLayoutList().isEmpty())
    {
      // one tag byte plus the varint length of the packed data
      m++;
      m += CodedOutputStream.computeInt32SizeNoTag(n);
    }
    // Stored even when the list is empty, where it is 0 and writeTo skips the header.
    this.layoutMemoizedSerializedSize = n;
    m += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = m;
    return m;
  }
  
  public int getVersion()
  {
    return this.version_;
  }
  
  public boolean hasDraft()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public boolean hasVersion()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return ProtoRealtimeBattle.pbBattleSegmentLayoutAccessorTable;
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
  public BattleSegmentLayoutBuilder toBuilder()
  {
    return toBuilderImpl();
  }
  
  @Override
  public Message.Builder newBuilderForType()
  {
    return newBuilderInstance();
  }
  
  protected BattleSegmentLayoutBuilder newBuilderForParent(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return BattleSegmentLayoutBuilder.create();
  }
  
  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return newBuilderForParent(paramBuilderParent);
  }
  
  public BattleSegmentLayoutBuilder newBuilderInstance()
  {
    return newBuilderImpl();
  }
  
  public BattleSegmentLayoutBuilder toBuilderImpl()
  {
    return newBuilder(this);
  }
  
  @Override
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Must run first: it sets layoutMemoizedSerializedSize, which the packed header below writes
    // as the payload length.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeMessage(1, this.draft_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      paramCodedOutputStream.writeInt32(2, this.version_);
    }
    if (getLayoutList().size() > 0)
    {
      // packed field 3: tag, then the payload length computed in getSerializedSize
      paramCodedOutputStream.writeRawVarint32(26);
      paramCodedOutputStream.writeRawVarint32(this.layoutMemoizedSerializedSize);
    }
    // Values are written with no tags; for an empty list the loop does nothing, matching the
    // skipped header.
    int i = 0;
    while (i < this.layout_.size())
    {
      paramCodedOutputStream.writeInt32NoTag(((Integer)this.layout_.get(i)).intValue());
      i += 1;
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException
  {
    return super.writeReplace();
  }

  public int getLayoutCount()
  {
    return layout_.size();
  }

  public int getLayout(int index)
  {
    // Unboxes the stored Integer; an out-of-range index throws from List.get.
    return (Integer) layout_.get(index);
  }

  public static BattleSegmentLayoutBuilder newBuilder()
  {
    return BattleSegmentLayoutBuilder.create();
  }
}
