/*
 * Rebuilds a day's task progress from JSON. It creates one TaskItem and one TaskChest for each
 * configured entry in that day's chapter, applies each reported count to the item of matching
 * type, and adds up the rewards into score. It then marks the listed chests opened and raises the
 * town daily hint when a chest can be claimed. Chests read score through their owner, so score
 * must be complete before hasClaimable runs.
 */
package com.brarotra.fantasyland.data.b;

import com.brarotra.fantasyland.configs.tasks.TaskChapter;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.building.TownPanel;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskProgress {
	int score;
	private int day;
	private TaskItem[] items;
	private TaskChest[] chests;

	private void setup(int day) {
		this.day = day;
		// The reset matters because loadFromJson adds each item's reward on top of score.
		score = 0;

		TaskChapter chapter = getConfig();
		com.brarotra.fantasyland.configs.tasks.TaskItem[] tasks = chapter.getTasks();
		items = new TaskItem[tasks.length];
		for (int i = 0; i < items.length; ++i)
			items[i] = new TaskItem(this, tasks[i]);

		com.brarotra.fantasyland.configs.tasks.TaskChest[] taskChests = chapter.getChests();
		chests = new TaskChest[taskChests.length];
		for (int i = 0; i < chests.length; ++i)
			chests[i] = new TaskChest(this, taskChests[i]);
	}

	public void loadFromJson(JSONObject json) {
		setup(json.optInt("d_in"));
		JSONArray array = json.optJSONArray("task");
		if (array != null) {
			int length = array.length();

			for (int i = 0; i < length; ++i) {
				JSONObject item = array.optJSONObject(i);
				int type = item.optInt("type");
				int count = item.optInt("count");
				// Only the first item of a matching type takes the count; a type that no item has
				// is ignored.
				for (TaskItem task : items) {
					if (task.getType() == type) {
						task.setProgress(count);
						// Uses the clamped progress: a count of 4 at 5 points each adds 20.
						score += task.getReward();
						break;
					}
				}
			}
		}

		// Chest entries are indices into the chapter's chest array.
		int[] chestInts = JsonUtils.optIntArray(json, "chest");
		if (chestInts != null) {
			for (int index : chestInts)
				chests[index].opened = true;
		}

		// Runs after score and the opened flags are set, since isClaimable reads both.
		if (hasClaimable())
			TownPanel.showDailyHint = true;
	}

	public TaskItem[] getItems() {
		return items;
	}

	public TaskChest[] getChests() {
		return chests;
	}

	public boolean hasClaimable() {
		boolean claimable = false;
		if (chests != null) {
			for (TaskChest chest : chests) {
				if (chest.isClaimable()) {
					claimable = true;
					break;
				}
			}
		}
		return claimable;
	}

	public TaskChapter getConfig() {
		// Looked up on every call from the stored day.
		return TaskConfig.instance.getDailyChapter(day);
	}

	public int getScore() {
		return score;
	}
}
