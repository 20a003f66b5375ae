/*
 * Login screen: it inflates login_view under the account title, pre-fills the two text fields from
 * AccountManager and hands the fields to click listeners for submit, password retrieval and the
 * saved-user button. Each resume shows that user button only when AccountManager reports at least
 * one stored account.
 */
package com.brarotra.fantasyland.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.dialog.EmailPasswordDialog;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class LoginActivity extends BasicLayoutActivity
{
	CheckBox eulaCheckBox ;
	/**
	 * Accepts a name that is an email of at least 6 characters or an alphanumeric string of at
	 * least 4; for example null and "abc" fail while "abcd" passes. A failure shows a toast and
	 * returns false.
	 */
	final boolean isValidAccount(String login)
	{
		if (login == null 
		|| ((login.length() < 6 || !JsonUtils.isEmail(login)) && (login.length() < 4 || !JsonUtils.isAlphanumeric(login))))
		{
			com.brarotra.fantasyland.ui.UiUtils.showResourceToast(R.string.illegal_username_email, true);
			return false;
		}
		return true;
	}

	EmailPasswordDialog loginDialog;
	private TextView eulaText;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflateContentById(R.layout.login_view, R.string.account);
		
		final EditText editLogin = (EditText) findViewById(R.id.login_text);
		final EditText editPassword = (EditText) findViewById(R.id.pwd_text);
		eulaCheckBox = (CheckBox)findViewById(R.id.eulabox) ;
		eulaText = (TextView)findViewById(R.id.eulaText) ;
		eulaText.setOnClickListener(new EulaClickListener(this));
		TextView loginTitle = (TextView) findViewById(R.id.login_title);
		loginTitle.setText(UiUtils.getString2(R.string.email) + "\n" + UiUtils.getString2(R.string.user_name));

		// The fields are filled only when a current key exists; otherwise both stay empty.
		String accountName = AccountManager.instance.getCurrentKey();
		if (accountName != null)
		{
			editLogin.setText(accountName);
			editPassword.setText(AccountManager.instance.getUserName());
		}

		findViewById(R.id.login_button).setOnClickListener(new LoginSubmitListener(this, editLogin, editPassword));
		findViewById(R.id.retrive_password).setOnClickListener(new LoginDialogListener(this));
		findViewById(R.id.user_button).setOnClickListener(new LoginSuccessListener(this, editLogin, editPassword));
		AccountManager.instance.save();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if (AccountManager.instance.getTotalCount() > 0)
			findViewById(R.id.user_button).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.user_button).setVisibility(View.INVISIBLE);
	}
}
