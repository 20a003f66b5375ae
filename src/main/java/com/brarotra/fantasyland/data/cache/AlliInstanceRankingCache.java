/*
 * Keeps a persistent cache of alliance rankings for each instance group, valid for eight hours.
 * loadRanks replaces the whole set from a JSON array, keyed by each SubRanking's instanceGroupId,
 * and getSubRanking looks one up. The CacheBase constructor registers the cache with CacheManager.
 */
package com.brarotra.fantasyland.data.cache;

import android.util.SparseArray;

import org.json.JSONArray;

/**
 * 同盟副本内排名，每8小时刷新
 *
 */
public class AlliInstanceRankingCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps instanceGroupId to SubRanking; an empty map counts as no data, so isExpired returns
	 * true.
	 */
	private SparseArray ranks;

	public AlliInstanceRankingCache() {
		ranks = new SparseArray();
		// 1000 * 3600 * 8 = 28,800,000 ms, i.e. eight hours.
		setDuration(1000L * 3600 * 8);
	}

	public static String classKey() {
		return AlliInstanceRankingCache.class.toString();
	}

	public AlliInstanceRankingCache$SubRanking getSubRanking(int instance) {
		// Returns null for a group id that was not loaded.
		return (AlliInstanceRankingCache$SubRanking) ranks.get(instance);
	}

	public void loadRanks(JSONArray array) {
		ranks.clear();
		for (int i = 0, size = array.length(); i < size; ++i) {
			AlliInstanceRankingCache$SubRanking sub = new AlliInstanceRankingCache$SubRanking();
			sub.loadFromJson(array.optJSONObject(i));
			// When two entries share an id, the later one replaces the earlier.
			ranks.put(sub.instanceGroupId, sub);
		}
	}

	@Override
	protected boolean hasData() {
		return ranks.size() != 0;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
