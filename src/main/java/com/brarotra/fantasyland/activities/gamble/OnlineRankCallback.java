/*
 * Handles the online-activity ranking reply. It copies the heroes, index, start and end times, win
 * and loss counts and rank from "gb_rank" into an OnlineRankCache. That cache is stored in
 * TimedCache and bound to the view. A missing "gb_rank" and a parse error both bind null.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class OnlineRankCallback extends ResponseHandler
{
    final GambleOnlineActivityView view;

    OnlineRankCallback(GambleOnlineActivityView view)
    {
        this.view = view;
    }
    
    @Override
    public void onResponse(JSONObject response)
    {
        if (response.has("gb_rank"))
        {
            OnlineRankCache cache = new OnlineRankCache(view);
            try
            {
                JSONObject object = response.getJSONObject("gb_rank");
                cache.heroes = Ranking.parseRankings(object, "gb_total");
                
                // Fields read with opt fall back to defaults: 0 for index, times, wins and losses,
                // and 10000 for rank. Only parseRankings or getJSONObject can reach the catch
                // block.
                cache.index = object.optInt("ind");
                cache.olBegin = object.optLong("ol_bgn");
                cache.olEnd = object.optLong("ol_end");
                cache.lose = object.optInt("lose", 0);
                cache.win = object.optInt("win", 0);
                // Defaults to 10000 when the reply has no "rank_i".
                cache.rank = object.optInt("rank_i", 10000);
            }
            catch (JSONException e)
            {
                view.bindActivity(null);
                return;
            }
            // Cached for 900 seconds under this key; a cache that failed to parse is neither stored
            // nor shown.
            TimedCache.INSTANCE.put("gmolrank", cache, 900);
            view.bindActivity(cache);
        }
        else
        {
            view.bindActivity(null);
        }
    }

}
