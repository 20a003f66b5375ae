/*
 * Manages one wait dialog. show and hide post tasks through HandlerActivity instead of touching
 * the dialog directly, and those tasks create, replace and dismiss the dialog held here.
 * setAutoDismiss creates a DelayedTask timer for positive seconds; otherwise it cancels and drops
 * the timer. A later show schedules a timeout only while a timer exists.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;

public class WaitDialogManager
{
    static int[] trainAnimations = new int[]{R.anim.train_a_anim, R.anim.train_b_anim, R.anim.train_c_anim, R.anim.train_d_anim, R.anim.train_e_anim};

    /**
     * Exceptions from dismiss are printed and ignored. The reference is cleared either way, so the
     * next show starts fresh.
     */
    final void dismissDialog()
    {
        if (dialog != null)
        {
            try
            {
                dialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            dialog = null;
        }
    }

    Dialog dialog;
    int style = 0;
    String message;
    
    public WaitDialogManager()
    {

    }
    
    public WaitDialogManager(String text)
    {
        message = text;
    }
    
    public void show()
    {
        HandlerActivity.postTask(new ShowDialogTask(this));
    }

    float delaySeconds;
    Runnable onTimeout;
    public void setAutoDismiss(float seconds, Runnable onTimeout)
    {
        this.delaySeconds = seconds;
        this.onTimeout = onTimeout;

        if (seconds > 0)
        {
            if (timer == null)
            {
                timer = new DelayedTask(HandlerActivity.getHandler());
            }
        }
        else if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }
    
    public void setStyle(int style)
    {
        this.style = style;
    }
    
    public void hide()
    {
        HandlerActivity.postTask(new HideDialogTask(this));
    }

    
    DelayedTask timer;
}
