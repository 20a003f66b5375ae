/*
 * Parses one instance group's ranking from JSON: the group id, the player's own rank and the ranks
 * array. Each element of that array becomes an Item filled by Item.loadFromJson.
 */
package com.brarotra.fantasyland.data.cache;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlliInstanceRankingCache$SubRanking implements Serializable {
    private static final long serialVersionUID = 1L;

    public int instanceGroupId;
    public AlliInstanceRankingCache$SubRanking$Item[] items;
    /**
     * -1 marks "no own rank", and loadFromJson falls back to it when "self" is missing.
     */
    public int selfRank = -1;

    public void loadFromJson(JSONObject json) {
        instanceGroupId = json.optInt("id");
        selfRank = json.optInt("self", -1);

        JSONArray array = json.optJSONArray("ranks");
        // Without a "ranks" array, items keeps its previous value (null on a new object), while
        // the id and selfRank are still updated.
        if (array == null)
            return;

        items = new AlliInstanceRankingCache$SubRanking$Item[array.length()];
        for (int i = 0; i < items.length; i++) {
            AlliInstanceRankingCache$SubRanking$Item item = new AlliInstanceRankingCache$SubRanking$Item();
            item.loadFromJson(array.optJSONObject(i));
            // Array order is kept, so items[0] is the first element of the JSON array.
            items[i] = item;
        }
    }
}
