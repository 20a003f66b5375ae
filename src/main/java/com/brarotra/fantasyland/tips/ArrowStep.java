/*
 * Shows an animated arrow or finger image as a TipManager overlay that points a tutorial tip at a
 * screen target. Subclasses supply the target by calling focusOn or setTarget, usually from
 * updateTarget before delegating to update, and direction decides which edge of the target becomes
 * the overlay's top-left offset. start() arms the step. update(dt) counts down delayMillis, then
 * builds the overlay through refreshHint, and on later frames copies the current offsets into its
 * margins. reset() removes the overlay and clears offsets and state so the step can run again.
 */
package com.brarotra.fantasyland.tips;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiElement;
import com.brarotra.framework.ui.UiUtils;

public abstract class ArrowStep implements TipTrigger
{
    public static enum Direction
    {
        TopDown,
        DownTop,
        RightLeft,
        LeftRight
    }

    protected Direction direction = Direction.TopDown;
    /**
     * Countdown before the first overlay appears; update subtracts each frame's dt. reset() does
     * not restore it, so once it has reached zero a later start() builds the overlay at once.
     */
    private long delayMillis = 500;
    private boolean started;
    private boolean useFinger;
    private float targetX, targetY;
    // arrow position
    protected int offsetX, offsetY;
    protected int state;
    /**
     * Fixed once when the class loads; every overlay uses it as its layout height while its width
     * wraps the image.
     */
    public static final int arrowHeight = UiUtils.scaleHeight(0.12f);

    protected ImageView arrowView;

    /**
     * Picks the animation resource matching the direction and plays it on the view, loading it
     * with the active activity as context.
     */
    private static void startAnimation(ImageView imageView, ArrowStep.Direction direction)
    {
        int resId = 0;
        switch (direction)
        {
        case TopDown:
            resId = R.anim.tip_arrow_anim;
            break;
        case DownTop:
            resId = R.anim.tip_arrow_bt_anim;
            break;
        case RightLeft:
            resId = R.anim.tip_arrow_rl_anim;
            break;
        case LeftRight:
            resId = R.anim.tip_arrow_lr_anim;
            break;
        default:
            break;
        }

        Context context = HandlerActivity.getActiveActivity();
        Animation shake = AnimationUtils.loadAnimation(context, resId);
        imageView.startAnimation(shake);
    }

    /**
     * Removes any existing overlay before building the new one, so a step has at most one image in
     * the TipManager overlay.
     */
    private void refreshHint()
    {
        if (arrowView != null)
        {
            TipManager.INSTANCE.removeOverlay(arrowView);
            arrowView = null;
        }

        if (useFinger)
            createFingerView();
        else
            createArrowView();
    }

    private void createArrowView()
    {
        // An offset of (0,0) counts as no target yet. Nothing is built and arrowView stays null,
        // so update retries every frame until a subclass supplies a position.
        if (offsetX == 0 && offsetY == 0)
            return;

        Context context = HandlerActivity.getActiveActivity();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.hint_arrow);
        imageView.setAdjustViewBounds(true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = offsetX;
        lp.topMargin = offsetY;
        lp.height = arrowHeight;

        startAnimation(imageView, direction);
        TipManager.INSTANCE.addOverlay(imageView, lp);
        arrowView = imageView;
    }

    /**
     * Same as createArrowView but with the finger drawable; refreshHint chooses it when useFinger
     * is set.
     */
    private void createFingerView()
    {
        if (offsetX == 0 && offsetY == 0)
            return;

        Context context = HandlerActivity.getActiveActivity();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.finger);
        imageView.setAdjustViewBounds(true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = offsetX;
        lp.topMargin = offsetY;
        lp.height = arrowHeight;

        startAnimation(imageView, direction);
        TipManager.INSTANCE.addOverlay(imageView, lp);
        arrowView = imageView;
    }

    @Override
    public void start()
    {
        started = true;
        state = 0;
        // Builds at once only when the delay has already run out; otherwise the update call that
        // finishes the countdown does it.
        if (arrowView == null && delayMillis <= 0)
            refreshHint();
    }

