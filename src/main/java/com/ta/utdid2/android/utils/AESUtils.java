/*
 * Encrypts and decrypts strings with AES-128 in CBC mode with PKCS5 padding, using a key derived
 * from a seed string. encrypt and decrypt both pass the seed through deriveKey, so text only
 * decrypts with the seed it was encrypted with. Ciphertext travels as uppercase hex through
 * bytesToHex and hexToBytes. Strings are converted with the platform default charset, and failures
 * give null rather than an exception.
 */
package com.ta.utdid2.android.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils
{
  public static final String TAG = "AESUtils";

  private static String toHex(String text)
  {
    return bytesToHex(text.getBytes());
  }

  public static String encrypt(String seed, String clearText)
  {
    try
    {
      byte[] rawKey = deriveKey(seed.getBytes());
      byte[] encrypted = encryptBytes(rawKey, clearText.getBytes());
      byte[] result = encrypted;
      if (result != null)
      {
        // Hex doubles the length, so a 16-byte ciphertext becomes 32 characters.
        String str = bytesToHex(result);
        return str;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  private static void appendHexByte(StringBuffer buffer, byte value)
  {
    // Shift binds tighter than &, so the high nibble is (value >> 4) & 0xF. For example, byte 0xAB
    // (-85) gives -6 & 0xF = 10, which is 'A', and then 11, which is 'B'.
    buffer.append("0123456789ABCDEF".charAt(0xF & value >> 4)).append("0123456789ABCDEF".charAt(value & 0xF));
  }

  // derives a 128-bit AES key deterministically from the seed
  private static byte[] deriveKey(byte[] seed)
    throws NoSuchAlgorithmException, NoSuchProviderException
  {
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
    // If no provider named Crypto is installed, this throws NoSuchProviderException, which encrypt
    // and decrypt turn into null.
    SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
    secureRandom.setSeed(seed);
    keyGenerator.init(128, secureRandom);
    return keyGenerator.generateKey().getEncoded();
  }

  private static byte[] encryptBytes(byte[] rawKey, byte[] clear)
    throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 1 is Cipher.ENCRYPT_MODE, and the IV is one block of zero bytes. The output is padded
    // up to the next 16-byte multiple, so 5 bytes become 16 and 16 bytes become 32.
    cipher.init(1, keySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
    return cipher.doFinal(clear);
  }

  private static String fromHex(String hex)
  {
    return new String(hexToBytes(hex));
  }

  public static String decrypt(String seed, String encrypted)
  {
    try
    {
      byte[] rawKey = deriveKey(seed.getBytes());
      // Any exception, such as malformed hex or bad padding, is swallowed and gives null, whereas
      // encrypt prints its stack trace first.
      byte[] decrypted = decryptBytes(rawKey, hexToBytes(encrypted));
      return new String(decrypted);
    }
    catch (Exception e)
    {
    }
    return null;
  }

  private static String bytesToHex(byte[] data)
  {
    // Null input gives an empty string instead of an exception.
    if (data == null)
      return "";
    StringBuffer buffer = new StringBuffer(2 * data.length);
    for (int i = 0; i < data.length; i++)
      appendHexByte(buffer, data[i]);
    return buffer.toString();
  }

  private static byte[] decryptBytes(byte[] rawKey, byte[] encrypted)
    throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 2 is Cipher.DECRYPT_MODE, with the same zero IV that encryptBytes uses, and doFinal
    // strips the padding.
    cipher.init(2, keySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
    return cipher.doFinal(encrypted);
  }

  private static byte[] hexToBytes(String hex)
  {
    // An odd trailing character is ignored, so "ABC" yields one byte, from "AB".
    int length = hex.length() / 2;
    byte[] result = new byte[length];
    int index = 0;
    while (index < length)
    {
      int offset = index * 2;
      byte[] target = result;
      int slot = index;
      String pair = hex.substring(offset, offset + 2);
      int radix = 16;
      // Parsing accepts either case and throws NumberFormatException on a pair that is not hex,
      // and byteValue wraps "FF" (255) to -1.
      byte value = Integer.valueOf(pair, radix).byteValue();
      target[slot] = value;
      index += 1;
    }
    return result;
  }
}
