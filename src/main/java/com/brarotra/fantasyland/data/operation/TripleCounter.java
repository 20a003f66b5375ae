package com.brarotra.fantasyland.data.operation;

import org.json.JSONArray;

/**
 * Three numbers sent together, e.g. the mojo pack amount a payment-return offer applies to and
 * the two values shown for it.
 */
public class TripleCounter
{
	private int first;
	private int second;
	private int third;

	public void loadJson(JSONArray array)
	{
		first = array.optInt(0, 0);
		second = array.optInt(1, 0);
		third = array.optInt(2, 0);
	}

	public int getFirst()
	{
		return first;
	}

	public int getSecond()
	{
		return second;
	}

	public int getThird()
	{
		return third;
	}
}
