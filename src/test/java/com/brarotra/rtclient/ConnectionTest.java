/*
 * Drives the real ConnectionManager and Connection against a ServerSocket on the loopback address
 * that plays the remote peer. Each test calls open(), which connects the client and accepts its
 * socket as peer; readPacket and send then decode and encode frames with the same MessageParser
 * and MessageEncoder the client uses. Listener callbacks are recorded as strings in events, while
 * results and notifications land in received, so tests poll these queues with timeouts to wait on
 * the client's own threads. tearDown disconnects the client and closes both sockets after every
 * test.
 */
package com.brarotra.rtclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The realtime link: ConnectionManager and Connection against a socket server on 127.0.0.1. */
public class ConnectionTest {
	private ServerSocket server;
	private Socket peer;
	private Connection connection;
	/**
	 * Holds bytes read from the peer across reads until a whole frame is there; little-endian like
	 * the encoder's buffers, and 64 KB is room for every frame these tests read.
	 */
	private final ByteBuffer inbox = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
	/**
	 * Callbacks in arrival order, so a test can also check that no second callback follows by
	 * polling for null.
	 */
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	private final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

	private final ConnectionListener listener = new ConnectionListener() {
		public void onResult(Map result) {
			received.add(result);
			events.add("result");
		}

		public void onError() {
			events.add("error");
		}

		public void onConnectFailed() {
			events.add("connectFailed");
		}

		public void onClosed() {
			events.add("closed");
		}
	};

	/**
	 * Notifications share the received queue with results, so tests poll one queue for both.
	 */
	private final MessageHandler notifications = new MessageHandler() {
		public void handle(Command command) {
			received.add(command);
		}
	};

	@Before
	public void setUp() throws IOException {
		// Port 0 picks a free port; the 10-second timeout makes accept in open() fail instead of
		// hanging when the client never connects.
		server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(10000);
	}

	@After
	public void tearDown() throws IOException {
		if (connection != null)
			ConnectionManager.getInstance().disconnect(connection);
		if (peer != null)
			peer.close();
		server.close();
	}

	private void open() throws IOException {
		Map init = new HashMap();
		init.put("token", "tk9");
		// The path after the port becomes the handshake's handler ("battle"), and the init map's
		// token travels in the same handshake body.
		connection = ConnectionManager.getInstance().connect("127.0.0.1:" + server.getLocalPort() + "/battle", init, listener,
				notifications);
		assertNotNull(connection);
		peer = server.accept();
		peer.setSoTimeout(10000);
	}

	/**
	 * Flips inbox for reading, tries to decode one frame, then compacts so any partial frame stays
	 * for the next read; a null packet means more bytes are needed, and a read of -1 means the
	 * client closed.
	 */
	private Packet readPacket() throws IOException {
		InputStream in = peer.getInputStream();
		byte[] chunk = new byte[4096];
		while (true) {
			inbox.flip();
			Packet packet = MessageParser.decodeMessage(inbox);
			inbox.compact();
			if (packet != null)
				return packet;
			int n = in.read(chunk);
			if (n < 0)
				throw new IOException("client closed");
			inbox.put(chunk, 0, n);
		}
	}

