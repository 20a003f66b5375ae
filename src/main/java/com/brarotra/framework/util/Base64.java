/*
 * Converts between bytes and standard Base64 text with the + and / alphabet. Encoding pads the
 * output with =, and decoding skips any character outside the alphabet, including = and line
 * breaks.
 */
package com.brarotra.framework.util;

public class Base64
{
    /**
     * Index 64 holds the padding character that encode uses.
     */
    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    /**
     * Maps a character below 256 to its 6-bit value, or to -1 when it is not in the alphabet.
     */
    private static byte[] decodeTable = new byte[256];

    static
    {
        for (int i = 0; i < 256; ++i)
            decodeTable[i] = -1;
        for (int i = 'A'; i <= 'Z'; ++i)
            decodeTable[i] = (byte)(i - 'A' + 0);
        for (int i = 'a'; i <= 'z'; ++i)
            decodeTable[i] = (byte)(i - 'a' + 26);
        for (int i = '0'; i <= '9'; ++i)
            decodeTable[i] = (byte)(i - '0' + 52);
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    public static byte[] decode(char[] in)
    {
        byte[] out;

        int iLen = in.length;
        // Counts only alphabet characters so the output can be sized exactly before decoding.
        for (int i = 0; i < in.length; ++i)
        {
            if (in[i] > 255 || decodeTable[in[i]] < 0)
                --iLen;
        }

        // Each full group of 4 characters gives 3 bytes, a trailing 3 give 2 and a trailing 2 give
        // 1; TWE= has 3 valid characters and decodes to 2 bytes, while a lone trailing character
        // adds nothing.
        int oLen = (iLen / 4) * 3;
        if (iLen % 4 == 3)
            oLen += 2;
        if (iLen % 4 == 2)
            oLen += 1;

        out = new byte[oLen];

        int ip = 0;
        int op = 0;
        int buf = 0;
        int bits = 0;
        while (ip < in.length)
        {
            int i = in[ip++];
            int sextet = (i > 255) ? (byte)-1 : decodeTable[i];
            if (sextet >= 0)
            {
                // Bits collect in buf, and a byte is written each time 8 are available; & 0xff
                // masks off the higher bits already used.
                buf = (buf << 6) | sextet;
                bits += 6;
                if (bits >= 8)
                {
                    bits -= 8;
                    out[op++] = (byte)(buf >> bits & 0xff);
                }
            }
        }

        // Checks that the bit loop and the length formula agree.
        if (op != out.length)
            throw new Error("Miscalculated data length (wrote " + op + " instead of " + out.length + ")");

        return out;
    }

    public static char[] encode(byte[] in)
    {
        // Each started 3-byte group gives 4 characters, so 1 byte gives 4 characters, the last two
        // of them =.
        char[] out = new char[((in.length + 2) / 3) * 4];
        int ip = 0;
        int op = 0;
        while (ip < in.length)
        {
            // Up to three input bytes are packed big-endian into 24 bits of val, with missing ones
            // left as zero; the single byte 0x4D encodes to TQ==.
            int val = (in[ip] & 0xff) << 8;
            boolean hasSecond = false;
            if (ip + 1 < in.length)
            {
                val |= in[ip + 1] & 0xff;
                hasSecond = true;
            }
            val <<= 8;
            boolean hasThird = false;
            if (ip + 2 < in.length)
            {
                val |= in[ip + 2] & 0xff;
                hasThird = true;
            }
            // Index 64 is the '=' padding character
            out[op + 3] = alphabet[hasThird ? val & 0x3f : 64];
            val >>= 6;
            out[op + 2] = alphabet[hasSecond ? val & 0x3f : 64];
            val >>= 6;
            out[op + 1] = alphabet[val & 0x3f];
            out[op] = alphabet[val >> 6 & 0x3f];
            ip += 3;
            op += 4;
        }
        return out;
    }
}
