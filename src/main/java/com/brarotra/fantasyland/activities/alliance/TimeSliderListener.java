/*
 * Reacts to the war time slider. A position outside the peace zone's duration becomes the
 * activity's start hour. A position inside it moves the refresh zone to start either at the peace
 * zone's end or before its start, depending on whether the position is above the current start
 * hour.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.controls.ValueListener;

class TimeSliderListener implements ValueListener
{
	final AllianceWarActivity activity;
	TimeSliderListener(AllianceWarActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onValueChanged(int position)
	{
		if (activity.peaceZone.isInDuration(position))
		{
			int ralliZoneStartMinute = 0;
			if (position > activity.startHour)
				ralliZoneStartMinute = activity.peaceZone.getDurationEnd();
			else
			{
				// For example, a duration start of 30 with an offset of 60 gives -30, which wraps
				// to -30 + 1440 = 1410.
				ralliZoneStartMinute = activity.peaceZone.getDurationStart() - activity.peaceZone.getOffsetMinutes();
				// wrap around midnight
				if (ralliZoneStartMinute < 0)
					ralliZoneStartMinute = ralliZoneStartMinute + 24 * 60;
			}
			activity.refreshZone.setStartMinutes(ralliZoneStartMinute);
		}
		else activity.startHour = position;
	}
}
