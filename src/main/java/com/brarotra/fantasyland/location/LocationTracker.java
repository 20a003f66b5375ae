/*
 * Singleton that supplies coordinates for reverse geocoding. init obtains the system
 * LocationManager, and requestLocation then uses the network provider's last known fix. When there
 * is no fix and the account has no address yet, it uses the account's stored coordinates instead.
 * Each lookup is posted to HandlerActivity as a GeocodeRunnable, which runs a ReverseGeocodeTask.
 */
package com.brarotra.fantasyland.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

public class LocationTracker
{
    private Location lastLocation;
    private LocationManager locationManager;

    public static final LocationTracker INSTANCE = new LocationTracker();

    private LocationTracker()
    {
    }

    private void postGeocode(double latitude, double longitude)
    {
        HandlerActivity.postTask(new GeocodeRunnable(this, latitude, longitude));
    }

    private void updateLocation(Location location)
    {
        if (location != null)
        {
            lastLocation = location;
            postGeocode(location.getLatitude(), location.getLongitude());
        }
    }

    public void requestLocation()
    {
        // Does nothing until init has supplied a manager, or once a fix has been cached in
        // lastLocation.
        if (locationManager != null && lastLocation == null)
        {
            try
            {
                // getLastKnownLocation throws IllegalArgumentException for a provider it does not
                // know; that case is treated as having no fix.
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            catch (IllegalArgumentException e)
            {
            }
            if (lastLocation != null)
                updateLocation(lastLocation);
            else
            {
                // No known location: geocode the account's stored position
                // if it has no locality yet
                UserAccount userAccount = DataManager.instance.getUserAccount();
                String locality = userAccount.getDraftInfo().getAddress();
                if (locality == null || locality.equals(""))
                    postGeocode(userAccount.getLatitude(), userAccount.getLongitude());
            }
        }
    }

    public void init(Context context)
    {
        // Once a fix exists, init leaves the manager as it was.
        if (lastLocation == null)
        {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
