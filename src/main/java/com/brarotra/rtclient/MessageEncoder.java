/*
 * Serializes a Packet into a framed binary message inside a ByteBuffer the caller supplies, in the
 * format MessageParser reads. encodeMessage writes an 8-byte header and appends the body through
 * encodeValue, which recurses into strings, arrays, collections and maps. Bodies over 1024 bytes
 * are compressed with LZMA. Header fields are filled in with absolute puts once the final length
 * is known. On success the buffer is left positioned at the starter with its limit at the end of
 * the frame, ready to be sent.
 */
package com.brarotra.rtclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MessageEncoder {
	/**
	 * Marks the start of every frame, and MessageParser scans for this byte to find a frame or to
	 * resynchronize on one.
	 */
	public final static byte MESSAGE_STARTER = (byte) 0xdd;
	
	/**
	 * Type codes must fit in the low six bits of a type byte, because encodeHeader uses the top
	 * two bits for the length width.
	 */
	public final static byte ENUM_BYTE = 0;
	public final static byte ENUM_BOOLEAN = 1;
	public final static byte ENUM_SHORT = 2;
	public final static byte ENUM_INTEGER = 3;
	public final static byte ENUM_LONG = 4;
	public final static byte ENUM_FLOAT = 5;
	public final static byte ENUM_DOUBLE = 6;
	public final static byte ENUM_STRING = 7;
	public final static byte ENUM_LIST = 8;
	public final static byte ENUM_MAP = 9;
	public final static byte ENUM_BYTE_ARRAY = 10;
	// MessageParser reads a type it does not know, such as this one, as null
	public final static byte ENUM_NULL = 11;
	
	public static void encodeMessage(Packet msg, ByteBuffer buffer) {
		// header: starter, 4-byte length, type, compression flag, XOR checksum of the first 7 bytes
		int posStarter = buffer.position();
		buffer.put(MESSAGE_STARTER);
		
		((Buffer) buffer).position(posStarter + 5);
		buffer.put(msg.getType());
		
		((Buffer) buffer).position(posStarter + 8);
		// The absolute put leaves the position at the body start. The flag starts at 0, meaning
		// uncompressed, and the checksum byte at +7 is filled in last.
		buffer.put(posStarter + 6, (byte) 0);
		 
		// a packet without a body, such as the heartbeat, carries no value
		if (msg.getBody() != null)
			encodeValue(msg.getBody(), buffer);
		
		((Buffer) buffer).limit(buffer.position());
		// Body size without the 8 header bytes. For example, an int body is 1 type byte plus 4
		// value bytes, so 5.
		int length = buffer.position() - posStarter - 8;
		if (length > 1024) {
			// large bodies are LZMA-compressed and prefixed with their original size
			((Buffer) buffer).position(posStarter + 8);
			byte[] data = new byte[length];
			buffer.get(data);
			((Buffer) buffer).limit(buffer.capacity());
			
			((Buffer) buffer).position(posStarter + 8);
			// The original size goes before the compressed stream so that the parser can tell the
			// decoder how much output to expect.
			buffer.putInt(length);
			
			ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			lzma.sdk.lzma.Encoder encoder = new lzma.sdk.lzma.Encoder();
			encoder.setEndMarkerMode(true);
			encoder.setDictionarySize(65536);

			try {
				encoder.writeCoderProperties(outputStream);
				encoder.code(inputStream, outputStream, length, -1L, null);
				// The stream begins with the coder properties written above, which MessageParser
				// reads back as the first 5 bytes.
				buffer.put(outputStream.toByteArray());
				((Buffer) buffer).limit(buffer.position());
				// The frame length now covers the 4-byte original size plus the properties and
				// compressed data. For example, a 2000-byte body that compresses to 300 bytes
				// gives 304.
				length = outputStream.size() + 4;
				outputStream.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			buffer.put(posStarter + 6, (byte) 1);
		}
		
		((Buffer) buffer).position(posStarter + 1);
		// putInt uses the buffer's byte order, while MessageParser builds the length low byte
		// first, so the buffer must be little-endian for the two to agree.
		buffer.putInt(length);
		
		byte cs = 0;
		// The checksum covers the starter, length, type and flag bytes, and the parser recomputes
		// it over the same 7 bytes to reject corrupt headers.
		for (int i = posStarter; i < posStarter + 7; i++) {
			cs ^= buffer.get(i);
		}
		buffer.put(posStarter + 7, cs);
		
		((Buffer) buffer).position(posStarter);
	}
	
	/**
	 * Writes one value tagged with its type and recurses for containers. Numbers and booleans get
	 * a bare type byte with no length bits, followed by the value in the buffer's byte order.
	 */
	private static void encodeValue(Object value, ByteBuffer buffer) {
		if (value == null) {
			buffer.put(ENUM_NULL);
			return;
		}
		
		if (value instanceof Boolean) {
			buffer.put(ENUM_BOOLEAN);
			buffer.put((byte) ((boolean) value ? 1 : 0));
		}
		else if (value instanceof Byte) {
			buffer.put(ENUM_BYTE);
			buffer.put((byte) value);
		}
		else if (value instanceof Short) {
			buffer.put(ENUM_SHORT);
			buffer.putShort((short) value);
		}
		else if (value instanceof Integer) {
			buffer.put(ENUM_INTEGER);
			buffer.putInt((int) value);
		}
		else if (value instanceof Float) {
			buffer.put(ENUM_FLOAT);
			buffer.putFloat(((float) value));
		}
		else if (value instanceof Long) {
			buffer.put(ENUM_LONG);
			buffer.putLong(((long) value));
		}
		else if (value instanceof Double) {
			buffer.put(ENUM_DOUBLE);
			buffer.putDouble(((double) value));
		}
		else if (value instanceof String) {
			encodeString((String) value, buffer);
		}
		else if (value.getClass().isArray()) {
			encodeArray(value, buffer);
		}
		else if (value instanceof Collection) {
			encodeCollection((Collection) value, buffer);
		}
		else if (value instanceof Map) {
			encodeMap((Map) value, buffer);
		}
		else if (value instanceof byte[]) {
			encodeByteArray((byte[]) value, buffer);
		}
	}
	
	private static void encodeString(String value, ByteBuffer buffer) {
		try {
			// The length written is the UTF-8 byte count, not the character count, so "é" is sent
			// with length 2.
			byte[] data = value.getBytes("utf8");
			encodeHeader(buffer, ENUM_STRING, data.length);
			for (byte b : data) {
				buffer.put(b);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	// the top two bits of the type byte tell whether the length is 1, 2 or 4 bytes long
	private static void encodeHeader(ByteBuffer buffer, int type, int length) {
		// Example: a 300-byte string is longer than 255, so it gets type byte 7 | 64 = 71 and a
		// 2-byte length, and MessageParser recovers width 1 and type 7 from that byte.
		if (length <= 255) {
			buffer.put((byte) type);
			buffer.put((byte) length);
		}
		else if (length <= 65535) {
			buffer.put((byte) (type | 64));
			buffer.putShort((short) length);
		}
		else {
			buffer.put((byte) (type | 128));
			buffer.putInt(length);
		}
	}
	
	private static void encodeCollection(Collection collection, ByteBuffer buffer) {
		// The count is the number of elements, and each element is then encoded recursively with
		// its own type byte.
		encodeHeader(buffer, ENUM_LIST, collection.size());
		for (Object obj : collection) {
			encodeValue(obj, buffer);
		}
	}
	
	private static void encodeMap(Map map, ByteBuffer buffer) {
		// The count is the number of entries, and each entry is written as key then value, which
		// decodeMap reads back in pairs.
		encodeHeader(buffer, ENUM_MAP, map.size());
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			encodeValue(entry.getKey(), buffer);
			encodeValue(entry.getValue(), buffer);
		}
	}
	
	private static void encodeByteArray(byte[] data, ByteBuffer buffer) {
		encodeHeader(buffer, ENUM_STRING, data.length);
		for (byte b : data) {
			buffer.put(b);
		}
	}
	
	private static void encodeArray(Object obj, ByteBuffer buffer) {
		int length = Array.getLength(obj);
		encodeHeader(buffer, ENUM_LIST, length);
		for (int i = 0; i < length; i++) {
			Object o = Array.get(obj, i);
			encodeValue(o, buffer);
		}
	}
}
