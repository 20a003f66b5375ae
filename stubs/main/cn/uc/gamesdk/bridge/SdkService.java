/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the commands the game uses. Sign-in answers success with a new session id; pay answers
 * unpaid (PAY_FAILED, no order) unless a test sets another answer through setPayResult; exit answers
 * that the player confirmed leaving; the float button is only recorded. Nothing leaves this machine. */
package cn.uc.gamesdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.iface.Commands;
import cn.uc.gamesdk.iface.IDispatcher;

public class SdkService implements IDispatcher {
	public static final int SUCCESS = 0;
	public static final int NOT_LOGGED_IN = -11;
	public static final int PAY_FAILED = -500;
	public static final int EXIT_CONFIRMED = -702;

	static final Commands[] COMMANDS = { Commands.Login, Commands.GetSid, Commands.CreateFloatButton, Commands.ShowFloatButton,
			Commands.ExitSdk, Commands.Pay, Commands.SubmitExtendData };

	private static int payCode = PAY_FAILED;
	private static String payData = null;

	private String sid;
	private UCCallbackListener floatButtonListener;
	private boolean floatButtonVisible;
	private double floatButtonX;
	private double floatButtonY;
	private Bundle extendData;

	/**
	 * For a test's own use only: the answer that later pay calls give.
	 */
	public static synchronized void setPayResult(int code, String data) {
		payCode = code;
		payData = data;
	}

	@Override
	public synchronized Bundle invoke(Commands command, Bundle args, Activity activity, UCCallbackListener listener) {
		switch (command) {
			case Login:
				sid = UUID.randomUUID().toString().replace("-", "");
				listener.callback(SUCCESS, sid);
				return null;
			case GetSid: {
				Bundle result = new Bundle();
				result.putInt("status", sid != null ? SUCCESS : NOT_LOGGED_IN);
				result.putString("sid", sid);
				return result;
			}
			case CreateFloatButton:
				floatButtonListener = listener;
				return null;
			case ShowFloatButton:
				floatButtonX = args.getDouble("x");
				floatButtonY = args.getDouble("y");
				floatButtonVisible = floatButtonListener != null && args.getBoolean("visible");
				return null;
			case ExitSdk:
				if (listener != null) {
					listener.callback(EXIT_CONFIRMED, "exit");
				}
				return null;
			case Pay:
				synchronized (SdkService.class) {
					listener.callback(payCode, payData);
				}
				return null;
			case SubmitExtendData:
				extendData = args;
				return null;
			default:
				return null;
		}
	}
}
