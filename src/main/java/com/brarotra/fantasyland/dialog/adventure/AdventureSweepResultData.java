/*
 * Plain holder for one sweep's count, reward ids, extra ids and doubling flags.
 */
package com.brarotra.fantasyland.dialog.adventure;

public class AdventureSweepResultData
{
	public int count;
	public int[] rewardIds;
	public boolean doubled;
	public boolean extraDoubled;
	public int[] extraIds;
}
