/*
 * The main login screen. It applies any saved language before inflating, then shows either a
 * loading view or the menu. When the server list is not yet available, a repeating DelayedTask
 * runs ProgressRunnable on the activity handler until showMenu cancels it. refreshMenu and
 * refreshTitles show the server picker and the title and name texts from AccountManager's current
 * state.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.configs.ServerInfo;
import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland.dialog.LanguageDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.framework.ui.UiUtils;

public class MainmenuView extends LinearLayout {

	private View loadingView;
	private View menuView;
	private TextView nameText;
	private TextView titleText;
	ProgressBar progressBar;
	private DelayedTask loopTimer;

	public MainmenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainmenuView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		int language = ConfigManager.instance.getLanguage();
		// A language of 0 skips the change; otherwise it is applied before the layout is inflated.
		if (language != 0)
			LanguageDialog.applyLanguage(language);

		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.main_login_view, this);

		menuView = findViewById(R.id.menu);
		loadingView = findViewById(R.id.loading_view);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressBar.setMax(2000);
		TextView versionText = (TextView) findViewById(R.id.version_info);
		versionText.setText("V " + ConfigManager.instance.getVersionName());
		nameText = (TextView) findViewById(R.id.name);
		titleText = (TextView) findViewById(R.id.title);

		findViewById(R.id.start).setOnClickListener(new StartClickListener(this));
		findViewById(R.id.setting).setOnClickListener(new SettingsClickListener(this));
		findViewById(R.id.langBtn).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.tutorial).setOnClickListener(new NewGameClickListener(this));

		// the tutorial button is hidden
		findViewById(R.id.tutorial).setVisibility(View.GONE);

		// Only while the server list is null is the loading timer started; otherwise the menu
		// shows at once.
		if (AccountManager.instance.getServerList() == null) {
			loopTimer = new DelayedTask(HandlerActivity.getHandler());
			loopTimer.schedule(new ProgressRunnable(this), 0, 50);
		} else {
			refreshMenu();
			showMenu();
		}

		// Runs in both branches, so titles are set even while loading.
		refreshTitles();
	}

	private void refreshTitles() {
		UserAccount2 account = AccountManager.instance.getCurrentAccount();
		// With several servers the title shows the active server's name, or the default server's,
		// and falls back to the welcome text when that name is empty.
		if (AccountManager.instance.hasMultipleServers()) {
			ServerInfo server = AccountManager.instance.getActiveServer();
			if (server == null)
				server = AccountManager.instance.getDefaultServer();
			String serverName = server.getDisplayName();
			if (serverName == null || serverName.length() == 0)
				titleText.setText(R.string.welcome_back);
			else
				titleText.setText(UiUtils.toHtml(serverName));
		} else {
			titleText.setText(R.string.welcome_back);
		}
		// A missing or invalid account is shown as a visitor.
		if (account == null || !account.isValid())
			nameText.setText(R.string.visitor);
		else
			nameText.setText(account.getUserName());
	}

	public void refreshMenu() {
		// A disabled view skips the refresh, though showMenu still swaps the menu in.
		if (!isEnabled())
			return;

		View serverView = findViewById(R.id.item0);
		if (AccountManager.instance.hasMultipleServers()) {
			serverView.setVisibility(View.VISIBLE);
			findViewById(R.id.serverList).setOnClickListener(new DialogClickListener(this));
		} else
			serverView.setVisibility(View.GONE);

		refreshTitles();
	}

	public void showMenu() {
		refreshMenu();
		menuView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);

		// loopTimer is null when the server list was ready at construction.
		if (loopTimer != null)
			loopTimer.cancel();
	}
}
