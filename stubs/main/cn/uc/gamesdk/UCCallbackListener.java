/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the result listener. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statuscode, T data);
}
