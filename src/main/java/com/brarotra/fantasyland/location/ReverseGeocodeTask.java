/*
 * Asks the geocoding web service, in the background, for the address at a latitude and longitude.
 * It turns the first result into a comma-separated locality string and stores that on the user
 * account. doInBackground makes the request, parseLocality picks one name per wanted component
 * type, and hasAddressType tests a component's types array.
 */
package com.brarotra.fantasyland.location;

import android.os.AsyncTask;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.framework.util.DataUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

class ReverseGeocodeTask extends AsyncTask<Void, Void, Void>
{
    private double latitude;
    private double longitude;

    public ReverseGeocodeTask(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Fills one slot per entry of componentTypes, ordered from sublocality to country, with the
     * long_name of the first component carrying that type. Each component fills at most the first
     * empty slot it matches.
     */
    private String parseLocality(JSONObject first) throws JSONException
    {
        JSONArray array = first.optJSONArray("address_components");
        if (array == null)
            return null;
        String[] componentTypes = { "sublocality", "administrative_area_level_2", "locality",
                "administrative_area_level_1", "country" };
        String[] finalStrings = new String[componentTypes.length];
        int len = array.length();
        for (int i = 0; i < len; i++)
        {
            JSONObject component = array.getJSONObject(i);
            for (int j = 0; j < componentTypes.length; j++)
            {
                if (finalStrings[j] == null && hasAddressType(component, componentTypes[j]))
                {
                    finalStrings[j] = JsonUtils.optStringOrNull(component, "long_name", null);
                    break;
                }
            }
        }

        // Joins the found names, skipping empty slots and any name equal to the last one kept.
        // Example: slots [null, "A", "A", "B", "C"] give "A, B, C", and all null gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        String prev = null;
        for (String s : finalStrings)
        {
            if (s == null || s.equals(prev))
                s = prev;
            else
            {
                if (prev != null)
                    sb.append(", ");
                sb.append(s);
            }
            prev = s;
        }
        return sb.toString();
    }

    private boolean hasAddressType(JSONObject component, String type) throws JSONException
    {
        JSONArray array = component.optJSONArray("types");
        if (array == null)
            return false;
        int len = array.length();
        for (int i = 0; i < len; i++)
        {
            if (type.equals(array.getString(i)))
                return true;
        }
        return false;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        HttpClient httpClient = new DefaultHttpClient();
        // The coordinates go into the query as Java's default double text, and the response
        // language is fixed to US English.
        String url = "http://maps.google.com/maps/api/geocode/json?latlng=" + latitude + "," + longitude
                + "&sensor=true&language=en_us";
        HttpGet get = new HttpGet(url);
        String address = null;
        try
        {
            HttpResponse response = httpClient.execute(get);
            HttpEntity entity = response.getEntity();
            InputStream stream = entity.getContent();
            // The body is read as UTF-8 text, decompressed first when the entity is marked as
            // gzip.
            String json = DataUtil.readString(stream, DataUtil.isGzipEntity(entity), "UTF-8");
            JSONObject object = new JSONObject(json);
            JSONArray results = object.optJSONArray("results");
            if (results.length() > 0)
            {
                address = parseLocality(results.getJSONObject(0));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The connection manager is shut down whether the request succeeds or throws.
            httpClient.getConnectionManager().shutdown();
        }
        UserAccount userAccount = DataManager.instance.getUserAccount();
        // The account is updated only when there is an address, an account and an online state,
        // and only when the coordinates or the trimmed address differ from what it already holds,
        // which avoids redundant updates.
        if (address != null && userAccount != null && DataManager.instance.isOnline())
        {
            address = address.trim();
            if (userAccount.getLatitude() != latitude || userAccount.getLongitude() != longitude
                    || !address.equals(userAccount.getDraftInfo().getAddress()))
                DataManager.instance.getUserAccount().updateLocation(latitude, longitude, address);
        }
        return null;
    }
}
