/*
 * Keeps a persistent cache of the overall alliance ranking list and the player's alliance rank,
 * valid for four hours. It counts as empty while the list is null or has no elements. getInstance
 * fetches the registered instance from CacheManager, loading stored caches first if needed.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.LinkedList;

/**
 * 同盟总排名，每4小时刷新
 *
 */
public class AllianceRankingCache extends CacheBase {

    private static final long serialVersionUID = 1L;

    public LinkedList allianceTotalRanks;
    /**
     * Starts at -1 until a caller sets a rank.
     */
    public int selfAlliRank = -1;

    public AllianceRankingCache() {
        // 1000 * 3600 * 4 = 14,400,000 ms, i.e. four hours.
        setDuration(1000L * 3600 * 4);
    }

    public static AllianceRankingCache getInstance() {
        return (AllianceRankingCache) CacheManager.INSTANCE.getCache(classKey());
    }
    
    public static String classKey() {
        return AllianceRankingCache.class.toString();
    }

    @Override
    protected boolean hasData() {
        return allianceTotalRanks != null && !allianceTotalRanks.isEmpty();
    }

    @Override
    public String getCacheKey() {
        return classKey();
    }
}
