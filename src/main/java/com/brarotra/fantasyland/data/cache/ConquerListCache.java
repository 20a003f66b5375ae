/*
 * Keeps a persistent cache of random user lists for each conquer instance name, with CacheBase's
 * default 24-hour lifetime. getSubCache creates and stores an empty SubCache on the first request
 * for a name.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.HashMap;

public class ConquerListCache extends CacheBase {

	private static final long serialVersionUID = 1L;

	private HashMap data;

	public ConquerListCache() {
		data = new HashMap();
	}

	public static String classKey() {
		return ConquerListCache.class.toString();
	}

	public static ConquerListCache getInstance() {
		return (ConquerListCache) CacheManager.INSTANCE.getCache(classKey());
	}

	public ConquerListCache$SubCache getSubCache(String conquerInstanceName) {
		ConquerListCache$SubCache subCache = (ConquerListCache$SubCache) data.get(conquerInstanceName);
		if (subCache == null) {
			subCache = new ConquerListCache$SubCache();
			data.put(conquerInstanceName, subCache);
		}

		return subCache;
	}

	@Override
	protected boolean hasData() {
		// Always reports data, so expiry depends only on the time since construction or the last
		// touchAndSave.
		return true;
	}

	@Override
	public String getCacheKey() {
		return classKey();
	}
}
