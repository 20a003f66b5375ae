/*
 * Holds one alliance's entry in an instance ranking. loadFromJson fills it from a JSON object, and
 * buildStarsText turns the star count into a row of gold star images, one image per star.
 */
package com.brarotra.fantasyland.data.cache;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class AlliInstanceRankingCache$SubRanking$Item implements Serializable {
	private static final long serialVersionUID = 1L;

	public long allianceKey;
	public String allianceName;
	public int stars;
	public int finishTime;

	public CharSequence buildStarsText() {
		StringBuilder sb = new StringBuilder();
		// The 16-unit size is converted to pixels once and reused for every image tag.
		int size = UiUtils.toPixels(16.0F);
		for (int i = 0; i < stars; i++)
			sb.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagWithSize(R.drawable.rating_gold, size));

		return UiUtils.toHtml(sb.toString());
	}

	public void loadFromJson(JSONObject json) {
		allianceKey = json.optLong("key");
		allianceName = json.optString("name");
		// stars defaults to 0 when the key is missing, so buildStarsText appends no images.
		stars = json.optInt("stars", 0);
		finishTime = json.optInt("f_time");
	}
}
