/*
 * Shows and edits the player's profile, including name, mail, city, signature, avatar and rank,
 * plus a hide-city flag and buttons for password, reset, referral and rewards. Edits are held in
 * headIcon and the signature field, or in the account's draft info for the city flag.
 * onBackPressed compares them with the account: if nothing changed it just finishes; otherwise it
 * writes the icon and signature into the account and sends an update, and UserInfoFinishCallback
 * finishes the activity when the server answers.
 */
package com.brarotra.fantasyland.activities.userinfo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.BasicLayoutActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;

public class UserInfoActivity extends BasicLayoutActivity implements AvatarSelectListener
{
    /**
     * Snapshot of the draft city flag taken in loadAccountInfo; isHideCityChanged compares it
     * against the draft, which HideCityToggleListener updates as the box is toggled.
     */
    private boolean hideCity;
    
    private TextView nameText;
    private TextView mailText;
    /**
     * Package-private so HideCityToggleListener can rewrite the city text.
     */
    TextView cityText;
    /**
     * Package-private so SignClickListener can detach itself from this field.
     */
    EditText signText;
    private ImageView headImage;
    private TextView heroText;
    private CheckBox hideCityBox;
    
    /**
     * Pending avatar index, packed as group << 16 plus position; it becomes the account's icon
     * only in onBackPressed.
     */
    int headIcon;
    
    private void loadAccountInfo()
    {
        UserAccount userAccount = DataManager.instance.getUserAccount();
        // A null account leaves every field as it was.
        if (userAccount == null)
            return;

        nameText.setText(userAccount.getName());
        mailText.setText(userAccount.getEmail());
        cityText.setText(userAccount.getDraftInfo().getDisplayAddress());
        signText.setText(userAccount.getSign());
        
        // Re-reading resets the snapshot, so after a reload the current draft counts as unchanged.
        hideCity = userAccount.getDraftInfo().isCityAddress();
        hideCityBox.setChecked(hideCity);
    }
        
    private boolean isHeadChanged()
    {
        return headIcon != DataManager.instance.getUserAccount().getIconIndex();
    }
    
    private boolean isSignChanged()
    {
        String currentSign = UiUtils.getTrimmedText(signText);
        String oldSign = DataManager.instance.getUserAccount().getSign();
        // Null and empty are treated alike, so a null stored sign with an empty field is not a
        // change.
        if (currentSign == null) currentSign = "";
        if (oldSign == null) oldSign = "";
        return !currentSign.equals(oldSign);
    }
    
    private boolean isHideCityChanged()
    {
        // XOR is true exactly when the snapshot and the draft flag differ.
        return hideCity ^ DataManager.instance.getUserAccount().getDraftInfo().isCityAddress();
    }
    
    @Override
    public void onAvatarSelected(int iconIndex) {
        headIcon = iconIndex;
        // Updates only headIcon and the picture; the account itself is not touched until back is
        // pressed.
        UserIconHelper.setUserIcon(headImage, iconIndex, false, DataManager.instance.getUserAccount().isVip());
    }
    
    public View getSignView() { return signText; }

    @Override
    protected void dispatchTipMessage(Message msg) {
        super.dispatchTipMessage(msg);
        switch (msg.what) {
        case 10000:
            // refresh the shown account info
            loadAccountInfo();
            break;
        }
    }
    
    @Override
    public void onBackPressed() {
        if (!isHeadChanged() && !isSignChanged() && !isHideCityChanged())
        {
            finish();
            return;
        }
        
        // In this branch back does not close the screen at once; it stays open until
        // UserInfoFinishCallback receives a response.
        DataManager.instance.getUserAccount().setIconIndex(headIcon);
        DataManager.instance.getUserAccount().setSign(UiUtils.getTrimmedText(signText));
        ServerRequest.updateAccount(this, new UserInfoFinishCallback(this)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentById(R.layout.userinfo_view, R.string.user_info);
        nameText = (TextView)findViewById(R.id.name_text);
        mailText = (TextView)findViewById(R.id.mail_text);
        cityText = (TextView) findViewById(R.id.city_text);
        headImage = (ImageView)findViewById(R.id.head_image);
        signText = (EditText)findViewById(R.id.sign_text);
        hideCityBox = (CheckBox)findViewById(R.id.hidecity_box);
        // Starting from the account's icon keeps isHeadChanged false until the user picks another.
        headIcon = DataManager.instance.getUserAccount().getIconIndex();
        onAvatarSelected(headIcon);
        
        heroText = (TextView)findViewById(R.id.hero_text);
        heroText.setText(MedalResources.getRankName(DataManager.instance.getHeroInfo().getLevel()));
        headImage.setOnClickListener(new AvatarClickListener(this));
        if (DataManager.instance.hasPassword())
            findViewById(R.id.pwd_button).setOnClickListener(new PasswordClickListener(this));
        else
            findViewById(R.id.pwd_button).setVisibility(View.GONE);
        findViewById(R.id.pwd_button).setVisibility(View.GONE);
        // Reset is offered only at levels up to GameConfig.resetMaxLevel; above that the button is
        // hidden.
        if (DataManager.instance.getLevel() <= GameConfig.resetMaxLevel)
            findViewById(R.id.reset).setOnClickListener(new ResetClickListener(this));
        else
            findViewById(R.id.reset).setVisibility(View.GONE);
        hideCityBox.setOnCheckedChangeListener(new HideCityToggleListener(this));
        signText.setOnClickListener(new SignClickListener(this));
        
        // publish refer code
        String referCode = DataManager.instance.getReferCode();
        // A null refer code hides the whole referral row.
        if (referCode != null)
        {
            Button refereButton = (Button)findViewById(R.id.refer_button);
            refereButton.setText(referCode);
            refereButton.setOnClickListener(new ReferCodeClickListener(this));
            findViewById(R.id.refer_row).setVisibility(View.VISIBLE);
        }
        else
            findViewById(R.id.refer_row).setVisibility(View.GONE);
        
        Button rewardButton = (Button)findViewById(R.id.rewards);
        rewardButton.setOnClickListener(new RewardsClickListener(this));
        rewardButton.setVisibility(DataManager.instance.hasRewards() ? View.VISIBLE : View.GONE);
            
        // Runs last, after every view field is assigned, since loadAccountInfo writes to them.
        loadAccountInfo();
    }    
}
