/*
 * Handles the hero-ranking reply. It parses the "gb_rank" object into a new GambleHeroRankCache,
 * saves that cache and passes the heroes to the dialog. A reply without "gb_rank" changes nothing.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.GambleHeroRankCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class HeroRankCallback extends ResponseHandler
{
    final GambleHeroRankDialog owner;
    
    HeroRankCallback(GambleHeroRankDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if(response.has("gb_rank"))
        {
            // A new cache object is built for every reply. GambleHeroRankDialog.onStart reuses it
            // only when initialized is true.
            GambleHeroRankCache rankCache = new GambleHeroRankCache();
            try
            {
                rankCache.gambleHeroes = Ranking.parseRankings(response.getJSONObject("gb_rank"), "gb_total");
                // This line is skipped when parsing throws, so the cache stays uninitialized and
                // the next onStart asks the server again.
                rankCache.initialized = true;
            }
            catch (JSONException e)
            {
            }
            
            rankCache.touchAndSave();
            // A null or empty list makes the dialog show its empty text.
            owner.showHeroes(rankCache.gambleHeroes);
        }
    }
}
