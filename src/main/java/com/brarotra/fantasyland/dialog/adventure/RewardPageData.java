/*
 * One reward page: two icon ids, a description and reward ids.
 */
package com.brarotra.fantasyland.dialog.adventure;

import java.util.LinkedList;

class RewardPageData
{
	public int icon0Id;
	public int icon1Id;
	public String description;
	public LinkedList rewardIds;
}
