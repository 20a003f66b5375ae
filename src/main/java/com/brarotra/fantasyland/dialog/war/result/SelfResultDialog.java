/*
 * Shows a battle's rewards for the local player and the opponent, the alliance score and, after a
 * won pvp battle, an extra panel. onStart reads the JSON stored under "re" in HandlerActivity. Its
 * "self" object maps each player's key to an entry with a "rew" array, an optional "xp" double-exp
 * flag and, for the local player, "rep_max". bindReward fills one side per call, the local player
 * (player 0) first and then the opponent (player 1), and hides any side that has no entry.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.PlayerData2;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联盟战斗（夺宝，PVP）战斗结果
 * 
 */
public class SelfResultDialog extends PerformanceDialog {
	private View mainLayout;
	private View sideLayout;
	private View scorePanel;
	private TextView scoreText;
	private RewardItemLayout mainReward;
	private RewardItemLayout sideReward;

	public SelfResultDialog(HandlerActivity activity) {
		super(activity, R.layout.alliwar_selfresult);

		mainLayout = findViewById(R.id.main_layout);
		sideLayout = findViewById(R.id.side_layout);
		scorePanel = findViewById(R.id.score_panel);

		mainReward = (RewardItemLayout) findViewById(R.id.main_reward);
		mainReward.setMaxRowSlots(4);
		sideReward = (RewardItemLayout) findViewById(R.id.side_reward);
		sideReward.setMaxRowSlots(4);
		scoreText = (TextView) findViewById(R.id.score_text);
	}

	private void bindReward(JSONObject reward, boolean self) throws JSONException {
		String key;
		if (self)
			key = DataManager.instance.getPlayer(0).getKey();
		else {
			PlayerData2 opponent = DataManager.instance.getPlayer(1);
			// Without a second player the opponent side is hidden and nothing is read.
			if (opponent == null) {
				sideLayout.setVisibility(View.GONE);
				return;
			} else
				key = opponent.getKey();
		}

		View playerLayout = self ? mainLayout : sideLayout;
		RewardItemLayout rewardLayout = self ? mainReward : sideReward;
		// A key missing from the map hides that side rather than failing.
		if (reward.has(key)) {
			JSONObject rew = reward.getJSONObject(key);
			final boolean doubleExp = rew.optBoolean("xp");
			int[] rewards = JsonUtils.toIntArray(rew.getJSONArray("rew"));

			if (self) {
				final boolean rep_max = rew.optBoolean("rep_max", false);
				// The info view shows only when the local player's entry sets rep_max.
				findViewById(R.id.info).setVisibility(rep_max ? View.VISIBLE : View.GONE);
			}

			rewardLayout.setRewards(rewards);
			rewardLayout.setDoubelExp(doubleExp);
			playerLayout.setVisibility(View.VISIBLE);
		} else
			playerLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();

		JSONObject iReward = (JSONObject) HandlerActivity.takeValue("re");
		final boolean won = iReward.optBoolean("win");
		setResult(won);

		// Any exception is printed and swallowed; if the local side throws, the opponent side is
		// never filled.
		try {
			JSONObject reward = iReward.getJSONObject("self");
			bindReward(reward, true);
			bindReward(reward, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		final int score = iReward.optInt("alli_sc");
		if (score != 0) {
			scoreText.setText(Html.fromHtml(UiUtils.wrapDarkGreen(Integer.toString(score))));
			scorePanel.setVisibility(View.VISIBLE);
		} else
			scorePanel.setVisibility(View.GONE);

		View pvpCon = findViewById(R.id.pvp_con);
		pvpCon.setVisibility(View.GONE);
		// The pvp panel is hidden first and shown only on a win whose "mo" ordinal maps to
		// Mode.pvp.
		if (won && iReward.has("mo")) {
			final AllianceBattlePlan.Mode mode = AllianceBattlePlan.Mode.values()[iReward.optInt("mo")];
			if (mode.equals(AllianceBattlePlan.Mode.pvp))
				pvpCon.setVisibility(View.VISIBLE);
		}
	}
}
