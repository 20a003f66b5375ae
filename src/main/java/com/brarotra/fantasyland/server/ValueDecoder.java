/*
 * Decodes a tagged big-endian binary format into Java values. decode checks a four-byte
 * total-length prefix against the buffer, then reads one root value through readByte. readByte
 * dispatches on a one-byte header to the typed readers. Maps and object arrays call readByte again
 * for each element, giving a recursive descent. All readers advance one shared ByteReader cursor,
 * so an instance decodes one buffer at a time. Subclasses such as JsonValueDecoder change the
 * produced types by overriding readByte.
 */
package com.brarotra.fantasyland.server;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ValueDecoder
{
    /**
     * The reader holds the buffer and the position that every decode call resets.
     */
    ByteReader reader = new ByteReader(this);

    /**
     * Reads one complete value, header included. For example, header 0x87 is width 2 and type 7: a
     * string whose byte count is a four-byte int. Width 3 on a length-prefixed type throws
     * "invalid length bit".
     */
    protected Object readByte()
    {
        // upper two bits hold the length width, lower six bits the value type
        byte encode = readByte2();
        int stripEncode = encode & 0xFF;
        byte len = (byte) (stripEncode >>> 6);
        byte type = (byte) (encode & (byte) 0x3f);

        Object value;
        switch (type)
        {
        case 0:
            value = readByte2();
            break;
        case 1:
            value = readBoolean();
            break;
        case 2:
            value = readShort(len);
            break;
        case 3:
            value = readInt(len);
            break;
        case 4:
            value = readLong(len);
            break;
        case 5:
            value = readFloat();
            break;
        case 6:
            value = readDouble();
            break;
        case 7:
            value = readString(len);
            break;
        case 8:
            value = readObjectArray(len);
            break;
        case 9:
            value = readMap(len);
            break;
        // Type 10 encodes null with no payload bytes. A null read as a map key drops that entry.
        case 10:
            value = null;
            break;
        case 11:
            value = readKeyName(len);
            break;
        case 12:
            value = readBytes(len);
            break;
        case 13:
            value = readBooleanArray(len);
            break;
        case 14:
            value = readShortArray(len);
            break;
        case 15:
            value = readIntArray(len);
            break;
        case 16:
            value = readLongArray(len);
            break;
        case 17:
            value = readFloatArray(len);
            break;
        case 18:
            value = readDoubleArray(len);
            break;
        default:
            throw new DecoderException("invalid type");
        }
        return value;
    }

    /**
     * The first four bytes hold the total size, themselves included, so a 10-byte buffer must
     * begin 00 00 00 0A. A mismatch throws before any value is read. A buffer shorter than four
     * bytes fails in ByteReader instead.
     */
    public Object decode(byte[] buffer)
    {
        reader.buffer = buffer;
        reader.position = 0;
        int len = readInt((byte) 0);
        if (len != reader.buffer.length)
        {
            throw new DecoderException("invalid length");
        }

        return readByte();
    }

    /**
     * The key is a numeric code: one signed byte when len is 1, two bytes otherwise. It is
     * resolved to a name through FieldCodeTable.
     */
    protected String readKeyName(int len)
    {
        short charCode = readShort((byte) len);
        return FieldCodeTable.getKeyName(charCode);
    }

    /**
     * Payload bytes follow the length. The bound check in readLength ensures they all lie inside
     * the buffer.
     */
    protected byte[] readBytes(byte len)
    {
        int arrayLen = readLength(len);
        byte[] bytes = new byte[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            bytes[i] = reader.readByte();
        }
        return bytes;
    }

    protected boolean readBoolean()
    {
        // Any nonzero byte is true.
        byte value = reader.readByte();
        return value != 0;
    }

    protected boolean[] readBooleanArray(byte len)
    {
        int arrayLen = readLength(len);
        boolean[] array = new boolean[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            // The byte is signed, so only 1 to 127 read as true; 0x80 to 0xFF read false, unlike
            // readBoolean.
            array[i] = reader.readByte() > 0;
        }
        return array;
    }

    /**
     * One signed byte. The typed readers use it for their one-byte forms, so those values
     * sign-extend.
     */
    protected byte readByte2()
    {
        return reader.readByte();
    }

    /**
     * This and the other primitive array readers read the element count, then fixed-width
     * big-endian elements with no per-element header.
     */
    protected int[] readIntArray(byte len)
    {
        int arrayLen = readLength(len);
        int[] array = new int[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readInt((byte) 0);
        }
        return array;
    }

    protected float readFloat()
    {
        // Four big-endian bytes taken as IEEE 754 bits; readDouble does the same with eight.
        return Float.intBitsToFloat(readInt((byte) 0));
    }

    protected long[] readLongArray(byte len)
    {
        int arrayLen = readLength(len);
        long[] array = new long[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readLong((byte) 0);
        }
        return array;
    }

    protected double readDouble()
    {
        return Double.longBitsToDouble(readLong((byte) 0));
    }

    protected short[] readShortArray(byte len)
    {
        int arrayLen = readLength(len);
        short[] array = new short[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readShort((byte) 0);
        }
        return array;
    }

    protected float[] readFloatArray(byte len)
    {
        int arrayLen = readLength(len);
        float[] array = new float[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readFloat();
        }
        return array;
    }

    protected double[] readDoubleArray(byte len)
    {
        int arrayLen = readLength(len);
        double[] array = new double[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readDouble();
        }
        return array;
    }

    /**
     * Each entry is two full tagged values, key then value. A null key's value is still consumed,
     * so the cursor stays aligned. A repeated key keeps the later value, so the map may hold fewer
     * than arrayLen entries.
     */
    protected Map readMap(byte len)
    {
        int arrayLen = readLength(len);
        Map map = new HashMap();
        for (int i = 0; i < arrayLen; ++i)
        {
            Object key = readByte();
            Object value = readByte();
            if (key == null)
                continue;
            map.put(key, value);
        }
        return map;
    }

    /**
     * Unlike the primitive arrays, every element carries its own header, so elements may mix types
     * or be null.
     */
    protected Object[] readObjectArray(byte len)
    {
        int arrayLen = readLength(len);
        Object[] array = new Object[arrayLen];
        for (int i = 0; i < arrayLen; ++i)
        {
            array[i] = readByte();
        }
        return array;
    }

    /**
     * Width 1 reads one signed byte; every other width reads two big-endian bytes. The high byte
     * stays signed and the low byte is masked, so FF 80 gives (-1 << 8) + 0x80 = -128.
     */
    protected short readShort(byte len)
    {
        short b;
        if (len == 1)
        {
            b = (short) readByte2();
        }
        else
        {
            b = (short) ((reader.readByte() << 8) + (reader.readByte() & 0xFF));
        }
        return b;
    }

    /**
     * Width 2 reads a two-byte short and width 1 a single byte, both sign-extended. Widths 0 and 3
     * read four big-endian bytes, so 00 00 01 00 gives 256.
     */
    protected int readInt(byte len)
    {
        int b;
        if (len == 2)
        {
            b = readShort((byte) 0);
        }
        else if (len == 1)
        {
            b = readByte2();
        }
        else
        {
            b = (reader.readByte() << 24) + ((reader.readByte() & 0xFF) << 16) + ((reader.readByte() & 0xFF) << 8)
                    + (reader.readByte() & 0xFF);
        }
        return b;
    }

    /**
     * Widths 3, 2 and 1 read four, two and one bytes and sign-extend. Width 0 reads eight
     * big-endian bytes, each masked to 0..255 before shifting so no byte's sign spills into higher
     * bits.
     */
    protected long readLong(byte len)
    {
        long b;
        if (len == 3)
        {
            b = readInt((byte) 0);
        }
        else if (len == 2)
        {
            b = readShort((byte) 0);
        }
        else if (len == 1)
        {
            b = readByte2();
        }
        else
        {
            b = ((((long) reader.readByte()) & 0xFF) << 56) + ((((long) reader.readByte()) & 0xFF) << 48)
                    + ((((long) reader.readByte()) & 0xFF) << 40) + ((((long) reader.readByte()) & 0xFF) << 32)
                    + ((((long) reader.readByte()) & 0xFF) << 24) + ((((long) reader.readByte()) & 0xFF) << 16)
                    + ((((long) reader.readByte()) & 0xFF) << 8) + ((((long) reader.readByte()) & 0xFF));
        }
        return b;
    }

    /**
     * Decodes exactly the counted bytes as UTF-8. On an encoding exception, the trace is printed
     * and null is returned.
     */
    protected Object readString(byte len)
    {
        int arrayLen = readLength(len);
        byte[] buffer = reader.readBytes(arrayLen);
        String value = null;
        try
        {
            value = new String(buffer, "utf8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Width 0 gives an unsigned byte (0 to 255), 1 an unsigned short (0 to 65535) and 2 a signed
     * int; width 3 is rejected. For example, width 1 with bytes 01 2C gives 300.
     */
    protected int readLength(byte lenLength)
    {
        int len;
        switch (lenLength)
        {
        case 0:
            len = (readByte2() & 0xFF);
            break;
        case 1:
            len = readShort((byte) 0) & 0xFFFF;
            break;
        case 2:
            len = readInt((byte) 0);
            break;
        default:
            throw new DecoderException("invalid length bit");
        }

        // every element occupies at least one byte of the remaining buffer
        if (len < 0 || len > reader.buffer.length - reader.position)
        {
            // Negative counts, possible only with width 2, fail here as well.
            throw new DecoderException("invalid length");
        }

        return len;
    }
}
