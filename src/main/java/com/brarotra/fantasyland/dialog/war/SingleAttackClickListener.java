/*
 * Takes the Runnable that showChoice stored under "single" and runs it if present, then dismisses
 * the dialog.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class SingleAttackClickListener implements View.OnClickListener
{
    final AttackTypeDialog dialog;

    SingleAttackClickListener(AttackTypeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        Runnable callback = (Runnable) HandlerActivity.takeValue("single");
        if (callback != null)
            callback.run();
        dialog.dismiss();
    }
}
