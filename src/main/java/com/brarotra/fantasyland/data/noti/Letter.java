/*
 * A serializable mail item holding type, sender, send time, title, content, attachment, extra data
 * and a read flag. parse fills it from a server JSON object. Letters sort newest first by send
 * time, with type as the tie-break. A null sender marks a system letter, and the sender getters
 * then return null or -1.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.server.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class Letter implements Serializable, Comparable {
	private static final long serialVersionUID = 2L;

	protected int type;

	protected DraftInfo sender;

	/**
	 * Starts as the creation time, but parse overwrites it with "date", or with 0 when that key is
	 * absent.
	 */
	protected long sendTime = System.currentTimeMillis();

	protected String title;

	protected String extData;

	protected String content;

	protected String attach;

	protected boolean isRead;

	/**
	 * Returns -1 when this letter is newer, so sorted lists begin with the newest. For example,
	 * times 200 and 100 give -1, and equal times with types 3 and 5 also give -1. Equal time and
	 * type give 0.
	 */
	public int compareBySendTime(Letter another) {
		if (equals(another))
			return 0;

		if (sendTime != another.sendTime)
			return sendTime > another.sendTime ? -1 : 1;
		return type < another.type ? -1 : 1;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public void setSender(DraftInfo sender) {
		this.sender = sender;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void parse(JSONObject jsonObject) {
		// A missing "type" keeps the current type, and a missing "sender" keeps any sender already
		// set. The other fields are reset to 0 or null when absent.
		type = jsonObject.optInt("type", type);
		if (jsonObject.has("sender")) {
			sender = new DraftInfo();
			sender.parseJson(jsonObject.optJSONObject("sender"));
		}

		sendTime = jsonObject.optLong("date", 0);
		title = JsonUtils.optStringOrNull(jsonObject, "title", null);
		content = JsonUtils.optStringOrNull(jsonObject, "content", null);
		attach = JsonUtils.optStringOrNull(jsonObject, "attach", null);
	}

	public String getSenderKey() {
		return sender != null ? sender.key : null;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderName() {
		return sender != null ? sender.name : null;
	}

	public void setExtData(String extData) {
		this.extData = extData;
	}

	@Override
	public int compareTo(Object another) {
		return compareBySendTime((Letter) another);
	}

	public int getSenderIconIndex() {
		return sender != null ? sender.iconIndex : -1;
	}

	public boolean isSenderFlagged() {
		return sender != null ? sender.isVip() : false;
	}

	@Override
	public boolean equals(Object another) {
		Letter letter = (Letter) another;
		// Identity is send time plus type, the same pair that makes compareBySendTime return 0.
		return sendTime == letter.sendTime && type == letter.type;
	}

	public int getSenderLevel() {
		return sender != null ? sender.level : -1;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getAttach() {
		return attach;
	}

	public long getSendTime() {
		return sendTime;
	}

	public boolean isRead() {
		return isRead;
	}

	public void markRead() {
		isRead = true;
	}

	public int getType() {
		return type;
	}

	public boolean isFromSystem() {
		return sender == null;
	}

	public boolean hasAttach() {
		return attach != null;
	}

	public String getExtData() {
		return extData;
	}
}
