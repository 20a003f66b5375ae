/*
 * Asks the player to confirm decomposing a set of items by showing their icons. onStart takes the
 * item list, a confirm runnable and a cancel runnable from HandlerActivity, and sorts the list in
 * place with the hero comparator. It then wires the confirm button and the cancel listener, and
 * rebuilds the table with six icons per row.
 */
package com.brarotra.fantasyland.herodecompose;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.RewardItemLayout;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.Collections;
import java.util.List;

public class DecomposeWarnDialog extends BaseDialog
{
    public DecomposeWarnDialog(HandlerActivity activity)
    {
        super(activity, R.layout.dialog_heromaterialwarn);
        setWidthRatio(0.6f);
        setTitle2(R.string.confirm_decomposethese);
    }

    /**
     * Adds one icon per record and stops at the first null, so unused cells in the last row
     * produce no views.
     */
    private TableRow createItemRow(LifeRecord[] items)
    {
        TableRow item = new TableRow(getContext());
        item.setBackgroundResource(R.drawable.yellow_blue);

        for (int i = 0; i < items.length; i++)
        {
            LifeRecord life = items[i];
            if (life == null)
                break;

            ImageView img = new ImageView(getContext());
            TableRow.LayoutParams params = new TableRow.LayoutParams();
            params.gravity = Gravity.CENTER;
            img.setPadding(8, 8, 8, 8);
            img.setLayoutParams(params);
            img.setImageBitmap(RewardItemLayout.getRewardBitmap(life.getId()));
            item.addView(img);

        }
        return item;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        List<LifeRecord> items = (List<LifeRecord>) HandlerActivity.takeValue("data");
        // Sorting changes the order of the list that was handed in.
        Collections.sort(items, HeroItemHelper.heroComparator);

        Runnable confirm = (Runnable) HandlerActivity.takeValue("confirm");
        setRightButton(R.drawable.button_confirm, new ConfirmClickListener(this, confirm));

        Runnable cancel = (Runnable) HandlerActivity.takeValue("cancel");
        setOnCancelListener(new CancelListener(this, cancel));

        int COLUMN = 6;
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.removeAllViews();
        TableLayout table = new TableLayout(getContext());
        // Steps through the list in chunks of six; for example, 14 items give rows of 6, 6 and 2.
        for (int i = 0; i < items.size(); i += COLUMN)
        {
            LifeRecord[] content = new LifeRecord[COLUMN];
            for (int j = 0; j < COLUMN; j++)
            {
                int pos = i + j;
                if (items.size() <= pos)
                    break;
                content[j] = items.get(pos);
            }
            table.addView(createItemRow(content));
        }

        scrollView.addView(table);
    }
}
