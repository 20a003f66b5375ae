/*
 * Reads one buff entry from JSON: its type by ordinal, count, value and duration. It then splits
 * the "f" string array into prefix and suffix lists.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import com.brarotra.fantasyland.battle.configs.BuffType;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class BuffConfig
{
    public BuffType type = BuffType.Empty;
    public int count;
    public float value;

    private StringList prefixArgs;
    private StringList suffixArgs;
    private int duration;

    public void loadFromJson(JSONObject data)
    {
        // The type is looked up by position in BuffType, so "ty" must be a valid ordinal; a
        // missing key gives index 0.
        type = BuffType.values()[data.optInt("ty")];
        count = data.optInt("c");
        // optDouble yields NaN when "e" is absent.
        value = (float)data.optDouble("e");
        duration = data.optInt("s");

        // "f" holds two string lists separated by an empty entry
        String[] args = JsonUtils.optStringArray("f", data);
        String[] prefixes = null;
        String[] suffixes = null;
        if (args != null)
        {
            // With no empty entry the split point stays at the end, so every string becomes a
            // prefix and suffixCount comes out as -1.
            int splitterIndex = args.length;

            for (int j=0; j<args.length; j++)
            {
                if (args[j] == null || args[j].equals(""))
                {
                    splitterIndex = j;
                    break;
                }
            }

            if (splitterIndex > 0)
            {
                prefixes = new String[splitterIndex];
                System.arraycopy(args, 0, prefixes, 0, splitterIndex);
            }

            // Example: ["a","b","","c"] splits at 2, which gives prefixes [a, b] and 4 - 2 - 1 = 1
            // suffix [c]. An empty first entry leaves prefixes null.
            int suffixCount = args.length - splitterIndex - 1;
            if (suffixCount > 0)
            {
                suffixes = new String[suffixCount];
                System.arraycopy(args, splitterIndex + 1, suffixes, 0, suffixCount);
            }
        }

        prefixArgs = new StringList(prefixes);
        suffixArgs = new StringList(suffixes);
    }

}
