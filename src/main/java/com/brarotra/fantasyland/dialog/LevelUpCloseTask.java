/*
 * Delayed task that destroys the level-up rotating sprite and may post a follow-up dialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.events.UICommandEvent;

class LevelUpCloseTask extends UICommandEvent
{
	final LevelUpDialog2 owner;

	LevelUpCloseTask(LevelUpDialog2 owner)
	{
		this.owner = owner;
	}

	@Override
    public void run()
    {
	    // The effect check makes a second queued close do nothing, since the first clears the
	    // sprite; the follow-up dialog is posted only alongside that teardown.
	    if (owner.effect != null)
	    {
	    	owner.effect.destroy();
	    	owner.effect = null;
		    if (owner.enabled
		    		&& DataManager.instance.isAutoShowEnabled()
		    		&& DataManager.instance.getPlayerLevel() == GameConfig.protectLevel)
		    {
		    	HandlerActivity.postDialog(321);
		    }
	    }
    }
}
