/*
 * Base dialog that tracks which dialogs are showing and queues others until all are closed.
 * onStart and onStop keep the static set and current dialog up to date and send message 11002 to
 * HandlerActivity; onStop schedules the next queued dialog 500 ms later when the queue has
 * entries. TutorialManager sees key and touch events first and can consume them. The static
 * getters read values stored in HandlerActivity for the dialog being opened.
 */
package com.brarotra.fantasyland.dialog;

import android.app.Dialog;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.tutorial.TutorialManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;

public class ManagedDialog extends Dialog {

    /**
     * Dialogs between onStart and onStop; current is the one started last and is cleared only when
     * that same dialog stops.
     */
    private static HashSet<Dialog> openDialogs = new HashSet();
    private static ManagedDialog current;
    /**
     * Dialogs waiting to show, taken one at a time by showNextQueued and emptied by dismissAll.
     */
    private static Queue<QueuedDialog> pendingQueue = new LinkedList();

    private HandlerActivity activity;

    public ManagedDialog(HandlerActivity activity, int themeResId) {
        super(activity, themeResId);
        attach(activity);
    }

    /**
     * The take* helpers consume the value; getFlag and peekString use peek*, which leaves it in
     * place.
     */
    public static int getInt(String key, int def) {
        return HandlerActivity.takeInt(key, def);
    }

    public static Serializable getSerializable(String key) {
        return (Serializable)HandlerActivity.takeValue(key);
    }

    private void attach(HandlerActivity activity) {
        this.activity = activity;
        setCanceledOnTouchOutside(true);

    }

    public static void enqueue(QueuedDialog dialog) {
        pendingQueue.offer(dialog);
    }

    public static boolean getBoolean(String key, boolean def)
    {
        return HandlerActivity.takeBoolean(key, def);
    }

    public static String getString(String key)
    {
        return HandlerActivity.takeString(key);
    }

    public static boolean getFlag(String key, boolean def)
    {
        return HandlerActivity.peekBoolean(key, def);
    }

    public static String peekString(String key)
    {
        return HandlerActivity.peekString(key);
    }

    public static int[] getIntArray(String key) {
        return HandlerActivity.takeIntArray(key);
    }

    /**
     * Returns a copy, so callers can dismiss dialogs, which removes them from the set in onStop,
     * while looping over it.
     */
    public static ManagedDialog[] getOpenDialogs() {
        ManagedDialog[] dialogs = new ManagedDialog[openDialogs.size()];
        openDialogs.toArray(dialogs);
        return dialogs;
    }

    /**
     * Clears the queue first, so the dialogs stopped here schedule no queued one; an
     * IllegalArgumentException from dismiss is swallowed.
     */
    public static void dismissAll() {
        pendingQueue.clear();
        for (ManagedDialog dialog : getOpenDialogs()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Ignore
            }
        }
    }

    public static boolean hasOpenDialog() {
        return current != null || openDialogs.size() != 0;
    }

    /**
     * Does nothing while any dialog is open; otherwise polls one entry and hands it the active
     * activity, so each call shows at most one queued dialog.
     */
    public static void showNextQueued() {
        if (!openDialogs.isEmpty()) return;
        QueuedDialog next = pendingQueue.poll();
        if (next != null) {
            next.onDialogReady(HandlerActivity.getActiveActivity());
        }
    }

    public static ManagedDialog getCurrent() {
        return current;
    }

    public void onMessage(Message msg) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return TutorialManager.instance.onKeyEvent(event) ? true : super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return TutorialManager.instance.onTouchEvent(event) ? true : super.dispatchTouchEvent(event);
    }

    @Override
    protected void onStart() {
        // Registered before super.onStart so the dialog counts as open during it; the 11002
        // message carries this class and is delayed 100 ms.
        current = this;
        openDialogs.add(this);
        super.onStart();
        Message msg = new Message();
        msg.what = 11002;
        msg.obj = this.getClass();
        HandlerActivity.sendMessageDelayed(msg, 100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this == current) {
            current = null;
        }

        openDialogs.remove(this);

        Message msg = new Message();
        msg.what = 11002;
        HandlerActivity.sendMessage(msg);

        // Checked after removal; the posted runnable calls showNextQueued, which still does
        // nothing if another dialog is open when it fires.
        if (!pendingQueue.isEmpty()) {
            HandlerActivity.postTaskDelayed(new ManagedDialogQueueRunnable(this), 500);
        }
    }

    @Override
    public void show() {
        // Skips showing while the owning activity is finishing, so no onStart runs and nothing is
        // registered.
        if (!this.activity.isFinishing()) {
            super.show();
        }
    }

    public HandlerActivity getActivity() {
        return activity;
    }
}
