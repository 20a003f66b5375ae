/*
 * Wraps a DES cipher built from a string key and returns encrypted data as lowercase hex. The
 * constructor prepares both directions once, and encryptToHex chains byte encryption with hex
 * formatting.
 */
package com.brarotra.fantasyland.payments.one9pay;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

class DesCipher
{
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DesCipher(String key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        Security.addProvider(Security.getProvider("SunJCE"));
        // getBytes uses the platform default charset, so non-ASCII keys give charset-dependent key
        // bytes.
        Key secretKey = makeKey(key.getBytes());
        // A bare "DES" transformation takes the provider's default mode and padding.
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey);

        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey);
    }

    /**
     * Fits the key to DES's 8 bytes: longer input is cut after byte 8 and shorter input is padded
     * with zero bytes, so a 5-byte key ends in three zeros.
     */
    private Key makeKey(byte[] keyBytes)
    {
        byte[] key = new byte[8];
        for (int i = 0; i < keyBytes.length && i < key.length; i++)
        {
            key[i] = keyBytes[i];
        }

        SecretKeySpec ks = new SecretKeySpec(key, "DES");
        return ks;
    }

    public String encryptToHex(String clear)
            throws BadPaddingException, IllegalBlockSizeException
    {
        byte[] encypted = encryptBytes(clear.getBytes());
        String ret = toHex(encypted);
        return ret;
    }

    /**
     * Two hex digits per byte: the loop lifts a signed byte into 0..255 and pads values below 16,
     * so byte -1 gives "ff" and byte 10 gives "0a".
     */
    public String toHex(byte[] hash)
    {
        int size = hash.length;
        StringBuffer buf = new StringBuffer(size * 2);
        for (int i = 0; i < size; i++)
        {
            int j = hash[i];
            while (j < 0)
            {
                j += 256;
            }
            if (j < 16)
            {
                buf.append("0");
            }
            buf.append(Integer.toString(j, 16));
        }
        return buf.toString();
    }

    public byte[] encryptBytes(byte[] clear) throws BadPaddingException, IllegalBlockSizeException
    {
        // doFinal resets the cipher afterwards, so the same encryptCipher can be reused for the
        // next call.
        byte[] ret = encryptCipher.doFinal(clear);
        return ret;
    }
}
