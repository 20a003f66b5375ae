/*
 * Reads one framed message from a ByteBuffer into a Packet, reversing MessageEncoder.
 * decodeMessage searches for the starter byte and checks the header checksum and lengths,
 * restarting the search one byte later on any mismatch. When the frame is not yet complete, it
 * returns null with the position reset. A compressed body is inflated with LZMA into a new
 * little-endian buffer. decodeValue then rebuilds the body, dispatching on the type byte to
 * helpers for strings, lists, maps and byte arrays, which recurse back into it.
 */
package com.brarotra.rtclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageParser {
	public static Packet decodeMessage(ByteBuffer buffer) {
		Packet packet = null;
		// Consumes bytes up to and including the next starter. If none is found, the buffer ends
		// up exhausted and null is returned.
		while (buffer.hasRemaining() && buffer.get() != MessageEncoder.MESSAGE_STARTER)
			;
		
		if (!buffer.hasRemaining())
			return packet;
		
		((Buffer) buffer).position(buffer.position() - 1);
		// The position is left at the starter so the caller can append more bytes and retry once
		// the full 8-byte header has arrived.
		if (buffer.remaining() < 8)
			return packet;
		
		int pos = buffer.position();
		
		byte header[] = new byte[8];
		buffer.get(header);
		
		byte cs = 0;
		for (int i = 0; i < 7; i++) {
			cs ^= header[i];
		}
		if (cs != header[7]) {
			// checksum mismatch: resume the search right after this starter byte
			((Buffer) buffer).position(pos + 1);
			return decodeMessage(buffer);
		}
		
		// Builds the length little-endian from bytes 1 to 4. For example, 0x10, 0x01, 0x00, 0x00
		// gives 16 + 256 = 272.
		int length = (header[1] & 0xff) + ((header[2] << 8) & 0xffff) + ((header[3] << 16) & 0xffffff) + (header[4] << 24);
		boolean compressedFlag = header[6] == 1;
		if (length < 0 || (compressedFlag && length < 4)) {
			// invalid length: resume the search right after this starter byte
			((Buffer) buffer).position(pos + 1);
			return decodeMessage(buffer);
		}
		// Incomplete frame: rewinding to the starter lets the next call read the whole header
		// again once more data has been appended.
		if (length > buffer.remaining()) {
			((Buffer) buffer).position(pos);
			return packet;
		}
		
		byte type = header[5];
		
		boolean compressed = header[6] == 1;
		
		packet = new Packet(type);
		if (compressed) {
			// compressed body: original size followed by LZMA properties and data
			byte[] property = new byte[5];
			// The length includes the 4-byte original size, so the rest holds the LZMA properties
			// and the compressed stream.
			byte[] compressedBody = new byte[length - 4];
			int originalSize = buffer.getInt();
			if (originalSize < 0) {
				// invalid original size: resume the search right after this starter byte
				((Buffer) buffer).position(pos + 1);
				return decodeMessage(buffer);
			}
			buffer.get(compressedBody);

			ByteArrayInputStream inputStream = new ByteArrayInputStream(compressedBody);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// The first 5 bytes are the coder properties that the encoder wrote before its data.
			inputStream.read(property, 0, property.length);
			lzma.sdk.lzma.Decoder decoder = new lzma.sdk.lzma.Decoder();
			decoder.setDecoderProperties(property);
			try {
				decoder.code(inputStream, outputStream, originalSize);
				// From here the body is read from the decompressed copy, since the caller's buffer
				// is already past the frame.
				buffer = ByteBuffer.wrap(outputStream.toByteArray());
				buffer.order(ByteOrder.LITTLE_ENDIAN);
				outputStream.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				// undecodable body: skip this frame and continue with the next message
				return decodeMessage(buffer);
			}
		}
		// For an uncompressed frame the value is read straight from the caller's buffer, which
		// leaves its position after the value.
		packet.setBody(decodeValue(buffer));
		return packet;
	}
	
	private static Map decodeMap(ByteBuffer buffer, byte lengthType) {
		int length = decodeLength(buffer, lengthType);
		Map map = new HashMap<>();
		for (int i = 0; i < length; i++) {
			Object key = decodeValue(buffer);
			Object value = decodeValue(buffer);
			// A null key, including one of an unknown type, is dropped although its value is still
			// consumed. A repeated key keeps the last value.
			if (key != null) {
				map.put(key, value);
			}
		}
		return map;
	}
	
	private static Object decodeValue(ByteBuffer buffer) {
		// An exhausted buffer yields null rather than an underflow exception.
		if (!buffer.hasRemaining())
			return null;
		
		// the top two bits select the length encoding, the lower six the value type
		byte b = buffer.get();
		// Example: byte 0x47 gives length width 1, meaning a 2-byte length, and type 7, a string.
		byte lengthType = (byte) ((b & 0xff) >>> 6);
		byte type = (byte) (b & 0x3f);
		
		switch (type) {
			case MessageEncoder.ENUM_BYTE:
				return buffer.get();
			case MessageEncoder.ENUM_BOOLEAN:
				return (buffer.get() == 1) ? true : false;
			case MessageEncoder.ENUM_SHORT:
				return buffer.getShort();
			case MessageEncoder.ENUM_INTEGER:
				return buffer.getInt();
			case MessageEncoder.ENUM_LONG:
				return buffer.getLong();
			case MessageEncoder.ENUM_FLOAT:
				return buffer.getFloat();
			case MessageEncoder.ENUM_DOUBLE:
				return buffer.getDouble();
			case MessageEncoder.ENUM_STRING:
				return decodeString(buffer, lengthType);
			case MessageEncoder.ENUM_LIST:
				return decodeList(buffer, lengthType);
			case MessageEncoder.ENUM_MAP:
				return decodeMap(buffer, lengthType);
			case MessageEncoder.ENUM_BYTE_ARRAY:
				return decodeBytes(buffer, lengthType);
		}

		// Unknown types, including ENUM_NULL, return null after consuming only their type byte.
		return null;
	}
	
	private static byte[] decodeBytes(ByteBuffer buffer, byte lengthType) {
		int length = decodeLength(buffer, lengthType);
		// Checking before allocating means a corrupt length throws instead of creating a huge
		// array.
		if (length > buffer.remaining())
			throw new BufferUnderflowException();
		byte[] value = new byte[length];
		for (int i = 0; i < length; i++) {
			value[i] = buffer.get();
		}
		return value;
	}
	
	private static List decodeList(ByteBuffer buffer, byte lengthType) {
		int length = decodeLength(buffer, lengthType);
		List list = new ArrayList<>();
		// Each element is decoded recursively, so nested lists and maps come back as ArrayList and
		// HashMap.
		for (int i = 0; i < length; i++) {
			list.add(decodeValue(buffer));
		}
		return list;
	}
	
	private static String decodeString(ByteBuffer buffer, byte lengthType) {
		int length = decodeLength(buffer, lengthType);
		if (length > buffer.remaining())
			throw new BufferUnderflowException();
		byte[] tmp = new byte[length];
		buffer.get(tmp);
		try {
			return new String(tmp, "utf8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static int decodeLength(ByteBuffer buffer, byte lengthType) {
		int length;
		// Width codes 0, 1 and 2 mean 1, 2 and 4 bytes, and the 1- and 2-byte lengths are masked
		// so they stay unsigned.
		switch (lengthType) {
			case 0:
				length = buffer.get() & 0xFF;
				break;
			case 1:
				length = buffer.getShort() & 0xFFFF;
				break;
			case 2:
				length = buffer.getInt();
				break;
			default:
				throw new RuntimeException("invalid length bit");
		}
		// Only a 4-byte length can be negative here. These exceptions are not caught in
		// decodeMessage, so they reach its caller.
		if (length < 0)
			throw new RuntimeException("invalid length");
		return length;
	}
}
