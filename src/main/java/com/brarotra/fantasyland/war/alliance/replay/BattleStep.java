/*
 * Holds one replay event, namely its type code, its time and its raw payload bytes, copied out of
 * a protobuf record item, and wraps the type and payload into a client Command for playback. load
 * has to be called before toPacket, or the Command carries a zero type and null data.
 */
package com.brarotra.fantasyland.war.alliance.replay;

import com.brarotra.fantasyland.war.alliance.ProtoRealtimeBattle$PBRecordItem;
import com.brarotra.rtclient.Command;

import java.util.HashMap;

public class BattleStep
{
    private byte type;
    private byte[] data;

    float time;

    public float getTime()
    {
        return time;
    }

    public void load(ProtoRealtimeBattle$PBRecordItem recordItem)
    {
        type = (byte) recordItem.getType();
        // Taken from the item's timeleft field; BattlePlan.getDuration reads it from the last
        // step.
        time = recordItem.getTimeleft();
        data = recordItem.getData().toByteArray();
    }

    public Command toPacket()
    {
        HashMap<String, Object> package_map = new HashMap<String, Object>();
        // type goes in boxed as a Byte.
        package_map.put("type", type);
        package_map.put("data", data);
        return new Command(package_map);
    }
}
