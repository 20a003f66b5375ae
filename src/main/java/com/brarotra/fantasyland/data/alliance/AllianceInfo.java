/*
 * Caches one alliance's summary in public fields that update overwrites from a server JSON object,
 * keeping current values for absent keys. The protection start is stored as minutes since local
 * midnight: toMinuteOfDay converts from epoch milliseconds and toTimeMillis converts back. Members
 * are parsed into draft infos, which hasMember searches by key.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.data.UserAccount;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class AllianceInfo implements Serializable {

	private static final long serialVersionUID = 1130L;

	/**
	 * Uses the deprecated Date hour and minute getters, so the result is in the default time zone.
	 * For example, 14:35 local gives 14 * 60 + 35 = 875.
	 */
	public static int toMinuteOfDay(long time) {
		Date date = new Date(time);
		return date.getHours() * 60 + date.getMinutes();
	}

	// Only the time of day matters; the date part is a fixed reference
	public static long toTimeMillis(int minuteOfDay) {
		// Splits the minute count into hour and minute, so 875 becomes 14:35 on the reference day
		// in the default time zone.
		return new Date(112, 12, 21, minuteOfDay / 60, minuteOfDay % 60).getTime();
	}

	public long key;

	public int score;

	public String leaderKey;

	public int level;

	public String leaderName;

	public int currentNumber;

	public String name;

	public String signature;

	private int protectStartMinute;

	public int currentInstanceGroupId;

	public UserAccount.DraftInfo[] memberList;

	public int popuLevel;

	private long startTime;

	public int instanceCountLeft;

	public int power;

	/** Open help (speed-up) requests of the members. */
	public int count;

	public int getProtectStartMinute() {
		return protectStartMinute;
	}

	/**
	 * Keys absent from the object leave their fields unchanged. The count key feeds currentNumber,
	 * while the count field reads help_c. prot_t, users and ins_lv are applied only when present,
	 * and users replaces the whole member list.
	 */
	public void update(JSONObject jsonObject) {
		this.key = jsonObject.optLong("key", key);
		this.level = jsonObject.optInt("level", level);
		this.score = jsonObject.optInt("score", score);
		this.currentNumber = jsonObject.optInt("count", currentNumber);
		this.popuLevel = jsonObject.optInt("alli_p_l", popuLevel);
		this.leaderKey = jsonObject.optString("lkey", leaderKey);
		this.leaderName = jsonObject.optString("n0", leaderName);
		this.name = jsonObject.optString("name", name);
		this.signature = jsonObject.optString("content", signature);
		this.startTime = jsonObject.optLong("start_t", startTime);
		this.instanceCountLeft = jsonObject.optInt("inst", instanceCountLeft);
		this.power = jsonObject.optInt("attack", power);
		this.count = jsonObject.optInt("help_c", count);
		if (jsonObject.has("prot_t"))
			this.protectStartMinute = toMinuteOfDay(jsonObject.optLong("prot_t"));

		if (jsonObject.has("users"))
			this.memberList = UserAccount.parseDraftInfos(jsonObject, "users");

		if (jsonObject.has("ins_lv"))
			currentInstanceGroupId = jsonObject.optInt("ins_lv");
	}

	/**
	 * Scans the members in order by key. A null member list or a null key gives false.
	 */
	public boolean hasMember(String userKey) {
		if (memberList == null || userKey == null)
			return false;

		for (UserAccount.DraftInfo draftInfo : memberList)
			if (userKey.equals(draftInfo.key))
				return true;
		return false;
	}

	public long getStartTime() {
		return startTime;
	}
}
