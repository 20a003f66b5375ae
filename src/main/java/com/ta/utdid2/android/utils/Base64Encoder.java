package com.ta.utdid2.android.utils;

/**
 * Encodes into a caller-sized output array through the platform's Base64. Flags are those of
 * {@link Base64}: URL_SAFE picks the URL-safe alphabet, DO_BREAK_LINES ends every 76 characters with a
 * line break (CR LF with URL_SAFE, as Base64.encode sizes it); output is always padded.
 */
class Base64Encoder {
  final boolean padded;
  final boolean breakLines;
  final boolean urlSafe;
  byte[] output;
  int position;

  Base64Encoder(int flags) {
    this.padded = true;
    this.breakLines = (flags & Base64.DO_BREAK_LINES) != 0;
    this.urlSafe = (flags & Base64.URL_SAFE) != 0;
  }

  boolean encode(byte[] input, int offset, int length) {
    int flags = android.util.Base64.DEFAULT;
    if (urlSafe)
      flags |= android.util.Base64.URL_SAFE | android.util.Base64.CRLF;
    if (!breakLines)
      flags |= android.util.Base64.NO_WRAP;
    if (!padded)
      flags |= android.util.Base64.NO_PADDING;
    byte[] encoded = android.util.Base64.encode(input, offset, length, flags);
    if (output == null || output.length < encoded.length)
      output = new byte[encoded.length];
    System.arraycopy(encoded, 0, output, 0, encoded.length);
    position = encoded.length;
    return true;
  }
}
