/*
 * A type byte, which picks how the dispatcher handles the packet, and an optional body, left null
 * by the one-argument constructor.
 */
package com.brarotra.rtclient;

public class Packet {
	protected byte type;
	protected Object body;
	
	public Packet(byte type) {
		this.type = type;
	}
	
	public Packet(byte type, Object body){
		this.type = type;
		this.body = body;
	}

	public byte getType() {
		return this.type;
	}
	
	public void setBody(Object body){
		this.body = body;
	}
	
	public Object getBody(){
		return this.body;
	}
}
