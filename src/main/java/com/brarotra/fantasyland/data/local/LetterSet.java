/*
 * A serializable per-user collection of letters kept in a TreeSet by their natural ordering,
 * created on the first add. The owner key lets loaders spot a file that belongs to another user.
 */
package com.brarotra.fantasyland.data.local;

import com.brarotra.fantasyland.data.noti.Letter;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

public class LetterSet implements Serializable {
    private static final long serialVersionUID = 1130L;

    private TreeSet letterSet;

    private String userKey;

    public LetterSet(String userKey) {
        this.userKey = userKey;
    }

    public void clear() {
        if (letterSet != null)
            letterSet.clear();
    }

    public void add(Letter letter) {
        if (letterSet == null)
            letterSet = new TreeSet();
        letterSet.add(letter);
    }

    /**
     * Removes and returns the letter that sorts last. If the set exists but is empty, TreeSet.last
     * throws NoSuchElementException.
     */
    public Letter removeLast() {
        if (letterSet != null) {
        	Letter letter = (Letter)letterSet.last();
        	letterSet.remove(letter);
        	return letter;
        }
        return null;
    }

    public Letter first() {
        // Any exception while reading the set is printed and turned into null.
        try	{
	    	if (letterSet != null && letterSet.size() > 0) {
	    		return (Letter)letterSet.first();
	    	}	
        } catch(Exception e) {
        	e.printStackTrace();
        	return null;
        }

    	return null;
    }

    public int size() {
        return letterSet == null ? 0 : letterSet.size();
    }

    public String getUserKey() {
        return userKey;
    }

    /**
     * Copies the letters in sort order into a new list, so edits to that list do not touch the
     * set. Returns null when no letter was ever added.
     */
    public LinkedList toList() {
        if (letterSet != null) {
            LinkedList letters = new LinkedList();
            Iterator it = letterSet.iterator();
            while (it.hasNext()) {
                Letter letter = (Letter) it.next();
                letters.add(letter);
            }
            return letters;
        }
        return null;
    }
}
