/*
 * Holds one message of a reply chain (name, title, content) and converts chains between a JSON
 * array string and display HTML. buildEntryArray appends a new message to a letter's earlier
 * chain, keeping at most six earlier entries, and buildHtml renders such strings newest first.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterRecord {

	private String name;
	private String title;
	private String content;

	public LetterRecord(String name, String content, String title) {
		this.name = name;
		this.content = content;
		this.title = title;
	}

	public static LetterRecord fromJson(JSONObject jsonObject) {
		if (jsonObject != null) {
			// A missing key gives null here, not an empty string.
			String name = jsonObject.optString("name", null);
			String content = jsonObject.optString("content", null);
			String title = jsonObject.optString("title", null);
			return new LetterRecord(name, content, title);
		}

		return null;
	}

	public static String buildHtml(String content) {
		StringBuilder builder = new StringBuilder();

		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(content);
		} catch (Exception e) {

		}

		// Content that does not parse as a JSON array, such as a plain body, is shown whole in
		// black.
		if (jsonArray == null) {
			builder.append(UiUtils.wrapColor(content, R.color.text_black));
		} else {
			boolean first = true;
			// Walks from the last entry back, so the newest message comes first in black. Each
			// older one follows a dashed divider in gray, with the underlined sender name, the
			// title and the content. Null entries are skipped.
			for (int i = jsonArray.length() - 1; i >= 0; i--) {
				LetterRecord entry = LetterRecord.fromJson(jsonArray.optJSONObject(i));
				if (entry == null)
					continue;

				if (first) {
					first = false;
					builder.append(UiUtils.wrapColor(replaceNewlines(entry.getContent()), R.color.text_black));
					builder.append("<br/>");
				} else {
					builder.append("-----------------------------------------");
					builder.append("<br/>");

					builder.append(UiUtils.wrapGray(UiUtils.underline(entry.getName())));
					builder.append(": ");

					builder.append(UiUtils.wrapGray(entry.getTitle()));
					builder.append("<br/>");

					builder.append(UiUtils.wrapGray(replaceNewlines(entry.getContent())));
					builder.append("<br/>");
				}
			}
		}

		return builder.toString();
	}

	private static final int MAX_RECORD = 6;

	public static String buildEntryArray(final String userName, String newMessage, String newTitle, Letter letter) {
		JSONArray jsonArray = new JSONArray();
		JSONArray attachArray = null;
		if (letter != null) {
			try {
				attachArray = new JSONArray(letter.getContent());
			} catch (JSONException e) {
				attachArray = new JSONArray();
				attachArray.put(new LetterRecord(letter.getSenderName(), letter.getContent(), letter.getTitle()).toJson());
			}

			if (attachArray != null) {
				// Keeps only the last MAX_RECORD earlier entries. With 9 stored, startIndex is 3
				// and entries 3 to 8 are copied, so with the new one the result holds 7 records.
				int startIndex = attachArray.length() > MAX_RECORD ? attachArray.length() - MAX_RECORD : 0;
				for (int i = startIndex; i < attachArray.length(); i++)
					try {
						jsonArray.put(attachArray.getJSONObject(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
			}
		}

		// The new message always goes last, which is why buildHtml reads backwards.
		jsonArray.put(new LetterRecord(userName, newMessage, newTitle).toJson());
		return jsonArray.toString();
	}

	/**
	 * True only for a parsable array with two or more entries; unparsable text gives false.
	 */
	public static boolean hasMultipleEntries(String jsonArrayString) {
		try {
			JSONArray jsonArray = new JSONArray(jsonArrayString);
			return jsonArray.length() > 1;
		} catch (Exception e) {
		}
		return false;
	}

	private static String replaceNewlines(String string) {
		return string != null ? string.replaceAll("\n", "<br/>") : string;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("name", name);
			jsonObject.put("content", content);
			jsonObject.put("title", title);
		} catch (JSONException e) {
			jsonObject = null;
		}
		return jsonObject;
	}
}
