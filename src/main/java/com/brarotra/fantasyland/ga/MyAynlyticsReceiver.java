/*
 * Handles a broadcast carrying a "referrer" string extra: it decodes the string and saves its
 * utm_source value, or the whole decoded referrer, under "utm_source" in the "DefaultPrefs" shared
 * preferences.
 */
package com.brarotra.fantasyland.ga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MyAynlyticsReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent)  
	{
		try {
			// pull out the referrer
			String rawReferrer = intent.getStringExtra("referrer");
			// A missing or empty extra is logged and ends the call without touching preferences.
			if (rawReferrer == null || rawReferrer.length() == 0)
			{
				Log.w("MyAynlyticsReceiver", "null referrer");
				return;
			}
			
			Log.w("MyAynlyticsReceiver", rawReferrer);
			
			// URL-decode the referrer as UTF-8
			String referrer = URLDecoder.decode(rawReferrer, "UTF-8");
	
			// parse the referrer args
			Map<String, String> referrerMap = new HashMap<String, String>();
			// Decoding happens before splitting, so an encoded & or = in the raw extra acts as a
			// separator here; for example, "utm_source=abc&x=1" yields {utm_source=abc, x=1}.
			for (String argString : referrer.split("&"))
			{
				String[] argBits = argString.split("=");
				// Pieces with no = are skipped, "a=b=c" keeps only a=b, and a repeated key keeps
				// its last value.
				if (argBits.length >= 2)
					referrerMap.put(argBits[0], argBits[1]);
			}

			// extract the source and save it into preferences
			String source = referrerMap.get("utm_source");
			// With no utm_source key, the whole decoded string is saved instead.
			if (source == null)
				source = referrer;
			
			if (source != null)
			{
				SharedPreferences prefs = context.getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putString("utm_source", source);
				// commit writes synchronously, so the value is stored before onReceive returns.
				prefsEditor.commit();
			}
		} catch (Exception e) {
			// Any exception, such as a malformed percent escape rejected by URLDecoder.decode, is
			// printed and swallowed, so onReceive never throws.
			e.printStackTrace();
		}
	}
}