	private void send(Packet packet) throws IOException {
		ByteBuffer out = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);
		// The encoder leaves the buffer positioned at the frame's start with its limit at the end,
		// so position and remaining give exactly the frame's bytes.
		MessageEncoder.encodeMessage(packet, out);
		peer.getOutputStream().write(out.array(), out.position(), out.remaining());
		peer.getOutputStream().flush();
	}

	/**
	 * Expects keys at even indexes and their values after them; an odd count throws when the last
	 * value is read.
	 */
	private static Map map(Object... pairs) {
		Map map = new HashMap();
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return map;
	}

	/**
	 * Waits on the call's monitor for a result or an error, rechecking every 100 ms in case no
	 * notify comes, for up to 10 seconds; on timeout the state assertion fails.
	 */
	private static void awaitReturn(RPCCall call, RPCCall.State state) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		synchronized (call) {
			while (call.result == null && !call.hasError() && System.currentTimeMillis() < end)
				call.wait(100);
		}
		assertEquals(state, call.state);
	}

	@Test
	public void handshakeCallsAndNotificationsTravelBothWays() throws Exception {
		open();
		Packet handshake = readPacket();
		assertEquals(2, handshake.getType());
		assertEquals("battle", ((Map) handshake.getBody()).get("handler"));
		assertEquals("tk9", ((Map) handshake.getBody()).get("token"));

		// The handshake's answer reaches the connection listener.
		send(new Packet((byte) 2, map("id", 7L, "result", map("re", "ok"))));
		assertEquals("result", events.poll(10, TimeUnit.SECONDS));
		assertEquals(map("re", "ok"), received.poll());

		// A call goes out as an invocation with its id and params; its answer lands on the call.
		PendingCall pending = connection.invoke(map("node", 3));
		Packet invocation = readPacket();
		assertEquals(4, invocation.getType());
		Map body = (Map) invocation.getBody();
		assertEquals(pending.call.getId(), body.get("id"));
		assertEquals(map("node", 3), body.get("params"));
		send(new Packet((byte) 5, map("id", pending.call.getId(), "result", "done")));
		awaitReturn(pending.call, RPCCall.State.RETURNED);
		assertEquals("done", pending.call.result);
		assertFalse(pending.call.hasError());
		// An answered call leaves the connection's pending calls.
		assertTrue(connection.getPendingCalls().isEmpty());

		// A refused call carries the server's error code instead of a result.
		PendingCall refused = connection.invoke(null);
		Map refusedBody = (Map) readPacket().getBody();
		assertFalse(refusedBody.containsKey("params"));
		send(new Packet((byte) 5, map("id", refused.call.getId(), "error", 52)));
		awaitReturn(refused.call, RPCCall.State.FAILED);
		assertTrue(refused.call.hasError());
		assertEquals(52, refused.call.getErrorCode());
		assertNull(refused.call.result);

		// A remote notification reaches the message handler as a Command with its body.
		send(new Packet((byte) 6, map("type", (byte) 18, "to", "u2")));
		Command command = (Command) received.poll(10, TimeUnit.SECONDS);
		assertNotNull(command);
		assertEquals(6, command.getType());
		assertEquals((byte) 18, ((Map) command.getBody()).get("type"));
		assertEquals("u2", ((Map) command.getBody()).get("to"));

		// The server's close packet ends the link and reports onClosed, not an error.
		send(new Packet((byte) 3, Collections.emptyMap()));
		assertEquals("closed", events.poll(10, TimeUnit.SECONDS));
		assertFalse(connection.isConnected());
		// Nothing else follows the close, in particular no onError.
		assertNull(events.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void largePacketBehindASmallOneArrivesWhole() throws Exception {
		open();
		readPacket();
		// Both packets in one write: the large one (incompressible, over 60% of the 64 KB read
		// buffer) makes the buffer grow while the small one before it is already parsed.
		byte[] noise = new byte[45000];
		new java.util.Random(7).nextBytes(noise);
		ByteBuffer out = ByteBuffer.allocate(1 << 20).order(ByteOrder.LITTLE_ENDIAN);
		MessageEncoder.encodeMessage(new Packet((byte) 6, map("type", (byte) 4)), out);
		// After encoding, remaining is the first frame's length, which is copied into both at
		// offset 0.
		int first = out.remaining();
		byte[] both = new byte[1 << 20];
		out.get(both, 0, first);
		// Reused for the second frame, which is copied right after the first so one write carries
		// both.
		out.clear();
		MessageEncoder.encodeMessage(new Packet((byte) 6, map("type", (byte) 3, "data", noise)), out);
		int second = out.remaining();
		out.get(both, first, second);
		// Guards the test's premise: random bytes do not shrink, so this frame is larger than 60%
		// of 64 KB.
		assertTrue(second > 65536 * 0.6);
		peer.getOutputStream().write(both, 0, first + second);
		peer.getOutputStream().flush();

		assertEquals((byte) 4, ((Map) ((Command) received.poll(10, TimeUnit.SECONDS)).getBody()).get("type"));
		Command large = (Command) received.poll(10, TimeUnit.SECONDS);
		assertNotNull(large);
		// The byte array comes back as a List of the same length.
		assertEquals(noise.length, ((java.util.List) ((Map) large.getBody()).get("data")).size());
	}

	@Test
	public void aCallThatTheFullQueueRefusesFailsAtOnce() throws Exception {
		// The server reads nothing more after the handshake, so the send loop waits on a full
		// socket and the twenty-packet queue fills with large notices.
		server.setReceiveBufferSize(4096);
		open();
		readPacket();
		byte[] noise = new byte[45000];
		new java.util.Random(7).nextBytes(noise);
		// Time the queue was first seen full; it resets whenever a slot frees, so the loop ends
		// only after the queue stays full for 500 ms.
		long full = 0;
		while (full == 0 || System.currentTimeMillis() - full < 500) {
			connection.enqueue(new Command(map("data", noise)));
			if (connection.outgoingQueue.remainingCapacity() > 0)
				full = 0;
			else if (full == 0)
				full = System.currentTimeMillis();
		}
		// With no room in the queue, the call is expected to fail rather than wait, and not to
		// stay pending.
		PendingCall refused = connection.invoke(map("node", 3));
		awaitReturn(refused.call, RPCCall.State.FAILED);
		assertTrue(connection.getPendingCalls().isEmpty());
	}

	@Test
	public void droppedSocketReportsOneError() throws Exception {
		open();
		readPacket();
		peer.close();
		assertEquals("error", events.poll(10, TimeUnit.SECONDS));
		assertFalse(connection.isConnected());
		// The send loop, waiting for a packet, ends quietly: the error was reported once.
		assertNull(events.poll(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void refusedConnectReportsConnectFailed() throws Exception {
		int port = server.getLocalPort();
		server.close();
		// A closed port makes connect return null and report onConnectFailed to the listener.
		assertNull(ConnectionManager.getInstance().connect("127.0.0.1", port, "battle", null, listener, notifications));
		assertEquals("connectFailed", events.poll(1, TimeUnit.SECONDS));
		server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
	}
}
