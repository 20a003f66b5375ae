/*
 * Runs one client connection over a non-blocking TCP socket. connect finishes the socket,
 * registers it for reads, starts a receive thread and a send thread, and queues a handshake.
 * invoke, sendHeartbeat, enqueue and sendHandshake only offer packets to a bounded queue of 20,
 * which the send thread drains through sendPacket. Incoming bytes are decoded in onReadable and
 * passed to the MessageDispatcher, and pendingCalls maps RPC ids to their calls so that replies
 * find them. close shuts the selector and the socket and interrupts both threads.
 */
package com.brarotra.rtclient;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

public class Connection {
	String host;
	int port;
	String handlerName;
	MessageHandler messageHandler;
	SocketChannel channel = null;
	ConnectionListener listener;
	boolean connected = false;
	Thread sendThread;
	Thread receiveThread;
	ByteBuffer writeBuffer = ByteBuffer.allocate(65536);
	ByteBuffer readBuffer;
	MessageDispatcher dispatcher;
	ConcurrentHashMap pendingCalls;
	ArrayBlockingQueue outgoingQueue;
	Selector selector;
	long lastResponseId;
	/**
	 * Set at connect and by each incoming heartbeat; the idle cleaner closes the connection once
	 * this is more than a minute old.
	 */
	long lastActiveTime;
	
	
	public Connection(ConnectionListener listener, MessageHandler msgHandler){ 
		writeBuffer.order(ByteOrder.LITTLE_ENDIAN);
		readBuffer = ByteBuffer.allocate(65536);
		readBuffer.order(ByteOrder.LITTLE_ENDIAN);
		pendingCalls = new ConcurrentHashMap();
		outgoingQueue = new ArrayBlockingQueue(20);
		this.listener = listener;
		this.messageHandler = msgHandler;
	}

	/**
	 * Encodes the packet into writeBuffer and writes until nothing remains. A 0-byte write waits
	 * up to 3 s on a temporary selector. A successful wait undoes that try's count, and a write
	 * that sends bytes resets it. The IOException therefore comes only after three 0-byte writes
	 * in a row whose waits all timed out, about 9 s.
	 */
	void sendPacket (Packet msg) throws IOException {
		MessageEncoder.encodeMessage(msg, writeBuffer);
		SelectionKey selectionKey = null;
		Selector writeSelector = null;
		try {
			int attempts = 0;
			while (true) {
				if (writeBuffer.hasRemaining()) {
					int written = channel.write(writeBuffer);
					attempts++;
					if(written<0)
						throw new EOFException();
					if(written==0){
						if (writeSelector == null) {
							writeSelector = Selector.open();
							if (writeSelector == null)
								continue;
						}
						selectionKey = channel.register(writeSelector, SelectionKey.OP_WRITE);
						int keysSelected = writeSelector.select(3000);
						if (keysSelected == 0) {
							if (attempts > 2) {
								throw new IOException("Client disconnected");
							}
						} else {
							attempts--;
						}
					}
					else{
						attempts =0;
					}
				} else {
					break;
				}
			}
		} finally {
			if (selectionKey != null)
				selectionKey.cancel();
			if (writeSelector != null) {
				// Select one last time to get this key off the selector's
				// cancelled key set.
				writeSelector.selectNow();
				writeSelector.close();
			}
		}
		// The loop exits only when nothing remains, so compact returns the buffer to position 0
		// with its full capacity free.
		writeBuffer.compact();
	}

	/**
	 * Reads before every decode and dispatches packets until the parser returns null. If more than
	 * 60 percent of the capacity is still undecoded, the buffer doubles: 39322 or more unread
	 * bytes of 65536 move into a 131072-byte buffer, which leaves room to gather a packet larger
	 * than the free space.
	 */
	void onReadable(SelectionKey sk) throws IOException {
		SocketChannel sc = (SocketChannel) sk.channel();
		Packet msg = null;
		do {
			sc.read(readBuffer);
			readBuffer.flip();
			msg = MessageParser.decodeMessage(readBuffer);
			if(readBuffer.remaining() > readBuffer.capacity()*0.6){
				ByteBuffer larger= ByteBuffer.allocate(readBuffer.capacity()*2);
				larger.order(ByteOrder.LITTLE_ENDIAN);
				larger.put(readBuffer);
				larger.flip();
				readBuffer = larger;
			}
			readBuffer.compact();
			if(msg!=null){
				dispatcher.dispatch(msg);
			}
		} while (msg != null);
		
	}

	
	private void startSendThread() {
		sendThread = new Thread(new SendLoop(this));
		sendThread.start();
	}
	
