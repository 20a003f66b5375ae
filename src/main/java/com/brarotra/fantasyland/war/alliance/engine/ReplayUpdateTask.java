/*
 * When run, it puts the map state under the same "re" key as ReplayReportTask but posts dialog
 * 370.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ReplayUpdateTask implements Runnable
{
	final LogicMap map;
	
	ReplayUpdateTask(LogicMap map)
	{
		this.map = map;
	}

	@Override
    public void run()
    {
	    HandlerActivity.putValue("re", map.state);
		HandlerActivity.postDialog(370);
    }
}
