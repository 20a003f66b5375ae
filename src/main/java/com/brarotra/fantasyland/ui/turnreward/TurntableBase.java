/*
 * Runs the reward wheel screen: 15 TableRewardItem slots on a rotating wheel, a side panel
 * repeating the slot under the arrow, and buttons. setupWheel must come first: it fills the slots
 * from id and count pairs, moves the reward into a random slot and enters the prepareing state.
 * startSpin then sets a constant deceleration that stops with resultItem under the arrow, and each
 * update advances it through spin and moveWheel, which turns every slot and refreshes the side
 * panel. When time runs out, finishSpin enters end, calls the subclass's onFinish, starts the
 * reward effects and lets the screenshot button draw and take taps.
 */
package com.brarotra.fantasyland.ui.turnreward;

import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.ResourceDisplay;
import com.brarotra.fantasyland.war.WarManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.RectangleSprite;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.math.MathUtils;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.buttons.Button;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.ndk.graphics.Sprite2D;
import com.brarotra.ndk.graphics.SpriteRects;

import javax.microedition.khronos.opengles.GL10;

public abstract class TurntableBase extends RectangleSprite
{
    public static enum TurnTableState
    {
        wait, prepareing, turning, end
    }

    private final float pi = 3.1415927f;
    public static final float wheelRadius = WarManager.screenHeight * 0.92f;
    protected static final float centerX = WarManager.screenWidth * 0.5f;
    protected static final float centerY = WarManager.screenHeight * 0.54f;
    private final float selectX = WarManager.screenWidth * 0.875f;
    private final float selectY = WarManager.screenHeight * 0.55f;
    protected final float itemSize = WarManager.screenHeight * 0.165f;

    protected ResourceDisplay background = new ResourceDisplay();
    protected Sprite2D wheelSprite = new Sprite2D();
    protected Sprite2D arrowSprite = new Sprite2D();
    protected UIImage wheelGroup = new UIImage();
    protected TableRewardItem centerItem = new TableRewardItem();
    protected UIImage fingerHint;
    protected TurnTableState state = TurnTableState.prepareing;
    /**
     * Every loop assumes exactly 15 slots, and setupWheel reads values as 15 id and count pairs,
     * 30 entries in all.
     */
    protected TableRewardItem[] items = new TableRewardItem[15];
    protected Button confirmButton = new PulseButton();
    protected Button closeButton;

    protected float angle = 0;
    protected float angularAccel = 0;
    protected float timeLeft = 0;
    protected float angularVelocity = 0;

    protected TextView infoText;

    protected TableRewardItem resultItem;
    private TableRewardItem selectedItem;

    Button screenshotButton = new PulseButton();
    boolean rewardShown = false;
    TurntableParticles overlay;

    public TurntableBase()
    {
        wheelSprite.setTexture(R.array.altas6_turntable);
        wheelSprite.fitSize(wheelRadius);
        wheelSprite.setPosition(WarManager.screenWidth / 2, centerY);

        arrowSprite.setTexture(R.array.altas6_tablearrow);
        arrowSprite.fitHeight(wheelRadius / 3f);
        arrowSprite.setPosition(WarManager.screenWidth / 2, centerY - arrowSprite.getHeight() / 4.8f);

        wheelGroup.setImage(R.array.altas6_table, WarManager.screenWidth * 0.4f, wheelRadius * 0.8f);
        wheelGroup.setPosition(WarManager.screenWidth * 0.8f, centerY + WarManager.screenHeight * 0.05f);

        confirmButton.setImageFit(R.array.altas9_confirm, itemSize);
        confirmButton.setPosition(wheelGroup.getWidth() * 0.2f, wheelGroup.getHeight() * 0.35f);
        UiUtils.addColorFadeAction(confirmButton, new float[]
        { 0.9f, 1.05f, 0.9f }, new float[]
        { 0.9f / 2, 0.9f / 2 });
        confirmButton.startActions();

        screenshotButton.setImageFit(R.array.altas1_screenshot, WarManager.screenWidth * 0.08f);
        screenshotButton.setPosition(1.5f * screenshotButton.getWidth(), WarManager.screenHeight * 0.25f);
        screenshotButton.setReleaseListener(new SpinLockListener(this));
        UiUtils.addColorFadeAction(screenshotButton, new float[]
        { 0.9f, 1.05f, 0.9f }, new float[]
        { 0.9f / 2, 0.9f / 2 });
        screenshotButton.startActions();
    }

