/*
 * Handles the server reply for one ranking type: the activity caches the JSON first, then this
 * reads that type's list back from TimedCache by its cache key and passes it to populateRows.
 */
package com.brarotra.fantasyland.activities;

import java.util.LinkedList;

import com.brarotra.fantasyland.data.MonumentRanking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class MonumentRankingCallback extends ResponseHandler
{
    final MonumentActivity activity;
    private final MonumentActivity.RankingType type;

    MonumentRankingCallback(MonumentActivity activity, MonumentActivity.RankingType type)
    {
        this.activity = activity;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(JSONObject json)
    {
        // Comes before the cache read so the lookup can see rankings cached from this reply.
        activity.cacheRankings(json);
        LinkedList<MonumentRanking> cache = (LinkedList<MonumentRanking>)TimedCache.INSTANCE.get(type.getCacheKey());
        activity.populateRows(cache, type);
    }
}
