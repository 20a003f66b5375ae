/*
 * Holds one arena type's cached user accounts and arena data, plus two refresh counters.
 * ArenaCache calls isConsistent to decide whether the whole cache still has usable data.
 */
package com.brarotra.fantasyland.data.cache;

import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.UserAccount;

import java.io.Serializable;

public class ArenaCache$SubCache implements Serializable {
	private static final long serialVersionUID = 1L;

	public UserAccount[] userAccounts;
	public ArenaData[] arenas;
	private int refreshCountLeft;
	private int paidRefreshCount;

	public int getRefreshCountLeft() {
		return refreshCountLeft;
	}

	public void setRefreshCountLeft(int refreshCountLeft) {
		this.refreshCountLeft = refreshCountLeft;
	}

	public int getPaidRefreshCount() {
		return paidRefreshCount;
	}

	public void setPaidRefreshCount(int paidRefreshCount) {
		this.paidRefreshCount = paidRefreshCount;
	}

	/**
	 * 尝试是否有问题，存在不一致的情况
	 */
	public boolean isConsistent() {
		if (userAccounts != null) {
			// Consistent only when arenas has exactly one more element than userAccounts; for
			// example, 5 accounts need 6 arenas.
			return userAccounts != null && arenas != null && userAccounts.length + 1 == arenas.length;
		}

		// With no accounts, arenas must also be null; a newly created SubCache passes this check.
		return userAccounts == null && arenas == null;
	}
}
