/*
 * Converts bytes to Base64 text and back, sizing the buffers here while Base64Encoder and
 * Base64Decoder objects do the character work. Encoding computes the exact output size from the
 * length and the encoder's padded, breakLines and urlSafe settings. It then lets the encoder fill
 * that array and asserts that it was filled exactly. Decoding allocates three quarters of the
 * input length, takes the decoder's count of bytes produced, and trims the array when fewer were
 * written.
 */
package com.ta.utdid2.android.utils;

import java.io.UnsupportedEncodingException;

public class Base64
{
  public static final int DONT_BREAK_LINES = 4;
  public static final int DO_BREAK_LINES = 8;
  public static final int ENCODE = 1;
  public static final int GZIP = 2;
  public static final int NO_OPTIONS = 0;
  public static final int URL_SAFE = 16;

  private Base64() {}

  private static String encodeToString(byte[] input, int offset, int length, int flags)
  {
    try
    {
      byte[] encoded = encode(input, offset, length, flags);
      String str = new String(encoded, "US-ASCII");
      return str;
    }
    catch (UnsupportedEncodingException e)
    {
      throw new AssertionError(e);
    }
  }

  public static byte[] decode(String text)
  {
    byte[] input = text.getBytes();
    int length = input.length;
    // Uses flags 0 and the platform default charset. For example, 8 input characters reserve 6
    // bytes.
    Base64Decoder decoder = new Base64Decoder(0, new byte[length * 3 / 4]);
    if (!decoder.decode(input, 0, length))
      throw new IllegalArgumentException("bad base-64");
    byte[] result;
    // A full buffer is returned as is. Otherwise exactly count bytes are copied out, as happens
    // when padding characters make the estimate larger than the output.
    if (decoder.count == decoder.buffer.length)
    {
      result = decoder.buffer;
      return result;
    }
    result = new byte[decoder.count];
    System.arraycopy(decoder.buffer, 0, result, 0, decoder.count);
    return result;
  }

  private static byte[] decode(byte[] input, int length, int flags)
  {
    Base64Decoder decoder = new Base64Decoder(flags, new byte[length * 3 / 4]);
    if (!decoder.decode(input, 0, length))
      throw new IllegalArgumentException("bad base-64");
    byte[] result;
    if (decoder.count == decoder.buffer.length)
    {
      result = decoder.buffer;
      return result;
    }
    result = new byte[decoder.count];
    System.arraycopy(decoder.buffer, 0, result, 0, decoder.count);
    return result;
  }

  private static byte[] decode(byte[] input, int flags)
  {
    int length = input.length;
    Base64Decoder decoder = new Base64Decoder(flags, new byte[length * 3 / 4]);
    if (!decoder.decode(input, 0, length))
      throw new IllegalArgumentException("bad base-64");
    byte[] result;
    if (decoder.count == decoder.buffer.length)
    {
      result = decoder.buffer;
      return result;
    }
    result = new byte[decoder.count];
    System.arraycopy(decoder.buffer, 0, result, 0, decoder.count);
    return result;
  }

  private static byte[] encode(byte[] input, int offset, int length, int flags)
  {
    Base64Encoder encoder = new Base64Encoder(flags);
    // compute the exact output size before encoding
    int outputLength = length / 3 * 4;
    if (encoder.padded)
    {
      if (length % 3 > 0)
        outputLength += 4;
    }
    else
    {
      switch (length % 3)
      {
      case 1:
        outputLength += 2;
        break;
      case 2:
        outputLength += 3;
        break;
      default:
        break;
      }
    }
    if ((encoder.breakLines) && (length > 0))
    {
      // One line per 57 input bytes, which is 76 encoded characters. Each line adds 1 break byte,
      // or 2 when urlSafe is set, and 100 bytes give 2 lines.
      int lines = 1 + (length - 1) / 57;
      int lineBreakLength = 1;
      if (encoder.urlSafe)
        lineBreakLength = 2;
      outputLength += lineBreakLength * lines;
    }
    encoder.output = new byte[outputLength];
    encoder.encode(input, offset, length);
    // Checks that the encoder wrote exactly the computed size, but only when assertions are
    // enabled.
    assert encoder.position == outputLength;
    return encoder.output;
  }

  private static byte[] encode(byte[] input, int flags)
  {
    return encode(input, 0, input.length, flags);
  }

  public static String encodeToString(byte[] input, int flags)
  {
    try
    {
      // The encoded bytes are ASCII, so US-ASCII maps them one to one. Java always supports that
      // charset, so reaching the AssertionError would mean a broken runtime.
      String str = new String(encode(input, 0, input.length, flags), "US-ASCII");
      return str;
    }
    catch (UnsupportedEncodingException e)
    {
      throw new AssertionError(e);
    }
  }
}
