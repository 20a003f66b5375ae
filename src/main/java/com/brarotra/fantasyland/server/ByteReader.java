/*
 * Sequential cursor over a byte array. ValueDecoder installs the buffer and rewinds the position
 * before each decode.
 */
package com.brarotra.fantasyland.server;

public class ByteReader
{
    byte[] buffer;
    final ValueDecoder decoder;

    protected ByteReader(ValueDecoder decoder)
    {
        this.decoder = decoder;
        position = 0;
    }

    int position;

    byte readByte()
    {
        // Reading past the end throws ArrayIndexOutOfBoundsException, and the position has then
        // already moved.
        return buffer[position++];
    }

    byte[] readBytes(int len)
    {
        byte[] value = new byte[len];
        System.arraycopy(buffer, position, value, 0, len);
        position += len;
        return value;
    }
}
