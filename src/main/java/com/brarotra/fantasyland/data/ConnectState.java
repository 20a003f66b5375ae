package com.brarotra.fantasyland.data;

/**
 * State of a live connection (chat, gamble table).
 */
public enum ConnectState
{
	disconnected,
	connecting,
	connected,
	connectLost
}
