/*
 * Registration screen that binds the name, mail, password, referral and EULA controls that
 * RegisterConfirmListener reads through its fields. It also hosts isPasswordValid, the password
 * rule that ChangePasswordDialog uses as well.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class UserRegisterActivity extends BasicLayoutActivity {

    protected EditText nameText;
    protected EditText mailText;
    protected EditText passwordText;
    protected EditText referText;
    
    /**
     * Package-private so RegisterConfirmListener can require it to be checked.
     */
    CheckBox eulaBox;
    private TextView eulaText;
    
    /**
     * Requires at least 6 characters and hasNoSpecialChars to be true, and shows the toast for the
     * failing rule itself, so callers only branch on the result. Example: null or "abc12" gives
     * the too-short toast, while a 6-character value with a special character gives the illegal
     * toast.
     */
    public static boolean isPasswordValid(String password)
    {
        boolean legal = false;
        if (password != null && password.length() >= 6)
        {
            if (!JsonUtils.hasNoSpecialChars(password))
                UiUtils.showResourceToast(R.string.password_illegal, true);
            else
                legal = true;
        }
        else
            UiUtils.showResourceToast(R.string.password_tooshort, true);
        return legal;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentById(R.layout.user_register_view, R.string.register);
        nameText = (EditText)findViewById(R.id.name_text);
        
        mailText = (EditText)findViewById(R.id.mail_text);
        
        eulaBox = (CheckBox)findViewById(R.id.eulabox);
        
        eulaText = (TextView)findViewById(R.id.eulaText);
        eulaText.setOnClickListener(new EulaClickListener(this));

        passwordText = (EditText)findViewById(R.id.pwd_text);
        referText = (EditText)findViewById(R.id.refer_text);
        // Wired last, after every field the listener reads has been bound.
        findViewById(R.id.confirm_button).setOnClickListener(new RegisterConfirmListener(this));
    }
}
