/*
 * Writes the two army id arrays into a new JSON object under the keys army and army2.
 */
package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class ArmyData3 {
	public int[] armyIds;
	public int[] secondArmyIds;

	public JSONObject toJson() {
		final JSONObject dataJson = new JSONObject();
		JsonUtils.putInts(armyIds, "army", dataJson);
		JsonUtils.putInts(secondArmyIds, "army2", dataJson);
		return dataJson;
	}
}
