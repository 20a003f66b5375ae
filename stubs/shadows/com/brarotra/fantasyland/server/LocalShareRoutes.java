/*
 * Stands in for the game server's share calls (part of LocalGameServer, which is not part of this
 * project): share/scrsh, a screenshot shared, brings the day's share reward in mojo once a day
 * (the first share of a calendar day); later shares that day bring nothing.
 */
package com.brarotra.fantasyland.server;

import java.time.LocalDate;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalShareRoutes {
	private int reward;
	private LocalDate rewarded;

	public static boolean handles(String module, String action) {
		return "share".equals(module) && "scrsh".equals(action);
	}

	public synchronized void setReward(int mojo) {
		reward = mojo;
	}

	/** True when the player's mojo changed (the reply then carries the player). */
	public synchronized boolean answer(JSONObject json, LocalItemRoutes items) throws JSONException {
		LocalDate today = LocalDate.now();
		if (today.equals(rewarded) || reward <= 0) {
			json.put("rew", 0);
			return false;
		}
		rewarded = today;
		items.setMojo(items.getMojo() + reward);
		json.put("rew", reward);
		return true;
	}
}
