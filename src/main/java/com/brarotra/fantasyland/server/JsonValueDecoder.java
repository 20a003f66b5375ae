/*
 * Decodes the same tagged binary format as ValueDecoder but yields org.json values: readByte is
 * overridden so arrays become JSONArray and maps become JSONObject. The inherited readMap and the
 * local readGenericArray call back into this readByte, so nested values are converted at every
 * depth. Scalars, strings and key names still come from the base readers, over the same shared
 * buffer cursor.
 */
package com.brarotra.fantasyland.server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueDecoder extends ValueDecoder
{
    /**
     * Each element is a full tagged value read through the overridden readByte, so it may itself
     * be a nested JSONArray, a JSONObject or null.
     */
    private Object readGenericArray(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            array.put(readByte());
        }
        return array;
    }

    private JSONArray readDoubles(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            try
            {
                // readDouble consumes the eight bytes before put. When put rejects a value with
                // JSONException, as Android's org.json does for NaN or infinity, only that element
                // is skipped. The cursor stays aligned, but the array ends up shorter than
                // arrayLen.
                array.put(readDouble());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return array;
    }

    private JSONArray readFloats(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            try
            {
                // A float widens to double for put, so a rejected value is skipped here just as in
                // readDoubles.
                array.put(readFloat());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return array;
    }

    private JSONArray readLongs(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            // No per-element header: width 0 makes every element a full eight-byte big-endian
            // long. readInts and readShorts below likewise use four and two bytes.
            array.put(readLong((byte) 0));
        }
        return array;
    }

    private JSONArray readInts(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            array.put(readInt((byte) 0));
        }
        return array;
    }

    private JSONArray readShorts(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            array.put(readShort((byte) 0));
        }
        return array;
    }

    private JSONArray readBooleans(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            // Any nonzero byte becomes true, as in the base readBoolean. readBooleanArray instead
            // needs a positive byte.
            array.put(readBoolean());
        }
        return array;
    }

    private JSONObject readJsonObject(byte len)
    {
        JSONObject jsonObject = new JSONObject();
        // readMap has already dropped entries with null keys and kept the later value for a
        // duplicate key.
        Map map = readMap(len);
        for (Object objEntry : map.entrySet())
        {
            Map.Entry entry = (Map.Entry) objEntry;
            try
            {
                // Keys are turned into their string form, so a numeric key 3 becomes "3". A null
                // value leaves the key absent, because org.json's put removes the name for null.
                jsonObject.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            catch (Exception e)
            {
                // Any failure from put, such as a rejected double, surfaces as DecoderException
                // carrying the original message.
                throw new DecoderException(e.getMessage());
            }
        }

        return jsonObject;
    }

    private JSONArray readBytesArray(byte len)
    {
        int arrayLen = readLength(len);
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayLen; ++i)
        {
            // Raw bytes with no per-element header. Each byte widens to int and is stored as a
            // signed number from -128 to 127.
            array.put(reader.readByte());
        }
        return array;
    }

    /**
     * Same header layout as the base readByte: the top two bits give the width of a length or
     * number, and the low six bits give the type. For example, header 0x48 gives width 1 and type
     * 8: an array whose element count is a two-byte unsigned short.
     */
    @Override
    protected Object readByte()
    {
        byte encode = readByte2();
        int stripEncode = encode & 0xFF;
        byte len = (byte) (stripEncode >>> 6);
        byte type = (byte) (encode & (byte) 0x3f);

        Object value;
        // Types 8, 9 and 12 to 18 yield JSONArray or JSONObject instead of Object[], Map or
        // primitive arrays. Every other type decodes exactly as in the base class.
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
            value = readGenericArray(len);
            break;
        case 9:
            value = readJsonObject(len);
            break;
        case 10:
            value = null;
            break;
        case 11:
            value = readKeyName(len);
            break;
        case 12:
            value = readBytesArray(len);
            break;
        case 13:
            value = readBooleans(len);
            break;
        case 14:
            value = readShorts(len);
            break;
        case 15:
            value = readInts(len);
            break;
        case 16:
            value = readLongs(len);
            break;
        case 17:
            value = readFloats(len);
            break;
        case 18:
            value = readDoubles(len);
            break;
        default:
            throw new DecoderException("invalid type");
        }
        return value;
    }
}
