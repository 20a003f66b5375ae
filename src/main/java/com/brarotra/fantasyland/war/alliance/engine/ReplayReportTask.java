/*
 * When run, it hands the whole map state to HandlerActivity under "re" and posts dialog 363 to
 * show it.
 */
package com.brarotra.fantasyland.war.alliance.engine;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ReplayReportTask implements Runnable
{
	final LogicMap map;
	
	ReplayReportTask(LogicMap map)
	{
		this.map = map;
	}

	@Override
    public void run()
    {
	    HandlerActivity.putValue("re", map.state);
		HandlerActivity.postDialog(363);
    }
}
