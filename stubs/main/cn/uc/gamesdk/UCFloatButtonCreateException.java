/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): thrown when the float button cannot be created. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends RuntimeException {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
