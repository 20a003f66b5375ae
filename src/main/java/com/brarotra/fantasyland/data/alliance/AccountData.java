/*
 * Holds account data read from a JSON object: draft info parsed from its user_account object, and
 * an equips array of value pairs whose second entries are stored as absolute end times in seconds.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class AccountData {
	private UserAccount.DraftInfo draftInfo = new UserAccount.DraftInfo();
	private Long[] equipEndTimes;

	public UserAccount.DraftInfo getDraftInfo() {
		return draftInfo;
	}

	/**
	 * Any exception, such as a missing key, is swallowed, so fields keep whatever was set before
	 * the failure; a null json changes nothing.
	 */
	public void load(JSONObject json) {
		try {
			if (json != null) {
				draftInfo.parseJson(json.getJSONObject("user_account"));
				equipEndTimes = JsonUtils.toLongArray(json.getJSONArray("equips"));
				if (equipEndTimes != null) {
					// Seconds, not milliseconds: at a current time of 1000 s, a stored 60 becomes
					// 1060.
					long currentTime = System.currentTimeMillis() / 1000;
					// every second entry holds seconds left; turn it into an absolute time
					for (int i = 0; i < equipEndTimes.length; i += 2)
						equipEndTimes[i + 1] += currentTime;
				}
			}
		} catch (Exception e) {
		}
	}

	public Long[] getEquipEndTimes() {
		return equipEndTimes;
	}
}
