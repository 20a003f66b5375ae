package com.brarotra.fantasyland.data.alliance;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class ArmyData3 {
	public int[] armyIds;
	public int[] secondArmyIds;

	/**
	 * A null array is handed to putIntArray as is.
	 */
	public JSONObject toJson() {
		final JSONObject dataJson = new JSONObject();
		JsonUtils.putIntArray(armyIds, "army", dataJson);
		JsonUtils.putIntArray(secondArmyIds, "army2", dataJson);
		return dataJson;
	}
}
