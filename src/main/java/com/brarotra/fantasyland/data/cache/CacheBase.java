/*
 * Base for caches kept across restarts. Each instance registers itself with CacheManager under
 * getCacheKey when constructed. It counts as expired once its duration has passed or hasData is
 * false. touchAndSave stamps a new modification time and writes every registered cache.
 */
package com.brarotra.fantasyland.data.cache;

import java.io.Serializable;

/**
 * 重启也保留的缓存
 */
public abstract class CacheBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private long lastModified;
	private long duration;

	public CacheBase() {
		lastModified = System.currentTimeMillis();
		duration = 1000L * 3600 * 24;
		// getCacheKey runs here before subclass fields are initialised, so a subclass must return
		// a key that needs no instance state.
		CacheManager.INSTANCE.putCache(getCacheKey(), this);
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * 是否有可用的数据，没有数据也视为过期
	 */
	protected abstract boolean hasData();

	public abstract String getCacheKey();

	/**
	 * 超过有效期或者没有数据
	 */
	public boolean isExpired() {
		// Example: with a duration of 4 hours and lastModified 5 hours ago, the cache is expired
		// even with data; with no data, it is expired at any age.
		return System.currentTimeMillis() - lastModified > duration || !hasData();
	}

	/**
	 * 有数据时更新修改时间并保存，返回是否成功
	 */
	public boolean touchAndSave() {
		if (hasData()) {
			lastModified = System.currentTimeMillis();
			// Writes the whole CacheManager map, not only this cache.
			CacheManager.INSTANCE.save();
			return true;
		}

		return false;
	}

	/**
	 * 缓存数据重载之后，做后处理
	 * 派生类不一定要实现，但是必须要知道它存在
	 */
	public void onRestored() {
	}
}
