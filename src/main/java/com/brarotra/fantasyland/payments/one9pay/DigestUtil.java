/*
 * Hashes a string together with a key and returns the digest as lowercase hex, or null if anything
 * throws.
 */
package com.brarotra.fantasyland.payments.one9pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil
{

    public static String digest(String data, String key)
    {
        String result = null;
        try
        {
            MessageDigest d = MessageDigest.getInstance("");
            // update feeds the data and digest(key) appends the key bytes before finishing, so the
            // hash covers data followed by key, both UTF-8 encoded.
            d.update(data.getBytes("UTF8"));
            byte[] digest = d.digest(key.getBytes("UTF8"));

            String digestString = "";
            for (int i = 0; i < digest.length; i++)
            {
                // Prefixing "0" and keeping the last two characters pads each byte: 0x0a gives
                // "00a" and then "0a", while 0xab gives "0ab" and then "ab".
                String tempStr = "0" + Integer.toHexString(0xff & digest[i]);
                digestString += tempStr.substring(tempStr.length() - 2);
            }
            result = digestString;
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Stays null when any exception is caught, and callers comparing against it get no match.
        return result;
    }
}
