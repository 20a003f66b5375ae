package cn.uc.gamesdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import cn.uc.common.sdk.core.Logger;
import cn.uc.common.sdk.core.PropertyStore;
import cn.uc.common.sdk.core.io.FileUtil;
import cn.uc.common.sdk.core.net.HostConfig;
import cn.uc.gamesdk.bridge.DispatcherRegistry;
import cn.uc.gamesdk.common.SdkGlobals;
import cn.uc.gamesdk.common.VersionInfo;
import cn.uc.gamesdk.consts.UCLayoutMode;
import cn.uc.gamesdk.iface.Commands;
import cn.uc.gamesdk.iface.IDispatcher;
import cn.uc.gamesdk.info.ExInfo;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;
import cn.uc.gamesdk.util.StringUtils;

import org.json.JSONObject;

public class UCGameSDK {
	/**
	 * 日志标签{@value}。
	 */
	private static final String CLASS_NAME = "UCGameSDK";
	private static final String LOG_SRC = "sdk";

	/**
	 * 单例对象{@link UCGameSDK}。
	 */
	private static UCGameSDK _instance = null;

	/**
	 * 登录时使用的默认ucid，为0时不传入。
	 */
	private static int defaultUcid = 0;

	/**
	 * 屏幕方向。
	 */
	static UCOrientation mOrientation = UCOrientation.PORTRAIT;

	/**
	 * 调试配置参数。
	 */
	static Bundle debugConfig = new Bundle();

	/**
	 * Null means no override; initSDK then uses its logLevel argument.
	 */
	UCLogLevel ucLogLevel = null;

	UCLoginFaceType loginFaceType = UCLoginFaceType.USE_WIDGET;

	/**
	 * 构造函数。
	 * <p>
	 * 阻止客户端通过构造函数构造对象。
	 * </p>
	 */
	private UCGameSDK() {
	}

	/**
	 * 获取SDK实例。<br>
	 * <p>
	 * UCGameSDK是单例的。<br>
	 * <p>
	 *
	 * @return 单例对象。
	 */
	public static synchronized UCGameSDK defaultSDK() {
		// Creation is lazy and guarded by the synchronized method, so concurrent first calls share
		// one instance.
		if (null == _instance) {
			_instance = new UCGameSDK();
		}
		return _instance;
	}

