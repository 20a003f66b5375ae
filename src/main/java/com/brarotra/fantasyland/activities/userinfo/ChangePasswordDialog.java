/*
 * Dialog for changing the password: it binds the old and new password fields and hands confirm
 * clicks to PasswordConfirmClickListener, which calls checkPasswords before sending anything to
 * the server. checkPasswords shows a toast for each failure itself, so callers only need its
 * boolean.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.widget.EditText;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class ChangePasswordDialog extends BaseDialog {

    private EditText oldPasswordText;
    /**
     * Package-private so PasswordConfirmClickListener can read the new password after validation
     * passes.
     */
    EditText newPasswordText;
    
	public ChangePasswordDialog(HandlerActivity activity)
	{
		super(activity, R.layout.userpwd_view);
		setTitle2(R.string.change_password);
	    oldPasswordText = (EditText) findViewById(R.id.oldpwd_text);
	    newPasswordText = (EditText) findViewById(R.id.newpwd_text);
	    findViewById(R.id.confirm_button).setOnClickListener(new PasswordConfirmClickListener(this));
	}
	
	// checks the old password and validates the new one
	final boolean checkPasswords()
	{
	    String old = oldPasswordText.getText().toString();
	    String oldPassword = AccountManager.instance.getUserName();
	    if (!old.equals(oldPassword))
	    {
	        UiUtils.showResourceToast(R.string.error_password_fail, true);
	        return false;
	    }
	    
	    String primary = newPasswordText.getText().toString();
	    // isPasswordValid shows its own toast when the value is too short or has special
	    // characters, so nothing more is shown here on false.
	    if (UserRegisterActivity.isPasswordValid(primary))
	        return true;
	    return false;
	}
}
