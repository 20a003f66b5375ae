/*
 * Shows a source item with its required count, up to three further item requirements, and a target
 * item named in the title. Each onStart reloads the key, type and success action handed over
 * through HandlerActivity and looks the type up in RewardTable. It then fills the icons and counts
 * and records in affordable whether every shown requirement is met. The confirm and target-icon
 * listeners read the package fields set here, so they rely on onStart having run.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.RewardEntry2;
import com.brarotra.fantasyland.configs.RewardTable;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.fantasyland_cn.uc.R;

public class SeaEquipDialog extends BaseDialog {

    private View.OnClickListener iconClickListener = new RewardInfoClickListener(this);

    private final int slotCount = 3;
    private ImageView fromIcon;
    private TextView fromText;
    private ImageView toIcon;
    private ImageView[] rewardIcons = new ImageView[slotCount];
    private TextView[] rewardTexts = new TextView[slotCount];

    /**
     * Holds the target item type taken from the entry, not a quantity; it is also sent to the
     * server as the amount.
     */
    int amount;
    int type;
    long key;
    /**
     * The confirm listener sends a request only while this is true.
     */
    boolean affordable;
    Runnable onSuccess;

    public SeaEquipDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_sea_equip);
        setWidthRatio(0.6f);

        fromIcon = (ImageView) findViewById(R.id.icon_from);
        fromText = (TextView) findViewById(R.id.item0);
        toIcon = (ImageView) findViewById(R.id.icon_to);
        toIcon.setOnClickListener(iconClickListener);
        rewardIcons[0] = (ImageView) findViewById(R.id.item1);
        rewardIcons[1] = (ImageView) findViewById(R.id.item3);
        rewardIcons[2] = (ImageView) findViewById(R.id.item5);
        rewardTexts[0] = (TextView) findViewById(R.id.item2);
        rewardTexts[1] = (TextView) findViewById(R.id.item4);
        rewardTexts[2] = (TextView) findViewById(R.id.item6);

        findViewById(R.id.confirm_button).setOnClickListener(new SeaEquipConfirmClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        UiUtils.cancelSharedToast();
        // Reset on each start so a shortfall from an earlier showing does not carry over.
        affordable = true;
        key = HandlerActivity.peekLong("key", 0);
        type = HandlerActivity.takeInt("type", 0);
        onSuccess = (Runnable) HandlerActivity.takeValue("success");
        RewardEntry2 entry = RewardTable.instance.getEntry(type);
        if (entry != null) {
            amount = entry.type;
            toIcon.setImageBitmap(RewardItemLayout.getRewardBitmap(amount));
            fromIcon.setImageBitmap(RewardItemLayout.getRewardBitmap(type));
            // An unmet count is wrapped in dark red HTML; a met count stays plain text.
            if (DataManager.instance.getPlayer().getResources().countByType(type) < entry.count) {
                affordable = false;
                fromText.setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(" X " + entry.count)));
            } else {
                fromText.setText(" X " + entry.count);
            }
            // rewards is a flat list of type and amount pairs; integer division drops an unpaired
            // last element, so a length of 5 gives 2 pairs.
            int rewardCount = entry.rewards.length / 2;
            int i = 0;
            // Only the first three pairs are shown and checked against held amounts; with 4 pairs,
            // all three slots fill and the fourth pair is ignored.
            for (; i < Math.min(slotCount, rewardCount); ++i) {
                int rewardType = entry.rewards[i * 2];
                int rewardAmount = entry.rewards[i * 2+1];
                rewardIcons[i].setImageBitmap(RewardItemLayout.getRewardBitmap(rewardType));
                rewardIcons[i].setVisibility(View.VISIBLE);
                if (DataManager.instance.getItemAmount(rewardType) < rewardAmount) {
                    affordable = false;
                    rewardTexts[i].setText(com.brarotra.framework.ui.UiUtils.toHtml(UiUtils.wrapDarkRed(" X " + Integer.toString(rewardAmount))));
                } else {
                    rewardTexts[i].setText(" X " + Integer.toString(rewardAmount));
                }
                rewardTexts[i].setVisibility(View.VISIBLE);
            }

            // Unused slots become INVISIBLE rather than GONE, so the layout keeps their space.
            for (; i < slotCount; ++i) {
                rewardIcons[i].setVisibility(View.INVISIBLE);
                rewardTexts[i].setVisibility(View.INVISIBLE);
            }

            setTitleText(com.brarotra.framework.ui.UiUtils.toHtml(com.brarotra.framework.ui.UiUtils.getString2(R.string.reborn) + "&nbsp;" + ItemConfigs.getItemDisplayName(amount)));
        } else {
            // A type with no table entry closes the dialog without setting any icons.
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogFlags.busy = false;
    }

}
