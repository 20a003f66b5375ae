/*
 * Horizontal row that shows one alliance member's icon, name and level, followed by an icon for
 * each entry of that member's equipment. setData fills the header from the account's DraftInfo and
 * rebuilds the equipment icons on every call. Taps on the header panel or on an icon go to
 * listener objects that receive this control.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.alliance.AccountData;
import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class UserAlliEquipsControl extends LinearLayout {

    private ImageView iconImage;
    private TextView nameText;
    private TextView levelText;
    private LinearLayout equipList;
    private LinearLayout infoPanel;

    public UserAlliEquipsControl(Context context) {
        super(context);
        initViews(context);
    }

    public UserAlliEquipsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.alliance_user_equips, this);
        setOrientation(HORIZONTAL);

        iconImage = (ImageView) findViewById(R.id.icon);
        nameText = (TextView) findViewById(R.id.name);
        levelText = (TextView) findViewById(R.id.level);
        equipList = (LinearLayout) findViewById(R.id.list);
        infoPanel = (LinearLayout) findViewById(R.id.info);
    }

    public void setData(AccountData data) {
        // A null AccountData leaves every view as it was; a missing DraftInfo skips only the
        // header, and the equipment list is still rebuilt.
        if (data != null) {
            UserAccount.DraftInfo memberInfo = data.getDraftInfo();
            if (memberInfo != null) {
                nameText.setText(memberInfo.name);
                // The level is shown one-based in the short level format, so stored 4 shows as 5.
                levelText.setText(UiUtils.formatResource(R.string.level_short, Integer.toString(memberInfo.level + 1)));
                UserIconHelper.setUserIcon(iconImage, memberInfo.iconIndex, memberInfo.isStatusFlag4(), memberInfo.isVip());
                infoPanel.setOnClickListener(new UserEquipsFriendListener(this, memberInfo));
            }

            // Old icons are removed first so repeated calls do not stack them up.
            equipList.removeAllViews();
            Long[] equipTable = data.getEquipEndTimes();
            if (equipTable != null) {
                // entries come in pairs: item id, then the value stored as the icon's tag
                for (int i = 0; i < equipTable.length; i += 2) {
                    ImageView equipIcon = new ImageView(getContext());
                    equipIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    // The pair's second value goes into the view tag, and each icon gets its own
                    // listener instance.
                    equipIcon.setTag(equipTable[i + 1]);
                    equipIcon.setOnClickListener(new EquipTimeClickListener(this));
                    // The item id is narrowed from Long to int for the bitmap lookup.
                    equipIcon.setImageBitmap(RewardItemLayout.getRewardBitmap((int) equipTable[i].longValue()));
                    equipList.addView(equipIcon);
                }
            }
        }
    }
}
