/*
 * One ranking-board row: the base user draft info plus rank, score and win/loss counts, with a
 * helper that parses a whole JSON array of rows.
 */
package com.brarotra.fantasyland.data;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ranking extends UserAccount.DraftInfo
{
	private static final long serialVersionUID = 1L;

	public int rank;

	public int score;

	public int win;

	public int lose;

	/**
	 * Returns an empty list when the field is missing. A JSONException stops parsing and returns
	 * the rows read so far.
	 */
	public static LinkedList parseRankings(JSONObject json, String field)
	{
		LinkedList rankings = new LinkedList();
		if (json.has(field))
		{
			try
			{
				JSONArray array = json.getJSONArray(field);
				int len = array.length();
				for (int i = 0; i < len; ++i)
				{
					Ranking ranking = new Ranking();
					ranking.loadFromJson(array.getJSONObject(i));
					rankings.add(ranking);
				}
			}
			catch (JSONException e)
			{
			}
		}

		return rankings;
	}

	/**
	 * Returns the win percentage, for example 3 wins and 1 loss give 75.0, and 0 when no games
	 * were played.
	 */
	public float updateDisplayAddress()
	{
		int total = win + lose;
		return total > 0 ? (win * 100.0F / (win + lose)) : 0;
	}

	public void loadFromJson(JSONObject json)
	{
		super.parseJson(json);
		rank = json.optInt("rank_i", 0);
		score = json.optInt("score", 0);
		win = json.optInt("win", 0);
		lose = json.optInt("lose", 0);
	}
}
