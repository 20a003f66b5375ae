/*
 * Represents a fight notification as a protobuf GeneratedMessage. Its fields are filled by the
 * FightNotification builder, and parseFrom feeds bytes through a new builder. Presence of each
 * singular field is a bit in bitField0_, and only set fields are sized and written.
 * getSerializedSize computes and caches the encoded length, including the payload lengths of the
 * two packed int lists, and writeTo needs those cached lengths, so it calls getSerializedSize
 * before writing anything. The three string fields are held as either String or ByteString and
 * switched between the two forms by their getters, and a static default instance holds the empty
 * values set by initFields.
 */
package com.brarotra.fantasyland.war.alliance;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoRealtimeBattle$PBFightNotification extends GeneratedMessage implements FightNotificationOrBuilder
{
	/**
	 * Shared instance with every field at its initFields value and no presence bits set; both
	 * getDefaultInstance and getDefaultInstanceForType return it.
	 */
	private static final ProtoRealtimeBattle$PBFightNotification defaultInstance;
	
	static
	{
		// The boolean constructor does not take a builder, so initFields must run right after to
		// replace the null fields with empty values.
		defaultInstance = new ProtoRealtimeBattle$PBFightNotification(true);
		defaultInstance.initFields();
	}
	
	ProtoRealtimeBattle$PBFightNotification(FightNotification builder)
	{
		super(builder);
	}
	
	private ProtoRealtimeBattle$PBFightNotification(boolean noInit)
	{
	}
	
	public static ProtoRealtimeBattle$PBFightNotification getDefaultInstance()
	{
		return defaultInstance;
	}
	
	/**
	 * Merges the bytes into a fresh builder from newBuilder and returns what buildParsed gives;
	 * decoding errors surface as InvalidProtocolBufferException.
	 */
	public static ProtoRealtimeBattle$PBFightNotification parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException
	{
		return ((FightNotification) newBuilder().mergeFrom(data)).buildParsed();
	}
	
	public static ProtoRealtimeBattle$PBFightNotification parseFrom(byte[] data) throws InvalidProtocolBufferException
	{
		return ((FightNotification) newBuilder().mergeFrom(data)).buildParsed();
	}
	
	/**
	 * Starts a builder holding the prototype's fields; toBuilder passes this message to it.
	 */
	public static FightNotification newBuilderFrom(ProtoRealtimeBattle$PBFightNotification prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}
	
	public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
	{
		return ProtoRealtimeBattle.pbFightNotificationDescriptor;
	}
	
	public static FightNotification newBuilder()
	{
		return FightNotification.create();
	}
	
	public FightNotification newBuilderForType()
	{
		return newBuilder();
	}
	
	public FightNotification toBuilder()
	{
		return newBuilderFrom(this);
	}
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Presence bits: 0x01 key, 0x02 index, 0x04 target, 0x08 targetIndex, 0x10 win, 0x20 unit,
	 * 0x40 deadUnit, 0x80 playback, 0x100 bossDamagedHp. deadUnit is field 11 but takes bit 0x40,
	 * ahead of playback (field 9) and bossDamagedHp (field 10). The two lists have no bit and are
	 * written only when non-empty.
	 */
	int bitField0_;
	
	/**
	 * Holds either a String or a UTF-8 ByteString; getKey and getKeyBytes switch it to whichever
	 * form was last asked for.
	 */
	Object key_;
	
	int index_;
	
	/**
	 * Same String-or-ByteString handling as key_, through getTarget and getTargetBytes.
	 */
	Object target_;
	
	int targetIndex_;
	
	boolean win_;
	
	ProtoRealtimeBattle$PBUnitData unit_;
	
	ProtoRealtimeBattle$PBUnitData deadUnit_;
	
	/**
	 * Boxed Integer values of packed field 7; each element is cast to Integer when read.
	 */
	List deadSoldiers_;
	
	/**
	 * Payload byte length of the packed deadSoldiers list, stored by getSerializedSize and written
	 * by writeTo as the length prefix; -1 until the size is first computed.
	 */
	private int deadSoldiersMemoizedSerializedSize = -1;
	
	List killed_;
	
	private int killedMemoizedSerializedSize = -1;
	
	Object playback_;
	
	int bossDamagedHp_;
	
	private void initFields()
	{
		key_ = "";
		index_ = 0;
		target_ = "";
		targetIndex_ = 0;
		win_ = false;
		unit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
		deadUnit_ = ProtoRealtimeBattle$PBUnitData.getDefaultInstance();
		deadSoldiers_ = Collections.emptyList();
		killed_ = Collections.emptyList();
		playback_ = "";
		bossDamagedHp_ = 0;
	}
	
	/**
	 * -1 means not yet checked and 1 means true; no field is checked, so the first call stores 1.
	 */
	private byte memoizedIsInitialized = -1;
	
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;
		
		memoizedIsInitialized = 1;
		return true;
	}
	
	private int memoizedSerializedSize = -1;
	
	@Override
	public int getSerializedSize()
	{
		// -1 marks an uncomputed size; once stored, later calls return it without reading the
		// fields again, so it reflects the field values at the first call.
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
			size += CodedOutputStream.computeBytesSize(3, getTargetBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008))
		{
			size += CodedOutputStream.computeInt32Size(4, targetIndex_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010))
		{
			size += CodedOutputStream.computeBoolSize(5, win_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020))
		{
			size += CodedOutputStream.computeMessageSize(6, unit_);
		}
		{
			// Packed encoding adds the varint bytes of each value, then one tag byte and a varint
			// length only if the list is non-empty. For values [1, 300] the data is 1 + 2 = 3
			// bytes and the total is 1 + 1 + 3 = 5; a negative value takes 10 bytes.
			int dataSize = 0;
			for (int i = 0; i < deadSoldiers_.size(); i++)
			{
				dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) deadSoldiers_.get(i)).intValue());
			}
			size += dataSize;
			if (!getDeadSoldiersList().isEmpty())
			{
				size += 1;
				size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
			}
			// This is stored even when zero, so writeTo finds a current length once this method
			// has run.
			deadSoldiersMemoizedSerializedSize = dataSize;
		}
		{
			int dataSize = 0;
			for (int i = 0; i < killed_.size(); i++)
			{
				dataSize += CodedOutputStream.computeInt32SizeNoTag(((Integer) killed_.get(i)).intValue());
			}
			size += dataSize;
			if (!getKilledList().isEmpty())
			{
				size += 1;
				size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
			}
			killedMemoizedSerializedSize = dataSize;
		}
		if (((bitField0_ & 0x00000080) == 0x00000080))
		{
			size += CodedOutputStream.computeBytesSize(9, getPlaybackBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100))
		{
			size += CodedOutputStream.computeInt32Size(10, bossDamagedHp_);
		}
		// deadUnit is sized last, matching where writeTo writes it and its field number 11.
		if (((bitField0_ & 0x00000040) == 0x00000040))
		{
			size += CodedOutputStream.computeMessageSize(11, deadUnit_);
		}
		// Fields that parsing did not recognize are kept and counted too.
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
	 * Converts a String to UTF-8 bytes once and keeps the bytes, so later sizing and writing reuse
	 * them.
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
			// The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
			// raw bytes stay so they are written back unchanged, and each call decodes them again.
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
	
	public boolean hasTarget()
	{
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	
	private com.google.protobuf.ByteString getTargetBytes()
	{
		Object ref = target_;
		if (ref instanceof String)
		{
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
			target_ = b;
			return b;
		}
		else
		{
			return (com.google.protobuf.ByteString) ref;
		}
	}
	
	public String getTarget()
	{
		Object ref = target_;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
			{
				target_ = s;
			}
			return s;
		}
	}
	
	public boolean hasTargetIndex()
	{
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}
	
	public int getTargetIndex()
	{
		return targetIndex_;
	}
	
	public boolean hasWin()
	{
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}
	
	public boolean getWin()
	{
		return win_;
	}
	
	public boolean hasUnit()
	{
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}
	
	public ProtoRealtimeBattle$PBUnitData getUnit()
	{
		return unit_;
	}
	
	public boolean hasDeadUnit()
	{
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}
	
	public ProtoRealtimeBattle$PBUnitData getDeadUnit()
	{
		return deadUnit_;
	}
	
	/**
	 * Returns the field's list directly, not a copy.
	 */
	public List getDeadSoldiersList()
	{
		return deadSoldiers_;
	}
	
	public List getKilledList()
	{
		return killed_;
	}
	
	public boolean hasPlayback()
	{
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}
	
	private com.google.protobuf.ByteString getPlaybackBytes()
	{
		Object ref = playback_;
		if (ref instanceof String)
		{
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
			playback_ = b;
			return b;
		}
		else
		{
			return (com.google.protobuf.ByteString) ref;
		}
	}
	
	public String getPlayback()
	{
		Object ref = playback_;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (com.google.protobuf.Internal.isValidUtf8(bs))
			{
				playback_ = s;
			}
			return s;
		}
	}
	
	public boolean hasBossDamagedHp()
	{
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}
	
	public int getBossDamagedHp()
	{
		return bossDamagedHp_;
	}
	
	
	
	
	@Override
	protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return ProtoRealtimeBattle.pbFightNotificationAccessorTable;
	}
	
	@Override
	protected FightNotification newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return newBuilderForParent(parent);
	}
	
	protected FightNotification newBuilderForParent(com.google.protobuf.GeneratedMessage.BuilderParent parent)
	{
		return FightNotification.create();
	}
	
	public ProtoRealtimeBattle$PBFightNotification getDefaultInstanceForType()
	{
		return defaultInstance;
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException
	{
		// Must run first, because it fills deadSoldiersMemoizedSerializedSize and
		// killedMemoizedSerializedSize. Those would otherwise still be -1 when written as length
		// prefixes below.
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
			output.writeBytes(3, getTargetBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008))
		{
			output.writeInt32(4, targetIndex_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010))
		{
			output.writeBool(5, win_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020))
		{
			output.writeMessage(6, unit_);
		}
		// packed tag of field 7
		if (getDeadSoldiersList().size() > 0)
		{
			// 58 is field 7 shifted left three bits (56) plus wire type 2 for length-delimited
			// data, followed by the payload length cached in getSerializedSize.
			output.writeRawVarint32(58);
			output.writeRawVarint32(deadSoldiersMemoizedSerializedSize);
		}
		// Values go out without per-element tags; the loop does nothing for an empty list,
		// matching the skipped header.
		for (int i = 0; i < deadSoldiers_.size(); i++)
		{
			output.writeInt32NoTag(((Integer) deadSoldiers_.get(i)).intValue());
		}
		// packed tag of field 8
		if (getKilledList().size() > 0)
		{
			// 66 = 8 << 3 | 2, the same packed tag form for field 8.
			output.writeRawVarint32(66);
			output.writeRawVarint32(killedMemoizedSerializedSize);
		}
		for (int i = 0; i < killed_.size(); i++)
		{
			output.writeInt32NoTag(((Integer) killed_.get(i)).intValue());
		}
		if (((bitField0_ & 0x00000080) == 0x00000080))
		{
			output.writeBytes(9, getPlaybackBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100))
		{
			output.writeInt32(10, bossDamagedHp_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040))
		{
			output.writeMessage(11, deadUnit_);
		}
		// Unknown fields go last, after the known fields in the same order used for sizing.
		getUnknownFields().writeTo(output);
	}

	public int getDeadSoldiersCount()
	{
		return deadSoldiers_.size();
	}

	public int getDeadSoldiers(int index)
	{
		// Unboxes the element; an index outside 0 to getDeadSoldiersCount() - 1 makes List.get
		// throw IndexOutOfBoundsException.
		return (Integer) deadSoldiers_.get(index);
	}

	public int getKilledCount()
	{
		return killed_.size();
	}

	public int getKilled(int index)
	{
		return (Integer) killed_.get(index);
	}
}
