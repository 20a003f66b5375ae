/*
 * Keeps a persistent cache of a gamble hero ranking list, valid for three days. It counts as
 * holding data only after a caller sets initialized, whatever gambleHeroes contains.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.LinkedList;

/**
 * 随机将领排名，3天刷新
 * 
 */
public class GambleHeroRankCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	public boolean initialized = false;
	public LinkedList gambleHeroes;

	public GambleHeroRankCache() {
		// 1000 * 3600 * 24 * 3 = 259,200,000 ms, i.e. three days.
		setDuration(1000L * 3600 * 24 * 3);
	}

	public static String classKey() {
		return GambleHeroRankCache.class.toString();
	}

	public static GambleHeroRankCache getInstance() {
		return (GambleHeroRankCache) CacheManager.INSTANCE.getCache(classKey());
	}

	@Override
	protected boolean hasData() {
		return initialized;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
