/*
 * Keeps a persistent four-hour cache of the total gamble ranking list, fetched from CacheManager
 * through getInstance.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.LinkedList;

/**
 * 排名缓存，每4小时刷新之
 * 
 */
public class GambleRankingCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	public LinkedList gambleTotalRanks;

	public GambleRankingCache() {
		setDuration(1000L * 3600 * 4);
	}

	public static String classKey() {
		return GambleRankingCache.class.toString();
	}

	public static GambleRankingCache getInstance() {
		return (GambleRankingCache) CacheManager.INSTANCE.getCache(classKey());
	}

	@Override
	protected boolean hasData() {
		// An empty but non-null list still counts as data, unlike the check in
		// AllianceRankingCache.
		return gambleTotalRanks != null;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
