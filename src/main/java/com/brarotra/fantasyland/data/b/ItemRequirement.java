/*
 * Loads a requirement from a group array and an id array and looks up task ids for tips through
 * TaskConfig. It then answers membership, tip and current-task queries. load must run first,
 * because setEnabled(true) scans the task groups it resolved for any task that TipManager can
 * build a sequence for, and only that scan sets hasTip.
 */
package com.brarotra.fantasyland.data.b;

import com.brarotra.fantasyland.configs.tasks.MainTask;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.tips.TipManager;

import org.json.JSONArray;

public class ItemRequirement {
	private int[] ids;
	private Integer[][] tipIds;

	private boolean enabled;
	private boolean hasTip;
	private int count;

	public void load(int placeId, JSONArray group, JSONArray ids) {
		int[] idInts = JsonUtils.toIntArray(group);
		// count is the number of ids in group, or zero when group is missing; setEnabled uses it
		// to refuse enabling an empty requirement.
		count = (idInts != null) ? idInts.length : 0;
		this.ids = JsonUtils.toIntArray(ids);
		// Tip ids come from the group ids filtered for this place, not from the ids array that
		// contains searches.
		tipIds = TaskConfig.instance.filterTaskIds(placeId, idInts);
		// Enables only when at least one task group comes back; otherwise enabled is left as it
		// was.
		if (tipIds != null && tipIds.length > 0)
			setEnabled(true);
	}

	public void setEnabled(boolean _enable) {
		enabled = _enable;
		// A zero count overrides the argument, so setEnabled(true) on an empty group leaves the
		// requirement disabled.
		if (getCount() == 0)
			enabled = false;
		if (enabled) {
			// hasTip is recomputed only when enabling; disabling keeps the last value.
			hasTip = false;
			for (Integer[] integers : tipIds) {
				// Null groups are skipped, and the scan stops at the first task that has a tip
				// sequence.
				if (integers == null)
					continue;

				for (int taskId : integers) {
					if (TipManager.INSTANCE.createSequence(taskId) != null) {
						hasTip = true;
						break;
					}
				}
				if (hasTip)
					break;
			}
		}
	}

	/**
	 * Linear scan of the ids array; false when no ids were loaded.
	 */
	public boolean contains(int i) {
		boolean contains = false;
		if (ids != null) {
			for (int id : ids) {
				if (id == i) {
					contains = true;
					break;
				}
			}
		}
		return contains;
	}

	public Integer[][] getTipIds() {
		return tipIds;
	}

	public int getCount() {
		return count;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean hasTip() {
		return hasTip;
	}

	/**
	 * Walks the groups in order and returns the first task whose condition is met, or null.
	 */
	public MainTask getTip() {
		if (tipIds == null)
			return null;

		for (Integer[] integers : tipIds) {
			if (integers != null) {
				for (int taskId : integers) {
					MainTask task = TaskConfig.instance.getTask(taskId);
					if (task.isConditionMet())
						return task;
				}
			}
		}
		return null;
	}

	/**
	 * The player's current main task: the first task listed in the groups, or null when none is.
	 */
	public MainTask getCurrentTask() {
		if (tipIds == null)
			return null;

		// Null and empty groups are skipped.
		for (Integer[] integers : tipIds) {
			if (integers != null && integers.length > 0)
				return TaskConfig.instance.getTask(integers[0]);
		}
		return null;
	}

	public int[] getIds() {
		return ids;
	}
}
