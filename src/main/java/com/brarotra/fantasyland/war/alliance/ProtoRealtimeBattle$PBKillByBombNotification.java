/*
 * Represents a kill-by-bomb notification with just a key string and an int index, as a protobuf
 * GeneratedMessage built through KillByBombBuilder. Bits 0x1 and 0x2 of bitField0_ mark which of
 * the two fields are set, and unset fields are left out of both the size and the output. For key
 * "ab" and index 5, the key costs 1 tag byte, 1 length byte and 2 data bytes, and the index costs
 * 1 tag byte and 1 varint byte, 6 in all. key_ switches between String and ByteString form in its
 * getters, and a static default instance holds empty values.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoRealtimeBattle$PBKillByBombNotification extends GeneratedMessage implements KillByBombOrBuilder
{
	/**
	 * Built once in the static block with no presence bits set, so hasKey and hasIndex are false
	 * on it.
	 */
	private static final ProtoRealtimeBattle$PBKillByBombNotification defaultInstance;
	
	static
	{
		defaultInstance = new ProtoRealtimeBattle$PBKillByBombNotification(true);
		defaultInstance.initFields();
	}
	
	ProtoRealtimeBattle$PBKillByBombNotification(KillByBombBuilder builder)
	{
		super(builder);
	}
	
	private ProtoRealtimeBattle$PBKillByBombNotification(boolean noInit)
	{
	}
	
	public static ProtoRealtimeBattle$PBKillByBombNotification getDefaultInstance()
	{
		return defaultInstance;
	}
	
	/**
	 * Decodes the bytes through a fresh builder; parse errors arrive as
	 * InvalidProtocolBufferException.
	 */
	public static ProtoRealtimeBattle$PBKillByBombNotification parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return ((KillByBombBuilder) newBuilder().mergeFrom(data)).buildParsed();
	}
	
	/**
	 * Copies the prototype's fields into a new builder; toBuilder passes this message.
	 */
	public static KillByBombBuilder newBuilderFrom(ProtoRealtimeBattle$PBKillByBombNotification prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}
	
	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
	{
		return ProtoRealtimeBattle.pbKillByBombNotificationDescriptor;
	}
	
	public static KillByBombBuilder newBuilder()
	{
		return KillByBombBuilder.create();
	}
	
	public KillByBombBuilder newBuilderForType()
	{
		return newBuilder();
	}
	
	public KillByBombBuilder toBuilder()
	{
		return newBuilderFrom(this);
	}
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Bit 0x1 marks key (field 1) and bit 0x2 marks index (field 2).
	 */
	int bitField0_;
	
	/**
	 * Holds a String or a UTF-8 ByteString, switched by getKey and getKeyBytes.
	 */
	Object key_;
	
	int index_;
	
	private void initFields()
	{
		key_ = "";
		// 0 is also what getIndex returns when hasIndex is false.
		index_ = 0;
	}
	
	private byte memoizedIsInitialized = -1;
	
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		
		// Nothing is checked, so this stores 1 and reports true on every call.
		memoizedIsInitialized = 1;
		return true;
	}
	
	private int memoizedSerializedSize = -1;
	
	@Override
	public int getSerializedSize()
	{
		// Cached after the first call; -1 means not yet computed.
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
			// A negative index costs ten varint bytes plus the tag, since int32 values are
			// sign-extended to 64 bits on the wire.
			size += CodedOutputStream.computeInt32Size(2, index_);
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
	 * Turns a String key into UTF-8 bytes once and keeps them for sizing and writing.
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
			// Keeps the bytes when they are not valid UTF-8, so they are written back unchanged;
			// the String is cached only for valid input.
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
	
	
	
	
	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return ProtoRealtimeBattle.pbKillByBombNotificationAccessorTable;
	}
	
	@Override
	protected KillByBombBuilder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return newBuilderForParent(parent);
	}
	
	protected KillByBombBuilder newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return KillByBombBuilder.create();
	}
	
	public ProtoRealtimeBattle$PBKillByBombNotification getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		// Ensures memoizedSerializedSize is filled before any bytes go out.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			output.writeBytes(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			output.writeInt32(2, index_);
		}
		// Unknown fields from parsing follow the two known ones.
		getUnknownFields().writeTo(output);
	}
}
