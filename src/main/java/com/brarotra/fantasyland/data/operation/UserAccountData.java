package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.data.UserAccount;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A player of a champion branch with a count (votes or wins).
 */
public class UserAccountData implements Serializable
{
	private static final long serialVersionUID = 1L;

	public UserAccount.DraftInfo draftInfo = new UserAccount.DraftInfo();
	public int count;

	public void readFromJson(JSONObject json)
	{
		draftInfo.parseJson(json);
		count = json.optInt("count", 0);
	}
}
