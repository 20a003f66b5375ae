/*
 * Lets the player choose between a single and a multi attack. showChoice stores the two Runnables
 * under "single" and "multi" in HandlerActivity and posts dialog 331. attach wires each button to
 * a listener that takes its Runnable back out, runs it and dismisses the dialog.
 */
package com.brarotra.fantasyland.dialog.war;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;

public class AttackTypeDialog extends BaseDialog
{
    public AttackTypeDialog(HandlerActivity activity)
    {
        super(activity, R.layout.war_attacktype_view);
        setTitle2(R.string.select_attacktype);
    }

    public static void showChoice(Runnable single, Runnable multi)
    {
        HandlerActivity.putValue("single", single);
        HandlerActivity.putValue("multi", multi);
        HandlerActivity.postDialog(331);
    }

    public void attach(HandlerActivity activity)
    {
        findViewById(R.id.single_button).setOnClickListener(new SingleAttackClickListener(this));
        findViewById(R.id.multi_button).setOnClickListener(new MultiAttackClickListener(this));
    }
}
