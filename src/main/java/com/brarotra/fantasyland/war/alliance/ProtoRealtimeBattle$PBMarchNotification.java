package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message for field set key, index, from, a packed list "to", timeLeft and hoverLeft;
 * bitField0_ bits 0x1 to 0x10 mark which optional fields are present.
 */
public final class ProtoRealtimeBattle$PBMarchNotification extends GeneratedMessage implements PBMarchNotificationOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared empty instance; built with the no-init constructor, so its fields stay unset until
	 * the static block below runs initFields.
	 */
	private static final ProtoRealtimeBattle$PBMarchNotification defaultInstance = new ProtoRealtimeBattle$PBMarchNotification(true);

	int bitField0_;
	Object key_;
	int index_;
	int from_;
	List to_;
	float timeLeft_;
	float hoverLeft_;
	/**
	 * Byte length of the packed "to" payload, filled by F() and read by a() when writing the
	 * length prefix; -1 until F() runs.
	 */
	private int toMemoizedSerializedSize = -1;
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;

	static {
		defaultInstance.initFields();
	}

	private ProtoRealtimeBattle$PBMarchNotification(MarchNotification builder) {
		super(builder);
	}

	private ProtoRealtimeBattle$PBMarchNotification(boolean noInit) {
	}

	public static ProtoRealtimeBattle$PBMarchNotification getDefaultInstance() {
		return defaultInstance;
	}

	public static ProtoRealtimeBattle$PBMarchNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// Throws InvalidProtocolBufferException on malformed bytes instead of returning a partial
		// message.
		return ((MarchNotification) newBuilder().a(data)).buildParsed();
	}

	public static MarchNotification newBuilderFrom(ProtoRealtimeBattle$PBMarchNotification notification) {
		return newBuilder().mergeFrom(notification);
	}

	public static final com.google.protobuf.bb getDescriptor() {
		return ProtoRealtimeBattle.marchNotificationDescriptor;
	}

	public static MarchNotification newBuilder() {
		return MarchNotification.create();
	}

	// Converts the key to bytes once and caches the result.
	private com.google.protobuf.f getKeyBytes() {
		Object ref = this.key_;
		com.google.protobuf.f bytes;
		if (ref instanceof String) {
			bytes = com.google.protobuf.f.a((String) ref);
			this.key_ = bytes;
		} else {
			bytes = (com.google.protobuf.f) ref;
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
	public final boolean E() {
		byte initialized = memoizedIsInitialized;
		boolean bel;

		if (initialized != -1) {
			bel = (initialized == 1);
		} else {
			memoizedIsInitialized = 1;
			bel = true;
		}
		return bel;
	}

	@Override
	public int F() {
		int size = memoizedSerializedSize;

		if (size == -1) {
			size = 0;
			if ((bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.c(1, getKeyBytes());
			}
			if ((bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.e(2, index_);
			}
			if ((bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.e(3, from_);
			}

			int toSize = 0;
			// Each "to" element is counted without a tag, since a packed list shares one tag; for
			// example values 1 and 300 take 1 + 2 = 3 bytes.
			for (int i = 0; i < this.to_.size(); ++i) {
				toSize += CodedOutputStream.g(((Integer) to_.get(i)).intValue());
			}

			size += toSize;
			// packed list: one tag byte plus the length prefix
			if (!getToList().isEmpty()) {
				++size;
				size += CodedOutputStream.g(toSize);
			}
			// Must be set here because a() writes this length and only calls F() to get it.
			toMemoizedSerializedSize = toSize;
			if ((bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.b(5, timeLeft_);
			}
			if ((bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.b(6, hoverLeft_);
			}
			size += aa_().F();
			memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	public com.google.protobuf.ct J() {
		return toBuilder();
	}

	@Override
	public com.google.protobuf.cq K() {
		return getDefaultInstanceView();
	}

	@Override
	public com.google.protobuf.cr L() {
		return newBuilderInstance();
	}

	@Override
	protected com.google.protobuf.cd X_() {
		return ProtoRealtimeBattle.marchNotificationFieldAccessorTable;
	}

	protected MarchNotification newBuilderWithParent(com.google.protobuf.bz parent) {
		return new MarchNotification(parent);
	}

	@Override
	public void a(CodedOutputStream output) throws IOException {
		// Called for its side effect of filling toMemoizedSerializedSize before the packed list is
		// written.
		F();
		if ((this.bitField0_ & 0x1) == 1) {
			output.a(1, getKeyBytes());
		}
		if ((this.bitField0_ & 0x2) == 2) {
			output.a(2, this.index_);
		}
		if ((this.bitField0_ & 0x4) == 4) {
			output.a(3, this.from_);
		}
		// tag of field 4 as a length-delimited (packed) list
		if (getToList().size() > 0) {
			// 34 is field 4 shifted left by three bits, plus wire type 2 (length-delimited).
			output.o(34);
			output.o(this.toMemoizedSerializedSize);
		}
		// Elements follow the length prefix with no per-element tag; the order must match F().
		for (int i = 0; i < this.to_.size(); ++i) {
			output.a(((Integer) this.to_.get(i)).intValue());
		}
		if ((this.bitField0_ & 0x8) == 8) {
			output.a(5, this.timeLeft_);
		}
		if ((this.bitField0_ & 0x10) == 16) {
			output.a(6, this.hoverLeft_);
		}
		aa_().a(output);
	}

	public ProtoRealtimeBattle$PBMarchNotification getDefaultInstanceView() {
		return defaultInstance;
	}

	@Override
	protected com.google.protobuf.cr b(com.google.protobuf.bz parent) {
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
			com.google.protobuf.f bs = (com.google.protobuf.f) ref;
			s = bs.c();
			if (com.google.protobuf.cl.a(bs)) {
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
	protected Object writeReplace() {
		return super.writeReplace();
	}
}
