/*
 * Reads the screen's pixel width and height and its orientation from the resources of AppInfo's
 * context at each call; without a context the sizes are 0 and the orientation null.
 */
package cn.uc.stat.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import cn.uc.stat.AppInfo;

/**
 * The screen size in pixels and the orientation ("landscape" or "portrait"); 0 and null before
 * the context is set.
 */
public class ScreenInfo {
	public static int getWidth() {
		DisplayMetrics metrics = metrics();
		return metrics != null ? metrics.widthPixels : 0;
	}

	public static int getHeight() {
		DisplayMetrics metrics = metrics();
		return metrics != null ? metrics.heightPixels : 0;
	}

	public static String getOrientation() {
		Context context = AppInfo.getContext();
		if (context == null) {
			return null;
		}
		// Every orientation other than landscape, including an undefined one, is reported as
		// portrait.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape"
				: "portrait";
	}

	private static DisplayMetrics metrics() {
		Context context = AppInfo.getContext();
		return context != null ? context.getResources().getDisplayMetrics() : null;
	}
}
