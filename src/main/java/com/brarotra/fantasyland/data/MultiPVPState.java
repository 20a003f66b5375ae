/*
 * Tracks the local player's multi-player PVP standing (scores, ranks and kill counts) and a
 * client-side state machine for matchmaking. loadFromJson merges server data, and many fields keep
 * their old values when a key is missing. setState stamps the start of a cooldown, and while that
 * cooldown runs neither loadFromJson nor getState changes the state. Team readiness covers two
 * teams, and team timing comes from an item record.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;

import org.json.JSONObject;

public class MultiPVPState
{
	// server
	public int score;

	public int loseScore;

	public int wins;

	public int losses;

	public int kills;

	public int blockKills;

	public int autoFight;

	public int timeOut;

	public int newScore;

	/**
	 * Absolute local time in milliseconds, built from the server's remaining time.
	 */
	private long endTime;

	private MultiPVPState$MultiState state = MultiPVPState$MultiState.idle;

	private long coolDownStart = 0;

	/**
	 * Ready flags for team ids 0 and 1.
	 */
	private boolean[] teamReady = new boolean[2];

	private AllianceBattlePlan battlePlan;

	private long waitStartTime;

	public int rank = -1;

	public int rankIndex = -1;

	public int groupRank = -1;

	public int groupRanks = -1;

	private ItemRecord teamInfo;

	/**
	 * For example, a 60 s cooldown started 45 s ago gives 15. With no cooldown, coolDownStart is
	 * 0, so the elapsed time is huge and the result clamps to 0.
	 */
	public int getCoolDownLeft()
	{
		int coolDown = GameConfig.mpvpMatchCooldown - (int) ((System.currentTimeMillis() - coolDownStart) / 1000);
		return coolDown >= 0 ? coolDown : 0;
	}

	public long getEndTimeLeft()
	{
		return (endTime - System.currentTimeMillis()) / 1000;
	}

	/**
	 * Every team must be ready, so a single unready flag returns false.
	 */
	public boolean isAllTeamReady()
	{
		for (int i = 0; i < teamReady.length; ++i)
		{
			if (!teamReady[i])
				return false;
		}

		return true;
	}

	public boolean isTeamReady(int teamId)
	{
		if (teamId >= 0 && teamId < teamReady.length)
			return teamReady[teamId];

		return false;
	}

	/**
	 * Counts only in the Waiting state and is 0 in every other state.
	 */
	public int getWaitingSeconds()
	{
		return state == MultiPVPState$MultiState.Waiting ? (int) ((System.currentTimeMillis() - waitStartTime) / 1000) : 0;
	}

	public boolean hasTeamTimer()
	{
		return teamInfo != null && teamInfo.id > 0;
	}

	public boolean isTeamFlagged()
	{
		return teamInfo != null && teamInfo.pos;
	}

	public long getTeamTime()
	{
		return teamInfo != null ? teamInfo.id : 0;
	}

	public int getTeamCount()
	{
		return teamInfo != null ? teamInfo.count : GameConfig.MPVPMinTeamCount;
	}

	/**
	 * Back-dates the start by restTime milliseconds, so the waiting counter begins at the server's
	 * value instead of 0.
	 */
	private void updateWaitStart(int restTime)
	{
		waitStartTime = state == MultiPVPState$MultiState.Waiting ? System.currentTimeMillis() - restTime : 0;
	}

	public AllianceBattlePlan getBattlePlan()
	{
		return battlePlan;
	}

	/**
	 * Only the coolDown state records a start time; any other state clears it, which also ends any
	 * cooldown in progress.
	 */
	public void setState(MultiPVPState$MultiState s)
	{
		state = s;

		coolDownStart = (s == MultiPVPState$MultiState.coolDown) ? System.currentTimeMillis() : 0;
	}

	public void loadFromJson(JSONObject json)
	{
		if (json == null)
			return;

		// Wins, losses and kills reset to 0 when their keys are missing, whereas the fields that
		// pass their current value as the default keep it.
		wins = json.optInt("g_p_w");
		losses = json.optInt("g_p_l");
		score = json.optInt("g_p_sc", score);
		loseScore = json.optInt("g_p_l_sc", loseScore);

		rank = json.optInt("g_p_rank", rank);
		rankIndex = json.optInt("rank_i", rankIndex);
		newScore = json.optInt("g_p_n_score", newScore);
		groupRank = json.optInt("g_p_rank_g", groupRank);
		groupRanks = json.optInt("ranks_g", groupRanks);

		kills = json.optInt("g_p_k");
		blockKills = json.optInt("g_p_bk");
		autoFight = json.optInt("au_f", autoFight);
		// g_p_et is added directly to the millisecond clock, so getEndTimeLeft divides by 1000 to
		// report seconds.
		endTime = json.optLong("g_p_et") + System.currentTimeMillis();
		timeOut = json.optInt("t_o", timeOut);

		if (json.has("g_p_wid"))
		{
			battlePlan = new AllianceBattlePlan();
			battlePlan.parse(json.optJSONObject("g_p_wid"));
		}

		// A missing team key clears the team info, so hasTeamTimer and isTeamFlagged turn false.
		if (json.has("g_p_team"))
			loadTeamInfo(json.optJSONObject("g_p_team"));
		else
			teamInfo = null;

		// check state
		int stateId = json.optInt("g_p_state");
		// The server state is applied only once any local cooldown has elapsed, so a fresh
		// cooldown is not overwritten by an idle report. With no cooldown set, coolDownStart is 0
		// and this always passes.
		if ((System.currentTimeMillis() - coolDownStart) / 1000 > GameConfig.mpvpMatchCooldown)
		{
			switch (stateId)
			{
			case 1:
				state = MultiPVPState$MultiState.Waiting;
				int restTime = json.optInt("timeLeft", 0) * 1000;
				updateWaitStart(restTime);
				battlePlan = null;
				break;
			case 2:
				state = MultiPVPState$MultiState.Fighting;
				break;
			default:
				state = MultiPVPState$MultiState.idle;
				battlePlan = null;
				break;
			}
		}

		JSONObject teamJson = json.optJSONObject("g_p_lt");
		if (teamJson != null)
		{
			// Readiness is keyed by the team index as a string, "0" and "1", and a missing key
			// means not ready.
			for (int i = 0; i < teamReady.length; ++i)
				teamReady[i] = teamJson.optBoolean(i + "", false);
		}
	}

	public MultiPVPState$MultiState getState()
	{
		// The cooldown ends lazily: the first call after it has elapsed switches the state to
		// idle.
		if (state == MultiPVPState$MultiState.coolDown)
		{
			boolean cooling = (System.currentTimeMillis() - coolDownStart) / 1000 > GameConfig.mpvpMatchCooldown;
			if (cooling)
				state = MultiPVPState$MultiState.idle;
		}

		return state;
	}

	public void setTeamReady(int teamId)
	{
		if (teamId >= 0 && teamId < teamReady.length)
			teamReady[teamId] = true;
	}

	/**
	 * Reuses the existing record, so its loadJson merges into the previous values.
	 */
	public void loadTeamInfo(JSONObject json)
	{
		if (teamInfo == null)
			teamInfo = new ItemRecord();

		teamInfo.loadJson(json);
	}
}
