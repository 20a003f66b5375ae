/*
 * A base store for one category of the current user's letters. addLetter and getLetters load the
 * user's file on demand through loadLetters, new letters go into a capped sorted set, and save
 * writes back only when dirty. Subclasses override the file name, the capacity, and the hooks run
 * after a load and on eviction.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.noti.Letter;
import com.brarotra.framework.util.DataUtil;
import com.brarotra.framework.util.FileStorage;

import java.util.LinkedList;

public class LetterStorage {
	
	protected LetterSet letterSet;
	protected boolean dirty = false;
	
	protected LetterStorage() {
		
	}

	/**
	 * Loads only when nothing is cached or the user changed. A failed load gives an empty set, and
	 * a file owned by another key is replaced by an empty set and deleted. onLoaded then runs once
	 * per load.
	 */
	private synchronized void loadLetters(String userKey) {
		if (letterSet == null || !userKey.equals(letterSet.getUserKey())) {
			try {
				dirty = false;
				letterSet = (LetterSet) DataUtil.loadObject(getFilePath(userKey), true);
			} catch (Exception e) {
			} finally {
				if (letterSet == null) {
					letterSet = new LetterSet(userKey);
				}
				if (!userKey.equals(letterSet.getUserKey())) {
					letterSet = new LetterSet(userKey);
					FileStorage.deleteFile(FileStorage.getBasePath() + getFilePath(userKey));
				}
			}
			onLoaded();
		}
	}

	protected int getCapacity() {
		return 80;
	}

	protected String getFilePath(String userKey) {
		return String.format("le%sms.arc", userKey);
	}
	
	protected void onLetterEvicted(Letter letter) {
	}
	
	/**
	 * Letters match when send time, type and content agree, with two null contents counting as
	 * equal.
	 */
	protected boolean isSameLetter(Letter l1, Letter l2) {
		if (l1 == null || l2 == null || l1.getSendTime() != l2.getSendTime() || l1.getType() != l2.getType())
			return false;
		String t1 = l1.getContent();
		String t2 = l2.getContent();
		if (t1 == null || t2 == null)
			return t1 == null && t2 == null;
		return t1.equals(t2);
	}
	
	protected void onLoaded() {
	}

	public boolean addLetter(Letter letter) {
		boolean added = false;
		String userKey = DataManager.instance.getUserKey();
		if (userKey != null) {
			loadLetters(userKey);
			Letter last = letterSet.first();
			if (last == null || !isSameLetter(last, letter)) {
				letterSet.add(letter);
				// Going one over capacity removes the letter that sorts last and passes it to
				// onLetterEvicted, for example on the 81st letter under capacity 80.
				if (letterSet.size() > getCapacity())
					onLetterEvicted(letterSet.removeLast());
				dirty = true;
				added = true;
			}
		}
		return added;
	}

	public LinkedList getLetters(String userKey) {
		if (userKey != null) {
			loadLetters(userKey);
			if (letterSet != null && letterSet.size() >= 1)
				return letterSet.toList();
		}
		return null;
	}

	public void reset() {
		String userKey = DataManager.instance.getUserKey();
		if (userKey != null) {
			letterSet = new LetterSet(userKey);
			dirty = true;
		}
	}

	/**
	 * Writes only when dirty and only when the cached set belongs to the current user. dirty is
	 * cleared only after a successful write.
	 */
	public synchronized void save() {
		if (!dirty)
			return;
		String userKey = DataManager.instance.getUserKey();
		if (userKey != null && letterSet != null && userKey.equals(letterSet.getUserKey())) {
			try {
				DataUtil.saveObject(letterSet, getFilePath(userKey), true);
				dirty = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
