/*
 * Packet with type fixed at 6, built empty, from a body, or from another packet's body.
 */
package com.brarotra.rtclient;

public class Command extends Packet {
	public Command() {
		super((byte) 6);
	}
	
	public Command(Packet packet) {
		super((byte) 6, packet.getBody());
	}
	
	public Command(Object body) {
		super((byte) 6, body);
	}
}
