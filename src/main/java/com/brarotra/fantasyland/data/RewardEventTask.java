/*
 * Event task that parses rob rewards from a server response into an int array. When that array is
 * not null, it enqueues a change to a lottery scene built from it. The optional completion action
 * always runs afterwards.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.scenes.LotteryScene;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;

import org.json.JSONObject;

class RewardEventTask extends UICommandEvent {

	final RewardEventCallback owner;

	private final JSONObject response;

	private final Runnable onComplete;

	RewardEventTask(RewardEventCallback owner, JSONObject response, Runnable onComplete) {
		this.owner = owner;
		this.response = response;
		this.onComplete = onComplete;
	}

	@Override
	public void run() {
		final int[] rewards = Reward.toIntArray(Reward.parseRobRewards(response));
		if (rewards != null) {
			final LotteryScene rewardScene = new LotteryScene(rewards);
			EventManager.instance.enqueue(new SceneChangeEvent(rewardScene));
		}

		// Runs right after the scene change is enqueued, or straight away when there were no
		// rewards, so it does not wait for the lottery scene.
		if (onComplete != null)
			onComplete.run();
	}
}
