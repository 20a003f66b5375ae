/*
 * Runs on the manager's schedule. Each tracked connection idle for more than 60 s is closed,
 * reported through onError if it was still connected, and removed after the scan; every other
 * connection is sent a heartbeat. Any exception is printed, so the scheduled task keeps running.
 */
package com.brarotra.rtclient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class IdleConnectionCleaner implements Runnable {

	final ConnectionManager manager;

	IdleConnectionCleaner(ConnectionManager m) {
		this.manager = m;
	}

	@Override
	public void run() {
		try {
			List toRemove = new ArrayList();
			for(Iterator ite = this.manager.connections.iterator(); ite.hasNext();){
				Connection con = (Connection)ite.next();
				// idle for more than a minute
				if(System.currentTimeMillis() - con.lastActiveTime > 60000L){
					if(con.isConnected()){
						con.close();
						if(con.listener!=null){
							con.listener.onError();
						}
					}
					toRemove.add(con);
				}
				else{
					con.sendHeartbeat();
				}
			}
			for(Iterator ite = toRemove.iterator();ite.hasNext();){
				Connection con = (Connection)ite.next();
				manager.connections.remove(con);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