	/**
	 * 游客账号激活。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家使用游客账号登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param listener
	 *            each callback of bindListener object also work on UI thread,
	 *            do not deal with heavy calulating in it.
	 * @throws UCCallbackListenerNullException
	 */
	public void bindGuest(UCCallbackListener listener) throws UCCallbackListenerNullException {
		Logger.logAction("activateGuest", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("游客激活侦听器 (listener) 为空！");
		} else {
			IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.BindGuest);
			if (null == dispatcher) {
				Logger.logError(CLASS_NAME, "bindGuest", "尚未初始化，不能调用bindGuest接口");
				// Every listener-taking entry point reports an uninitialised SDK as status -10
				// synchronously on the caller's thread, since no dispatcher exists for the command
				// yet.
				listener.callback(-10, "尚未初始化，不能调用bindGuest接口");
			} else {
				dispatcher.invoke(Commands.BindGuest, null, null, listener);
			}
		}
	}

	/**
	 * 浮标创建。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * 说明：<br>
	 * 承载浮标的Activity与当前Activity一致，这样可以保证浮标在横竖屏发生变化是之间切换。
	 *
	 * @param currentActivity
	 *            浮标依赖发起点. callback of sdkListener object
	 *            also work on UI thread, do not deal with heavy calulating in
	 *            it.
	 *
	 * @throws UCCallbackListenerNullException
	 */
	public void createFloatButton(Activity currentActivity, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		if (null == listener) {
			throw new UCCallbackListenerNullException("SDK界面消息侦听器 (sdkListener) 为空！");
		} else {
			// The application context is stored globally before the dispatcher lookup, so it is
			// updated even when the SDK is not yet initialised.
			SdkGlobals.context = currentActivity.getApplicationContext();

			IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.CreateFloatButton);
			if (null == dispatcher) {
				Logger.logError(CLASS_NAME, "createFloatButton", "尚未初始化，不能调用createFloatButton接口");
				listener.callback(-10, null);
			} else {
				dispatcher.invoke(Commands.CreateFloatButton, null, currentActivity, listener);
			}
		}

	}

	/**
	 * 浮标销毁。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * <li>浮标已经创建</li>
	 * </ul>
	 * </p>
	 *
	 * @param currentActivity
	 *            浮标依赖发起点.
	 */
	public void destoryFloatButton(Activity currentActivity) {

		SdkGlobals.context = currentActivity.getApplicationContext();

		IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.DestroyFloatButton);
		if (null == dispatcher) {
			Logger.logError(CLASS_NAME, "destroyFloatButton", "尚未初始化，不能调用destroyFloatButton接口");
		} else {
			dispatcher.invoke(Commands.DestroyFloatButton, null, currentActivity, null);
		}
	}

	/**
	 * 进入SDK {@code business}指定的功能界面。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param business
	 * @param listener
	 *            each callback of listener object also work on UI thread, do
	 *            not deal with heavy calulating in it.
	 * @throws UCCallbackListenerNullException
	 */
	public void enterUI(Context applicationContext, String business, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		Logger.logAction(business, "enter", "");

		String modInfo = "业务(" + business + " )";

		if (null == listener) {
			throw new UCCallbackListenerNullException(modInfo + "回调侦听器（listener）为空！");
		}
		SdkGlobals.context = applicationContext.getApplicationContext();
		Bundle arg = new Bundle();
		arg.putString("business", business);

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.EnterUI);
		if (null == invoker) {

			Logger.logError(CLASS_NAME, "enterUI", "尚未初始化，不能调用enterUI接口");
			listener.callback(-10, "尚未初始化，请初始化后再调用enterUI接口");
		} else {
			invoker.invoke(Commands.EnterUI, arg, null, listener);
		}
	}

	/**
	 * 进入用户中心。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 *            注意回调是在UI线程中要避免大量的计算工作。
	 * @throws UCCallbackListenerNullException
	 */
	public void enterUserCenter(Context applicationContext, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		Logger.logAction("userCenter", "enter", "");

		if (null == listener) {
			throw new UCCallbackListenerNullException("九游社区回调侦听器（listener）为空！");
		}

		SdkGlobals.context = applicationContext.getApplicationContext();
		// Unlike the other entry points, this also hands the application context to
		// AdventureScene.
		AdventureScene.getInstance().setContext(applicationContext.getApplicationContext());

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.EnterUserCenter);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "enterUserCenter", "尚未初始化，不能调用enterUserCenter接口");
			listener.callback(-10, null);
		} else {
			invoker.invoke(Commands.EnterUserCenter, null, null, listener);
		}
	}

	/**
	 * 进入用户中心。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 * @param enterUCInfo
	 * @throws UCCallbackListenerNullException
	 * @deprecated ExInfo参数不需要
	 */
	@Deprecated
	public void enterUserCenter(Context applicationContext, UCCallbackListener listener, ExInfo enterUCInfo)
			throws UCCallbackListenerNullException {
		// The ExInfo argument is ignored.
		enterUserCenter(applicationContext, listener);
	}

	/**
	 * 退出SDK。
	 *
	 * @see #exitSDK(Activity currentActivity, UCCallbackListener listener)
	 */
	@Deprecated
	public void exitSDK() {
		// Passes a null activity and listener; the dispatcher receives both as null.
		exitSDK(null, null);
	}

	/**
	 * 退出SDK。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param currentActivity
	 * @param listener
	 */
	public void exitSDK(Activity currentActivity, UCCallbackListener listener) {
		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.ExitSdk);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "exitSDK", "尚未初始化，不能调用exitSDK接口");
			if (null != listener) {
				// exitSDK reports -702 when uninitialised, unlike the -10 used by the other entry
				// points, and it accepts a null listener, so the deprecated no-argument exitSDK
				// still works.
				listener.callback(-702, "尚未初始化，不能调用exitSDK接口");
			}
		} else {
			invoker.invoke(Commands.ExitSdk, null, currentActivity, listener);
		}
	}

	/**
	 * 获取会话识别号。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @return {@link String}格式的会话。
	 */
	public String getSid() {
		String sid = null;
		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.GetSid);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "getsid", "尚未初始化，不能调用getsid功能");
		} else {
			// Set to empty here so that a failed lookup after initialisation is distinguishable
			// from the null returned when no dispatcher exists.
			sid = "";
			/* 本方法不使用回调监听器 */
			Bundle bundle = invoker.invoke(Commands.GetSid, null, null, null);

			// Only status 0 yields a session id; any other status returns an empty string, while
			// an uninitialised SDK returns null, so callers can tell the two cases apart.
			if (0 == bundle.getInt("status")) {
				sid = bundle.getString("sid");
			}
		}
		return sid;
	}

	/**
	 * 获取UC VIP会员信息。<br>
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 * @throws UCCallbackListenerNullException
	 */
	public void getUCVipInfo(Context applicationContext, UCCallbackListener listener) throws UCCallbackListenerNullException {
		Logger.logAction("getUCVipInfo", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("是否会员接口回调侦听器（listener）为空！");
		}

		// The listener is wrapped rather than passed directly; the wrapper forwards status and
		// data unchanged.
		UCCallbackListener vipListener = new UCCallbackListener<String>() {
			@Override
			public void callback(int statuscode, String data) {
				listener.callback(statuscode, data);
			}
		};

		SdkGlobals.context = applicationContext.getApplicationContext();

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.GetUCVipInfo);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "getUCVipInfo", "尚未初始化，不能调用getUCVipInfo接口");
			// The uninitialised path calls the original listener directly, not the wrapper.
			listener.callback(-10, null);
		} else {
			invoker.invoke(Commands.GetUCVipInfo, null, null, vipListener);
		}
	}

	/**
	 * 获取UC VIP会员信息。<br>
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 * @throws UCCallbackListenerNullException
	 * @deprecated 接口冲突，使用{@link #getUCVipInfo(Context, UCCallbackListener)}。
	 */
	@Deprecated
	public void getVipInfo(Context applicationContext, UCCallbackListener listener) throws UCCallbackListenerNullException {
		getUCVipInfo(applicationContext, listener);
	}

	/**
	 * sdk初始化。
	 * <p>
	 * </p>
	 *
	 * @param activity
	 * @param logLevel
	 *            logLevel of SDK which can be any level in UCLogLevel
	 * @param debugMode
	 * @param gameParamInfo
	 *            游戏信息。
	 * @param listener
	 *            each callback of listener object also work on UI thread, do
	 *            not deal with heavy calulating in it.
	 * @throws UCCallbackListenerNullException
	 */
	public void initSDK(final Activity activity, final UCLogLevel logLevel, final boolean debugMode, final GameParamInfo gameParamInfo, UCCallbackListener listener)
			throws UCCallbackListenerNullException {

		// The dialog is shown after the listener and activity checks below.
		if (null == listener) {
			throw new UCCallbackListenerNullException("初始化回调侦听器（listener）为空！");
		}
		if (null == activity) {
			throw new UCCallbackListenerNullException("应用上下文（ctx）不能为空！");
		}
		final ProgressDialog dialog = ProgressDialog.show(activity, "", "正在初始化", true);
		dialog.setCancelable(false);

		/**
		 * 共享游戏信息。
		 */
		SdkGlobals.gameParamInfo = gameParamInfo;
		/**
		 * 应用上下文，应用级全局使用。
		 */
		SdkGlobals.context = activity.getApplicationContext();
		/**
		 * 调试模式。
		 */
		SdkGlobals.debugMode = debugMode;

		// The orientation is copied at this point, so setOrientation must be called before initSDK
		// for the change to reach SdkGlobals.
		SdkGlobals.orientation = UCGameSDK.mOrientation;
		/**
		 * 设置属性存储的调用上下文。
		 */
		PropertyStore.init(activity);

		/**
		 * 注入属性。
		 */
		PropertyStore.put("key_gameId", gameParamInfo.getGameId());
		PropertyStore.put("key_server_id", gameParamInfo.getServerId());
		PropertyStore.put("key_server_name", gameParamInfo.getServerName());
		PropertyStore.put("key_cp_id", gameParamInfo.getCpId());
		PropertyStore.put("key_using_widget", true);
		/**
		 * 设置是否发送行为日志。
		 */
		PropertyStore.put("key_open_behaviors_logs", true);

		// The stored ucid is reset to 0 on every init, independent of the static defaultUcid used
		// by login.
		PropertyStore.put("key_ucid", 0);
		/**
		 * 版本信息。
		 */
		PropertyStore.put("key_mve", VersionInfo.mve);
		PropertyStore.put("key_ve", VersionInfo.ve);
		PropertyStore.put("key_rootDir", FileUtil.getRootDir());

		if (debugMode) {
			// In debug mode the host comes only from setAlternateDebugHost; if that was never
			// called, the key is absent from debugConfig.
			HostConfig.setHost(debugConfig.getString("debugHost"));
		} else {
			HostConfig.setHost("sdk.g.uc.cn");
		}

		Logger.setSource(LOG_SRC);

		Logger.logStage("dexSDKInit", "enter", "", true);
		Logger.logStage("dexLoading", "enter", "", true);

		new Thread(new Runnable() {
			@Override
			public void run() {

				// When no init entry is registered, an error is logged, the progress dialog dismissed
				// and the listener told that the SDK is not initialised, on the handler's thread.
				if (null != DispatcherRegistry.getInstance().getInitEntry()) {
					AdventureScene.getInstance().setContext(activity);
					/**
					 * <p>
					 * 设置调试配置信息。
					 */
					Bundle initParams = new Bundle();

					// debugConfig is static and shared, so keys stored by setDebugConfig or
					// setAlternateDebugHost at any earlier point are carried into the game
					// parameters here.
					gameParamInfo.setDebugConfig(debugConfig);

					initParams.putBundle("gameParam", gameParamInfo.toBundleObject());
					initParams.putBoolean("debugMode", debugMode);
					// The ordinal is sent, not the enum, so reordering UCOrientation constants
					// changes the value the receiver sees; the same holds for loginFaceType and
					// the log level below.
					initParams.putInt("orientation", UCGameSDK.mOrientation.ordinal());

					/** 设置是否使用cp的登录界面 */
					initParams.putInt("loginUISwitchByCp", loginFaceType.ordinal());
					/**
					 * 优先使用setLogLevel设置的日志等级。
					 */
					if (null == ucLogLevel) {
						// A level set through setLogLevel wins over the logLevel argument; the
						// argument is used only while ucLogLevel is still null.
						initParams.putInt("logLevel", logLevel.ordinal());
					} else {
						initParams.putInt("logLevel", ucLogLevel.ordinal());
					}
					// The init entry is invoked through SdkGlobals.handler rather than on this
					// worker thread, so initialisation runs on whatever thread that handler is
					// bound to.
					SdkGlobals.handler.post(new Runnable() {
						@Override
						public void run() {
							/**
							 * 初始化sdk。
							 */
							DispatcherRegistry.getInstance().getInitEntry().invoke(initParams, new UCCallbackListener<Object>() {
								@Override
								public void callback(int statuscode, Object data) {
									// The init has answered: its progress dialog goes.
									dialog.dismiss();
									listener.callback(statuscode, data);
								}
							});
						}
					});

				} else {
					SdkGlobals.handler.post(new Runnable() {
						@Override
						public void run() {
							/** 加载异常。 */
							Logger.logError(CLASS_NAME, "initSDK", "");
							dialog.dismiss();
							listener.callback(-10, null);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 判断用户是否是UC VIP会员。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 *            检查是否是UC VIP会员的结果侦听器。
	 * @throws UCCallbackListenerNullException
	 */
	public void isUCVip(Context applicationContext, UCCallbackListener listener) throws UCCallbackListenerNullException {
		Logger.logAction("isUCVip", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("是否会员接口回调侦听器（listener）为空！");
		}
		SdkGlobals.context = applicationContext.getApplicationContext();

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.IsUCVip);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "isUCVip", "尚未初始化，不能调用isUCVip接口");
			listener.callback(-10, null);
		} else {
			invoker.invoke(Commands.IsUCVip, null, null, listener);
		}

	}

	/**
	 * 判断用户是否是UC VIP会员。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param listener
	 * @throws UCCallbackListenerNullException
	 * @deprecated 接口冲突，使用{@link #isUCVip(Context, UCCallbackListener)}。
	 */
	@Deprecated
	public void isVip(Context applicationContext, UCCallbackListener listener) throws UCCallbackListenerNullException {
		isUCVip(applicationContext, listener);
	}

	/**
	 * 设置默认ucid后登录。
	 * 
	 * @param activity
	 * @param defaultUcid
	 * @param loginListener
	 * @throws UCCallbackListenerNullException
	 * @deprecated 接口冲突，使用{@link #login(Activity, UCCallbackListener)}{@link #login(Activity, UCCallbackListener, IGameUserLogin, String)}
	 *             。
	 */
	@Deprecated
	public void login(final Activity activity, int defaultUcid, final UCCallbackListener loginListener) throws UCCallbackListenerNullException {
		// defaultUcid is static, so the value set here stays in effect for every later login call,
		// including calls through the non-deprecated overloads, until it is set again.
		UCGameSDK.defaultUcid = defaultUcid;
		login(activity, loginListener);
	}

	/**
	 * 单点登录游戏。
	 * <p>
	 * 若游戏未接入游戏老账号登录功能，请使用公开的SDK接口 void login(Activity applicationContext,
	 * UCCallbackListener listener)进行登录。
	 * </p>
	 *
	 * @param currentActivity
	 * @param listener
	 * @throws UCCallbackListenerNullException
	 */
	public void login(Activity currentActivity, UCCallbackListener listener) throws UCCallbackListenerNullException {
		this.login(currentActivity, listener, null, null);
	}

	public void login(final Activity currentActivity, final UCCallbackListener listener, final IGameUserLogin loginGameAccount, final String gameAccountTitle)
			throws UCCallbackListenerNullException {
		Logger.logAction("login", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("登录回调侦听器（listener）为空！");
		}
		// An old-account login handler without a title is rejected, but a title without a handler
		// is accepted and still sent below.
		if (null != loginGameAccount && StringUtils.isEmpty(gameAccountTitle)) {
			throw new UCCallbackListenerNullException("需要支持游戏老账号登录时，游戏老帐号的标题不可为空！");
		}
		SdkGlobals.context = currentActivity.getApplicationContext();
		/* 设置游戏老账号登录接口 */
		AdventureScene.getInstance().setGameUserLogin(loginGameAccount);

		Bundle bundle = new Bundle();

		/* 游戏老账号相关 */
		if (!StringUtils.isEmpty(gameAccountTitle)) {
			bundle.putString("gameAccountTitle", gameAccountTitle);
		}
		/* 仅当defaultUcid!=0时传入ucid */
		if (0 != defaultUcid) {
			bundle.putInt("defaultUcid", defaultUcid);
		}

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.Login);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "login", "尚未初始化，不能调用登录功能");
			listener.callback(-10, "尚未初始化，请初始化后再调用登录接口");
		} else {
			invoker.invoke(Commands.Login, bundle, currentActivity, listener);
		}
	}

	/**
	 * This method does nothing; the listener is never called.
	 */
	@Deprecated
	public void loginGuest(Context applicationContext, UCCallbackListener loginListener) {

	}

	/**
	 * 注销登录。
	 * <p>
	 * SDK登录注销。
	 * </p>
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @see #logout(UCCallbackListener)
	 */
	public void logout() {
		IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.Logout);
		if (null == dispatcher) {
			Logger.logError(CLASS_NAME, "logout", "尚未初始化，不能调用logout接口");
		} else if (null != dispatcher) {
			dispatcher.invoke(Commands.Logout, null, null, null);
		}
	}

	/**
	 * 注销登录。
	 * <p>
	 * SDK登录注销并设置注销侦听器。
	 * </p>
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @deprecated 建议使用 {@link #setLogoutNotifyListener(UCCallbackListener)}
	 *             设置注销后的处理。
	 *
	 * @see #logout()
	 * @see #setLogoutNotifyListener(UCCallbackListener)
	 */
	@Deprecated
	public void logout(UCCallbackListener logoutListener) throws UCCallbackListenerNullException {
		if (null == logoutListener) {
			throw new UCCallbackListenerNullException("退出登录回调侦听器（listener）为空！");
		}

		/** 设置注销侦听器 */
		AdventureScene.getInstance().setLogoutListener(logoutListener);
		logout();
	}

	/**
	 * 更换游服通知。
	 *
	 * <p>
	 * 九游SDK提供的切换游服通知接口。
	 * </p>
	 *
	 * @param zoneName
	 *            游服名称。
	 * @param roleId
	 *            角色ID。
	 * @param roleName
	 *            角色名称。
	 */
	public void notifyZone(String zoneName, String roleId, String roleName) {
		Bundle tobundle = new Bundle();
		tobundle.putString("zoneName", zoneName);
		tobundle.putString("roleId", roleId);
		tobundle.putString("roleName", roleName);

		IDispatcher invoker = DispatcherRegistry.getInstance().getDispatcher(Commands.NotifyZone);
		if (null == invoker) {
			Logger.logError(CLASS_NAME, "notifyZone", "尚未初始化，不能调用notifyZone接口");
		} else {
			invoker.invoke(Commands.NotifyZone, tobundle, null, null);
		}
	}

	/**
	 * 支付。
	 * <p>
	 * <b>【准入条件】</b>
	 * <ul>
	 * <li>成功接入SDK</li>
	 * <li>玩家登录成功</li>
	 * </ul>
	 * </p>
	 *
	 * @param applicationContext
	 * @param paymentInfo
	 *            支付信息。
	 * @param listener
	 *            each callback of listener object also work on UI thread, do
	 *            not deal with heavy calulating in it.
	 * @throws UCCallbackListenerNullException
	 */
	public void pay(Context applicationContext, PaymentInfo paymentInfo, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		Logger.logAction("pay", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("充值回调侦听器（listener）为空！");
		}
		SdkGlobals.context = applicationContext.getApplicationContext();

		final Bundle payParams = new Bundle();

		/**
		 * 角色标识，该参数可以为空。
		 */
		if (StringUtils.isNotEmpty(paymentInfo.getRoleId())) {
			payParams.putString("roleId", paymentInfo.getRoleId());
		}
		/**
		 * 角色名称，该参数可以为空。
		 */
		if (StringUtils.isNotEmpty(paymentInfo.getRoleName())) {

			payParams.putString("roleName", paymentInfo.getRoleName());
		}
		/**
		 * 角色等级，该参数可以为空。
		 */
		if (StringUtils.isNotEmpty(paymentInfo.getGrade())) {
			payParams.putString("roleGrade", paymentInfo.getGrade());
		}

		/**
		 * 自定义信息，该参数可以为空。
		 */
		if (StringUtils.isNotEmpty(paymentInfo.getCustomInfo())) {
			payParams.putString("customInfo", paymentInfo.getCustomInfo());
		}

		/** 充值总额。 */
		payParams.putFloat("amount", paymentInfo.getAmount());
		/** 区服标识。 */
		payParams.putInt("serverId", paymentInfo.getServerId());
		/**
		 * 是否允许连续充值。
		 */
		payParams.putBoolean("allowContinuousPay", paymentInfo.isAllowContinuousPay());
		/**
		 * 充值结果通知地址。
		 */
		payParams.putString("notifyUrl", paymentInfo.getNotifyUrl());
		/**
		 * CP方订单号.
		 */
		payParams.putString("transactionNumCP", paymentInfo.getTransactionNumCP());

		// Forwards every result to the caller's listener unchanged; the uninitialised path below
		// bypasses it and calls the listener directly.
		UCCallbackListener payListener = new UCCallbackListener<String>() {
			@Override
			public void callback(int statuscode, String data) {
				listener.callback(statuscode, data);
			}

		};

		IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.Pay);
		if (null == dispatcher) {
			Logger.logError(CLASS_NAME, "pay", "尚未初始化，不能调用支付功能"); // 在没有初始化情况下，不能调用支付功能
			listener.callback(-10, null);
		} else {
			dispatcher.invoke(Commands.Pay, payParams, null, payListener);
		}
	}

	/**
	 * 设置调试配置。
	 * <p>
	 * 支持的键：rexInitEnable、rexUpdateEnable、initRexConfigOption。
	 * </p>
	 *
	 * @param options
	 *            调试配置。
	 */
	@Deprecated
	public void setDebugConfig(JSONObject options) {

		if (null != options) {
			// Only keys present in options are copied; a key that was never supplied keeps any
			// value stored by an earlier call.
			if (options.has("rexInitEnable")) {
				debugConfig.putBoolean("rexInitEnable", options.optBoolean("rexInitEnable", true));
			}
			if (options.has("rexUpdateEnable")) {
				debugConfig.putBoolean("rexUpdateEnable", options.optBoolean("rexUpdateEnable", true));
			}
			if (options.has("initRexConfigOption")) {
				debugConfig.putString("initRexConfigOption", options.optString("initRexConfigOption", ""));
			}
		}
	}

	/**
	 * 设置调试域名，调试模式下初始化时使用。
	 * 
	 * @param getArg
	 *            调试域名。
	 */
	@Deprecated
	public void setAlternateDebugHost(String getArg) {
		// Stored under the key that initSDK reads in debug mode, so this must be called before
		// initSDK.
		debugConfig.putString("debugHost", getArg);
	}

	/**
	 * 设置游戏工作{@link UCOrientation}。
	 * <p>
	 * <b>准入条件</b>：调用initSDK之前设置。
	 * <p>
	 * <ul>
	 * <li>默认值{@link UCOrientation#PORTRAIT}。</li>
	 * </ul>
	 */
	public void setOrientation(UCOrientation mOrientation) {
		// Static, so the value is shared by all callers and survives until changed.
		UCGameSDK.mOrientation = mOrientation;
	}
	
	/**
	 * @see #setOrientation(UCOrientation)
	 * @deprecated 接口冲突，采用{@link #setOrientation(UCOrientation)}
	 */
	@Deprecated
	public void setFullScreen(boolean isFullScreen) {
	}

	/**
	 * 已废弃，无作用。
	 * 
	 * @param alternateNotifyStyle
	 */
	@Deprecated
	public void setUIStyle(UCUIStyle alternateNotifyStyle) {
	}

	/**
	 * 已废弃，无作用。
	 * 
	 * @param uiStyle
	 */
	@Deprecated
	public void setLoginLayoutMode(Context applicationContext, UCLayoutMode uiStyle) {
	}

	/**
	 * 设置SDK的登录相关界面类型。
	 * <p>
	 * <b>准入条件</b>：调用initSDK之前设置。
	 * <p>
	 * 
	 * @param faceType
	 */
	public void setLoginUISwitch(UCLoginFaceType faceType) {
		// Read when the init worker thread builds its parameters, so it must be set before initSDK
		// to take effect.
		this.loginFaceType = faceType;
	}

	/**
	 * 已废弃，无作用。
	 * 
	 * @param setBindOperationListener
	 * @deprecated 使用{@link #bindGuest(UCCallbackListener)}
	 */
	@Deprecated
	public void setBindOperation(IUCBindGuest setBindOperationListener) {
	}

	/**
	 * 设置接收退出通知的侦听器。
	 *
	 * @param setLogoutNotifyListener
	 * @throws UCCallbackListenerNullException
	 */
	public void setLogoutNotifyListener(UCCallbackListener setLogoutNotifyListener) throws UCCallbackListenerNullException {
		Logger.logAction("userCenter", "enter", "");
		if (null == setLogoutNotifyListener) {
			throw new UCCallbackListenerNullException("接收退出通知的侦听器（logoutListener）为空！");
		} else {
			// Replaces any listener registered earlier, including one set through the deprecated
			// logout(UCCallbackListener).
			AdventureScene.getInstance().setLogoutListener(setLogoutNotifyListener);
		}
	}

	/**
	 * 接入方设置日志输出等级的接口。
	 * <p>
	 * 在initSDK时优先于初始化参数中的日志等级使用。
	 * </p>
	 *
	 * @param logLevel
	 *            允许的{@link UCLogLevel}级别参数。
	 */
	public void setLogLevel(UCLogLevel logLevel) {
		// Only used by initSDK; calling this after initialisation has no effect on the level
		// already sent.
		ucLogLevel = logLevel;
	}

	/**
	 * 展示浮标。
	 * <p>
	 * <b>准入条件</b>：完成登陆后调用该方法。<br>
	 *
	 * @param currentActivity
	 *            浮标依赖发起点.
	 *
	 * @param x
	 *            真实位置的x坐标值。
	 * @param y
	 *            真实位置的y坐标值。
	 * @param quickRemove
	 *            是否显示浮标。
	 */
	public void showFloatButton(Activity currentActivity, double x, double y, boolean quickRemove) {
		SdkGlobals.context = currentActivity.getApplicationContext();

		IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.ShowFloatButton);
		if (null == dispatcher) {
			Logger.logError(CLASS_NAME, "showFloatButton", "尚未初始化，不能调用showFloatButton接口");
		} else {
			Bundle args = new Bundle();
			args.putDouble("x", x);
			args.putDouble("y", y);
			// The quickRemove argument is sent under the key "visible".
			args.putBoolean("visible", quickRemove);

			dispatcher.invoke(Commands.ShowFloatButton, args, currentActivity, null);
		}
	}

	/**
	 * 提交扩展数据接口。
	 * <p>
	 * <b>准入条件</b>：成功接入SDK，玩家登录成功。<br>
	 *
	 * @param dataType
	 *            扩展数据类型。
	 * @param dataJson
	 *            扩展数据内容。
	 */
	public void submitExtendData(String dataType, JSONObject dataJson) {

		Bundle args = new Bundle();

		args.putString("type", dataType);
		// dataJson is serialised to a string here, so a null dataJson fails before the
		// initialisation check.
		args.putString("data", dataJson.toString());

		IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.SubmitExtendData);
		if (null == dispatcher) {
			Logger.logError(CLASS_NAME, "submitExtendData", "尚未初始化，不能调用submitExtendData接口");
		} else {
			dispatcher.invoke(Commands.SubmitExtendData, args, null, null);
		}
	}

	/**
	 * 使用u点充值。
	 * <p>
	 * <b>准入条件</b>：成功接入SDK，玩家登录成功。<br>
	 *
	 * @param currentActivity
	 *            浮标依赖发起点.
	 * @param serverId
	 *            游戏分区分服ID。
	 * @param listener
	 */
	public void uPointCharge(Activity currentActivity, int serverId, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		Logger.logAction("uCharge", "enter", "");
		if (null == listener) {
			throw new UCCallbackListenerNullException("U点充值回调侦听器（listener）为空！");
		} else {
			SdkGlobals.context = currentActivity.getApplicationContext();

			Bundle bundle = new Bundle();
			// The server id is sent as given; no range check is made here.
			bundle.putInt("serverId", serverId);

			IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(Commands.UPointCharge);
			if (null == dispatcher) {
				Logger.logError(CLASS_NAME, "uPointCharge", "尚未初始化，不能调用uPointCharge接口");
				listener.callback(-10, "尚未初始化，不能调用uPointCharge接口");
			} else {
				dispatcher.invoke(Commands.UPointCharge, bundle, currentActivity, listener);
			}
		}
	}
}
