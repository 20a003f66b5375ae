/*
 * Static helpers that read a device identifier, start an AsyncTask and read the Android ID.
 */
package com.brarotra.framework.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils
{
    public static String getDeviceId(Context context)
    {
        String id = null;
        try
        {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = manager != null ? manager.getDeviceId() : null;
            boolean invalid = true;
            // The telephony id is accepted unless it is null, empty, fifteen zeros or 0, and is
            // then lowercased.
            if (id != null && id.length() != 0 && !id.equals("000000000000000") && !id.equals("0"))
            {
                id = id.toLowerCase();
                invalid = false;
            }

            // Only if that fails, and on Gingerbread or later, the hardware serial is tried with
            // the same checks plus Build.UNKNOWN.
            if (invalid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            {
                id = new SerialNumber().getSerial();
                if (id != null && id.length() != 0 && !id.equals("000000000000000") && !id.equals("0")
                        && !id.equals(Build.UNKNOWN))
                {
                    id = id.toLowerCase();
                    invalid = false;
                }
            }

            if (invalid)
                id = null;
        }
        catch (Exception e)
        {
            // Any exception, such as a SecurityException, gives null instead of being passed on.
            id = null;
        }

        return id;
    }

    public static void executeTask(AsyncTask task, Object... params)
    {
        // From Honeycomb on, the task goes to TaskExecutor.executeParallel; older releases use
        // execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new TaskExecutor().executeParallel(task, params);
        else
            task.execute(params);
    }

    public static String getAndroidId(Context context)
    {
        // A null context gives null without a lookup.
        return context != null ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }
}
