/*
 * Defines a protobuf message with a string key, two int32 values, a packed repeated int32 list and
 * two floats, and measures and writes it in protobuf wire format. A MarchNotification builder
 * fills the package-private fields and bitField0_, whose bits record which optional fields were
 * set. parseFrom and toBuilder both go through a fresh builder. getSerializedSize must run before
 * writeTo emits the list, because it stores the list's payload length in toMemoizedSerializedSize;
 * writeTo calls it first for that reason.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBMarchNotification extends GeneratedMessage implements PBMarchNotificationOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared empty message made by the private constructor, which bypasses the builder; the static
	 * block then gives its fields their defaults, and bitField0_ stays zero, so every has method
	 * on it returns false.
	 */
	private static final ProtoRealtimeBattle$PBMarchNotification defaultInstance = new ProtoRealtimeBattle$PBMarchNotification(true);

	/**
	 * One presence bit per optional field: 0x1 key, 0x2 index, 0x4 from, 0x8 timeLeft, 0x10
	 * hoverLeft; the list has no bit and is written whenever it is non-empty.
	 */
	int bitField0_;
	/**
	 * Holds either a String or a ByteString; getKeyBytes and getKey swap it between the two forms
	 * and cache whichever one they produced.
	 */
	Object key_;
	int index_;
	int from_;
	List to_;
	float timeLeft_;
	float hoverLeft_;
	/**
	 * Byte length of the packed list payload, without its tag and length prefix, set by
	 * getSerializedSize and read by writeTo.
	 */
	private int toMemoizedSerializedSize = -1;
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed; once set it is reused, so the fields must not change after the
	 * first size computation.
	 */
	private int memoizedSerializedSize = -1;

	static {
		defaultInstance.initFields();
	}

	ProtoRealtimeBattle$PBMarchNotification(MarchNotification builder) {
		super(builder);
	}

	private ProtoRealtimeBattle$PBMarchNotification(boolean noInit) {
	}

	public static ProtoRealtimeBattle$PBMarchNotification getDefaultInstance() {
		return defaultInstance;
	}

	public static ProtoRealtimeBattle$PBMarchNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// Merges the bytes into a new builder and builds the message from it; malformed input ends
		// in InvalidProtocolBufferException.
		return ((MarchNotification) newBuilder().mergeFrom(data)).buildParsed();
	}

	public static MarchNotification newBuilderFrom(ProtoRealtimeBattle$PBMarchNotification notification) {
		return newBuilder().mergeFrom(notification);
	}

	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
		return ProtoRealtimeBattle.pbMarchNotificationDescriptor;
	}

	public static MarchNotification newBuilder() {
		return MarchNotification.create();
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
		this.from_ = 0;
		this.to_ = Collections.emptyList();
		this.timeLeft_ = 0.0F;
		this.hoverLeft_ = 0.0F;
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
			// An optional field adds its tag and value size only when its bit is set; for example
			// index_ = 5 with bit 0x2 set adds 2 bytes, one for the tag and one for the varint.
			if ((bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
			}
			if ((bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeInt32Size(2, index_);
			}
			if ((bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, from_);
			}

			// Sums the varint sizes of the elements; [3, 300] gives 1 + 2 = 3 bytes, while a
			// negative int32 takes 10 bytes because it is sign-extended.
			int toSize = 0;
			for (int i = 0; i < this.to_.size(); ++i) {
				toSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) to_.get(i)).intValue());
			}

			size += toSize;
			// packed list: one tag byte plus the length prefix
			if (!getToList().isEmpty()) {
				++size;
				// For [3, 300] the 3-byte payload needs a 1-byte length, so the list costs 5 bytes
				// in all.
				size += CodedOutputStream.computeInt32SizeNoTag(toSize);
			}
			// Stored even for an empty list, where it is 0, because writeTo reads it as the length
			// prefix.
			toMemoizedSerializedSize = toSize;
			if ((bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeFloatSize(5, timeLeft_);
			}
			if ((bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeFloatSize(6, hoverLeft_);
			}
			// Unknown fields kept from parsing are counted here and written back unchanged by
			// writeTo.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public ProtoRealtimeBattle$PBMarchNotification getDefaultInstanceForType() {
		return getDefaultInstanceView();
	}

	@Override
	public MarchNotification newBuilderForType() {
		return newBuilderInstance();
	}

	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoRealtimeBattle.pbMarchNotificationAccessorTable;
	}

	protected MarchNotification newBuilderWithParent(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return MarchNotification.create();
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Called for its side effect of filling toMemoizedSerializedSize, which the length prefix
		// below needs.
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1) {
			output.writeBytes(1, getKeyBytes());
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.writeInt32(2, this.index_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			output.writeInt32(3, this.from_);
		}
		// tag of field 4 as a length-delimited (packed) list
		if (getToList().size() > 0) {
			output.writeRawVarint32(34);
			// The reader uses this length to know where the run of untagged elements ends.
			output.writeRawVarint32(this.toMemoizedSerializedSize);
		}
		// Elements carry no tags of their own; for an empty list the loop writes nothing, matching
		// the skipped prefix.
		for (int i = 0; i < this.to_.size(); ++i) {
			output.writeInt32NoTag(((Integer) this.to_.get(i)).intValue());
		}
		if ((this.bitField0_ & 0x8) == 8) {
			output.writeFloat(5, this.timeLeft_);
		}
		if ((this.bitField0_ & 0x10) == 16) {
			output.writeFloat(6, this.hoverLeft_);
		}
		getUnknownFields().writeTo(output);
	}

	public ProtoRealtimeBattle$PBMarchNotification getDefaultInstanceView() {
		return defaultInstance;
	}

	@Override
	protected MarchNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}

	public boolean hasKey() {
		return ((bitField0_ & 0x1) == 1);
	}

	// Decodes the key and caches the string when the bytes are valid UTF-8.
	public String getKey() {
		Object ref = key_;
		String s;
		if (ref instanceof String) {
			s = (String) ref;
		} else {
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			s = bs.toStringUtf8();
			// Invalid bytes stay cached as a ByteString so writeTo reproduces them exactly; the
			// returned string is then decoded again on every call.
			if (com.google.protobuf.Internal.isValidUtf8(bs)) {
				key_ = s;
			}
		}
		return s;
	}

	public boolean hasIndex() {
		return ((bitField0_ & 0x2) == 2);
	}

	public int getIndex() {
		return index_;
	}

	public boolean hasFrom() {
		return ((bitField0_ & 0x4) == 4);
	}

	public int getFrom() {
		return from_;
	}

	public List getToList() {
		return to_;
	}

	public boolean hasTimeLeft() {
		return ((bitField0_ & 0x8) == 8);
	}

	public float getTimeLeft() {
		return timeLeft_;
	}

	public boolean hasHoverLeft() {
		return ((bitField0_ & 0x10) == 16);
	}

	public float getHoverLeft() {
		return hoverLeft_;
	}

	public MarchNotification newBuilderInstance() {
		return newBuilder();
	}

	public MarchNotification toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException {
		return super.writeReplace();
	}

	public int getToCount() {
		return to_.size();
	}

	public int getTo(int index) {
		// Unboxes the element at index; an index outside 0 to getToCount() - 1 throws from
		// List.get.
		return (Integer) to_.get(index);
	}
}
