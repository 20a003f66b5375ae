/*
 * A user account with PVP extras: an invitation flag and a count of disable days, parsed after the
 * base account fields.
 */
package com.brarotra.fantasyland.data;

import org.json.JSONObject;

public class PVPUserAccount extends UserAccount
{
	private static final long serialVersionUID = 1163L;

	private boolean invited;

	// time out days
	private int disableDays;

	@Override
	public void parseJson(JSONObject json)
	{
		super.parseJson(json);

		invited = json.optBoolean("u_state", false);
		// The old value is kept when "t_o" is absent, but the invitation flag resets to false.
		disableDays = json.optInt("t_o", disableDays);
	}

	public void setInvited(boolean invited)
	{
		this.invited = invited;
	}

	public boolean isInvited()
	{
		return invited;
	}

	public int getDisableDays()
	{
		return disableDays;
	}
}