	private void startReceiveThread() {
		receiveThread = new Thread(new ReadLoop(this));
		receiveThread.start();
	}

	public PendingCall invoke(Map params){
		RPCCall call = new RPCCall(params);
		PendingCall future = new PendingCall(call);
		call.setListener(new ConnectionResponseListener(this));
		// Registered before queuing so a fast reply always finds its pending call. A call that the
		// full queue drops is taken back and fails at once, with -2, a code no server sends.
		pendingCalls.put(call.getId(), call);
		if (!this.outgoingQueue.offer(call.toMessage())) {
			pendingCalls.remove(call.getId());
			call.setState(RPCCall.State.FAILED);
			call.getListener().onResult(call, -2);
		}
		return future;
	}
	
	public void sendHeartbeat(){
		// packet type 9: heartbeat
		Packet msg = new Packet((byte) 9);
		// offer drops the heartbeat without notice when 20 packets are already queued.
		this.outgoingQueue.offer(msg);
	}

	public void setLastResponseId(long id){
		this.lastResponseId = id;
	}
	
	public void enqueue(Command command){
		this.outgoingQueue.offer(command);
	}
	
	/**
	 * Polls finishConnect up to 30 more times, 500 ms apart. A socket that is not connected after
	 * about 15 s is closed and TimeoutException is thrown. An IOException while connecting also
	 * closes the socket before it is rethrown, and an interrupt during a wait is printed while
	 * polling goes on.
	 */
	public void connect(String host, int port, String handlerName, Map initData) throws IOException, TimeoutException{
		this.host = host;
		this.port = port;
		this.handlerName = handlerName;
		channel = SocketChannel.open();
		InetAddress sAddress = InetAddress.getByName(this.host);
		InetSocketAddress listenAddr = new InetSocketAddress(sAddress, this.port);
		channel.socket().setTcpNoDelay(false); // Nagle's alg
		channel.configureBlocking(false);
		channel.connect(listenAddr);
		
		int times= 0;
		try {
		while (!channel.finishConnect() && times < 30) {
			times++;
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (!channel.finishConnect()) {
			channel.close();
			throw new TimeoutException();
		}
		} catch (IOException e) {
			channel.close();
			throw e;
		}
		
		selector = Selector.open();
		channel.register(selector, SelectionKey.OP_READ);
		dispatcher = new MessageDispatcher(this);
		
		startReceiveThread();
		startSendThread();
		sendHandshake(initData);
		this.lastActiveTime = System.currentTimeMillis();
		// connected is set last, after the threads start and the handshake is queued; until then
		// close does nothing.
		this.connected = true;
	}
	
	public void close(){
		if(connected ){
			if (selector != null) {
				try {
					if (selector.isOpen()) {
						selector.close();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			try {
				if (channel != null && channel.isConnected()) {
					channel.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			connected = false;
			if (sendThread != null)
				sendThread.interrupt();

			if (receiveThread != null)
				receiveThread.interrupt();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void sendHandshake(Map initData){
		// packet type 2: handshake
		Packet msg = new Packet((byte) 2);
		// "handler" is put first and initData added after, so an initData entry named handler
		// replaces the handler name.
		Map body = new HashMap();
		body.put("handler", handlerName);
		if(initData!=null)
			body.putAll(initData);
		msg.setBody(body);
		this.outgoingQueue.offer(msg);
	}


	public MessageHandler getMessageHandler() {
		return this.messageHandler;
	}

	public ConnectionListener getListener() {
		return listener;
	}
	
	public boolean isConnected(){
		return (connected);
	}

	public ConcurrentHashMap getPendingCalls() {
		return pendingCalls;
	}

}
