/*
 * A serializable bundle of one user's attack results, defence results and letters, each kept in a
 * TreeSet. clear empties all three but keeps the user key.
 */
package com.brarotra.fantasyland.data.local;

import java.io.Serializable;
import java.util.TreeSet;

class Storage implements Serializable {
	private static final long serialVersionUID = 1L;
	
	String userKey;
	TreeSet attackResults = new TreeSet();
	
	TreeSet defenceResults = new TreeSet();
		
	TreeSet letters = new TreeSet();
	
	public Storage(String userKey) {
		this.userKey = userKey;
	}

	public void clear() {
        attackResults.clear();
        defenceResults.clear();
        letters.clear();
	}
}
