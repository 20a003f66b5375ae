package cn.uc.stat.net;

/**
 * Where the statistics services are: the setting "uc.stat.url" (a system property), by default
 * this machine. A service's url is the base followed by the service name.
 */
public class ServiceUrls {
	public static final String DEFAULT_BASE_URL = "http://127.0.0.1/sdkserver/";

	public static String resolve(String service) {
		if (service == null || service.length() == 0) {
			return null;
		}
		String base = System.getProperty("uc.stat.url", DEFAULT_BASE_URL);
		return base.endsWith("/") ? base + service : base + "/" + service;
	}
}
