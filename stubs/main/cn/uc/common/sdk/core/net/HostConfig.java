/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the SDK host setting. This stand-in never contacts it. */
package cn.uc.common.sdk.core.net;

public class HostConfig {
	private static String host;

	public static synchronized void setHost(String h) {
		host = h;
	}
}
