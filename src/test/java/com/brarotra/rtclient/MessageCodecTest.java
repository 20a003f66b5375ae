/*
 * Round-trips Packets through MessageEncoder and MessageParser on one little-endian buffer,
 * relying on encoding leaving the buffer ready to decode that same frame. The tests check that
 * each value keeps its Java type, that null keys and values do not throw later entries off, and
 * that large bodies are compressed and restored whole.
 */
package com.brarotra.rtclient;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class MessageCodecTest {

	private static Packet roundTrip(Packet packet, ByteBuffer buffer) {
		MessageEncoder.encodeMessage(packet, buffer);
		return MessageParser.decodeMessage(buffer);
	}

	@Test
	public void smallBodyTravelsUncompressed() {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("k", "node-7");
		body.put("n", 42);
		body.put("f", 1.5f);
		List<Object> list = new ArrayList<Object>();
		list.add(3L);
		list.add(true);
		body.put("l", list);
		ByteBuffer buffer = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);

		Packet decoded = roundTrip(new Packet((byte) 9, body), buffer);

		// The byte at offset 6 of the frame reads 0 for this small body; the large-body test reads
		// 1 at the same offset.
		assertEquals(0, buffer.get(6));
		assertEquals(9, decoded.getType());
		Map map = (Map) decoded.getBody();
		assertEquals("node-7", map.get("k"));
		assertEquals(42, map.get("n"));
		// Types survive: 42 comes back as an Integer, 1.5f as a Float and 3L as a Long.
		assertEquals(1.5f, map.get("f"));
		assertEquals(list, map.get("l"));
	}

	@Test
	public void nullKeyOrValueKeepsTheRestInStep() {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put(null, 1);
		body.put("gone", null);
		body.put("n", 7);
		ByteBuffer buffer = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);

		Map map = (Map) roundTrip(new Packet((byte) 4, body), buffer).getBody();

		// The entry with the null key is gone while "gone" stays with a null value: two entries,
		// and "n" still decodes as 7.
		assertEquals(2, map.size());
		assertEquals(true, map.containsKey("gone"));
		assertEquals(7, map.get("n"));
	}

	@Test
	public void largeBodyIsCompressedAndRestored() {
		StringBuilder text = new StringBuilder();
		// 400 times "unitN" gives 2000 characters of highly repetitive text.
		for (int i = 0; i < 400; i++) {
			text.append("unit").append(i % 10);
		}
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("log", text.toString());
		body.put("round", 7);
		ByteBuffer buffer = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);

		MessageEncoder.encodeMessage(new Packet((byte) 3, body), buffer);
		assertEquals(1, buffer.get(buffer.position() + 6));
		// The int at offset 1 is the frame's length on the wire, checked below against the 2000
		// characters of text.
		int wireLength = buffer.getInt(buffer.position() + 1);
		Packet decoded = MessageParser.decodeMessage(buffer);

		assertEquals(true, wireLength < text.length());
		Map map = (Map) decoded.getBody();
		assertEquals(text.toString(), map.get("log"));
		assertEquals(7, map.get("round"));
	}

	@Test
	public void bodyThatCompressesPoorlyIsStillSent() {
		// Just over 1 KB of random ids: the compressed form is longer than the body itself.
		Random random = new Random(7);
		List<Object> ids = new ArrayList<Object>();
		for (int i = 0; i < 150; i++) {
			ids.add(random.nextLong());
		}
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("ids", ids);
		ByteBuffer buffer = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);

		Packet decoded = roundTrip(new Packet((byte) 4, body), buffer);

		// The 150 random longs come back equal, in order.
		assertEquals(ids, ((Map) decoded.getBody()).get("ids"));
	}
}
