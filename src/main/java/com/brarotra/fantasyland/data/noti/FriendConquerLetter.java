/*
 * A Letter built from JSON that also carries a target user and a conquer journey key. parse runs
 * the base parsing first, then sets the sender to the attacking user and builds the title and
 * content from the friend_conquer_invite string array, whose first entry is always the title.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONObject;

public class FriendConquerLetter extends Letter {
	private static final long serialVersionUID = 1L;
	private DraftInfo targetUser;
	private String conquerJourneyKey;

	@Override
	public void parse(JSONObject jsonObject) {
		super.parse(jsonObject);

		conquerJourneyKey = JsonUtils.optStringOrNull(jsonObject, "con_j_k", null);

		DraftInfo sender = new DraftInfo();
		sender.parseJson(jsonObject.optJSONObject("attackUser"));
		// This replaces any sender the base parse read from "sender".
		setSender(sender);

		targetUser = new DraftInfo();
		targetUser.parseJson(jsonObject.optJSONObject("targetUser"));

		// Must come after both users are parsed, because it reads both names.
		buildContent();
	}

	private void buildContent() {
		String[] contents = UiUtils.getStringArray(R.array.friend_conquer_invite);
		// Types other than 46, 48, 49, 50 and 53 keep the content from the base parse. Types 49
		// and 50 use entries 4 and 3, so the entry index does not follow type order.
		switch (type) {
		case 46:
			content = UiUtils.fillArg1(contents[1], sender.name, targetUser.name);
			break;
		case 48:
			content = UiUtils.fillArg1(contents[2], sender.name, targetUser.name);
			break;
		case 49:
			content = UiUtils.fillArg1(contents[4], sender.name, targetUser.name);
			break;
		case 50:
			content = UiUtils.fillArg1(contents[3], sender.name, targetUser.name);
			break;
		case 53:
			// The content still names the attacker, so it is built before the sender is cleared.
			content = UiUtils.fillArg1(contents[5], sender.name, targetUser.name);
			setSender((DraftInfo) null);
			break;
		default:
			break;
		}
		title = contents[0];
	}

	public String getConquerJourneyKey() {
		return conquerJourneyKey;
	}
}
