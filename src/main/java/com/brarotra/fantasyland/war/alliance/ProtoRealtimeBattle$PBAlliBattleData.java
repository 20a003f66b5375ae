/*
 * Holds one immutable snapshot of alliance battle state as a protobuf message and turns it into
 * wire bytes: plan and army keys, flags, a timer, an error code, two sea data sub-messages, and
 * repeated lists of statistics, armies, nodes, star and resource integers, and reborn records.
 * Instances come from a builder, from parseFrom, or from the shared default made in the static
 * block. getSerializedSize must run before the body of writeTo, which calls it first, because it
 * caches both the total size and the packed reses payload length that writeTo emits as a length
 * prefix. A singular field counts as present only when its bit in bitField0_ is set.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBAlliBattleData extends GeneratedMessage
  implements AllianceInfoOrBuilder
{
  private static final long serialVersionUID = 0L;
  /**
   * Shared empty message returned by getDefaultInstance and defaultInstance. It is made with the
   * no-init constructor and filled by initFields in the static block, so none of its presence bits
   * are set.
   */
  private static final ProtoRealtimeBattle$PBAlliBattleData DEFAULT_INSTANCE;
  List<ProtoRealtimeBattle$PBArmyData> armys_;
  boolean attendFull_;
  boolean autoFight_;
  /**
   * Presence bits for the ten singular fields in field-number order, from 0x1 for planKey up to
   * 0x200 for targetSeaData. Repeated fields have no bit and count as present when their list is
   * non-empty.
   */
  int bitField0_;
  int error_;
  List<ProtoRealtimeBattle$PBNodeData> nodes_;
  int opportunities_;
  long planKey_;
  List<ProtoRealtimeBattle$PBRebornData> reborn_;
  /**
   * Byte length of the packed reses payload, without its tag or length prefix. getSerializedSize
   * sets it and writeTo reads it, and it stays -1 until the size has been computed.
   */
  private int resesMemoizedSerializedSize = -1;
  List<Integer> reses_;
  ProtoRealtimeBattle$PBSeaData seaData_;
  long selfArmyKey_;
  int starCount_;
  List<Integer> stars_;
  List<ProtoRealtimeBattle$PBAlliBattleStatisticData> statistic_;
  ProtoRealtimeBattle$PBSeaData targetSeaData_;
  int timeLeft_;
  private byte memoizedIsInitialized = -1;
  /**
   * Cache for getSerializedSize, where -1 means not yet computed. The cached value goes stale if
   * any field changes after the first call.
   */
  private int memoizedSerializedSize = -1;

  /**
   * Only hands the builder to GeneratedMessage and assigns no fields itself.
   */
  ProtoRealtimeBattle$PBAlliBattleData(AlliBattleData builder)
  {
    super(builder);
  }

  /**
   * Used once, by the static block, to make DEFAULT_INSTANCE. The flag is ignored, and the list
   * and message fields stay null until initFields runs.
   */
  private ProtoRealtimeBattle$PBAlliBattleData(boolean noInit)
  {
  }

  public static AlliBattleData newBuilder()
  {
    return AlliBattleData.create();
  }

  /**
   * Sets protobuf defaults: zeros, false, immutable empty lists, and the sea data default
   * instances. Without this step, the lists and sub-messages of the default instance would be
   * null.
   */
  private void initFields()
  {
    this.planKey_ = 0L;
    this.selfArmyKey_ = 0L;
    this.opportunities_ = 0;
    this.attendFull_ = false;
    this.autoFight_ = false;
    this.statistic_ = Collections.emptyList();
    this.timeLeft_ = 0;
    this.armys_ = Collections.emptyList();
    this.nodes_ = Collections.emptyList();
    this.stars_ = Collections.emptyList();
    this.starCount_ = 0;
    this.reses_ = Collections.emptyList();
    this.reborn_ = Collections.emptyList();
    this.error_ = 0;
    this.seaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
    this.targetSeaData_ = ProtoRealtimeBattle$PBSeaData.getDefaultInstance();
  }

  public static ProtoRealtimeBattle$PBAlliBattleData getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts a builder from an existing message through mergeFrom, so a changed copy can be built.
   */
  public static AlliBattleData newBuilder(ProtoRealtimeBattle$PBAlliBattleData prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Parses wire bytes by merging them into a fresh builder and building the result. Malformed
   * input surfaces as InvalidProtocolBufferException.
   */
  public static ProtoRealtimeBattle$PBAlliBattleData parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((AlliBattleData)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
  {
    return ProtoRealtimeBattle.pbAlliBattleDataDescriptor;
  }

  public ProtoRealtimeBattle$PBArmyData getArmys(int index)
  {
    return (ProtoRealtimeBattle$PBArmyData)this.armys_.get(index);
  }

  public int getArmysCount()
  {
    return this.armys_.size();
  }

  public ProtoRealtimeBattle$PBNodeData getNodes(int index)
  {
    return (ProtoRealtimeBattle$PBNodeData)this.nodes_.get(index);
  }

  public int getNodesCount()
  {
    return this.nodes_.size();
  }

  public int getRebornCount()
  {
    return this.reborn_.size();
  }

  /**
   * True only when bit 0x1 is set, which separates a key sent as 0 from an unset one; getPlanKey
   * returns 0 in both cases.
   */
  public boolean hasPlanKey() {
    return (this.bitField0_ & 0x1) == 1; }

  public long getPlanKey() { return this.planKey_; }

  public boolean hasSelfArmyKey() {
    return (this.bitField0_ & 0x2) == 2; } 
  public long getSelfArmyKey() { return this.selfArmyKey_; } 
  public boolean hasOpportunities() { return (this.bitField0_ & 0x4) == 4; } 
  public int getOpportunities() { return this.opportunities_; } 
  public boolean hasAttendFull() { return (this.bitField0_ & 0x8) == 8; } 
  public boolean getAttendFull() { return this.attendFull_; } 
  public boolean hasAutoFight() { return (this.bitField0_ & 0x10) == 16; } 
  public boolean getAutoFight() { return this.autoFight_; } 
  /**
   * Repeated fields have no has-method, so an empty list means no entries were sent.
   */
  public List<ProtoRealtimeBattle$PBAlliBattleStatisticData> getStatisticList() { return this.statistic_; } 
  public boolean hasTimeLeft() { return (this.bitField0_ & 0x20) == 32; } 
  public int getTimeLeft() { return this.timeLeft_; } 
  public List<Integer> getStarsList() { return this.stars_; } 
  public boolean hasStarCount() { return (this.bitField0_ & 0x40) == 64; } 
  public int getStarCount() { return this.starCount_; } 
  public ProtoRealtimeBattle$PBRebornData getReborn(int index) { return (ProtoRealtimeBattle$PBRebornData)this.reborn_.get(index); } 
  public List<Integer> getResesList() { return this.reses_; } 
  public boolean hasError() { return (this.bitField0_ & 0x80) == 128; } 
  public int getError() { return this.error_; } 
  public boolean hasSeaData() { return (this.bitField0_ & 0x100) == 256; } 
  public ProtoRealtimeBattle$PBSeaData getSeaData() { return this.seaData_; } 
  public boolean hasTargetSeaData() { return (this.bitField0_ & 0x200) == 512; } 
  public ProtoRealtimeBattle$PBSeaData getTargetSeaData() { return this.targetSeaData_; }

  @Override
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    // The message has no required fields, so the first call records 1 and every call returns true.
    if (isInitialized != -1) return isInitialized == 1; this.memoizedIsInitialized = 1; return true; }

  @Override
  public int getSerializedSize() {
    // Returns the cached total if there is one. Otherwise it adds each field's tagged size in the
    // same order writeTo writes them, so the two methods must stay in step.
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeInt64Size(1, this.planKey_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeInt64Size(2, this.selfArmyKey_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeInt32Size(3, this.opportunities_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeBoolSize(4, this.attendFull_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeBoolSize(5, this.autoFight_);
    }
    // Each repeated message element is sized on its own, with its own tag and length prefix.
    for (int i = 0; i < this.statistic_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(6, (ProtoRealtimeBattle$PBAlliBattleStatisticData)this.statistic_.get(i));
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeInt32Size(7, this.timeLeft_);
    }
    for (int i = 0; i < this.armys_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, (ProtoRealtimeBattle$PBArmyData)this.armys_.get(i));
    }
    for (int i = 0; i < this.nodes_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(9, (ProtoRealtimeBattle$PBNodeData)this.nodes_.get(i));
    }
    // Stars are written unpacked with one tag per element, so this loop sums only the varint
    // payloads and the tags are added next.
    int dataSize = 0;
    for (int i = 0; i < this.stars_.size(); i++) {
      dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.stars_.get(i)).intValue());
    }
    size += dataSize;
    // The field 10 tag fits in one byte, so one byte is added per element. For stars 3 and 200 the
    // payload is 1 + 2 bytes and the total is 5.
    size += 1 * getStarsList().size();
    if ((this.bitField0_ & 0x40) == 64) {
      size += CodedOutputStream.computeInt32Size(11, this.starCount_);
    }
    // Reses are packed: one tag, one varint length, then the raw varints.
    dataSize = 0;
    for (int i = 0; i < this.reses_.size(); i++) {
      dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer)this.reses_.get(i)).intValue());
    }
    size += dataSize;
    if (!getResesList().isEmpty()) {
      // Adds the one-byte tag and the length varint. For reses 1 and 300, dataSize is 1 + 2 = 3
      // and the field costs 5 bytes; an empty list writes nothing, not even the tag.
      size = size + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
    }
    // Saved for writeTo, which needs the payload length before it writes the elements.
    this.resesMemoizedSerializedSize = dataSize;
    for (int i = 0; i < this.reborn_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(13, (ProtoRealtimeBattle$PBRebornData)this.reborn_.get(i));
    }
    if ((this.bitField0_ & 0x80) == 128) {
      size += CodedOutputStream.computeInt32Size(14, this.error_);
    }
    if ((this.bitField0_ & 0x100) == 256) {
      size += CodedOutputStream.computeMessageSize(15, this.seaData_);
    }
    if ((this.bitField0_ & 0x200) == 512) {
      size += CodedOutputStream.computeMessageSize(16, this.targetSeaData_);
    }
    // Unknown fields kept from parsing are counted here and written back, so they survive a round
    // trip.
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  public AlliBattleData newBuilderInstance() {
    return newBuilder();
  }

  public AlliBattleData toBuilder() {
    return newBuilder(this);
  }

  @Override
  public ProtoRealtimeBattle$PBAlliBattleData getDefaultInstanceForType() {
    return defaultInstance();
  }

  @Override
  public AlliBattleData newBuilderForType() { return newBuilderInstance(); }

  public ProtoRealtimeBattle$PBAlliBattleData defaultInstance()
  {
    return DEFAULT_INSTANCE; } 
  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoRealtimeBattle.pbAlliBattleDataAccessorTable;
  }

  protected AlliBattleData newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
    return AlliBattleData.create();
  }

  @Override
  protected com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Called first for its side effect: it fills resesMemoizedSerializedSize, which the packed
    // length prefix below uses. If this call were skipped on a fresh instance, -1 would be written
    // as the length.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt64(1, this.planKey_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt64(2, this.selfArmyKey_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeInt32(3, this.opportunities_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeBool(4, this.attendFull_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeBool(5, this.autoFight_);
    }
    for (int i = 0; i < this.statistic_.size(); i++) {
      output.writeMessage(6, (ProtoRealtimeBattle$PBAlliBattleStatisticData)this.statistic_.get(i));
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeInt32(7, this.timeLeft_);
    }
    for (int i = 0; i < this.armys_.size(); i++) {
      output.writeMessage(8, (ProtoRealtimeBattle$PBArmyData)this.armys_.get(i));
    }
    for (int i = 0; i < this.nodes_.size(); i++) {
      output.writeMessage(9, (ProtoRealtimeBattle$PBNodeData)this.nodes_.get(i));
    }
    for (int i = 0; i < this.stars_.size(); i++) {
      output.writeInt32(10, ((Integer)this.stars_.get(i)).intValue());
    }
    if ((this.bitField0_ & 0x40) == 64) {
      output.writeInt32(11, this.starCount_);
    }
    // The tag value comes from field 12 and wire type 2, so 12 * 8 + 2 = 98.
    if (getResesList().size() > 0) {
      // packed field 12: tag, then payload length
      output.writeRawVarint32(98);
      output.writeRawVarint32(this.resesMemoizedSerializedSize);
    }
    // The elements follow with no tag of their own. For an empty list this loop writes nothing,
    // and the prefix block above is skipped.
    for (int i = 0; i < this.reses_.size(); i++) {
      output.writeInt32NoTag(((Integer)this.reses_.get(i)).intValue());
    }
    for (int i = 0; i < this.reborn_.size(); i++) {
      output.writeMessage(13, (ProtoRealtimeBattle$PBRebornData)this.reborn_.get(i));
    }
    if ((this.bitField0_ & 0x80) == 128) {
      output.writeInt32(14, this.error_);
    }
    if ((this.bitField0_ & 0x100) == 256) {
      output.writeMessage(15, this.seaData_);
    }
    if ((this.bitField0_ & 0x200) == 512) {
      output.writeMessage(16, this.targetSeaData_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  static
  {
    // Builds the shared default once, when the class loads.
    DEFAULT_INSTANCE = new ProtoRealtimeBattle$PBAlliBattleData(true);
    DEFAULT_INSTANCE.initFields();
  }

  public int getStatisticCount() {
    return statistic_.size();
  }

  public ProtoRealtimeBattle$PBAlliBattleStatisticData getStatistic(int index) {
    return (ProtoRealtimeBattle$PBAlliBattleStatisticData) statistic_.get(index);
  }

  public java.util.List<ProtoRealtimeBattle$PBArmyData> getArmysList() {
    return armys_;
  }

  public java.util.List<ProtoRealtimeBattle$PBNodeData> getNodesList() {
    return nodes_;
  }

  public int getStarsCount() {
    return stars_.size();
  }

  /**
   * Unboxes the stored Integer. An index outside the list throws IndexOutOfBoundsException.
   */
  public int getStars(int index) {
    return (Integer) stars_.get(index);
  }

  public int getResesCount() {
    return reses_.size();
  }

  public int getReses(int index) {
    return (Integer) reses_.get(index);
  }

  public java.util.List<ProtoRealtimeBattle$PBRebornData> getRebornList() {
    return reborn_;
  }
}
