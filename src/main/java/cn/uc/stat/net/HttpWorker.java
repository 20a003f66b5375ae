/*
 * Sends JSON requests to the SDK server and turns the replies into SdkResponse objects. The static
 * helpers build a RequestBuilder, apply extras and run syncPostInternal on a fresh HttpWorker;
 * when no explicit url is given, the service name is resolved through ServiceUrls. parsePost
 * encodes the body with Codec, posts it through HttpClient and decodes a valid reply, retrying
 * once when the reply is an unreadable body. Every path returns a non-null SdkResponse, falling
 * back to a failure response.
 */
package cn.uc.stat.net;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

import cn.uc.stat.AppInfo;
import cn.uc.stat.Logger;
import cn.uc.stat.util.StringUtils;
import cn.uc.stat.net.codec.Codec;
import cn.uc.stat.net.codec.ContentValidator;
import cn.uc.stat.net.http.HttpClient;

public class HttpWorker {
	private static final String TAG = "SdkHttpWorker";
	private HttpClient httpClient = null;

	public HttpWorker() {
		this.httpClient = new HttpClient();
	}

	public static SdkResponse post(String url, RequestExtras reqExtras,
			String json) {
		// Here the url argument is both the RequestBuilder target and the service name that
		// syncPostInternal resolves, because no explicit address is passed.
		final RequestBuilder request = new RequestBuilder(url, json);
		request.applyExtras(reqExtras);
		SdkResponse result = new HttpWorker().syncPostInternal(null,
				request.toString(), url);
		return result;
	}

	public static SdkResponse postWithVersion(String uri, String url,
			String extra, String json) {
		final RequestBuilder request = new RequestBuilder(url, json);
		request.applyExtra(extra);
		// uri is the explicit address. url only labels the request and the resulting response.
		SdkResponse result = new HttpWorker().syncPostInternal(uri,
				request.toString(), url);
		return result;
	}

	public static SdkResponse postWithFlag(String uri, String url,
			RequestExtras reqExtras, boolean useUid, String json) {
		final RequestBuilder reqBuilder = new RequestBuilder(url, useUid, json);
		reqBuilder.applyExtras(reqExtras);
		SdkResponse response = new HttpWorker().syncPostInternal(uri,
				reqBuilder.toString(), url);
		return response;
	}

	/**
	 * Synchronized so one worker runs one post at a time, because parsePost replaces and then
	 * clears the shared httpClient field.
	 */
	private synchronized SdkResponse syncPostInternal(String url,
			String content, String service) {
		Logger.debugPhase(TAG, "syncPostInternal", "enter", "");
		if (StringUtils.isBlank(url)) {
			url = ServiceUrls.resolve(service);
		}

		SdkResponse ret = null;
		String desc = " url=" + url + ",service=" + service;
		String strLogBase = desc + ",errorMsg=";

		if (StringUtils.isBlank(url)) {
			Logger.debugPhase(TAG, "syncPostInternal", "cost", "Service:" + service
					+ ",请求sdkserver的url为空!");
			ret = SdkResponse.failureForService(service);
		} else {
			ret = parsePost(url, content, service, true);
			if (ret == null) {
				ret = SdkResponse.failureForService(service);
			}
			Logger.debugPhase(TAG, "syncPostInternal", "cost", "Service:" + service);
		}

		return ret;
	}

	public static SdkResponse postToUrl(String url, String service,
			RequestExtras reqExtras, String json) {
		final RequestBuilder request = new RequestBuilder(service, json);
		request.applyExtras(reqExtras);
		return new HttpWorker()
				.syncPostInternal(url, request.toString(), service);
	}

