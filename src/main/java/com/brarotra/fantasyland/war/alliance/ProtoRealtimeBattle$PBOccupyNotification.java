/*
 * Defines a protobuf message with a string key, three int32 values, an int64 army id and a nested
 * unit message, and measures and writes it in protobuf wire format. An OccupyNotification builder
 * sets the fields and the bits of bitField0_. parseFrom, from either a ByteString or a byte array,
 * and toBuilder all go through a fresh builder. The key is cached as a String or as UTF-8 bytes,
 * depending on which accessor last converted it. The size is computed once and cached, and writeTo
 * computes it before any output.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBOccupyNotification extends GeneratedMessage implements PBOccupyNotificationOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared empty message whose static block sets an empty key, zero numbers and the unit default
	 * instance; with bitField0_ zero, every has method on it returns false.
	 */
	private static final ProtoRealtimeBattle$PBOccupyNotification defaultInstance = new ProtoRealtimeBattle$PBOccupyNotification(true);

	/**
	 * Presence bits: 0x1 key, 0x2 index, 0x4 node, 0x8 stars, 0x10 armyId, 0x20 unit.
	 */
	int bitField0_;
	/**
	 * Holds either a String or a ByteString; getKeyBytes and getKey swap it between the two forms
	 * and cache whichever one they produced.
	 */
	Object key_;
	int index_;
	int node_;
	int stars_;
	long armyId_;
	ProtoRealtimeBattle$PBUnitData unit_;
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; once set it is reused, so the fields must not change afterwards.
	 */
	private int memoizedSerializedSize = -1;

	static {
		defaultInstance.initFields();
	}

	ProtoRealtimeBattle$PBOccupyNotification(
			OccupyNotification builder) {
		super(builder);
	}

	private ProtoRealtimeBattle$PBOccupyNotification(boolean noInit) {
	}

	public static ProtoRealtimeBattle$PBOccupyNotification getDefaultInstance() {
		return defaultInstance;
	}

	public static ProtoRealtimeBattle$PBOccupyNotification parseFrom(com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		// Merges the bytes into a new builder and builds the message from it; malformed input ends
		// in InvalidProtocolBufferException.
		return ((OccupyNotification) newBuilder().mergeFrom(data)).buildParsed();
	}

	public static ProtoRealtimeBattle$PBOccupyNotification parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return ((OccupyNotification) newBuilder().mergeFrom(data)).buildParsed();
	}

	public static OccupyNotification newBuilderFrom(
			ProtoRealtimeBattle$PBOccupyNotification notification) {
		return newBuilder().mergeFrom(notification);
	}

	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
		return ProtoRealtimeBattle.pbOccupyNotificationDescriptor;
	}

	public static OccupyNotification newBuilder() {
		return OccupyNotification.create();
	}

	// Converts the key to bytes once and caches the result.
	private com.google.protobuf.ByteString getKeyBytes() {
		Object ref = this.key_;
		com.google.protobuf.ByteString bytes;
		if (ref instanceof String) {
			bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
			// Keeping the bytes lets later size and write calls skip re-encoding; getKey may
			// switch the field back to a String.
			this.key_ = bytes;
		} else {
			bytes = (com.google.protobuf.ByteString) ref;
		}
		return bytes;
	}

	private void initFields() {
		this.key_ = "";
		this.index_ = 0;
		this.node_ = 0;
		this.stars_ = 0;
		this.armyId_ = 0L;
		this.unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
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
				// For a key of "ab" this adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 bytes
				// in all.
				size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
			}
			if ((bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeInt32Size(2, index_);
			}
			if ((bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, node_);
			}
			if ((bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeInt32Size(4, stars_);
			}
			if ((bitField0_ & 0x10) == 16) {
				// armyId_ is an int64 varint, so a negative value costs 10 value bytes.
				size += CodedOutputStream.computeInt64Size(5, armyId_);
			}
			// The unit is stored under field number 11 although its presence bit is 0x20, so the
			// bit order does not follow the field numbers.
			if ((bitField0_ & 0x20) == 32) {
				size += CodedOutputStream.computeMessageSize(11, unit_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public ProtoRealtimeBattle$PBOccupyNotification getDefaultInstanceForType() {
		return getDefaultInstanceView();
	}

	@Override
	public OccupyNotification newBuilderForType() {
		return newBuilderInstance();
	}

	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoRealtimeBattle.pbOccupyNotificationAccessorTable;
	}

	protected OccupyNotification newBuilderWithParent(
			com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return OccupyNotification.create();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the size before writing, as the other messages here do.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeBytes(1, getKeyBytes());
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeInt32(2, this.index_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			output.writeInt32(3, this.node_);
		}
		if ((this.bitField0_ & 0x8) == 8) {
			output.writeInt32(4, this.stars_);
		}
		if ((this.bitField0_ & 0x10) == 16) {
			output.writeInt64(5, this.armyId_);
		}
		if ((this.bitField0_ & 0x20) == 32) {
			// The unit goes last because 11 is the highest field number, keeping the fields in
			// ascending order.
			output.writeMessage(11, this.unit_);
		}
		// Unknown fields kept from parsing are written back unchanged after the known fields.
		getUnknownFields().writeTo(output);
	}

	public ProtoRealtimeBattle$PBOccupyNotification getDefaultInstanceView() {
		return defaultInstance;
	}

	@Override
	protected OccupyNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}

	public boolean hasKey() {
		return ((this.bitField0_ & 0x1) == 1);
	}

	// Decodes the key and caches the string when the bytes are valid UTF-8.
	public String getKey() {
		Object localObject = this.key_;
		String str;
		if (localObject instanceof String) {
			str = (String) localObject;
		} else {
			com.google.protobuf.ByteString bytes = (com.google.protobuf.ByteString) localObject;
			str = bytes.toStringUtf8();
			// Invalid bytes stay cached as a ByteString so writeTo reproduces them exactly; the
			// returned string is then decoded again on every call.
			if (com.google.protobuf.Internal.isValidUtf8(bytes))
				this.key_ = str;
		}
		return str;
	}

	public boolean hasIndex() {
		return ((this.bitField0_ & 0x2) == 2);
	}

	public int getIndex() {
		return this.index_;
	}

	public boolean hasNode() {
		return ((this.bitField0_ & 0x4) == 4);
	}

	public int getNode() {
		return this.node_;
	}

	public boolean hasStars() {
		return ((this.bitField0_ & 0x8) == 8);
	}

	public int getStars() {
		return this.stars_;
	}

	public boolean hasArmyId() {
		return ((this.bitField0_ & 0x10) == 16);
	}

	public long getArmyId() {
		return this.armyId_;
	}

	public boolean hasUnit() {
		return (this.bitField0_ & 0x20) == 32;
	}

	/**
	 * Never returns null; when the unit is unset this is the PBUnitData default instance, so check
	 * hasUnit first.
	 */
	public ProtoRealtimeBattle$PBUnitData getUnit() {
		return this.unit_;
	}

	public OccupyNotification newBuilderInstance() {
		return newBuilder();
	}

	public OccupyNotification toBuilder() {
		// Returns a new builder already merged with this message's fields; changing it leaves this
		// message untouched.
		return newBuilderFrom(this);
	}

	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}
}
