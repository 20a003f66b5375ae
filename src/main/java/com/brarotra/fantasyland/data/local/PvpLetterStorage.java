/*
 * A singleton letter store with its own per-user file that keeps only 20 letters instead of the
 * base 80.
 */
package com.brarotra.fantasyland.data.local;

public class PvpLetterStorage extends LetterStorage {
	
	private PvpLetterStorage() {
	}
	
	public static final PvpLetterStorage INSTANCE = new PvpLetterStorage();

	@Override
	protected int getCapacity() {
		return 20;
	}
	
	@Override
	protected String getFilePath(String userKey) {
		return String.format("le%smpvp.arc", userKey);
	}
}
