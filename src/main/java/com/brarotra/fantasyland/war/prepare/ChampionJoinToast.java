/*
 * Shows the join-success toast only when the entry is in Init state and not yet joined; every
 * other case, such as an already joined player in Init state, gets the modify-success toast.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ChampionJoinToast implements Runnable
{
	final ChampionJoinCallback owner;
	private final boolean isInitState;
    private final boolean isJoined;
	ChampionJoinToast(ChampionJoinCallback owner, boolean isInitState, boolean isJoined)
	{
		this.owner = owner;
        this.isInitState = isInitState;
        this.isJoined = isJoined;
	}
    
	@Override
	public void run()
    {
        UiUtils.showResourceToast(isInitState && !isJoined ? R.string.champion_join_success : R.string.champion_modify_success, true);
    }
}
