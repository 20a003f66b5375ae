/*
 * Lists rewards as table rows, each holding an icon, a display name and a count, and runs a
 * caller-supplied callback when the dialog stops. Both are taken from HandlerActivity's value
 * store on start, under the keys "a" and "rew", so the caller stores them before each show. If any
 * reward is mojo or coupon, one SpendMojo event is posted after all rows have been added.
 */
package com.brarotra.fantasyland.dialog;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

public class ChestDialog extends BaseDialog
{
    /**
     * Held from onStart until onStop, where it runs once and is then cleared.
     */
    private Runnable callback;

    public ChestDialog(HandlerActivity context)
    {
        super(context, R.layout.dialog_chest_tenopen);
        setTitle2(R.string.systext_continue_use);
        setWidthRatioFixedHeight(0.7f);
    }

    /**
     * Builds one row from the reward id: a centred icon, the name rendered as HTML, and the count
     * as " x N", so a count of 5 shows " x 5".
     */
    private TableRow createRewardRow(Reward reward)
    {
        TableRow view = new TableRow(getContext());

        view.setBackgroundResource(R.drawable.yellow_blue);

        ImageView icon = new ImageView(getContext());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        icon.setLayoutParams(layoutParams);

        TextView text = new TextView(getContext());
        text.setTextAppearance(getContext(), R.style.TextGrayXX);
        // These paddings are raw pixels, not density units.
        text.setPadding(8, 8, 8, 8);
        layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        text.setLayoutParams(layoutParams);

        TextView countText = new TextView(getContext());
        countText.setTextAppearance(getContext(), R.style.TextGrayXX);
        countText.setPadding(8, 8, 8, 8);
        countText.setText(" x " + reward.count);
        layoutParams = new TableRow.LayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        countText.setLayoutParams(layoutParams);

        int id = reward.id;
        String rValue = ItemConfigs.getItemDisplayName(id);

        Bitmap bitmap = RewardItemLayout.getRewardBitmap(id);
        icon.setImageBitmap(bitmap);
        text.setText(UiUtils.toHtml(rValue));

        view.addView(icon);
        view.addView(text);
        view.addView(countText);

        return view;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Read on every start; if nothing is stored, the next stop runs no callback.
        callback = (Runnable) HandlerActivity.takeValue("a");

        final Reward[] rewards = (Reward[]) HandlerActivity.takeValue("rew");
        // With no rewards stored, the rows from the previous showing stay in the table.
        if (rewards != null)
        {
            // Only one event is posted, however many rewards match.
            boolean needUpdatePoints = false;
            TableLayout list = (TableLayout) findViewById(R.id.list);
            // Clears the rows of a previous showing, since the same dialog can start again.
            list.removeAllViews();
            for (Reward reward : rewards)
            {
                if (reward.id == GlobalType.mojo.getId() || reward.id == GlobalType.coupon.getId())
                    needUpdatePoints = true;
                list.addView(createRewardRow(reward));
            }
            if (needUpdatePoints)
                EventManager.instance.post(EventType.SpendMojo);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Clearing after the run keeps a later stop without a new start from running it twice.
        if (callback != null)
        {
            callback.run();
            callback = null;
        }
    }
}
