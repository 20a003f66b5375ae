/*
 * Declares the cipher contract used for server traffic: subclasses turn a string into encrypted
 * bytes and bytes back into plain bytes, both keyed by one 64-bit value. The shared longToBytes
 * helper spreads such a value over 16 bytes.
 */
package com.brarotra.fantasyland.server;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CryptoBase {
	
	public abstract byte[] encrypt(String s, long key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	
	public abstract byte[] decrypt(byte[] packet, long key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	
	// Little-endian bytes of x followed by the same bytes in big-endian order.
	public byte[] longToBytes(long x) {
	    return new byte[] {
	        (byte)(x),
	        (byte)(x >> 8),
	        (byte)(x >> 16),
	        (byte)(x >> 24),
	        (byte)(x >> 32),
	        (byte)(x >> 40),
	        (byte)(x >> 48),
	        (byte)(x >> 56),
	        (byte)(x >> 56),
	        (byte)(x >> 48),
	        (byte)(x >> 40),
	        (byte)(x >> 32),
	        (byte)(x >> 24),
	        (byte)(x >> 16),
	        (byte)(x >> 8),
	        (byte)(x),
	    };	
	}
}
