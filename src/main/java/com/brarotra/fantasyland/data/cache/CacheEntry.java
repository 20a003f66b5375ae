/*
 * A value with its store time and a lifetime in milliseconds, read by TimedCache.
 */
package com.brarotra.fantasyland.data.cache;

class CacheEntry {
	public Object value;
	public long timestamp;
	public int ttlMillis;

	public boolean isExpired() {
		return (System.currentTimeMillis() - timestamp) > ttlMillis;
	}
}
