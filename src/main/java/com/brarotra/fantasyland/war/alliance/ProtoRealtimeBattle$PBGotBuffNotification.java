/*
 * Represents a buff notification carrying a key string, an int index and a nested PBBuffData
 * effect, as a protobuf GeneratedMessage built through GotBuffBuilder. Presence of each field is a
 * bit in bitField0_, and only set fields are sized and written, in field-number order 1 to 3
 * followed by unknown fields. getSerializedSize caches its result in memoizedSerializedSize, and
 * key_ switches between String and ByteString form in its getters. A static default instance holds
 * the empty values from initFields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBGotBuffNotification extends GeneratedMessage implements GotBuffOrBuilder
{
	/**
	 * Set up in the static block with initFields values and no presence bits, so each hasX method
	 * returns false on it.
	 */
	private static final ProtoRealtimeBattle$PBGotBuffNotification defaultInstance;
	
	static
	{
		defaultInstance = new ProtoRealtimeBattle$PBGotBuffNotification(true);
		defaultInstance.initFields();
	}
	
	ProtoRealtimeBattle$PBGotBuffNotification(GotBuffBuilder builder)
	{
		super(builder);
	}
	
	private ProtoRealtimeBattle$PBGotBuffNotification(boolean noInit)
	{
	}
	
	public static ProtoRealtimeBattle$PBGotBuffNotification getDefaultInstance()
	{
		return defaultInstance;
	}
	
	/**
	 * Feeds the bytes into a fresh builder from newBuilder and returns the message from
	 * buildParsed; decoding errors come out as InvalidProtocolBufferException.
	 */
	public static ProtoRealtimeBattle$PBGotBuffNotification parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return ((GotBuffBuilder) newBuilder().mergeFrom(data)).buildParsed();
	}
	
	public static GotBuffBuilder newBuilderFrom(ProtoRealtimeBattle$PBGotBuffNotification prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}
	
	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
	{
		return ProtoRealtimeBattle.pbGotBuffNotificationDescriptor;
	}
	
	public static GotBuffBuilder newBuilder()
	{
		return GotBuffBuilder.create();
	}
	
	public GotBuffBuilder newBuilderForType()
	{
		return newBuilder();
	}
	
	public GotBuffBuilder toBuilder()
	{
		return newBuilderFrom(this);
	}
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Bit 0x1 is key, 0x2 is index and 0x4 is effect, matching field numbers 1 to 3.
	 */
	int bitField0_;
	
	/**
	 * Holds a String or a UTF-8 ByteString, whichever form getKey or getKeyBytes last produced.
	 */
	Object key_;
	
	int index_;
	
	/**
	 * Starts as PBBuffData's default instance rather than null, so an unset effect reads as the
	 * empty default.
	 */
	ProtoRealtimeBattle$PBBuffData effect_;
	
	private void initFields()
	{
		key_ = "";
		index_ = 0;
		effect_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
	}
	
	private byte memoizedIsInitialized = -1;
	
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		
		// No field is checked, so the first call records 1 and every call returns true.
		memoizedIsInitialized = 1;
		return true;
	}
	
	private int memoizedSerializedSize = -1;
	
	@Override
	public int getSerializedSize()
	{
		// -1 is the not-computed marker; after the first call the stored value is returned without
		// reading the fields again.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			size += CodedOutputStream.computeInt32Size(2, index_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004))
		{
			// Counts the tag, a length prefix and the nested effect's own encoded size.
			size += CodedOutputStream.computeMessageSize(3, effect_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
	
	@Override
	protected Object writeReplace() throws java.io.ObjectStreamException
	{
		return super.writeReplace();
	}
	
	public boolean hasKey()
	{
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	
	/**
	 * Encodes a String key to UTF-8 once and keeps the bytes for later sizing and writing.
	 */
	private com.google.protobuf.ByteString getKeyBytes()
	{
		Object ref = key_;
		if (ref instanceof String)
		{
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
			key_ = b;
			return b;
		}
		else
		{
			return (com.google.protobuf.ByteString) ref;
		}
	}
	
	public String getKey()
	{
		Object ref = key_;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			// Caches the String only when the bytes are valid UTF-8, so invalid bytes stay intact
			// for writeTo and are decoded again on each call.
			if (com.google.protobuf.Internal.isValidUtf8(bs))
			{
				key_ = s;
			}
			return s;
		}
	}
	
	public boolean hasIndex()
	{
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	
	public int getIndex()
	{
		return index_;
	}
	
	public boolean hasEffect()
	{
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	
	public ProtoRealtimeBattle$PBBuffData getEffect()
	{
		return effect_;
	}
	
	
	
	
	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return ProtoRealtimeBattle.pbGotBuffNotificationAccessorTable;
	}
	
	@Override
	protected GotBuffBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return newBuilderForParent(parent);
	}
	
	protected GotBuffBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return GotBuffBuilder.create();
	}
	
	public ProtoRealtimeBattle$PBGotBuffNotification getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		// Called so memoizedSerializedSize is filled before any bytes are written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			output.writeBytes(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			output.writeInt32(2, index_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004))
		{
			output.writeMessage(3, effect_);
		}
		getUnknownFields().writeTo(output);
	}
}
