/*
 * Wraps one SDK server reply. The string constructor parses the envelope
 * {"state":{"code","msg","updateFreq"},"id","data"} and marks success only for code 1. On null
 * input or any missing field it falls back to a code chosen by current connectivity, and every
 * unsuccessful result is logged through logFailCode. The static factories build failure, success
 * and partial results directly, with no parsing, logging or listener call. One static
 * UpdateListener, shared by all instances, gets the updateFreq of every reply whose state holds a
 * code.
 */
package cn.uc.stat.net;

import org.json.JSONException;
import org.json.JSONObject;

import cn.uc.stat.AppInfo;
import cn.uc.stat.Logger;
import cn.uc.stat.util.NetworkInfo;

/**
 * SDK服务器返回结果
 */
public class SdkResponse {

	private static final String TAG = "SdkResponse";

	// 公共返回码：成功
	public static final int CODE_SUCCESS = 1;

	// 失败 - 网络异常
	public static final int CODE_NETWORK_ERROR = -1;
	// 失败 - 无网络
	public static final int CODE_NO_NETWORK = -3;
	// 失败 - 客户端没有初始化
	public static final int CODE_CLIENT_NOT_INIT = -4;
	// 失败 - 没有响应
	public static final int CODE_NO_RESPONSE = -5;

	// 错误 - 用户未登录
	public static final int CODE_LOGIN_REQUIRED = 11;
	// 错误 - 账号被锁定
	public static final int CODE_ACCOUNT_LOCKED = 171;

	public static final int CODE_ERROR_10 = 10;
	public static final int CODE_ERROR_12 = 12;
	public static final int CODE_ERROR_13 = 13;
	public static final int CODE_ERROR_20 = 20;
	public static final int CODE_ERROR_21 = 21;
	public static final int CODE_ERROR_22 = 22;
	public static final int CODE_ERROR_137 = 137;
	public static final int CODE_ERROR_139 = 139;
	public static final int CODE_ERROR_140 = 140;
	public static final int CODE_ERROR_133 = 133;
	public static final int CODE_ERROR_134 = 134;
	public static final int CODE_ERROR_23 = 23;
	public static final int CODE_ERROR_24 = 24;
	public static final int CODE_ERROR_MINUS_8 = -8;
	public static final int CODE_ERROR_MINUS_9 = -9;
	public static final int CODE_ERROR_MINUS_7 = -7;
	public static final int CODE_RETRY_101 = 101;
	public static final int CODE_RETRY_102 = 102;
	// 用户取消
	public static final int CODE_CLIENT_CANCEL = -10;
	// 响应过慢
	public static final int CODE_TIMEOUT_LIMIT = 150;
	// 失败 - 服务器忙
	public static final int CODE_SERVER_BUSY = 99;
	// 用户主动断开
	public static final int CODE_USER_DISCONNECT = -11;
	public static final int CODE_ERROR_MINUS_6 = -6;

	private int code;
	private boolean success;
	private String message;
	private Object data;
	private long responseId;
	private String serviceName;
    private JSONObject state;
    private static UpdateListener updateListener = null;
    
    /**
     * Set from state.updateFreq. optInt leaves it at 0 when the key is missing.
     */
    int updateFreq;
	
    public void setUpdateFreq(int updateFreq) {
        this.updateFreq = updateFreq;
    }

	public int getUpdateFreq() {
		return this.updateFreq;
	}

	public OpenTestStatus getOpenTestStatus() {
		JSONObject jo=this.getDataObject();
		OpenTestStatus ods=new OpenTestStatus();
		// Without an openTestGame object, the status is returned just as it was constructed. With
		// one, only a trimmed status of A means open.
		if(jo!=null&&jo.has("openTestGame")){
			 JSONObject jObjectOpenTestGame = jo.optJSONObject("openTestGame");
			 if(jObjectOpenTestGame !=null){
				 Logger.debug(TAG, "getOpenTestStatus","jObjectOpenTestGame");
				 String status = jObjectOpenTestGame.optString("status");
                 String message = jObjectOpenTestGame.optString("message");
                 
                 if (status.trim().equals("A")) {
                	 ods.open=true;
                 }else{
                	 ods.open=false;
                 }
                ods.message=message;
			 }
		}
		return ods;
	} 
	