    public void setOffset(float newX, float newY)
    {
        offsetX = (int) newX;
        offsetY = (int) newY;
    }

    /**
     * The parameters offsetX and offsetY shadow the fields, and the overlay lands at the target
     * plus that shift: target (300, 500) with shift (0, -60) gives offset (300, 440). The stored
     * target is truncated to whole pixels.
     */
    public void setTarget(float newX, float newY, float offsetX, float offsetY)
    {
        targetX = (int) newX;
        targetY = (int) newY;
        setOffset(newX + offsetX, newY + offsetY);
    }

    @Override
    public void update(long dt)
    {
        if (!started)
            return;

        // Re-applies the offsets every frame, so the overlay follows a target whose position
        // changed since the last frame.
        if (arrowView != null)
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            layoutParams.leftMargin = offsetX;
            layoutParams.topMargin = offsetY;
            arrowView.requestLayout();
        }
        else
        {
            delayMillis -= dt;
            if (delayMillis <= 0)
                refreshHint();
        }
    }

    public void focusOn(View view)
    {
        if (view == null)
            return;

        int[] locations = new int[2];
        view.getLocationOnScreen(locations);

        // Uses integer division. For a view at screen (100, 200) sized 80x40 the centre is (140,
        // 220), and TopDown, DownTop, RightLeft and LeftRight give offsets (140, 200), (140, 240),
        // (180, 220) and (100, 220).
        targetX = locations[0] + view.getWidth() / 2;
        targetY = locations[1] + view.getHeight() / 2;

        int top = locations[1];
        int bottom = locations[1] + view.getHeight();
        int left = locations[0];
        int right = locations[0] + view.getWidth();

        switch (direction)
        {
        case TopDown:
            setOffset(targetX, top);
            break;
        case DownTop:
            setOffset(targetX, bottom);
            break;
        case RightLeft:
            setOffset(right, targetY);
            break;
        case LeftRight:
            setOffset(left, targetY);
            break;
        default:
            break;
        }
    }

    public void setDirection(Direction newDirection)
    {
        if (direction.equals(newDirection))
            return;
        direction = newDirection;
        // Only the animation is swapped; the offsets keep their values until the next focusOn.
        if (arrowView != null)
        {
            arrowView.clearAnimation();
            startAnimation(arrowView, newDirection);
        }
    }

    public void focusOn(UiElement ui)
    {
        if (ui == null)
            return;

        // Mirrors the View overload but takes the centre and edges from the UiElement's own
        // getters instead of its screen location.
        targetX = ui.getCenterX();
        targetY = ui.getCenterY();
        switch (direction)
        {
        case TopDown:
            setOffset(targetX, ui.getTop());
            break;
        case DownTop:
            setOffset(targetX, ui.getBottom());
            break;
        case RightLeft:
            setOffset(ui.getRight(), targetY);
            break;
        case LeftRight:
            setOffset(ui.getLeft(), targetY);
            break;
        default:
            break;
        }
    }

    protected void setUseFinger(boolean value)
    {
        // Rebuilds the overlay immediately, even before start() or before the delay has elapsed.
        if (value != useFinger)
        {
            useFinger = value;
            refreshHint();
        }
    }

    @Override
    public void reset()
    {
        if (arrowView != null)
        {
            TipManager.INSTANCE.removeOverlay(arrowView);
            arrowView = null;
        }
        // Zeroed offsets also stop refreshHint from building anything until a new target is set.
        offsetX = offsetY = 0;
        started = false;
        state = 0;
    }

    @Override
    public boolean isBlocking()
    {
        return false;
    }

    @Override
    public boolean canRepeat()
    {
        return true;
    }

    /**
     * Subclasses re-evaluate their target here and return false when none can be found.
     */
    public abstract boolean updateTarget();

    public float getTargetX()
    {
        return targetX;
    }

    public float getTargetY()
    {
        return targetY;
    }

    /**
     * start() and reset() set it to 0; subclasses may set other values, as ItemWorkingUIArrowStep
     * sets 1 while a menu button is targeted.
     */
    public int getState()
    {
        return state;
    }
}
