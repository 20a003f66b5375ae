/*
 * A single registry holding every CacheBase by key and saving the map per user through DataUtil,
 * under the user key plus "cc". The first getCache or putCache loads the stored map, keeps only
 * unexpired entries and calls onRestored on each kept one. save writes only once load has run for
 * a known user. reset forgets everything, so the next access loads again.
 */
package com.brarotra.fantasyland.data.cache;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.util.DataUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CacheManager {

	public static final CacheManager INSTANCE = new CacheManager();
	
	private HashMap entries;
	private boolean loaded;
	
	private CacheManager() {
		entries = new HashMap();
	}
	
	private String getStorageKey() {
		String userKey = DataManager.instance.getUserKey();
		// Null when there is no user key; load and save then return without doing anything.
		return userKey != null ? (userKey + "cc") : null; 
	}
	
	public CacheBase getCache(String key) {
		if (!loaded)
			load();
		
		return (CacheBase) entries.get(key);
	}
	
	synchronized public void save() {
		String storageKey = getStorageKey();
		if (storageKey == null || !loaded)
			return;
		
		DataUtil.saveObject(entries, storageKey, true);
	}
	
	synchronized void putCache(String key, CacheBase cache) {
		if (!loaded)
			load();
		
		entries.put(key, cache);
	}
	
	synchronized public void load() {
		String storageKey = getStorageKey();
		if (storageKey == null || loaded)
			return;
		
		try {
			// Replaces the whole in-memory map, so caches registered while no user key existed are
			// no longer held after this.
			entries = (HashMap) DataUtil.loadObject(storageKey, true);
			if (entries != null) {
				HashMap validEntries = new HashMap();
				
				boolean refresh = false;
				for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
					Map.Entry e = (Map.Entry) it.next();
					CacheBase cb = (CacheBase) e.getValue();
					if (cb.isExpired())
						refresh = true;
					else
						validEntries.put(e.getKey(), cb);
				}
				entries = validEntries;
				
				if (refresh)
					save();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A missing stored map leaves entries null, and it is replaced by an empty map here.
		if (entries == null)
			entries = new HashMap();
		
		for (Iterator it2 = entries.entrySet().iterator(); it2.hasNext(); ) {
			Map.Entry e = (Map.Entry) it2.next();
			((CacheBase) e.getValue()).onRestored();
		}
		
		// Set even when loading threw, so no new load is attempted until reset.
		loaded = true;
	}
	
	public void reset() {
		loaded = false;
		entries = new HashMap();
	}
}
