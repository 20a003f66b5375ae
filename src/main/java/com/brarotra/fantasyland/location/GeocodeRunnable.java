/*
 * Posted task that starts a ReverseGeocodeTask for its stored coordinates through
 * DeviceUtils.executeTask, so the network lookup runs as an AsyncTask.
 */
package com.brarotra.fantasyland.location;

import com.brarotra.framework.util.DeviceUtils;

class GeocodeRunnable implements Runnable
{
    private final double lng, lat;
    final LocationTracker tracker;

    GeocodeRunnable(LocationTracker tracker, double lat, double lng)
    {
        this.tracker = tracker;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void run()
    {
        DeviceUtils.executeTask(new ReverseGeocodeTask(lat, lng), new Void[] { null, null, null });
    }
}
