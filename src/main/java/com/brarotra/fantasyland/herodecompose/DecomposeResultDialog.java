/*
 * Shows the rewards from a decomposition. onStart pulls a reward map stored under "data" and a
 * string under "title" from HandlerActivity, then shows the title as HTML. With a map it rebuilds
 * the scroll view as one table row per reward with a positive count and shows the divider line;
 * without a map it hides the line and leaves the scroll content as it was.
 */
package com.brarotra.fantasyland.herodecompose;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Map;

public class DecomposeResultDialog extends BaseDialog
{
    private TextView contentText;

    public DecomposeResultDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_heromaterialdone);
        // Dialog spans half the screen width.
        setWidthRatio(0.5f);
        setTitle2(R.string.notify);
        contentText = (TextView) findViewById(R.id.content_text);
    }

    /**
     * Builds one row: the reward's icon, its display name rendered as HTML, and a count such as "
     * x 3" for num 3. Icon and name are centred; the count is only centred vertically.
     */
    private TableRow createRewardRow(int id, int num)
    {
        TableRow item = new TableRow(getContext());
        item.setBackgroundResource(R.drawable.yellow_blue);

        ImageView icon = new ImageView(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.gravity = Gravity.CENTER;
        icon.setLayoutParams(params);

        TextView desc = new TextView(getContext());
        desc.setTextAppearance(getContext(), R.style.TextGrayXX);
        desc.setPadding(8, 8, 8, 8);
        params = new TableRow.LayoutParams();
        params.gravity = Gravity.CENTER;
        desc.setLayoutParams(params);

        TextView number = new TextView(getContext());
        number.setTextAppearance(getContext(), R.style.TextGrayXX);
        number.setPadding(8, 8, 8, 8);
        number.setText(" x " + num);
        params = new TableRow.LayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        number.setLayoutParams(params);

        String content = ItemConfigs.getItemDisplayName(id);
        icon.setImageBitmap(RewardItemLayout.getRewardBitmap(id));
        desc.setText(UiUtils.toHtml(content));

        item.addView(icon);
        item.addView(desc);
        item.addView(number);

        return item;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Map<Integer, Integer> rewards = (Map<Integer, Integer>) HandlerActivity.takeValue("data");
        String content = HandlerActivity.peekString("title");
        if (content != null)
            contentText.setText(UiUtils.toHtml(content));
        if (rewards != null)
        {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            // Old content is removed first, so reopening the dialog does not stack tables.
            scrollView.removeAllViews();
            TableLayout table = new TableLayout(getContext());

            for (Map.Entry<Integer, Integer> entry : rewards.entrySet())
            {
                int num = entry.getValue();
                // Zero or negative counts are skipped and get no row.
                if (num > 0)
                    table.addView(createRewardRow(entry.getKey(), num));
            }

            scrollView.addView(table);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        else
            findViewById(R.id.line).setVisibility(View.GONE);
    }
}
