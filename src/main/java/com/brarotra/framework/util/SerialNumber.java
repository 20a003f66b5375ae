/*
 * Reads Build.SERIAL, which needs Gingerbread or later, so callers check SDK_INT first.
 */
package com.brarotra.framework.util;

import android.annotation.TargetApi;
import android.os.Build;

class SerialNumber
{
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public String getSerial()
    {
        return Build.SERIAL;
    }
}
