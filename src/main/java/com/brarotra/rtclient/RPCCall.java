/*
 * One remote call. It holds an id from a counter shared by all calls, its parameters, its result
 * or error code, the listener that completes it, and its state. toMessage builds the type 4
 * invocation packet sent for it.
 */
package com.brarotra.rtclient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RPCCall {
	static AtomicInteger nextId = new AtomicInteger(0);
	int id;
	Map params;
	Object result;
	boolean async;
	/**
	 * -1 means no error, which is the value hasError checks against.
	 */
	int errorCode = -1;
	ResponseListener listener;
	State state;
	
	public RPCCall(Map params){
		this.id = nextId.getAndIncrement();
		this.params = params;
		state = State.NEW;
		async = false;
	}
	
	public int getId(){
		return id;
	}
	
	public void setErrorCode(int errorCode){
		this.errorCode = errorCode;
	}
	
	public void setState(State state){
		this.state = state;
	}
	
	public void setListener(ResponseListener listener){
		this.listener = listener;
	}
	
	public void setResult(Object res){
		this.result = res;
	}
	
	public ResponseListener getListener(){
		return listener;
	}
	
	public int getErrorCode(){
		return errorCode;
	}
	
	public boolean hasError(){
		return errorCode != -1;
	}
	
	@SuppressWarnings("unchecked")
	public Packet toMessage() {
		// packet type 4: invocation
		Packet msg = new Packet((byte) 4);
		Map map = new HashMap();
		map.put("id", id);
		if(params!=null){
			map.put("params", params);
		}
		msg.setBody(map);
		return msg;
	}

	public enum State {

		NEW, RETURNED, FAILED
	}

}
