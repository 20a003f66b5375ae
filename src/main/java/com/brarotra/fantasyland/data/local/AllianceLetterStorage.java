/*
 * A singleton letter store that keeps the base capacity and hooks but saves to its own per-user
 * file name.
 */
package com.brarotra.fantasyland.data.local;

public class AllianceLetterStorage extends LetterStorage {
	
	private AllianceLetterStorage() {
		
	}
	
	public static final AllianceLetterStorage INSTANCE = new AllianceLetterStorage();

	@Override
	protected String getFilePath(String userKey) {
		return String.format("le%sallis.arc", userKey);
	}
}
