/*
 * Encrypts a UTF-8 string and decrypts bytes with AES. The key comes from a long through
 * CryptoBase.longToBytes, so a round trip needs the same id value on both sides. Each call builds
 * a fresh Cipher, so calls share no state.
 */
package com.brarotra.fantasyland.server;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher extends CryptoBase
{
    @Override
    public byte[] encrypt(String dataStr, long nativeId) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        SecretKeySpec key = new SecretKeySpec(longToBytes(nativeId), "AES");
        // The bare "AES" transformation leaves mode and padding to the provider's default. encrypt
        // and decrypt must keep asking for the same string, or doFinal fails with a padding or
        // block-size error.
        Cipher cipher = Cipher.getInstance("AES");
        byte[] finalDataStr = dataStr.getBytes("utf-8");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(finalDataStr);
    }

    @Override
    public byte[] decrypt(byte[] data, long nativeId) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        SecretKeySpec key = new SecretKeySpec(longToBytes(nativeId), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