	/**
	 * 当前是否为开测状态
	 * @return
	 */
	public boolean isOpenTest(){
		return this.getOpenTestStatus().open;
	}
	
    //判断是否是Alpha版
	public boolean isAlpha(){
		JSONObject jo=this.getDataObject();
		int betaStatus = 0;
		if(jo!=null&&jo.has("isAlpha")){
			// Only the integer 1 counts as alpha. A missing key gives 0 and so false.
			betaStatus=jo.optInt("isAlpha", 0);
		}
		
		if(betaStatus == 1) //当前为内测状态
			return true;
		else
			return false;
	}
    
	/**
	 * 状态码
	 * 
	 * @return
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 响应id
	 * 
	 * @return
	 */
	public long getId() {
		return responseId;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}

	/**
	 * data转化为JSONObject
	 * @return
	 */
	public JSONObject getDataObject() {
		// data holds whatever JSON value "data" had. Arrays, JSONObject.NULL and other
		// non-object values give null.
		return (data instanceof JSONObject) ? (JSONObject)data : null;
	}
	
	public String getServiceName() {
		return serviceName;
	}

	public SdkResponse(boolean success, int code, String message, JSONObject data) {
		this.success = success;
		this.code = code;
		this.message = message;
		this.data = data;
	}

	public SdkResponse(String service, String json) {
		this.serviceName = service;
		// 没有响应内容
		if (json == null) {
			this.data = null;
			this.message = "网络异常";
			// With no body, the code is -3 when no network is available and -5 otherwise.
			this.code = resolveNoResponseCode();
			this.success = false;
		} else {
			try {
				final String services = service;
				final JSONObject jsonObject = new JSONObject(json);
				// Each get call throws JSONException when its key is missing, which sends control
				// to the catch below. Fields set before the throw, such as state and updateFreq,
				// keep their values.
				final JSONObject state = jsonObject.getJSONObject("state");
				this.state=state;
				
				this.code = state.getInt("code");
				this.updateFreq = state.optInt("updateFreq");
				
				if (this.code == CODE_LOGIN_REQUIRED) {
					if ("ucid.bind.verify".equals(services)
							|| "ucid.user.refreshLogin".equals(services)
							|| "ucid.vip.info".equals(services)
							|| "ucid.sns.getFriends".equals(services)
							|| "ucid.vip.isVip".equals(services)
							|| "system.sdklog".equals(services)
							|| "system.config".equals(services)
							|| "si.apply".equals(services)
							|| "ucid.game.gameData".equals(services)
							|| "msg.tips.list".equals(services)) {
					} else {
					}
				}
				
				
				// The listener is read once into a local, so a concurrent setUpdateListener(null)
				// cannot cause a call on null. It is notified even when the code is not 1 and even
				// if msg, id or data turn out to be missing.
				UpdateListener listener = updateListener;
				if(listener!= null) {
					final UpdateListener checkListener = listener;
					new Thread(new Runnable() {

						@Override
						public void run() {
							checkListener.onUpdateFreq(updateFreq);
						}
						
					}).start();
				}
					
				if (this.code == CODE_SUCCESS) {
					this.success = true;
				} else {
					this.success = false;
				}
				this.message = state.getString("msg");
				this.responseId = jsonObject.getLong("id");
				this.data = jsonObject.get("data");
			} catch (JSONException e) {
				this.data = null;
				this.message = "Json数据解析失败";
				// A parse failure reuses the no-response code choice, so malformed JSON reports
				// -5, or -3 when offline, not a code of its own.
				this.code = resolveNoResponseCode();
				this.success = false;
			}
		}
		
		// Only the parsing constructor logs. The direct constructor used by the factories never
		// does.
		if (!success) {
			logFailCode(this.code);
		}
	}
	
	public boolean hasValidCode() {
		// Every server code from 1 up counts as valid, even an error: 11 gives true, while
		// client-side codes such as -5 give false.
		if(this.code >= 1) {
			return true;
		}
		return false;
	}

