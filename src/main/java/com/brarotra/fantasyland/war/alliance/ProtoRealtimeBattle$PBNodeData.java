/*
 * Defines a protobuf message holding an int32 node id, an int64 army id, an int32 status and a
 * nested buff message, and measures and writes it in protobuf wire format. A NodeData2 builder
 * sets the fields and the presence bits in bitField0_, and toBuilder copies the message back into
 * a new builder. The size is computed once and cached, and writeTo computes it before writing.
 * This message has no parseFrom of its own.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBNodeData extends GeneratedMessage implements PBNodeDataOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared empty message whose static block sets the numbers to zero and buff to the nested
	 * default instance; with bitField0_ zero, every has method on it returns false.
	 */
	private static final ProtoRealtimeBattle$PBNodeData defaultInstance = new ProtoRealtimeBattle$PBNodeData(true);

	/**
	 * Presence bits: 0x1 nodeId, 0x2 armyId, 0x4 status, 0x8 buff.
	 */
	int bitField0_;
	int nodeId_;
	long armyId_;
	int status_;
	ProtoRealtimeBattle$PBBuffData buff_;
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; once set it is reused, so the fields must not change afterwards.
	 */
	private int memoizedSerializedSize = -1;

	static {
		defaultInstance.initFields();
	}

	ProtoRealtimeBattle$PBNodeData(NodeData2 builder) {
		super(builder);
	}

	private ProtoRealtimeBattle$PBNodeData(boolean noInit) {
	}

	public static ProtoRealtimeBattle$PBNodeData getDefaultInstance() {
		return defaultInstance;
	}

	public static NodeData2 newBuilderFrom(ProtoRealtimeBattle$PBNodeData data) {
		return newBuilder().mergeFrom(data);
	}

	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
		return ProtoRealtimeBattle.pbNodeDataDescriptor;
	}

	public static NodeData2 newBuilder() {
		return NodeData2.create();
	}

	private void initFields() {
		this.nodeId_ = 0;
		this.armyId_ = 0L;
		this.status_ = 0;
		// Using the default instance means getBuff returns an empty message rather than null when
		// the buff is unset.
		this.buff_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
	}

	@Override
	public final boolean isInitialized() {
		byte initialized = memoizedIsInitialized;
		boolean bel;

		if (initialized != -1) {
			bel = (initialized == 1);
		} else {
			// The message has no required fields, so the first call records 1 and every call
			// returns true.
			memoizedIsInitialized = 1;
			bel = true;
		}
		return bel;
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;

		if (size == -1) {
			size = 0;
			if ((bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeInt32Size(1, nodeId_);
			}
			if ((bitField0_ & 0x2) == 2) {
				// armyId_ is a varint: 300 costs 1 tag byte plus 2 value bytes, while any negative
				// value costs 10 value bytes.
				size += CodedOutputStream.computeInt64Size(2, armyId_);
			}
			if ((bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, status_);
			}
			if ((bitField0_ & 0x8) == 8) {
				// Counts the tag, the length prefix and the nested buff's own serialized size.
				size += CodedOutputStream.computeMessageSize(4, buff_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public ProtoRealtimeBattle$PBNodeData getDefaultInstanceForType() {
		return getDefaultInstanceView();
	}

	@Override
	public NodeData2 newBuilderForType() {
		return newBuilderInstance();
	}

	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoRealtimeBattle.pbNodeDataAccessorTable;
	}

	protected NodeData2 newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return NodeData2.create();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before writing, as the other messages here do.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeInt32(1, this.nodeId_);
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeInt64(2, this.armyId_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			output.writeInt32(3, this.status_);
		}
		if ((this.bitField0_ & 0x8) == 8) {
			// The nested buff is written length-delimited under field 4, last among the known
			// fields.
			output.writeMessage(4, this.buff_);
		}
		getUnknownFields().writeTo(output);
	}

	public ProtoRealtimeBattle$PBNodeData getDefaultInstanceView() {
		return defaultInstance;
	}

	@Override
	protected NodeData2 newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}

	public boolean hasNodeId() {
		return ((this.bitField0_ & 0x1) == 1);
	}

	public int getNodeId() {
		return this.nodeId_;
	}

	public boolean hasArmyId() {
		return ((this.bitField0_ & 0x2) == 2);
	}

	public long getArmyId() {
		return this.armyId_;
	}

	public boolean hasStatus() {
		return ((this.bitField0_ & 0x4) == 4);
	}

	public int getStatus() {
		return status_;
	}

	/**
	 * getBuff never returns null, so this bit is the only way to tell an unset buff from one set
	 * to the default.
	 */
	public boolean hasBuff() {
		return ((this.bitField0_ & 0x8) == 8);
	}

	public ProtoRealtimeBattle$PBBuffData getBuff() {
		return buff_;
	}

	public NodeData2 newBuilderInstance() {
		return newBuilder();
	}

	public NodeData2 toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}
}
