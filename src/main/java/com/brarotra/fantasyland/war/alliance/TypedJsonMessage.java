/*
 * Command whose body is a map holding the type byte and, optionally, serialized JSON.
 */
package com.brarotra.fantasyland.war.alliance;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.brarotra.rtclient.Command;

public class TypedJsonMessage extends Command
{
    public TypedJsonMessage(byte type, JSONObject jo)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        // When jo is null, the map holds only the type key.
        if (jo != null)
            map.put("jo", jo.toString());
        body = map;
    }
}
