/*
 * Routes each decoded packet by its type byte. Type 2 records the response id and passes the
 * result map to the listener. Type 3 closes the connection and reports it, and type 5 completes
 * the pending RPC call with the same id. Type 6 hands the packet to the message handler on a
 * worker thread, and type 9 refreshes the connection's activity time. Other types are ignored.
 */
package com.brarotra.rtclient;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageDispatcher {
	ExecutorService executor;
	Connection connection;
	
	public MessageDispatcher(Connection connection){
		this.connection  = connection;
		// One worker thread runs async results and notifications in the order they were submitted.
		executor = Executors.newSingleThreadExecutor();  
	}
	
	@SuppressWarnings("unchecked")
	public void dispatch(final Packet packet){
		ConnectionListener listener = this.connection.getListener();
		MessageHandler handler = this.connection.getMessageHandler();
		Map map =(Map) packet.getBody();
		int msgType = packet.getType();
		switch(msgType){
			case 2: // response
			{
				long id = (Long)map.get("id");
				Map result = (Map) map.get("result");
				connection.setLastResponseId(id);
				if(listener!=null)
					listener.onResult(result);
				break;
			}
			case 3: // close
			{
				connection.close();
				if(listener!=null)
					listener.onClosed();
				break;
			}
			case 5: // rpc return
			{
				int id = (Integer)map.get("id");
				 // The call is removed whether it succeeded or not, so each id is answered once;
				 // an error key marks it FAILED with that code.
				 RPCCall call =(RPCCall) connection.getPendingCalls().remove(id);
				if(map.containsKey("error")){
					call.setErrorCode((Integer)map.get("error"));
					call.setState(RPCCall.State.FAILED);
				}
				else
					call.setState(RPCCall.State.RETURNED);
				if (call.async) {
					// return value is handled on the executor thread
					if(call.hasError()){
						executor.execute(new AsyncErrorCodeTask(this, call));
					}
					else{
						executor.execute(new AsyncResultTask(this, call, map));
					}
				}
				else{
					if(call.hasError()){
						call.getListener().onResult(call, call.getErrorCode());
					}
					else
						call.getListener().onResult(call, map.get("result"));
				}
				break;
			}
			case 6: // remote notify
			{
				executor.execute(new AsyncNotifyTask(this, handler, packet));
				break;
			}
			case 9: // heartbeat
			{
				this.connection.lastActiveTime = System.currentTimeMillis();
				break;
			}
		
		}
		
	}

}
