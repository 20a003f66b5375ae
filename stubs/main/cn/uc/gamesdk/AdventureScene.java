/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the SDK's shared state: the context, the logout listener and the game's own login. */
package cn.uc.gamesdk;

import android.content.Context;

public class AdventureScene {
	private static final AdventureScene INSTANCE = new AdventureScene();

	private Context context;
	private UCCallbackListener logoutListener;
	private IGameUserLogin gameUserLogin;

	private AdventureScene() {
	}

	public static AdventureScene getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setLogoutListener(UCCallbackListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	public UCCallbackListener getLogoutListener() {
		return logoutListener;
	}

	public void setGameUserLogin(IGameUserLogin gameUserLogin) {
		this.gameUserLogin = gameUserLogin;
	}
}
