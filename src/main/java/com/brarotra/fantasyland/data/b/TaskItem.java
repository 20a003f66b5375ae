/*
 * Keeps progress for one daily task, capped at its configured maximum, and derives its score
 * reward from that progress.
 */
package com.brarotra.fantasyland.data.b;

public class TaskItem {
	final TaskProgress owner;
	private com.brarotra.fantasyland.configs.tasks.TaskItem config;
	private int progress;

	public TaskItem(TaskProgress owner, com.brarotra.fantasyland.configs.tasks.TaskItem config) {
		this.owner = owner;
		this.config = config;
	}

	final void setProgress(int _progress) {
		// Clamps only from above: with a max of 5, an input of 8 stores 5, and values below zero
		// are kept.
		this.progress = _progress > config.maxCount ? config.maxCount : _progress;
	}

	public int getType() {
		return config.type;
	}

	public int getProgress() {
		return progress;
	}

	public int getReward() {
		// Reward scales with progress: 3 done at 10 points each gives 30.
		return progress * config.score;
	}

	public boolean isComplete() {
		return progress == config.maxCount;
	}

	public com.brarotra.fantasyland.configs.tasks.TaskItem getConfig() {
		return config;
	}
}
