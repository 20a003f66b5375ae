/*
 * Panel that sits bottom-right in the game's secondary view layer and slides the betting operation
 * bar in from the right during a gamble round. The constructor attaches the panel at half the
 * viewport height. show adds the bar only when it is not already visible and the gamble state is
 * one of the three rounds. dismiss detaches the whole panel, and removeBetView drops only the bar.
 * The visible flag keeps repeated show calls from re-adding the bar and restarting the animation.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.GambleManager$GambleState;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.graphics.GraphicsContext;

public class GamblePanel extends LinearLayout {

    private GambleOperationBar betView;
    private TranslateAnimation slideAnimation;
    private boolean visible = false;

    public GamblePanel(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        betView = new GambleOperationBar(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.height = GraphicsContext.getViewportHeight() / 2;
        GameManager.instance.addView2(this, params);

        // The animation starts one full parent width to the right (x goes from 1.0 to 0) and keeps
        // y fixed, so the panel slides left into place over 800 ms.
        slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        slideAnimation.setDuration(800);
    }

    public void dismiss() {
        visible = false;
        GameManager.instance.removeView2(this);
    }

    public void show() {
        if (!visible) {
            GambleManager$GambleState gambleState = GambleManager.INSTANCE.getState();
            if (gambleState == GambleManager$GambleState.Round1 || gambleState == GambleManager$GambleState.Round2 || gambleState == GambleManager$GambleState.Round3) {
                // The bar is refreshed with the player's current chip count and the pending action
                // before it becomes visible.
                betView.updateState(GambleManager.INSTANCE.getSelfChipCount(), GambleManager.INSTANCE.takePendingAction());
                visible = true;
                // The bar is removed before it is added because dismiss leaves it attached, and
                // addView would fail on a child that still has a parent.
                removeView(betView);
                addView(betView);
                // The one animation object is reused, so the offset is reset to make it start
                // immediately on every show.
                slideAnimation.setStartOffset(0);
                setAnimation(slideAnimation);
                slideAnimation.start();
            }
        }
    }

    public void removeBetView() {
        if (visible) {
            visible = false;
            removeView(betView);
        }
    }
}
