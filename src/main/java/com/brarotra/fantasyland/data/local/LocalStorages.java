/*
 * Hands out one shared gamble letter store and one shared gamble activity store, creating each on
 * its first request and returning the same instance afterwards.
 */
package com.brarotra.fantasyland.data.local;

public class LocalStorages {

    private static GambleLocalStorage gambleStorage = null;
    private static GambleActivityStorage gambleActStorage = null;
    
    public static GambleLocalStorage getGambleStorage() {
        if (gambleStorage == null)
            gambleStorage = new GambleLocalStorage();
        return gambleStorage;
    }

	public static GambleActivityStorage getGambleActStorage() {
		if (gambleActStorage == null)
			gambleActStorage = new GambleActivityStorage();
		return gambleActStorage;
	}

}
