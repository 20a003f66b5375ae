/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): thrown when an entry point gets no listener. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
