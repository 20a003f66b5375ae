/*
 * Builds analytics events and hands them to Logger. init loads a debug flag from a per-game
 * properties file, starts a fresh session and loads or creates the persistent ci id. Each track
 * call then checks AppInfo flags and, if they allow it, starts a thread that formats ci, session
 * id, the next sequence number and the first-run flag into one line, which is recorded twice. The
 * static session, sequence, ci and first-run state is shared by those threads and is touched only
 * through synchronized methods.
 */
package cn.uc.stat;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

import cn.uc.stat.util.PrefStore;
import cn.uc.stat.util.PropertiesStore;
import cn.uc.stat.util.StringUtils;

public class StatTracker {
	
	public static final String TAG = "UCStat";


	private static final String DIR_NAME = "ucgamesdk";
	private static final String CONFIG_FILE = "config.properties";
	private static final String CI_KEY = "ci";

	/**
	 * Set to a random UUID by resetSession. Until init runs it stays empty, so any event sent
	 * earlier carries an empty csid.
	 */
	private static String sessionId = "";
	/**
	 * Counts events in the current session. resetSession puts it back to 0, so the first event
	 * after init gets 1.
	 */
	private static int sequence = 0;
	private static boolean firstRun = true;
	private static String ci = "";

	private static final String LOG_FORMAT = "ci:%s|csid:%s|sequence:%d|isfirst:%s";

	/**
	 * 配置文件中的debug标记，为"true"时按个性化方式上传UC统计数据
	 */
	static String debugFlag = "";


	public static void init() {
		Logger.debug(TAG, "initUCStat", "初始化统计日志打点设置");
		// Only the exact string "true" turns on debug mode in track and in the send threads. Any
		// other value counts as off.
		debugFlag = PropertiesStore.read(getConfigPath(), "debug");
		resetSession();
		getCi();
		// It is a first run when nothing is stored under cn.uc.gamesdk.si, the same key name that
		// ClientParams.setSessionId writes.
		if (StringUtils.isEmpty(PrefStore.readFrom("cn.uc.gamesdk.pref",
				"cn.uc.gamesdk.si"))) {
			setFirstRun(true);
		} else {
			setFirstRun(false);
		}
	}

	public static void track(String eventName) {
		// In debug mode only the widget flag is checked. Otherwise trackForced with forced false
		// requires both the behaviors-log flag and the widget flag, and forced true would skip
		// both.
		if ("true".equals(debugFlag)) {
			if (AppInfo.getBoolean("key_using_widget"))	{
				sendAsync(eventName);
			}
		} else {
			trackForced(eventName, false);
		}
	}

	public static void trackWithCallback(String eventName, Logger.LogCallback callbak) {
		if ("true".equals(debugFlag)) {
			if (AppInfo.getBoolean("key_using_widget"))	{
				sendAsyncWithCallback(eventName, callbak);
			}
		} else {
			trackWithCallbackForced(eventName, callbak,false);
		}
	}

	public static void trackWithCallbackForced(String eventName,
			Logger.LogCallback callbak, boolean forced) {
		if ((AppInfo.getBoolean("key_open_behaviors_logs") && AppInfo
				.getBoolean("key_using_widget"))
				|| forced) {
			sendAsyncWithCallback(eventName, callbak);
		}
	}

	public static void trackForced(String eventName, boolean forced) {
		if ((AppInfo.getBoolean("key_open_behaviors_logs") && AppInfo
				.getBoolean("key_using_widget"))
				|| forced) {
			sendAsync(eventName);
		}
	}

	private static synchronized void setFirstRun(boolean b) {
		StatTracker.firstRun = b;
	}

	private static void sendAsync(final String eventName) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each thread takes its sequence number when it runs. The numbers are therefore
				// unique but follow thread order, not call order: three quick track calls after
				// init get 1, 2 and 3 in some order.
				String content = String.format(LOG_FORMAT, StatTracker.getCi(),
						StatTracker.getSessionId(),
						StatTracker.nextSequence(), StatTracker.isFirstRun());

				sendLogs(eventName, content);
				if ("true".equals(debugFlag)) {
					EventSender.send(eventName, EventType.ACTION);
				}
			}
		}).start();
	}

	private static void sendLogs(String eventName, String content) {
		Logger.recordStat(eventName, "enter", content, true);
		Logger.recordStat(eventName, "S", content, true);
	}
	static void sendLogsWithCallback(String eventName, String content,
			Logger.LogCallback log) {
		Logger.recordStatWithCallback(eventName, "enter", content, log);
		Logger.recordStatWithCallback(eventName, "S", content, log);
	}

	private static void sendAsyncWithCallback(final String eventName,
			final Logger.LogCallback log) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String content = String.format(LOG_FORMAT, StatTracker.getCi(),
						StatTracker.getSessionId(),
						StatTracker.nextSequence(), StatTracker.isFirstRun());
				sendLogsWithCallback(eventName, content, log);

				if ("true".equals(debugFlag)) {
					EventSender.send(eventName, EventType.ACTION);
				}
			}
		}).start();
	}

	private static String getConfigPath() {
		int sid = AppInfo.getInt("key_gameId");
		// Example: storage /mnt/sdcard and game id 42 give
		// /mnt/sdcard/ucgamesdk/42/config.properties.
		return getStoragePath() + File.separator + DIR_NAME + File.separator
				+ sid + File.separator + CONFIG_FILE;
	}

	private static String getStoragePath() {
		File sdDir = null;
		// External storage is used only when it is mounted and writable. In every other case the
		// fixed /sdcard/ path is returned.
		boolean sdCardEixst = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardEixst) {
			sdDir = Environment.getExternalStorageDirectory();
			if (sdDir.canWrite()) {
				return sdDir.getAbsolutePath();
			}
		}
		return "/sdcard/";
	}

	private static synchronized String generateCi() {
		String ci = UUID.randomUUID().toString();
		PrefStore.write(CI_KEY, ci);
		PropertiesStore.write(getConfigPath(), CI_KEY, ci);
		Logger.debug(TAG, "initCI", "ci = " + ci);
		return ci;
	}

	static synchronized String getCi() {
		// A cached value ends the lookup. Otherwise the config file is tried before preferences,
		// and a new UUID is made only when both are empty. Being synchronized stops two send
		// threads from each generating a different id.
		if (StringUtils.isEmpty(ci)) {
			ci = PropertiesStore.read(getConfigPath(), CI_KEY);
			if (StringUtils.isEmpty(ci)) {
				ci = PrefStore.read(CI_KEY);
				if (StringUtils.isEmpty(ci)) {
					ci = generateCi();
				} else {
					// 配置文件中没有ci时，把偏好设置中的ci写回配置文件
					File sdDir = null;
					// The copy back is skipped when storage is missing or read-only, which leaves
					// only the preference copy.
					boolean sdCardEixst = Environment.getExternalStorageState()
							.equals(android.os.Environment.MEDIA_MOUNTED);
					if (sdCardEixst) {
						sdDir = Environment.getExternalStorageDirectory();
						if (sdDir.canWrite()) {
							PropertiesStore.write(getConfigPath(), CI_KEY, ci);
						}
					}
				}
			}
		}
		Logger.debug(TAG, "getCI", "ci = " + ci);
		return ci;
	}

	private static synchronized void resetSession() {
		sessionId = UUID.randomUUID().toString();
		sequence = 0;
	}

	static synchronized String getSessionId() {
		return StatTracker.sessionId;
	}

	static synchronized int nextSequence() {
		sequence += 1;
		return sequence;
	}

	static synchronized boolean isFirstRun() {
		return StatTracker.firstRun;
	}
}
