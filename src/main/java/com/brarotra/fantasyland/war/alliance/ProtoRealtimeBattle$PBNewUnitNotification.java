/*
 * Defines a protobuf message with two optional nested messages, a unit and a statistic, and
 * measures and writes it in protobuf wire format. A NewUnitNotification builder sets the fields
 * and the presence bits in bitField0_. parseFrom and toBuilder both go through a fresh builder.
 * The size is computed once and cached in memoizedSerializedSize, and writeTo computes it before
 * any output.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBNewUnitNotification extends GeneratedMessage implements PBNewUnitNotificationOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared empty message whose static block sets both fields to the nested default instances;
	 * its bitField0_ is zero, so hasUnit and hasStatistic return false.
	 */
	private static final ProtoRealtimeBattle$PBNewUnitNotification defaultInstance = new ProtoRealtimeBattle$PBNewUnitNotification(true);

	/**
	 * Bit 0x1 marks unit and bit 0x2 marks statistic as set.
	 */
	int bitField0_;
	ProtoRealtimeBattle$PBUnitData unit_;
	ProtoRealtimeBattle$PBAlliBattleStatisticData statistic_;
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; the cached value assumes the fields do not change afterwards.
	 */
	private int memoizedSerializedSize = -1;

	static {
		defaultInstance.initFields();
	}

	ProtoRealtimeBattle$PBNewUnitNotification(NewUnitNotification builder) {
		super(builder);
	}

	private ProtoRealtimeBattle$PBNewUnitNotification(boolean noInit) { }

	public static ProtoRealtimeBattle$PBNewUnitNotification getDefaultInstance() {
		return defaultInstance;
	}

	public static ProtoRealtimeBattle$PBNewUnitNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((NewUnitNotification) newBuilder().mergeFrom(data)).buildParsed();
	}

	public static NewUnitNotification newBuilderFrom(
			ProtoRealtimeBattle$PBNewUnitNotification notification) {
		return newBuilder().mergeFrom(notification);
	}

	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
		return ProtoRealtimeBattle.pbNewUnitNotificationDescriptor;
	}

	public static NewUnitNotification newBuilder() {
		return NewUnitNotification.create();
	}

	private void initFields() {
		// The defaults are the nested types' default instances, so getUnit and getStatistic return
		// an empty message rather than null when unset.
		this.unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
		this.statistic_ = ProtoRealtimeBattle$PBAlliBattleStatisticData.getDefaultInstance();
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
				// Counts the tag, the nested length prefix and the nested message's own serialized
				// size.
				size += CodedOutputStream.computeMessageSize(1, unit_);
			}
			if ((bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeMessageSize(2, statistic_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public ProtoRealtimeBattle$PBNewUnitNotification getDefaultInstanceForType() {
		return getDefaultInstanceView();
	}

	@Override
	public NewUnitNotification newBuilderForType() {
		return newBuilderInstance();
	}

	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoRealtimeBattle.pbNewUnitNotificationAccessorTable;
	}

	protected NewUnitNotification newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return NewUnitNotification.create();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before writing, as the other messages here do.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1)
			output.writeMessage(1, this.unit_);
		if ((this.bitField0_ & 0x2) == 2)
			output.writeMessage(2, this.statistic_);
		getUnknownFields().writeTo(output);
	}

	public ProtoRealtimeBattle$PBNewUnitNotification getDefaultInstanceView() {
		return defaultInstance;
	}

	@Override
	protected NewUnitNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}

	/**
	 * Because getUnit never returns null, this bit is the only way to tell an unset unit from one
	 * set to the default.
	 */
	public boolean hasUnit() {
		return ((this.bitField0_ & 0x1) == 1);
	}

	public ProtoRealtimeBattle$PBUnitData getUnit() {
		return this.unit_;
	}

	public boolean hasStatistic() {
		return ((this.bitField0_ & 0x2) == 2);
	}

	public ProtoRealtimeBattle$PBAlliBattleStatisticData getStatistic() {
		return statistic_;
	}

	public NewUnitNotification newBuilderInstance() {
		return newBuilder();
	}

	public NewUnitNotification toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}
}
