/*
 * Dialog shown while an opponent is being found. Starting it begins a timer and asks GambleManager
 * to connect, with a GambleUserListener that posts the result back as a FindUserResultTask. Each
 * timer tick animates the trailing dots, and the back button appears on the fourth tick.
 * Cancelling first asks for confirmation. populate must run to load the self profile, take the
 * "cancel" callback and reset the tick count.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DelayedTask;

public class GambleFindUserDialog extends BaseDialog
{
    /**
     * One-shot callback taken from HandlerActivity in populate. Whichever ends the search first,
     * cancel or a failed result, runs it and then sets it to null.
     */
    Runnable onTimeout;
    /**
     * Runs through 4, 3, 2, 1, 5 and repeats. It must stay between 1 and 5 so that six characters
     * from this index fit in the 11-entry dotString.
     */
    private int countdown = 5;
    /**
     * Counts ticks since populate. Only the value 4 matters; later ticks keep counting but change
     * nothing.
     */
    private int tick = 0;
    private TextView infoView;
    private GambleUserItem item0;
    private GambleUserItem item1;
    private String baseText = UiUtils.getString2(R.string.gamble_finduser);
    /**
     * Indices 0 to 5 hold dots and indices 6 to 10 hold spaces, so a six-character window always
     * has the same length and only the split between dots and spaces changes.
     */
    private char[] dotString = new char[] { '.', '.', '.', '.', '.', '.', ' ', ' ', ' ', ' ', ' ' };

    public GambleFindUserDialog(HandlerActivity activity)
    {
        super(activity, R.layout.gamble_finduser_dialog);
        infoView = (TextView) findViewById(R.id.info);
        item0 = (GambleUserItem) findViewById(R.id.item0);
        item1 = (GambleUserItem) findViewById(R.id.item1);
        item1.setLeftMode(false);

        setWidthRatioFixedHeight(0.85f);
        setTopsBackground(R.drawable.gamble_view_bk);
    }

    @Override
    public void cancel()
    {
        Runnable cancelTask = new FindUserCancelTask(this);
        // The back or cancel action only asks for confirmation. FindUserCancelTask, given to the
        // confirmation, does the real clearing and closing.
        GambleActivity.showConfirm(UiUtils.getString2(R.string.gamble_exit_finduser), null, cancelTask, null);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        startTimer();
        // The listener holds this dialog, so the result can later reach onTimeout and dismiss.
        GambleManager.INSTANCE.connectAndStart(new GambleUserListener(this));
    }

    @Override
    protected void onStop()
    {
        // Stopping also sets the timer to null, so the next onStart creates a new DelayedTask.
        stopTimer();
        super.onStop();
    }

    private DelayedTask timer;

    private void startTimer()
    {
        if (timer == null)
            timer = new DelayedTask(HandlerActivity.getHandler());
        // A new FindUserTickTask is scheduled on each start. stopTimer cancels it.
        timer.schedule(new FindUserTickTask(this), 500, 1000);
    }

    private void stopTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    final void tick()
    {
        countdown--;
        // A decrement that reaches 0 wraps to 5 instead. Index 0 would give six dots and no
        // spaces, which this cycle never shows.
        if (countdown == 0)
            countdown = 5;

        tick++;
        // The back button appears exactly once, when the count reaches 4. populate hides it again
        // and resets the count.
        if (tick == 4)
            setBackButtonVisible(true);

        // six characters starting at countdown give a varying number of trailing dots
        StringBuilder builder = new StringBuilder().append(baseText).append(dotString, countdown, 6);
        // For example, countdown 4 takes indices 4 to 9, which gives two dots and four spaces, and
        // countdown 1 gives five dots and one space. The cycle 4, 3, 2, 1, 5 therefore shows 2, 3,
        // 4, 5 and then 1 dots.
        infoView.setText(builder.toString());
    }

    public void populate()
    {
        onTimeout = (Runnable) HandlerActivity.takeValue("cancel");
        setBackButtonVisible(false);
        tick = 0;
        item0.setData(GambleManager.INSTANCE.getSelfProfile());
        // A null value makes the opponent slot show the unknown placeholders until a match is
        // found.
        item1.setData(null);
        // The text is updated at once instead of waiting for the first timer tick, and this
        // already counts as tick 1.
        tick();
    }

    final void cancelWithoutConfirm()
    {
        // Calls BaseDialog's cancel directly, skipping this class's confirmation override. Calling
        // this.cancel here would open the confirmation again.
        super.cancel();
    }
}
