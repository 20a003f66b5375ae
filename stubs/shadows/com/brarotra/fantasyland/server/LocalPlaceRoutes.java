/*
 * Stands in for the game server's place call (part of LocalGameServer, which is not part of this
 * project): account/noti_pos stores the position the client reports (lat, lon, addr, cou_c) on the
 * player's account, which later replies carry.
 */
package com.brarotra.fantasyland.server;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalPlaceRoutes {
	public static boolean handles(String module, String action) {
		return "account".equals(module) && "noti_pos".equals(action);
	}

	public static void answer(JSONObject body, JSONObject account) throws JSONException {
		account.put("lat", Double.parseDouble(body.getString("lat")));
		account.put("lon", Double.parseDouble(body.getString("lon")));
		for (String name : new String[] { "addr", "cou_c" })
			if (body.has(name))
				account.put(name, body.getString(name));
	}
}
