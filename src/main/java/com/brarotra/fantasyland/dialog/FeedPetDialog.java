/*
 * Lets the player choose how many feed items to give a pet, moving units between available and
 * pending with left and right buttons that repeat while held. onStart takes the pet type, count
 * and optional success handler from HandlerActivity's shared values. FeedPetConfirmListener sends
 * pending and FeedPetCallback forwards the reply. The step runnables, touch listeners and
 * RepeatTickRunnable all work on this dialog's fields and its repeatTimer.
 */
package com.brarotra.fantasyland.dialog;

import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.util.DelayedTask;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland_cn.uc.R;

public class FeedPetDialog extends BaseDialog {

    /**
     * pending + available stays equal to the count read in onStart, since each step moves exactly
     * one unit between them.
     */
    int pending;
    int available;
    int petType;
    DelayedTask repeatTimer;

    Runnable incrementAction = new FeedPetIncrementRunnable(this);
    Runnable decrementAction = new FeedPetDecrementRunnable(this);
    ResponseHandler successCallback = null;

    private TextView infoText;
    private TextView countText;

    ImageView leftButton;
    ImageView rightButton;

    public FeedPetDialog(HandlerActivity activity) {
        super(activity, R.layout.dialog_feed_pet);

        infoText = (TextView) findViewById(R.id.text_info1);
        countText = (TextView) findViewById(R.id.count_text);

        rightButton = (ImageView) findViewById(R.id.rightButton);
        rightButton.setOnClickListener(new FeedPetIncrementClickListener(this));
        rightButton.setOnTouchListener(new FeedPetIncrementTouchListener(this));

        leftButton = (ImageView) findViewById(R.id.leftButton);
        leftButton.setOnClickListener(new FeedPetDecrementClickListener(this));
        leftButton.setOnTouchListener(new FeedPetDecrementTouchListener(this));
        setRightButton(R.drawable.button_confirm, new FeedPetConfirmListener(this));

        setWidthRatio(0.45f);
    }

    /**
     * ACTION_DOWN cancels any earlier timer and after 500 ms starts RepeatTickRunnable, which
     * repeats the action every 80 ms; ACTION_UP or ACTION_CANCEL stop it.
     */
    void handleRepeat(MotionEvent event, Runnable runnable) {
        if (repeatTimer == null) {
            // Created on the first touch, so repeatTimer is null until then, which is why the step
            // runnables check it before cancelling.
            repeatTimer = new DelayedTask(HandlerActivity.getHandler());
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            repeatTimer.cancel();
            repeatTimer.postDelayed(new RepeatTickRunnable(this, runnable), 500);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            repeatTimer.cancel();
            break;
        }
    }

    final boolean hasAvailable() {
        return available > 0;
    }

    final boolean hasPending() {
        return pending > 0;
    }

    final void updateViews() {
        infoText.setText(com.brarotra.framework.ui.UiUtils.formatResource(R.string.current_star, Integer.toString(available)));
        countText.setText(Integer.toString(pending));
        leftButton.setEnabled(hasPending());
        rightButton.setEnabled(hasAvailable());
    }

    @Override
    protected void onStart() {
        super.onStart();
        pending = 0;
        petType = HandlerActivity.takeInt("type", 0);
        available = HandlerActivity.takeInt("count", 0);
        successCallback = (ResponseHandler) HandlerActivity.takeValue("success");
        // With a pet type and a nonzero count, one unit starts pending, so a count of 5 opens as 1
        // pending and 4 available; otherwise pending stays 0 and no title is set.
        if (petType != 0 && available != 0) {
            pending++;
            available--;
            setTitleText(com.brarotra.framework.ui.UiUtils.getString2(R.string.systext_use) + " " + ItemConfigs.INSTANCE.getDisplayName(petType));
        }
        updateViews();
    }
}
