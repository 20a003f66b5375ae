/*
 * Plain holder for one hero skill: its id and level.
 */
package com.brarotra.fantasyland.data.hero;

public class SkillEntry {

	public int skillId;

	public int skillLevel;
}
