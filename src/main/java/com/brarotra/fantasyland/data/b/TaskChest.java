/*
 * Tracks one chest of a daily task chapter. It is reached once the owner's score meets the
 * configured need, and it is claimable while reached and not yet opened.
 */
package com.brarotra.fantasyland.data.b;

public class TaskChest {
	/**
	 * Package-private so TaskProgress.loadFromJson can mark chests opened.
	 */
	boolean opened;
	final TaskProgress owner;
	private com.brarotra.fantasyland.configs.tasks.TaskChest config;

	public TaskChest(TaskProgress owner, com.brarotra.fantasyland.configs.tasks.TaskChest config) {
		this.owner = owner;
		this.config = config;
	}

	public boolean isReached() {
		// Inclusive: a need of 50 is reached at a score of exactly 50.
		return config.scoreNeed <= owner.score;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isClaimable() {
		return isReached() && !isOpened();
	}


	public com.brarotra.fantasyland.configs.tasks.TaskChest getConfig() {
		return config;
	}
}