    private void spin(float delta)
    {
        // Constant-acceleration step: theta is the exact turn over delta. finishSpin runs before
        // this step's rotation is applied, so the last theta still moves the wheel after the end
        // state is set.
        float theta = angularVelocity * delta + 0.5f * angularAccel * delta * delta;
        angularVelocity += angularAccel * delta;
        timeLeft -= delta;
        if (timeLeft <= 0)
        {
            finishSpin();
            angularVelocity = 0;
        }
        moveWheel(theta);
    }

    private void updateSelection()
    {
        // The first highlighted slot is copied into the side panel each time the wheel moves; the
        // dial sound plays only when that slot differs from the previous one.
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].highlighted)
            {
                centerItem.play(items[i].itemId, items[i].count, false);
                centerItem.setPosition(selectX, selectY);
                if (selectedItem != items[i])
                {
                    selectedItem = items[i];
                    EventManager.instance.enqueue(new SoundEffectEvent(R.raw.dial));
                }
                break;
            }
        }
    }

    @Override
    public void update(float delta)
    {
        switch (state)
        {
        case wait:
            moveWheel(angularVelocity * delta);
            break;
        case turning:
            // Steps by a fixed 0.017 per update call rather than by delta, so the spin lasts about
            // timeLeft / 0.017 calls whatever the frame time.
            spin(0.017f);
            break;
        }
        // Queued for the front render pass on every update, whatever the state.
        FrontRenderQueue.instance.add(this);
    }

    public void onTouch(float x, float y)
    {
        // Taps count only while waiting or after the spin. The close button takes priority;
        // otherwise one tap can reach both the confirm button and, once the reward is shown, the
        // screenshot button.
        if (isFinished() || isWaiting())
        {
            if (closeButton != null && closeButton.contains(x, y))
            {
                closeButton.handleTap();
            }
            else
            {
                if (confirmButton != null && confirmButton.contains(x, y))
                    confirmButton.handleTap();

                if (rewardShown)
                    if (screenshotButton.contains(x, y))
                        screenshotButton.handleTap();
            }
        }
    }

    public void startSpin(int direction)
    {
        // Needs setupWheel to have run first, for resultItem and fingerHint.
        state = TurnTableState.turning;
        fingerHint.stopActions();

        // Finds the turn that brings resultItem to -π, the arrow angle: direction below 0 forces
        // it into (-2π, 0], otherwise into [0, 2π), and each unit of direction adds one full turn.
        // For direction 1 and a slot angle of -2.0, the result is -1.14 + 2π + 2π = 11.42.
        float angleDestination = MathUtils.wrapRadians((-pi - resultItem.angle));
        if (direction < 0)
            angleDestination = angleDestination > 0 ? angleDestination - 6.2831855f : angleDestination;
        else
            angleDestination = angleDestination < 0 ? angleDestination + 6.2831855f : angleDestination;

        angleDestination = angleDestination + direction * 6.2831855f;
        // Constant deceleration that stops exactly on the destination angle
        timeLeft = (float)Math.sqrt(2.0f * Math.abs(angleDestination) / pi);
        angularAccel = angleDestination < 0 ? pi : -pi;
        // Working backwards from rest at the end, distance = π t²/2: a destination of 11.42 gives
        // timeLeft 2.70, accel -π and a start velocity of 8.47, which falls to 0 as timeLeft
        // reaches 0.
        angularVelocity = -angularAccel * timeLeft;
    }

    @Override
    public void draw(GL10 gl, float delta)
    {
        // Paint order sets the layering: background and side panel first, then the side item
        // except while waiting, then the wheel and slots with the arrow over them, the finger hint
        // only while preparing, and the particles and screenshot button only after the end.
        CityScreen.beginShade(gl);

        background.draw(gl, delta);
        wheelGroup.draw(gl, delta);

        if (!isWaiting())
            centerItem.draw(gl, delta);

        wheelSprite.draw(delta);
        for (int i = 0; i < items.length; i++)
            items[i].draw(gl, delta);
        arrowSprite.draw(delta);
        if (isPreparing())
            fingerHint.draw(gl, delta);

        if (isFinished())
        {
            // The particle overlay is advanced from draw, not from update.
            if (overlay != null)
                overlay.update(delta);

            if (rewardShown)
                (screenshotButton).draw(gl, delta);
        }
    }

    public void setupWheel(int[] values)
    {
        state = TurnTableState.prepareing;
        if (fingerHint == null)
        {
            fingerHint = new UIImage();
            fingerHint.setImage(R.array.altas9_finger, WarManager.screenWidth * 0.12f, WarManager.screenWidth * 0.12f);
            fingerHint.getTextureRegion().setFlip(SpriteRects.INVERSE_X);
            RepeatAction repeat = new RepeatAction();
            MoveAction move = new MoveAction();
            move.setStart(WarManager.screenWidth * 0.15f, WarManager.screenHeight * 0.2f);
            move.setEnd(WarManager.screenWidth * 0.15f, WarManager.screenHeight * 0.8f);
            move.setDuration(2.0f);
            repeat.setAction(move);
            repeat.setRepeatCount(-1);
            fingerHint.runAction(repeat);
        }

        fingerHint.startActions();
 
        angularVelocity = 0.0f;
        // The wheel image starts at π/15. Slots start at 16π/15 plus that and are spaced 2π/15
        // apart, so slot 14 lands at π, the arrow position modulo 2π, which matches the side
        // panel's initial items[14].
        wheelSprite.setAngle(0.20943952f);
        // Place the first entry (the reward) at a random slot
        int index = MathUtils.randomInt(15);
        final int indexValue = values[index * 2];
        final int indexCount = values[index * 2 + 1];
        // Swaps pair 0 with the random pair, so the reward ends up in slot index and slot 0 takes
        // the pair that was there.
        values[index * 2] = values[0];
        values[index * 2 + 1] = values[1];
        values[0] = indexValue;
        values[1] = indexCount;
        float angle = 3.3510323f + wheelSprite.getAngle();
        for (int i = 0; i < 15; i++)
        {
            if (items[i] == null)
                items[i] = new TableRewardItem();
            items[i].play(values[i * 2], values[i * 2 + 1], index == i);

            items[i].rotate(angle);
            angle += 0.41887903f;
        }

        centerItem.play(items[14].itemId, items[14].count, false);
        centerItem.setPosition(selectX, selectY);
        resultItem = items[index];

        HandlerActivity.postTask(new ShowTurntableTipRunnable(this));

        // Drops the buttons and particles of a previous round, since onFinish adds the confirm
        // button again.
        wheelGroup.removeChild(confirmButton);
        wheelGroup.removeChild(closeButton);
        if (overlay != null)
        {
            overlay.release();
            overlay = null;
        }

        rewardShown = false;
        // The resource display is loaded with the reward before the spin starts.
        background.setResource(resultItem.itemId, resultItem.count);
    }

    protected abstract void onFinish();

    public void moveWheel(float delta)
    {
        float wheelAngle = wheelSprite.getAngle() + delta;
        wheelSprite.setAngle(wheelAngle);
        for (int i = 0; i < 15; i++)
            items[i].rotate(delta);

        // While waiting, the wheel turns idly and the side panel is not refreshed.
        if (!isWaiting())
            updateSelection();
    }

    @Override
    protected void onRelease()
    {
        super.onRelease();
        updateInfoText();
    }

    public abstract void onResume();

    protected void createInfoText()
    {
        if (infoText == null)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = (int)(WarManager.screenWidth * 0.03f);
            params.topMargin = (int)(WarManager.screenHeight * 0.27f);
            infoText = GameManager.instance.createTextView(params, R.style.TextDarkBrown);
            infoText.setGravity(Gravity.RIGHT);
        }
    }

    public void finishSpin()
    {
        // The guard stops a repeated call from rerunning onFinish or the reward effects.
        if (!state.equals(TurnTableState.end))
        {
            state = TurnTableState.end;
            onFinish();

            // The reward display and sound run only for ids that GlobalType recognises; high-value
            // rewards also get particles half a second later.
            if (GlobalType.fromId(resultItem.itemId) != null)
            {
                background.runDelayed(selectX, selectY, 0.3f);
                EventManager.instance.enqueue(new SoundEffectEvent(R.raw.reward));
            }

            if (ItemConfigs.INSTANCE.isHighValue(resultItem.itemId, resultItem.count))
            {
                EventManager.instance.enqueueDelayed(new ShowParticlesEvent(this), 0.5f);
            }

            rewardShown = true;
        }
    }

    public void updateInfoText()
    {
        // Posts the removal only when createInfoText has made the view.
        if (infoText != null)
            HandlerActivity.postTask(new RemoveTextRunnable(this));
    }

    public boolean isWaiting()
    {
        return state == TurnTableState.wait;
    }

    public boolean isPreparing()
    {
        return state == TurnTableState.prepareing;
    }

    public boolean isFinished()
    {
        return state == TurnTableState.end;
    }

    public void onBack()
    {
        // Back is ignored while preparing or turning.
        if (isWaiting() || isFinished())
        {
            GameManager.instance.onStart();
        }
    }

}
