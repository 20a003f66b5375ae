package com.brarotra.fantasyland.data.operation;

/**
 * A pair of strings: a fight's key and the replay id that plays it; the loaded play data is kept
 * once fetched.
 */
public class KeyValueItem
{
	private final String key;
	private final String replayId;
	private String playData;

	public KeyValueItem(String key, String replayId)
	{
		this.key = key;
		this.replayId = replayId;
	}

	public String getKey()
	{
		return key;
	}

	public String getReplayId()
	{
		return replayId;
	}

	public String getPlayData()
	{
		return playData;
	}

	public void setPlayData(String playData)
	{
		this.playData = playData;
	}
}
