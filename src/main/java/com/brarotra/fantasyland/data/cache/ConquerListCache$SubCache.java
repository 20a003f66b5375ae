/*
 * Holds the random user list cached for one conquer instance name.
 */
package com.brarotra.fantasyland.data.cache;

import com.brarotra.fantasyland.data.UserAccount;

import java.io.Serializable;

public class ConquerListCache$SubCache implements Serializable {
	private static final long serialVersionUID = 1L;

	public UserAccount[] randomUsers;
}
