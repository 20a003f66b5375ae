package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Immutable message announcing that a buff was gained. Presence bits: 0x01 key, 0x02 index, 0x04
 * effect.
 */
public final class ProtoRealtimeBattle$PBGotBuffNotification extends GeneratedMessage implements GotBuffOrBuilder
{
	private static final ProtoRealtimeBattle$PBGotBuffNotification defaultInstance;
	
	static
	{
		// The noInit constructor leaves fields unset, so initFields must follow. Otherwise the
		// default instance would hand out null for key and effect.
		defaultInstance = new ProtoRealtimeBattle$PBGotBuffNotification(true);
		defaultInstance.initFields();
	}
	
	private ProtoRealtimeBattle$PBGotBuffNotification(GotBuffBuilder builder)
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
	
	public static ProtoRealtimeBattle$PBGotBuffNotification parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return ((GotBuffBuilder) newBuilder().a(data)).buildParsed();
	}
	
	public static GotBuffBuilder newBuilderFrom(ProtoRealtimeBattle$PBGotBuffNotification prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}
	
	public static final com.google.protobuf.bb getDescriptor()
	{
		return ProtoRealtimeBattle.messageDescriptor3;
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
	
	int bitField0_;
	
	/**
	 * Holds either a String or a com.google.protobuf.f. The getters convert it and cache whichever
	 * form they produce.
	 */
	Object key_;
	
	int index_;
	
	ProtoRealtimeBattle$PBBuffData effect_;
	
	private void initFields()
	{
		key_ = "";
		index_ = 0;
		effect_ = ProtoRealtimeBattle$PBBuffData.getDefaultInstance();
	}
	
	private byte memoizedIsInitialized = -1;
	
	@Override
	public final boolean E()
	{
		// -1 means not checked. With no required fields the result is always true.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		
		memoizedIsInitialized = 1;
		return true;
	}
	
	private int memoizedSerializedSize = -1;
	
	@Override
	public int F()
	{
		// Cached after the first call, which assumes the message never changes after it is built.
		// Only fields whose presence bit is set are counted.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			size += CodedOutputStream.c(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			size += CodedOutputStream.e(2, index_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004))
		{
			size += CodedOutputStream.e(3, effect_);
		}
		size += aa_().F();
		memoizedSerializedSize = size;
		return size;
	}
	
	@Override
	protected Object writeReplace()
	{
		return super.writeReplace();
	}
	
	public boolean hasKey()
	{
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	
	private com.google.protobuf.f getKeyBytes()
	{
		Object ref = key_;
		if (ref instanceof String)
		{
			com.google.protobuf.f b = com.google.protobuf.f.a((String) ref);
			// Keeps the byte form so later sizing and writing skip re-encoding the String.
			key_ = b;
			return b;
		}
		else
		{
			return (com.google.protobuf.f) ref;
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
			com.google.protobuf.f bs = (com.google.protobuf.f) ref;
			String s = bs.c();
			// The decoded String is cached only when this check on the bytes passes. Otherwise the
			// bytes stay and are decoded again on each call.
			if (com.google.protobuf.cl.a(bs))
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
	public com.google.protobuf.ct J()
	{
		return toBuilder();
	}
	
	@Override
	public com.google.protobuf.cq K()
	{
		return getDefaultInstanceForType();
	}
	
	@Override
	public com.google.protobuf.cr L()
	{
		return newBuilderForType();
	}
	
	@Override
	protected com.google.protobuf.cd X_()
	{
		return ProtoRealtimeBattle.accessorTable4;
	}
	
	@Override
	protected com.google.protobuf.cr b(com.google.protobuf.bz parent)
	{
		return newBuilderForParent(parent);
	}
	
	protected GotBuffBuilder newBuilderForParent(com.google.protobuf.bz parent)
	{
		return new GotBuffBuilder(parent);
	}
	
	public ProtoRealtimeBattle$PBGotBuffNotification getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	@Override
	public void a(CodedOutputStream output) throws IOException
	{
		// Computes and caches the size before writing. Nested messages such as effect_ need their
		// size known when they are written.
		F();
		if (((bitField0_ & 0x00000001) == 0x00000001))
		{
			output.a(1, getKeyBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002))
		{
			output.a(2, index_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004))
		{
			output.b(3, effect_);
		}
		aa_().a(output);
	}
}
