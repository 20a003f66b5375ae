/*
 * One-call helper that builds a DesCipher for the key and returns the clear text encrypted as hex;
 * key setup is repeated on every call because nothing is cached.
 */
package com.brarotra.fantasyland.payments.one9pay;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class DesEncryptor
{
    public static String encrypt(String clear, String key)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        DesCipher des = new DesCipher(key);
        String ret = des.encryptToHex(clear);
        return ret;
    }
}
