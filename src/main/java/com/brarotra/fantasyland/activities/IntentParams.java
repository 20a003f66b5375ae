/*
 * Carries a name, two tab numbers and a user key between screens by encoding them as JSON under
 * HandlerActivity's shared "intent_extra" value. saveToIntent writes that value, and the two
 * factory methods read it back. Both factories return null when nothing is stored or the text is
 * not valid JSON.
 */
package com.brarotra.fantasyland.activities;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentParams {
	private static final String JSON_NAME = "name";
	private static final String JSON_TAB0 = "tab0";
	private static final String JSON_TAB1 = "tab1";
	private static final String JSON_KEY = "user_k";

	public String name;
	public int tab0;
	public int tab1;
	public String userKey;

	private IntentParams() {
	}
	
	public IntentParams(String name, int tab0) {
		this.name = name;
		this.tab0 = tab0;
	}

	/**
	 * Differs from fromIntentExtraOld only by reading through peekString instead of takeString.
	 */
	public static IntentParams fromIntentExtra() {
		String strParam = HandlerActivity.peekString("intent_extra");
		if (strParam != null) {
			try {
				IntentParams params = new IntentParams();
				params.fromJson(strParam);
				return params;
			} catch (JSONException e) {
			}
		}

		return null;
	}
	
	public static IntentParams fromIntentExtraOld() {
		String strParam = HandlerActivity.takeString("intent_extra");
		if (strParam != null) {
			try {
				IntentParams params = new IntentParams();
				params.fromJson(strParam);
				return params;
			} catch (JSONException e) {
			}
		}

		return null;
	}

	/**
	 * org.json drops a key that is put with a null value, so a null name or userKey is left out
	 * and reads back as null through fromJson. Returns null if encoding throws.
	 */
	public String toJson() {
		String result = null;
		try {
			JSONObject json = new JSONObject();
			json.put(JSON_NAME, name);
			json.put(JSON_TAB0, tab0);
			json.put(JSON_TAB1, tab1);
			json.put(JSON_KEY, userKey);
			result = json.toString();
		} catch (JSONException e) {
		}

		return result;
	}

	public void fromJson(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		name = json.optString(JSON_NAME, null);
		// Absent tab values read back as 0, and absent strings as null.
		tab0 = json.optInt(JSON_TAB0);
		tab1 = json.optInt(JSON_TAB1);
		userKey = json.optString(JSON_KEY, null);
	}

	public void saveToIntent() {
		HandlerActivity.putValue("intent_extra", toJson());
	}
}
