/*
 * Keeps up to 80 gamble letters for one user at a time in a sorted set. addLetter and getLetters
 * call ensureLoaded, which loads the per-user file whenever the key differs from the cached one.
 * save writes only when the cached set belongs to the given key and is not empty. Subclasses
 * change only the file name.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.FileStorage;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

public class GambleLocalStorage {

    private GambleLetterSet letterSet = null;

    /**
     * Reloads only when nothing is cached or the key changed. A failed or missing load yields an
     * empty set, and a file whose stored key differs from the requested one is emptied, rekeyed
     * and deleted.
     */
    private void ensureLoaded(String key) {
        if (letterSet == null || !key.equals(letterSet.getUserKey())) {
            try {
                letterSet = (GambleLetterSet) DataUtil.loadObject(getFilePath(key), true);
            } catch (Exception e) {
            	
            } finally {
                if (letterSet == null) {
                    letterSet = new GambleLetterSet();
                    letterSet.userKey = key;
                }
                if (!key.equals(letterSet.userKey)) {
                    letterSet.clear();
                    letterSet.userKey = key;
                    FileStorage.deleteFile(FileStorage.getBasePath() + getFilePath(key));
                }
            }
        }
    }
    
    protected String getFilePath(String userKey) {
        return String.format("g%sm.arc", userKey);
    }

    public boolean addLetter(String userKey, Letter letter) {
    	boolean dirty = false;
        if (userKey != null) {
        	ensureLoaded(userKey);
        	Letter last = letterSet.first();
        	// Skips a letter whose content and send time equal those of the letter that sorts
        	// first, so a repeat of that letter is not stored twice.
        	if (last == null || !last.getContent().equals(letter.getContent()) || last.getSendTime() != letter.getSendTime()) {
        		letterSet.add(letter);
                // At 80 letters, adding one gives 81, and the letter that sorts last is removed,
                // leaving 80.
                if (letterSet.size() > 80)
                {
				letterSet.removeLast();
                }
        		dirty = true;
        	}
        }
        return dirty;
    }

    public void save(String userKey) {
        // Empty sets are not written, so an earlier file stays as it was.
        if (userKey != null && letterSet != null && letterSet.size() >= 1 && userKey.equals(letterSet.getUserKey())) {
            try {
                DataUtil.saveObject(letterSet, getFilePath(userKey), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public LinkedList getLetters(String userKey) {
        if (userKey != null) {
            ensureLoaded(userKey);
            // Returns null rather than an empty list when there are no letters.
            if (letterSet != null && letterSet.size() >= 1)
                return letterSet.toList();
        }
        return null;
    }

    /**
     * A serializable holder of the letters and the owner key. The TreeSet has no comparator, so
     * letters are ordered by their natural ordering.
     */
    static class GambleLetterSet implements Serializable {
        private static final long serialVersionUID = 1130L;

        private TreeSet gambleLetters;
        
        String userKey;

        public void clear() {
            if (gambleLetters != null)
                gambleLetters.clear();
        }

        public void add(Letter letter) {
            if (gambleLetters == null)
                gambleLetters = new TreeSet();
            gambleLetters.add(letter);
        }

		public void removeLast() {
			if (gambleLetters != null)
				gambleLetters.remove(gambleLetters.last());
		}
		
		/**
		 * Returns null when the set is missing or empty.
		 */
		public Letter first() {
			if (gambleLetters != null && !gambleLetters.isEmpty())
				return (Letter)gambleLetters.first();
			else
				return null;
		}

        public int size() {
            return gambleLetters == null ? 0 : gambleLetters.size();
        }

        public String getUserKey() {
            return userKey;
        }

        public LinkedList toList() {
            if (gambleLetters != null) {
                LinkedList letters = new LinkedList();
                Iterator it = gambleLetters.iterator();
                while (it.hasNext()) {
                    Letter letter = (Letter) it.next();
                    letters.add(letter);
                }
                return letters;
            }
            return null;
        }
    }
}
