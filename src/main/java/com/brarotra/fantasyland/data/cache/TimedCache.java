/*
 * An in-memory key-value store, not persisted, where each value carries its own lifetime given in
 * seconds. get drops and hides entries whose lifetime has passed. put reuses an existing entry for
 * the key and restarts its clock.
 */
package com.brarotra.fantasyland.data.cache;

import java.util.HashMap;

public class TimedCache {
	public static final TimedCache INSTANCE = new TimedCache();
	private HashMap map;

	private TimedCache() {
		map = new HashMap();
	}

	public Object get(String key) {
		if (key == null)
			throw new IllegalArgumentException("key");

		Object value = null;
		// A null result means the key is absent, expired, or was stored with a null value.
		if (map.containsKey(key)) {
			CacheEntry entry = (CacheEntry) map.get(key);
			// Expired entries are removed lazily, only when they are read.
			if (entry.isExpired())
				map.remove(key);
			else
				value = entry.value;
		}

		return value;
	}

	public void clear() {
		map.clear();
	}

	public void put(String key, Object value, int ttlSeconds) {
		if (key == null)
			throw new IllegalArgumentException("key");

		CacheEntry entry;
		if (map.containsKey(key)) {
			entry = (CacheEntry) map.get(key);
		} else {
			entry = new CacheEntry();
		}

		entry.timestamp = System.currentTimeMillis();
		// For example, 60 seconds becomes 60,000 ms.
		entry.ttlMillis = ttlSeconds * 1000;
		entry.value = value;

		map.put(key, entry);
	}

	public void remove(String key) {
		map.remove(key);
	}
}
