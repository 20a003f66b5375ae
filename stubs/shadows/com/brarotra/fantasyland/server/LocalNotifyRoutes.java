/*
 * Part of the game-server stand-in (LocalGameServer, test scope): apn/pushnotify, what the desktop
 * notification service (NotifyService) polls while the game is in the background. It answers the
 * player's key ("key") with the notifications still waiting for the player (LocalGameServer's
 * addNotification) of the kinds the service shows: 14 and 98/99 (alliance war countdowns) and 83
 * (arena), each with its "name" and "timeLeft", the ms from now to its "end"; ended ones are left
 * out. The waiting notifications stay for the game's next reply. Another key gets none.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class LocalNotifyRoutes {
	private LocalNotifyRoutes() {
	}

	static void answer(String key, String userKey, JSONArray waiting, JSONObject json) throws Exception {
		JSONArray notices = new JSONArray();
		long now = System.currentTimeMillis();
		for (int i = 0; userKey.equals(key) && i < waiting.length(); i++) {
			JSONObject noti = waiting.getJSONObject(i);
			int type = noti.optInt("type");
			long timeLeft = noti.optLong("end", now) - now;
			if ((type == 14 || type == 83 || type == 98 || type == 99) && timeLeft >= 0)
				notices.put(new JSONObject().put("type", type).put("name", noti.optString("name")).put("timeLeft", timeLeft));
		}
		json.put("notis", notices);
	}
}
