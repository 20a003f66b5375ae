/*
 * Keeps a persistent, day-long cache of arena state split by arena type string. getSubCache hands
 * out a SubCache, creating and storing an empty one on first request. The cache reports data only
 * while every SubCache is consistent.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.Collection;
import java.util.HashMap;

/**
 * 竞技场信息缓存
 * 
 */
public class ArenaCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps an arena type string to its SubCache.
	 */
	private HashMap data;

	public ArenaCache() {
		data = new HashMap();
		// 1000 * 3600 * 24 = 86,400,000 ms, i.e. one day.
		setDuration(1000L * 3600 * 24);
	}

	public static String classKey() {
		return ArenaCache.class.toString();
	}

	public static ArenaCache getInstance() {
		return (ArenaCache) CacheManager.INSTANCE.getCache(classKey());
	}

	public ArenaCache$SubCache getSubCache(String arena_type) {
		ArenaCache$SubCache subCache = (ArenaCache$SubCache) data.get(arena_type);
		if (subCache == null) {
			subCache = new ArenaCache$SubCache();
			data.put(arena_type, subCache);
		}

		return subCache;
	}

	@Override
	protected boolean hasData() {
		// With no sub caches the loop body never runs and the method returns true, so an empty
		// ArenaCache expires only by age.
		for (ArenaCache$SubCache sub : (Collection<ArenaCache$SubCache>) data.values()) {
			if (!sub.isConsistent())
				return false;
		}

		return true;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
