/*
 * Shows the daily mojo amount under the daily banner; showMojo sets the amount text.
 */
package com.brarotra.fantasyland.dialog.task;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class DailyMojoDialog extends BaseDialog
{
    public DailyMojoDialog(HandlerActivity activity)
    {
        super(activity, R.layout.task_con_daily_all);
        setTopImage(R.drawable.banner_daily);
    }

    public void showMojo(int amount)
    {
        final TextView mojoCount = (TextView) findViewById(R.id.mojo_count);
        mojoCount.setText("X" + amount);
        // The dismiss listener is replaced on each call, so the amount passed last is the one
        // announced after dismissal.
        setOnDismissListener(new DailyMojoDismissListener(this, amount));
    }

}
