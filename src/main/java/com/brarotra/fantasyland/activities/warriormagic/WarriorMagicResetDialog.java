/*
 * Confirmation dialog for resetting a warrior-magic slot. Each time it is shown, onStart reads the
 * slot number from the "type" argument and takes the caller's callback from HandlerActivity. It
 * then looks up the player's slot and fills the title with the reset cost and a table with one row
 * per returned item. The confirm button goes through ResetClickListener, which sends the request
 * with magicData.key. ResetCallback2 then runs the callback and dismisses.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.battle.armys.SlotEntry;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class WarriorMagicResetDialog extends BaseDialog
{
    /**
     * Reassigned in every onStart from HandlerActivity.takeValue and may be null; ResetCallback2
     * checks for null before running it.
     */
    Runnable callback;
    /**
     * Slot being reset, filled in onStart; ResetClickListener reads its key when the confirm
     * button is pressed.
     */
    SlotEntry magicData;

    public WarriorMagicResetDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_warrior_magic_reset);
        setRightButton(R.drawable.button_confirm, new ResetClickListener(this));
        setWidthRatioFixedHeight(0.5f);
    }

    /**
     * Builds one table row with three cells: the item icon, the item's display name rendered as
     * HTML, and a " x count" label. The icon and name are centred; the count is centred only
     * vertically.
     */
    private TableRow createRewardRow(int id, int count)
    {
        TableRow row = new TableRow(getContext());
        row.setBackgroundResource(R.drawable.yellow_blue);
        ImageView iconView = new ImageView(getContext());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        iconView.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        textView.setTextAppearance(getContext(), R.style.TextGrayXX);
        textView.setPadding(8, 8, 8, 8);
        layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);

        TextView countText = new TextView(getContext());
        countText.setTextAppearance(getContext(), R.style.TextGrayXX);
        countText.setPadding(8, 8, 8, 8);
        countText.setText(" x " + count);
        layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        countText.setLayoutParams(layoutParams);

        String name = ItemConfigs.getItemDisplayName(id);
        iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(id));
        textView.setText(UiUtils.toHtml(name));
        row.addView(iconView);
        row.addView(textView);
        row.addView(countText);
        return row;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        int magic = getInt("type", 0);
        callback = (Runnable) HandlerActivity.takeValue("callback");
        magicData = DataManager.instance.getPlayer().getMagicData().getSlot(magic);

        TextView title = (TextView) findViewById(R.id.title);
        // Title HTML combines the configured reset cost, wrapped in dark red, with the name
        // WarriorMagicConfig gives for the slot's level.
        title.setText(UiUtils.toHtml(UiUtils.formatResource(R.string.magic_reset_warn, com.brarotra.fantasyland.ui.UiUtils.wrapDarkRed(String.valueOf(GameConfig.magicResetCost)), WarriorMagicConfig.getName(magicData.level))));

        // item id / count pairs
        int[] rewards = WarriorMagicConfig.sumBonuses(magicData.level, magicData.index);
        TableLayout listView = (TableLayout) findViewById(R.id.list);
        // Cleared first because onStart runs on every showing; without it the table would keep the
        // rows from the previous showing.
        listView.removeAllViews();
        // Steps by two over id/count pairs. For example, {5, 2, 9, 1} gives two rows, item 5 x 2
        // and item 9 x 1. An odd-length array would make rewards[i + 1] go out of bounds.
        for (int i = 0; i < rewards.length; i += 2)
            listView.addView(createRewardRow(rewards[i], rewards[i + 1]));
    }
}
