/*
 * A singleton holding the current user's letters and finished attack and defence journeys in one
 * serializable Storage, loaded by user key and saved only when dirty. Most mutating methods first
 * call ensureUser, which reloads when the user key changed. Each letter change re-sorts the
 * letters into three type lists that the getters return directly. saveAll also saves the pvp, war
 * and alliance letter stores.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.ConquerJourney;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.framework.util.DataUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class LocalStorageManager {
	public static final LocalStorageManager INSTANCE = new LocalStorageManager();

	private Storage storage;
	private boolean dirty;
	
	/**
	 * These lists are rebuilt from storage.letters on each change, and the getters return them
	 * directly, not copies.
	 */
	private ArrayList normalLetters, otherLetters, specialLetters;
	
	private LocalStorageManager() {
		storage = new Storage(null);
		normalLetters = new ArrayList();
		otherLetters = new ArrayList();
		specialLetters = new ArrayList();
	}
	
	private static int countUnread(List list) {
		int count = 0;
		if (list != null) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Letter letter = (Letter)it.next();
				if (!letter.isRead()) {
					++count;
				}
			}
		}
		return count;
	}
	
	public static void saveAll() {
		INSTANCE.save();
		PvpLetterStorage.INSTANCE.save();
		WarLetterStorage.INSTANCE.save();
		AllianceLetterStorage.INSTANCE.save();
	}
	
	/**
	 * Only finished journeys are kept, and elements are removed from the sorted end until 50
	 * remain.
	 */
	private void addJourney(ConquerJourney journey, TreeSet set) {		
		if (journey.isFinished()) {
			dirty = true;
			set.add(journey);
			while (set.size() > 50) {
				set.remove(set.last());
			}
		}
	}
		
	/**
	 * A null user key leaves the current storage in place.
	 */
	private void ensureUser() {
		String userKey = DataManager.instance.getUserKey();
		if (userKey != null && !userKey.equals(storage.userKey))
			load();
	}
	
	/**
	 * Types below 1000 go to normal, exactly 1003 goes to special, and any other type, such as
	 * 1000 or 1005, goes to other.
	 */
	private void categorizeLetters() {
		normalLetters.clear();
		otherLetters.clear();
		specialLetters.clear();
		Iterator it = storage.letters.iterator();
		while (it.hasNext()) {
			Letter letter = (Letter)it.next();
			int type = letter.getType();
			if (type < 1000)
				normalLetters.add(letter);
			else if (type == 1003)
				specialLetters.add(letter);
			else
				otherLetters.add(letter);
		}
	}

	public synchronized void addAttackResult(ConquerJourney journey) {
		ensureUser();
		addJourney(journey, storage.attackResults);
	}

	public synchronized void addLetter(Letter letter) {
		ensureUser();
		
		dirty = true;
		storage.letters.add(letter);
		
		// Removes letters from the sorted end until 80 remain.
		while (storage.letters.size() > 80)
			storage.letters.remove(storage.letters.last());
		
		categorizeLetters();
	}
	
	public synchronized void removeLetters(Collection letters) {
		ensureUser();
		if (letters != null && storage.letters.removeAll(letters)) {
			categorizeLetters();
			dirty = true;
		}
	}

	public synchronized void load() {
		dirty = false;
		String userKey = DataManager.instance.getUserKey();
		if (userKey != null) {
			try {
				// The user key itself is passed to DataUtil as the name to load. A failure falls
				// back to an empty Storage, and a loaded Storage gets the current key written over
				// its stored one.
				storage = (Storage)DataUtil.loadObject(userKey, false);
			} catch (Exception e) {
				e.printStackTrace();
				storage = null;
			}
			if (storage == null)
				storage = new Storage(userKey);
			else
				storage.userKey = userKey;
			categorizeLetters();
		}
	}

	public synchronized void addDefenceResult(ConquerJourney journey) {
		ensureUser();
		addJourney(journey, storage.defenceResults);
	}
	
	public synchronized void markRead(Letter letter) {
		if (!letter.isRead()) {
			letter.markRead();
			dirty = true;
		}
	}

	public synchronized void save() {
		try {
			// dirty is cleared even when the user key is null and nothing is written.
			if (dirty) {
				if (storage.userKey != null)
					DataUtil.saveObject(storage, storage.userKey, false);
				dirty = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void removeLetter(Letter letter) {
		ensureUser();
		
		if (storage.letters.remove(letter)) {
			categorizeLetters();
			dirty = true;
		}
	}

	/**
	 * Special letters of type 1003 are left out of the unread count.
	 */
	public synchronized int getUnreadCount() {
		return countUnread(normalLetters) + countUnread(otherLetters);
	}

	/**
	 * These return the live sets without calling ensureUser first.
	 */
	public Collection getAttackResults() {
		return storage.attackResults;
	}

	public Collection getDefenceResults() {
		return storage.defenceResults;
	}
	
	/**
	 * A copy of every stored letter, so the caller may remove letters while going through it.
	 */
	public synchronized List getLetters() {
		ensureUser();
		return new ArrayList(storage.letters);
	}

	public List getNormalLetters() {
		return normalLetters;
	}

	public List getOtherLetters() {
		return otherLetters;
	}
	
	public List getSpecialLetters() {
		return specialLetters;
	}

	/**
	 * Empties the letters and journeys in memory, and the file follows on the next save.
	 */
	public synchronized void clearAll() {
		storage.clear();
		categorizeLetters();
		dirty = true;
	}
}
