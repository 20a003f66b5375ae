/*
 * Shows the outcome of an alliance battle from a JSON object that the caller stores under "re" in
 * HandlerActivity before the dialog starts. The constructor binds the views once, and onStart
 * reads the JSON to fill the result line, gold stars, two reward rows, the alliance score and, for
 * sea battles, a replay button. Rewards arrive as flat type/count pairs and are split by
 * GlobalType.isEarlyPropRange into an item row and a resource row. On a win a TurnRewardRenderer
 * is created after a short delay, and both onStop and the dismiss listener queue its release;
 * showCancel decides whether dismissing also posts a Cancel event.
 */
package com.brarotra.fantasyland.dialog.war.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.dialog.PerformanceDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.TurnRewardRenderer;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllianceResultDialog extends PerformanceDialog {
	/**
	 * Set to true on every start; SeaReplayClickListener clears it so that leaving for a replay
	 * does not also post Cancel.
	 */
	boolean showCancel;

	public AllianceResultDialog(HandlerActivity activity) {
		super(activity, R.layout.alliwar_result);

		resultText = (TextView) findViewById(R.id.result_text);
		scoreText = (TextView) findViewById(R.id.score_text);
		resText = (TextView) findViewById(R.id.res_text);
		starsLayout = (LinearLayout) findViewById(R.id.stars);
		rewardItem = (RewardItemLayout) findViewById(R.id.reward_item);
		rewardItem.setShowZero(true);
		rewardItem.setShowPositive(true);
		rewardItem.setMaxRowSlots(3);
		rewardText = (TextView) findViewById(R.id.reward_text);
		patchReward = (RewardItemLayout) findViewById(R.id.patch_reward);

		// Any dismissal queues the renderer release and also, unless showCancel was cleared, a
		// Cancel event.
		setOnDismissListener(new ResultDismissListener(this));
	}

	private TextView resultText;
	private TextView scoreText;
	private TextView resText;
	private LinearLayout starsLayout;
	private RewardItemLayout rewardItem;
	private TextView rewardText;
	private RewardItemLayout patchReward;

	/**
	 * Picks the string by mode, then by sea or land and, on land, by defence or attack, then by
	 * won; the enemy name is wrapped in dark purple and formatted into the chosen string.
	 */
	private String buildResultMessage(AllianceBattlePlan.Mode mode, boolean defence, boolean won, String enemy, boolean sea) {
		int resultMsgId = 0;
		switch (mode) {
		case alli:
			if (sea)
				resultMsgId = won ? R.string.alli_seawar_win : R.string.alli_seawar_lose;
			else
				resultMsgId = defence ? (won ? R.string.alli_war_defence_win : R.string.alli_war_defence_lose) : (won ? R.string.alli_war_attack_win : R.string.alli_war_attack_lose);
			break;
		case adventure:
			resultMsgId = won ? R.string.alli_advencture_win : R.string.alli_advencture_lose;
			break;
		}
		return UiUtils.formatResource(resultMsgId, com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(enemy));
	}

	/**
	 * Walks the flat type/count array two entries at a time and keeps the pairs whose type is in
	 * the early prop range: if only a is in range, [a,1,b,2] gives [a,1]. It returns null when no
	 * pair matches, and an odd length makes rewards[i + 1] run past the end.
	 */
	private int[] getItemRewards(int[] rewards) {
		List<Integer> patchReward = new ArrayList<Integer>();
		for (int i = 0; i < rewards.length; i += 2) {
			if (GlobalType.isEarlyPropRange(rewards[i])) {
				patchReward.add(rewards[i]);
				patchReward.add(rewards[i + 1]);
			}
		}

		int[] result = null;
		if (patchReward.size() > 0) {
			result = new int[patchReward.size()];
			int index = 0;
			for (int t : patchReward)
				result[index++] = t;
		}

		return result;
	}

	/**
	 * Keeps the pairs that getItemRewards drops, so the same [a,1,b,2] gives [b,2]; it returns an
	 * empty array, not null, when none remain.
	 */
	private int[] getNonItemRewards(int[] rewards) {
		List<Integer> newReward = new ArrayList<Integer>();
		for (int i = 0; i < rewards.length; i += 2) {
			if (!GlobalType.isEarlyPropRange(rewards[i])) {
				newReward.add(rewards[i]);
				newReward.add(rewards[i + 1]);
			}
		}

		int[] result = new int[newReward.size()];
		int index = 0;
		for (int t : newReward)
			result[index++] = t;

		return result;
	}

	/**
	 * Created on a win by CreateRewardTask and destroyed by ReleaseRewardTask, both running from
	 * the event queue.
	 */
	TurnRewardRenderer rewardHolder;

	final void queueRewardRelease() {
		EventManager.instance.enqueueDelayed(new ReleaseRewardTask(this), 0.2f);
	}

	@Override
	protected void onStart() {
		super.onStart();

		showCancel = true;
		// The object must be present, since it is used without a null check; "mo" is an ordinal
		// into Mode.values() that defaults to 0 when absent, and a value outside the enum throws.
		JSONObject iReward = (JSONObject) HandlerActivity.takeValue("re");
		final boolean defence = iReward.optBoolean("ds");
		final AllianceBattlePlan.Mode mode = AllianceBattlePlan.Mode.values()[iReward.optInt("mo")];
		final boolean sea = iReward.optBoolean("sea", false);
		final boolean won = iReward.optBoolean("win");
		final String enemy = iReward.optString("name", null);
		final int stars = iReward.optInt("stars");
		resultText.setText(UiUtils.toHtml(buildResultMessage(mode, defence, won, enemy, sea)));
		setResult(won);

		// The star row is rebuilt from scratch on each start, with one gold rating image per star.
		if (stars > 0) {
			starsLayout.removeAllViews();
			for (int i = 0; i < stars; ++i) {
				ImageView iv = new ImageView(getContext());
				iv.setImageResource(R.drawable.rating_gold);
				starsLayout.addView(iv);
			}
			starsLayout.setVisibility(View.VISIBLE);
		} else
			starsLayout.setVisibility(View.GONE);

		// Without a "rew" array the whole reward block is hidden.
		int[] rewards = JsonUtils.optIntArray(iReward, "rew");
		if (rewards != null) {
			findViewById(R.id.reward_layout).setVisibility(View.VISIBLE);
			int[] patchRewards = getItemRewards(rewards);
			rewards = getNonItemRewards(rewards);

			// Alliance mode uses rob_reward on a win and robed_reward on a loss; every other mode
			// uses war_reward.
			switch (mode) {
			case alli:
				if (won)
					resText.setText(R.string.rob_reward);
				else
					resText.setText(R.string.robed_reward);
				break;
			default:
				resText.setText(R.string.war_reward);
				break;
			}

			if (rewards != null && rewards.length != 0) {
				rewardItem.setDoubelExp(false);
				rewardItem.setRewards(rewards);
				rewardItem.setVisibility(View.VISIBLE);
				resText.setVisibility(View.VISIBLE);
			} else {
				rewardItem.setVisibility(View.GONE);
				resText.setVisibility(View.GONE);
			}

			// Item pairs get their own row, and the extra caption above it appears only for sea
			// battles.
			if (patchRewards != null && patchRewards.length > 0) {
				findViewById(R.id.patch_layout).setVisibility(View.VISIBLE);
				patchReward.setRewards(patchRewards);
				if (sea) {
					rewardText.setText(R.string.alli_reward_get);
					rewardText.setVisibility(View.VISIBLE);
				} else
					rewardText.setVisibility(View.GONE);
			} else
				findViewById(R.id.patch_layout).setVisibility(View.GONE);

		} else
			findViewById(R.id.reward_layout).setVisibility(View.GONE);

		final int score = iReward.optInt("score");
		if (score != 0) {
			StringBuilder builder = new StringBuilder();
			builder.append(com.brarotra.fantasyland.ui.UiUtils.toImageTagSimple(R.drawable.alli_icon));
			builder.append(com.brarotra.fantasyland.ui.UiUtils.wrapEarth(UiUtils.getString2(R.string.alliance_score)));
			// Adventure and sea results always show a plus sign, while land alliance battles show
			// a minus on a loss, so a score of 30 from a lost battle reads "-30".
			if (mode == AllianceBattlePlan.Mode.adventure || sea)
				builder.append("+" + score);
			else
				builder.append(won ? "+" + score : "-" + score);
			scoreText.setText(UiUtils.toHtml(builder.toString()));
			scoreText.setVisibility(View.VISIBLE);
		} else
			scoreText.setVisibility(View.GONE);

		// A sea battle with a non-empty "play_b" id gets a replay button, and a sea battle without
		// one leaves the right button as it was; land battles hide it.
		if (sea) {
			final String playBId = iReward.optString("play_b");
			if (playBId != null && playBId.length() > 0)
				setRightButton(R.drawable.button_replay, R.drawable.round_gold, new SeaReplayClickListener(this, playBId));
		} else
			setRightButtonVisibleFlag(false);

		// Only wins create the reward renderer, after a 0.2 delay through the event queue.
		if (won) {
			EventManager.instance.enqueueDelayed(new CreateRewardTask(this), 0.2f);
		}
	}

	@Override
	protected void onStop() {
		// The release is queued here as well as on dismiss; the null check in ReleaseRewardTask
		// makes the second run do nothing.
		queueRewardRelease();
		super.onStop();
	}
}
