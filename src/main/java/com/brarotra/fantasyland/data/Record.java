/*
 * Base record with a key, an id and a position, filled by setKeyIdPos or from JSON, where every
 * missing field defaults to 0.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Record
{
    protected long key;
    protected int id;
    protected int pos;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setKeyIdPos(long key, int id, int pos)
    {
        this.key = key;
        this.id = id;
        this.pos = pos;
    }

    public void loadJson(JSONObject json) throws JSONException
    {
        key = json.optLong("key", 0);
        id = json.optInt("id", 0);
        pos = json.optInt("pos", 0);
    }

    public long getKey()
    {
        return key;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public int getPos()
    {
        return pos;
    }

    /**
     * Equality uses id and pos only and ignores the key, so two records with different keys can be
     * equal.
     */
    @Override
    public boolean equals(Object other)
    {
        Record otherRecord = (Record)other;
        return id == otherRecord.getId() && pos == otherRecord.getPos();
    }
}
