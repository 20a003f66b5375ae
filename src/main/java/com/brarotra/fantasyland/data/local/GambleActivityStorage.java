/*
 * The same gamble letter store, persisted to a separate per-user activity file.
 */
package com.brarotra.fantasyland.data.local;

public class GambleActivityStorage extends GambleLocalStorage {
	@Override
	protected String getFilePath(String userKey) {
		return String.format("g%sm_act.arc", userKey);
	}
}
