package com.brarotra.framework.network;

/**
 * The connection ConfigManager keeps for the session; it is only held and dropped there.
 */
public class NetworkConnection
{
}