	/**
	 * 请求后台服务器的失败内容
	 * @param mCode
	 */
	public void  logFailCode(int mCode) {
		// Code 11 logs the server's own message and -5 logs at debug level. Every other code is
		// logged as an error.
		switch(mCode) {
		case CODE_LOGIN_REQUIRED:
			Logger.error(TAG, "logFailCode", this.message);
			break;
		case CODE_NO_NETWORK:
			Logger.error(TAG, "logFailCode", "没有网络");
			break;
		case CODE_CLIENT_NOT_INIT:
			Logger.error(TAG, "logFailCode", "客户端没有初始化, 可能是服务器没有响应导致");
			break;
		case CODE_NO_RESPONSE:
			Logger.debug(TAG, "logFailCode", "没有响应");
			break;
		default:
			Logger.error(TAG, "logFailCode", "失败的SdkServer响应, 错误码="+mCode);
			break;
		}
	}
	
	public static int getNetworkErrorCode() {
		// Uses the same connectivity check as resolveNoResponseCode but falls back to -1 instead
		// of -5.
		if(!NetworkInfo.isNetworkAvailable()) {
			return CODE_NO_NETWORK;
		}
		return CODE_NETWORK_ERROR;
	}
	
	private int resolveNoResponseCode() {
		if(!NetworkInfo.isNetworkAvailable()) {
			return CODE_NO_NETWORK;
		}
		return CODE_NO_RESPONSE;
	}

	/**
	 * 构造失败response，state中无code
	 * 
	 * @param service :服务码
	 */
	public static SdkResponse failureForService(String service) {
		// Passing null json takes the constructor's no-response branch, so the code is -3 or -5
		// depending on connectivity, and the failure is logged.
		return new SdkResponse(service, null);
	}
	
	/**
	 * 构造失败response，使用指定的code
	 * 
	 * @param code :错误码
	 */
	public static SdkResponse failure(int code, String msg) {
		// Unlike failureForService, this neither logs nor checks the network, and the caller's
		// code is kept as given.
		return new SdkResponse(false, code, msg, null);
	}

	/**
	 * 构造成功response
	 */
	public static SdkResponse success(JSONObject data, String message) {
		return new SdkResponse(true, CODE_SUCCESS, message, data);
	}

	/**
	 * 设置update自动更新监听器
	 * @param listener
	 */
	public static void setUpdateListener(UpdateListener listener){
		// Shared by all responses. The listener set here is notified by every reply parsed
		// afterwards.
		updateListener = listener;
	}

	/**
	 * 获取update自动更新监听器
	 * @return
	 */
	public static UpdateListener getUpdateListener() {
		return updateListener;
	}

	/**
	 * 构建网络错误响应结果
	 *
	 * @param msg
	 * @return
	 */
	public static SdkResponse networkError(String msg) {
		return new SdkResponse(false, SdkResponse.CODE_NETWORK_ERROR, msg, null);
	}

	/**
	 * 构建网络错误响应结果
	 *
	 * @param msg
	 * @return
	 */
	public static SdkResponse networkFailure(String msg) {
		return new SdkResponse(false, SdkResponse.CODE_NETWORK_ERROR, msg, null);
	}

	/**
	 * 构建部分成功结果
	 * @param msg
	 * @return
	 */
	public static SdkResponse partialFailure(int code, String msg) {
		// success is true while the code is whatever the caller passes, so isSuccess and getCode
		// can disagree.
		return new SdkResponse(true, code, msg, null);
	}

	/**
	 * 判断是否配置服务
	 * @param service
	 * @return
	 */
	private static boolean isConfigService(String service) {
		return "system.config".startsWith(service)
				|| "si.apply".startsWith(service);
	}

	public JSONObject toJSONObject() {
		JSONObject ret = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key, so a null data or message leaves
			// data or msg out of the result.
			ret.put("success", success);
			ret.put("data", data);
			ret.put("msg", message);
			ret.put("code", code);
			if (state != null) {
				ret.put("state", state);
			}
		} catch (JSONException e) {
			Logger.reportException(TAG, "toJSONObject", "json", "", e,
					2, AppInfo.getString("key_mve"));
		}
		return ret;
	}

	public String toJsonString() {
		return toJSONObject().toString();
	}

	public void setData(JSONObject gameData) {
		// Replaces whatever the server sent. getDataObject then returns this object, or null when
		// null is passed.
		data = gameData;
	}
}
