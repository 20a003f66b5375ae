/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the values every entry point shares. */
package cn.uc.gamesdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

public class SdkGlobals {
	public static Context context;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static GameParamInfo gameParamInfo;
	public static boolean debugMode;
	public static UCOrientation orientation;
}
