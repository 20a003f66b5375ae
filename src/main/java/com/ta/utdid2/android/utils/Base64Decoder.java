package com.ta.utdid2.android.utils;

/**
 * Decodes into the given buffer through the platform's Base64; count is the number of bytes
 * written. Flags are those of {@link Base64}: URL_SAFE reads the URL-safe alphabet.
 */
class Base64Decoder {
  final boolean urlSafe;
  byte[] buffer;
  int count;

  Base64Decoder(int flags, byte[] buffer) {
    this.urlSafe = (flags & Base64.URL_SAFE) != 0;
    this.buffer = buffer;
  }

  /**
   * False when the input is not valid Base64.
   */
  boolean decode(byte[] input, int offset, int length) {
    byte[] decoded;
    try {
      decoded = android.util.Base64.decode(input, offset, length,
          urlSafe ? android.util.Base64.URL_SAFE : android.util.Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      return false;
    }
    if (decoded.length > buffer.length)
      buffer = new byte[decoded.length];
    System.arraycopy(decoded, 0, buffer, 0, decoded.length);
    count = decoded.length;
    return true;
  }
}
