/*
 * Takes the Runnable that showChoice stored under "multi" and runs it if present, then dismisses
 * the dialog, so the callback runs while the dialog is still showing.
 */
package com.brarotra.fantasyland.dialog.war;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class MultiAttackClickListener implements View.OnClickListener
{
    final AttackTypeDialog dialog;

    MultiAttackClickListener(AttackTypeDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        Runnable callback = (Runnable) HandlerActivity.takeValue("multi");
        if (callback != null)
            callback.run();
        dialog.dismiss();
    }
}
