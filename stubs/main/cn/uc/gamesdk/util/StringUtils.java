/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): its string helpers. */
package cn.uc.gamesdk.util;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
