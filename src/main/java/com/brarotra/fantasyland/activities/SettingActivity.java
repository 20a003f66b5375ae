/*
 * Builds the settings screen: the thanks, help, feedback, tips and info buttons each get their own
 * listener. Four on/off radio groups, for sound, music, imConfig and notifications, are bound with
 * their current state. Two static helpers reach support. openServerPage opens a server page in a
 * viewer, passing device and locale details, plus user details for linked accounts, as query
 * parameters. If anything throws, it falls back to sendFeedbackEmail.
 */
package com.brarotra.fantasyland.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.controls.RadioGroupItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.framework.network.HttpRequest;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

import java.net.URLEncoder;
import java.util.Locale;

public class SettingActivity extends BasicLayoutActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentById(R.layout.setting_view, R.string.setting);
		
		findViewById(R.id.thanks).setOnClickListener(new SpecialThanksClickListener(this));
		
		findViewById(R.id.help_button).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.feedback).setOnClickListener(new SupportClickListener(this));
		findViewById(R.id.tip_button).setOnClickListener(new GameTipsClickListener(this));
		findViewById(R.id.info_button).setOnClickListener(new AntiCheaterNoteClickListener(this));
		
		((RadioGroupItem)findViewById(R.id.sound_button)).bind(new SoundOnListener(this),
				new SoundOffListener(this), !SoundManager.instance.isSoundMuted());
		
		((RadioGroupItem)findViewById(R.id.music_button)).bind(new MusicOnListener(this),
				new MusicOffListener(this), !SoundManager.instance.isMusicMuted());
		
		((RadioGroupItem)findViewById(R.id.imConfigRadioGroup)).bind(new ImConfigOnListener(this),
				new ImConfigOffListener(this), ConfigManager.instance.isImOnScreen());
		
		((RadioGroupItem) findViewById(R.id.noitfy_button)).bind(new NotifyOnListener(this),
				new NotifyOffListener(this), ConfigManager.instance.isNotify());
	}
	
	static void sendFeedbackEmail() {
		// Goes through a chooser so the user picks the mail app. The body is the feedback_content
		// resource filled with display name, device model, OS release and app version. A failure
		// to start is swallowed, so the call then has no visible effect.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);  
		emailIntent.setType("plain/text");  
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@feedback.example"});  
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, UiUtils.formatResource(R.string.feedback_content, 
				AccountManager.instance.getDisplayName(),
				Build.MODEL,
				Build.VERSION.RELEASE,
				ConfigManager.instance.getVersionName()));
		try
		{
			HandlerActivity.startActivityNow(Intent.createChooser(emailIntent, UiUtils.getString2(R.string.select_mail_way)));
		}
		catch (Exception e) {
		}
	}
	
	public static void openServerPage() 
	{
		try {
			HttpRequest request = new HttpRequest();
			// Each value is URL-encoded before being added as a parameter.
			request.init(ConfigManager.instance.getServerUrl(), ConfigManager.instance.getSpServerUrl());
			request.putParam("m", URLEncoder.encode(Build.MODEL));
			request.putParam("r", URLEncoder.encode(Build.VERSION.RELEASE));
			request.putParam("v", URLEncoder.encode(ConfigManager.instance.getVersionName()));
			request.putParam("lan", URLEncoder.encode(Locale.getDefault().getLanguage()));
			request.putParam("lo", URLEncoder.encode(Locale.getDefault().getCountry()));
			// User id, name and email are sent only for a linked account, and each one only when
			// it is non-null.
			if (DataManager.instance.isAccountLinked()) {
				String accountId = DataManager.instance.getUserId();
				if (accountId != null)
					request.putParam("id", URLEncoder.encode(accountId));
				String accountName = DataManager.instance.getUserName();
				if (accountName != null)
					request.putParam("na", URLEncoder.encode(accountName));
				String accountMail = DataManager.instance.getUserEmail();
				if (accountMail != null)
					request.putParam("em", URLEncoder.encode(accountMail));
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(request.buildUrlWithParams()));
			HandlerActivity.startActivityNow(intent);
		}
		catch (Exception e) {
			// Any exception while building or launching the page falls back to the feedback email.
			sendFeedbackEmail();
		}
	}
}
