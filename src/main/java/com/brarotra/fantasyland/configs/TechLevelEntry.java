/*
 * Plain data holder pairing an int array of levels with a float bonus.
 */
package com.brarotra.fantasyland.configs;

public class TechLevelEntry
{
	public int[] levels;
	public float bonus;
}
