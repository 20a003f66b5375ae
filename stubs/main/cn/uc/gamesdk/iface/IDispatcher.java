/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): runs one command; the returned bundle carries any direct answer. */
package cn.uc.gamesdk.iface;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.UCCallbackListener;

public interface IDispatcher {
	Bundle invoke(Commands command, Bundle args, Activity activity, UCCallbackListener listener);
}
