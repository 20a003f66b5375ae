/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): its file helpers: the SDK's folder under the app's files. */
package cn.uc.common.sdk.core.io;

import java.io.File;

import cn.uc.gamesdk.common.SdkGlobals;

public class FileUtil {
	public static String getRootDir() {
		if (SdkGlobals.context == null) {
			return null;
		}
		return new File(SdkGlobals.context.getFilesDir(), "ucgamesdk").getAbsolutePath();
	}
}
