package com.brarotra.fantasyland.data;

import org.json.JSONObject;

/**
 * Questionnaire state the server hands out ("qu_info"); it is sent back with every request.
 */
public class DataManager$QuInfo
{
	private JSONObject info;

	public JSONObject getInfo()
	{
		return info;
	}

	void setInfo(JSONObject info)
	{
		this.info = info;
	}
}
