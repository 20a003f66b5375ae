/*
 * Holds the client identity sent with server requests: session id, SDK version, main version, OS,
 * framework and a device info string. It serializes these to JSON under the keys ex, fr, os, si,
 * ve and mve, writing "" for any null field. The session id is read from and saved to the
 * preference key cn.uc.gamesdk.si, so it carries over between instances. extra stays null, and
 * serializes as "", until refreshExtra or setExtra fills it.
 */
package cn.uc.stat.net;

import android.content.Context;

import org.json.JSONObject;

import cn.uc.stat.AppInfo;
import cn.uc.stat.Logger;
import cn.uc.stat.util.DeviceInfo;
import cn.uc.stat.util.NetworkInfo;
import cn.uc.stat.util.PrefStore;
import cn.uc.stat.util.ScreenInfo;

public class ClientParams {
	private static final String TAG = "ClientParams";
	private String sessionId;
	private String version;
	private String os;
	private String framework;
	private String mainVersion;
	// 扩展参数
	private String extra;

	public ClientParams(String sessionId) {
		// load reads the session id from the stored preference, so a new instance picks up any id
		// saved earlier by setSessionId.
		load(sessionId);
	}

	public static String buildInfoString(boolean checkWap) {
		Context context = AppInfo.getContext();
		String imei = DeviceInfo.getImei(context);
		String imsi = DeviceInfo.getImsi(context);
		String devName = AppInfo.model;
		String mobi = DeviceInfo.getMobi(context);
		String mac = DeviceInfo.getMac(context);

		String ret = "";
		// A null value from DeviceInfo is appended as the text null. {net} and {orient} are
		// placeholders filled in below. The result looks like
		// imei:…|imsi:…|model:…|net:…|mobi:…|resX:…|resY:…|mac:…|orient:…
		ret = new StringBuffer().append("imei:").append(imei)
				.append("|imsi:").append(imsi).append("|model:").append(devName)
				.append("|net:{net}").append("|mobi:").append(mobi)
				.append("|resX:").append(ScreenInfo.getWidth()).append("|resY:")
				.append(ScreenInfo.getHeight()).append("|mac:").append(mac).append("|orient:{orient}")
				.toString();

		String strNet = NetworkInfo.getNetworkType(context);
		if (strNet == null) {
			strNet = "";
		}

		String strScreentMode = ScreenInfo.getOrientation();
		if (strScreentMode == null) {
			strScreentMode = "";
		}

		// A null network type or orientation becomes "", so the text then reads net:| or ends with
		// orient:.
		ret = ret.replace("{net}", strNet);
		ret = ret.replace("{orient}", strScreentMode);

		return new StringBuffer().append(ret).toString();
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public void load(String sessionId) {
		this.sessionId = PrefStore.read("cn.uc.gamesdk.si");
		framework = AppInfo.framework;
		os = "android";
		version = AppInfo.getString("key_ve");
		mainVersion = AppInfo.getString("key_mve");
	}
	/**
	 * 刷新sdk客户端参数extra
	 * 
	 * @param checkWap
	 */
	public void refreshExtra(boolean checkWap) {
		try {
			// Any failure while gathering device info is swallowed, and extra keeps its previous
			// value.
			this.extra = buildInfoString(checkWap);
		} catch (Exception e) {
		}
	}

	public String getExtra() {
		return extra;
	}
	
	public void setSessionId(String sessionId) {
		// The id is saved before the field is set, so a later ClientParams built through load sees
		// it.
		PrefStore.write("cn.uc.gamesdk.si", sessionId);
		this.sessionId = sessionId;
	}
	
	public String getVersion() {
		return version;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	public String getOs() {
		return os;
	}

	public String getFramework() {
		return framework;
	}

	public String getMainVersion() {
		return mainVersion;
	}
	/** 判断sessionId是否存在 */
	public boolean hasSessionId() {
		// An empty string counts as having no session id.
		return sessionId != null && sessionId.length() > 0;
	}

	@Override
	public String toString() {
		// Produces the same content as toJsonObject, returned as text. Errors here are ignored
		// rather than logged.
		JSONObject json = new JSONObject();
		try {
			if (extra != null) {
				json.put("ex", extra);
			} else {
				json.put("ex", "");
			}
			if (framework != null) {
				json.put("fr", framework);
			} else {
				json.put("fr", "");
			}
			if (os != null) {
				json.put("os", os);
			} else {
				json.put("os", "");
			}
			if (sessionId != null) {
				json.put("si", sessionId);
			} else {
				json.put("si", "");
			}
			if (version != null) {
				json.put("ve", version);
			} else {
				json.put("ve", "");
			}
			if (mainVersion != null) {
				json.put("mve", mainVersion);
			} else {
				json.put("mve", "");
			}
		} catch (Exception e) {
		}
		return json.toString();
	}

	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();
		try {
			if (extra != null) {
				json.put("ex", extra);
			} else {
				json.put("ex", "");
			}
			if (framework != null) {
				json.put("fr", framework);
			} else {
				json.put("fr", "");
			}
			if (os != null) {
				json.put("os", os);
			} else {
				json.put("os", "");
			}
			if (sessionId != null) {
				json.put("si", sessionId);
			} else {
				json.put("si", "");
			}
			if (version != null) {
				json.put("ve", version);
			} else {
				json.put("ve", "");
			}
			if (mainVersion != null) {
				json.put("mve", mainVersion);
			} else {
				json.put("mve", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logException(TAG, "toJsonObject", "", e);
		}
		return json;
	}

}
