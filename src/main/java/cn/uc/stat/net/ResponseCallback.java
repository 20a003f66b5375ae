package cn.uc.stat.net;

/**
 * Receives the answer of an asynchronous post.
 */
public interface ResponseCallback {
	void onResponse(SdkResponse response);
}