	private SdkResponse parsePost(String urlString, String content, String service, boolean recover) {
		String desc = " url=" + urlString + ",service=" + service;
		String strLogBase = desc + ",errorMsg=";
		SdkResponse response = null;

		// 打印 request
		String strDesc = content;
		// Passwords are masked only in the logged copy; the real content is still encoded and
		// sent. Example: {"password":"abc"} is logged as {"password":"*"}.
		if (strDesc.contains("\"password\":\"")) {
			strDesc = strDesc.replaceAll("\"password\":\".*?\"",
					"\"password\":\"*\"");
		}
		Logger.debug(TAG, "parsePost", "request:" + desc + ",content=" + strDesc);

		byte[] contentbytes = Codec.encode(content);
		byte[] bytes = null;
		try {
			// The field is null after every earlier attempt, including the first try before a
			// retry, so each attempt gets a new client.
			if (this.httpClient == null) {
				this.httpClient = new HttpClient();
			}
			bytes = this.httpClient.post(urlString, contentbytes);
			int responseCode = this.httpClient.getResponseCode();

			// A valid body is used whatever the response code is. The code is examined only when
			// the body is not valid.
			if (ContentValidator.isValid(bytes)) {
				String strResponse = Codec.decode(bytes);
				strDesc = strResponse;
				if (strDesc.contains("\"password\":\"")) {
					strDesc = strDesc.replaceAll("\"password\":\".*?\"",
							"\"password\":\"*\"");
				}
				Logger.debug(TAG, "parsePost", "response:" + desc + ",content=" + strDesc);
				response = new SdkResponse(service, strResponse);
			} else if (responseCode == -4) { // 用户主动断开HTTP连接
				Logger.debug(TAG, "parsePost", "用户主动断开HTTP连接");
				response = SdkResponse.failure(SdkResponse.CODE_USER_DISCONNECT, "");
			} else {
				strLogBase = desc + ",responseCode=" + responseCode + ",errorMsg=";
				if (responseCode == -1) {
					strDesc = bytes != null ? new String(bytes) : null;
					Logger.debug(TAG, "parsePost",strLogBase + "client not network" + ",content=" + strDesc);
				} else {
					String strPageTips = bytes != null ? new String(bytes).toLowerCase() : "";
					if (strPageTips != null) {
						if (strPageTips.indexOf("<html") != -1
								|| strPageTips.indexOf("<?xml") != -1) {
							// An HTML or XML page that mentions wlan or authentication is required
							// is only logged. Any other such page is retried while recover is
							// true.
							if (strPageTips.indexOf("wlan") != -1) {
								strDesc = bytes != null ? new String(bytes)
										: null;
								Logger.debug(TAG, "parsePost", strLogBase
										+ "response m9decode failed"
										+ "，category = wlan" + "， content="
										+ strDesc);
							} else if (strPageTips
									.indexOf("authentication is required") != -1) {
								strDesc = bytes != null ? new String(bytes)
										: null;
								Logger.debug(TAG, "parsePost", strLogBase
										+ "response m9decode failed"
										+ "，category = Authentication is required"
										+ "， content=" + strDesc);
							} else if (recover) {
								strDesc = bytes != null ? new String(bytes)
										: null;
								Logger.debug(TAG, "parsePost", strLogBase
										+ "response m9decode failed"
										+ ",content=" + strDesc);
								// The retry passes recover false, so there are at most two
								// attempts. Its result is returned directly and records a netRetry
								// event itself.
								return parsePost(urlString, content,
										service, false);
							}
						} else {
							// For a body without markup, any occurrence of auth, including inside
							// a longer word, stops the retry.
							if (strPageTips.indexOf("auth") != -1) {
								strDesc = bytes != null ? new String(bytes)
										: null;
								Logger.debug(TAG, "parsePost", strLogBase
										+ "response m9decode failed"
										+ "，category = auth"
										+ "， content=" + strDesc);
							} else if (recover) {
								strDesc = bytes != null ? new String(bytes) : null;
								Logger.debug(TAG, "parsePost", strLogBase
										+ "response m9decode failed" + ",content="
										+ strDesc);
								return parsePost(urlString, content, service, false);
							}
						}
					}
				}
			}
		} catch (ConnectTimeoutException e) {
			Logger.error(TAG, "parsePost", strLogBase + e.getMessage());
		} catch (ClientProtocolException e) {
			Logger.error(TAG, "parsePost", strLogBase + e.getMessage());
		} catch (IOException e) {
			Logger.error(TAG, "parsePost", strLogBase + e.getMessage());
		} catch (IllegalStateException e) {
			Logger.reportException(TAG, "parsePost", "network", strLogBase + e.getMessage(), e, 2, AppInfo.getString("key_mve"));
		} catch (Exception e) {
			Logger.reportException(TAG, "parsePost", "network", strLogBase + e.getMessage(), e, 2, AppInfo.getString("key_mve"));
		}

		if (response == null) {
			response = SdkResponse.failureForService(service);
		}

		// Only the retry attempt records netRetrySucc or netRetryFail, so these events count
		// second attempts.
		if (!recover) {
			if (response.isSuccess()) {
				Logger.recordEvent("netRetrySucc", "S", "");
			} else {
				Logger.recordEvent("netRetryFail", "S", "");
			}
		}

		// Because the client is dropped after each attempt, close can only reach a request that is
		// still in flight.
		this.httpClient = null;

		return response;
	}

	public static void postAsync(final String service, final RequestExtras reqExtras,
			final ResponseCallback callback, final String json) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SdkResponse response = postToUrl(null, service, reqExtras, json);
				// Runs on the new thread, so the callback is invoked there and not on the caller's
				// thread. callback must not be null.
				callback.onResponse(response);
			}
		}).start();
	}

	public void close() {
		// close is not synchronized, so another thread can disconnect a postInstance call while
		// that call holds the lock. The local copy guards against parsePost clearing the field in
		// between.
		HttpClient client = this.httpClient;
		if (client != null) {
			client.disconnect();
		}
	}

	public SdkResponse postInstance(String uri, RequestExtras reqExtras,
			String json) {
		final RequestBuilder request = new RequestBuilder(uri, json);
		request.applyExtras(reqExtras);
		// Unlike the static helpers, this uses the instance itself, so a close call on it can
		// reach this request.
		SdkResponse response = syncPostInternal(null, request.toString(), uri);
		return response;
	}
}
