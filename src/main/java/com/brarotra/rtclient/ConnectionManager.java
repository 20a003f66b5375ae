/*
 * Keeps one shared manager that opens connections and tracks them in a copy-on-write list. Its own
 * scheduler thread runs an IdleConnectionCleaner over them every 30 seconds, after a first
 * 30-second delay. connect returns null and calls onConnectFailed when anything fails, and only
 * connections that finished connecting are tracked.
 */
package com.brarotra.rtclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConnectionManager {
	static ConnectionManager INSTANCE = new ConnectionManager();
	List connections = new CopyOnWriteArrayList();

	private ConnectionManager() {
		// start a thread to check idle connection
		scheduleIdleCheck();
	}
	
	public static ConnectionManager getInstance(){
		return INSTANCE;
	}
	
	
	private void scheduleIdleCheck(){
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		IdleConnectionCleaner cleaner = new IdleConnectionCleaner(this);
		executor.scheduleWithFixedDelay(cleaner, 30, 30, TimeUnit.SECONDS);
		
	}
	
	public Connection connect(String host, int port, String handler, Map initData, ConnectionListener connectionListener, MessageHandler notifyHandler){
		Connection connection = null;
		try {
			connection = new Connection(connectionListener, notifyHandler);
			connection.connect(host, port, handler, initData);
			connections.add(connection);
		} catch (Exception e) {
			if(connectionListener!=null)
				connectionListener.onConnectFailed();
			connection = null;
		}
		return connection;
	}
	
	public Connection connect(String address, ConnectionListener connectionListener, MessageHandler notifyHandler){
		return connect(address, null, connectionListener, notifyHandler);
	}
	
	/**
	 * Parses "host:port/handler": "h:9000/chat" gives host h, port 9000 and handler chat. An
	 * address with no colon or slash, or a non-numeric port, throws here instead of returning
	 * null.
	 */
	public Connection connect(String address, Map initData, ConnectionListener connectionListener, MessageHandler notifyHandler){
		String[] parts = address.split("/");
		String prefix = parts[0]; //host:port
		String host = prefix.split(":")[0];
		int port = Integer.parseInt(prefix.split(":")[1]);
		String handler = address.split("/")[1];
		return connect(host, port, handler, initData, connectionListener, notifyHandler);
	}
	
	/**
	 * Closes only if still connected, then always drops the connection from the list.
	 */
	public void disconnect(Connection connection){
		if(connection.isConnected())
			connection.close();
		connections.remove(connection);
	}
	
	
}
