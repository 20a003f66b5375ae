/*
 * Turns strings into UTF-8 bytes and back; null becomes an empty array on encode but stays null on
 * decode.
 */
package cn.uc.stat.net.codec;

import java.nio.charset.Charset;

/**
 * Request and response bodies are UTF-8 text.
 */
public class Codec {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static byte[] encode(String content) {
		return content != null ? content.getBytes(UTF8) : new byte[0];
	}

	public static String decode(byte[] bytes) {
		return bytes != null ? new String(bytes, UTF8) : null;
	}
}
