/*
 * Grid cell showing one soldier slot with its icon, name and counts, with two buttons that move
 * soldiers between available and assigned. bind attaches a slot or hides the cell for null. The
 * add and remove runnables change the slot through its operator and call refresh, and handleTouch
 * makes a held button repeat its runnable. The slot, buttons and timer are package-private so
 * those helper classes can reach them.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.localassets.LocalAssetsManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;

public class SoldierBoardLayout extends LinearLayout implements GridCell
{
    private ImageView icon;
    private TextView countText;
    private TextView count1Text;
    private TextView count2Text;
    private TextView nameText;
    ImageView increaseButton;
    ImageView decreaseButton;
    /**
     * Field initialisers run before the constructor body, so both runnables exist when initViews
     * wires the listeners.
     */
    Runnable increaseAction = new AddSoldierRunnable(this);
    Runnable decreaseAction = new RemoveSoldierRunnable(this);
    SoldierSlot slot;
    /**
     * Created on the first touch; one timer serves both buttons.
     */
    DelayedTask repeatTimer;

    public SoldierBoardLayout(Context context)
    {
        super(context);
        initViews(context);
    }

    public SoldierBoardLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.soldier_board, this);
        setBackgroundResource(R.drawable.yellow_blue);

        icon = (ImageView) findViewById(R.id.icon);
        count1Text = (TextView) findViewById(R.id.count1);
        count2Text = (TextView) findViewById(R.id.count2);
        nameText = (TextView) findViewById(R.id.name);

        decreaseButton = (ImageView) findViewById(R.id.leftButton);
        decreaseButton.setOnClickListener(new RemoveClickListener(this));
        decreaseButton.setOnTouchListener(new RemoveTouchListener(this));

        increaseButton = (ImageView) findViewById(R.id.rightButton);
        increaseButton.setOnClickListener(new AddClickListener(this));
        increaseButton.setOnTouchListener(new AddTouchListener(this));

        countText = (TextView) findViewById(R.id.count_text);
    }

    /**
     * A press calls cancel on the timer and posts a RepeatRunnable 500 ms later, which starts the
     * 80 ms repeat. Lift or gesture cancel calls cancel again.
     */
    void handleTouch(MotionEvent e, Runnable action)
    {
        if (repeatTimer == null)
            repeatTimer = new DelayedTask(HandlerActivity.getHandler());

        // Holding a button starts repeating its action after a delay
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                repeatTimer.cancel();
                repeatTimer.postDelayed(new RepeatRunnable(this, action), 500);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                repeatTimer.cancel();
                break;
        }
    }

    final boolean canIncrease()
    {
        // Adding needs a bound slot, a spare soldier, an operator and that operator's consent for
        // +1. A null operator blocks adding while removing stays possible.
        return slot != null && slot.available > 0 && slot.operator != null && slot.operator.canApply(slot.type, 1);
    }

    final boolean canDecrease()
    {
        return slot != null && slot.assigned > 0;
    }

    /**
     * Needs a bound slot, or the first line throws. count2 shows reserved plus assigned with
     * assigned in brackets; for example, reserved 4 and assigned 2 give 6(2), and with nothing
     * assigned it shows reserved alone.
     */
    final void refresh()
    {
        countText.setText(Integer.toString(slot.assigned));
        count1Text.setText(Integer.toString(slot.available));
        if (slot.assigned > 0)
            count2Text.setText(String.format("%d(%d)", slot.assigned + slot.reserved, slot.assigned));
        else
            count2Text.setText(Integer.toString(slot.reserved));
    }

    public void bind(SoldierSlot slot, int position)
    {
        this.slot = slot;

        // Cancelling here stops a repeat started for the previous slot from changing the new one.
        if (repeatTimer != null)
            repeatTimer.cancel();

        if (this.slot != null)
        {
            setVisibility(View.VISIBLE);
            increaseButton.setEnabled(canIncrease());
            decreaseButton.setEnabled(canDecrease());

            Bitmap bitmap = LocalAssetsManager.loadTexture(this.slot.type, this.slot.iconIndex);
            icon.setImageBitmap(bitmap);
            // The soldier's name beside its picture, which does not tell the types apart.
            nameText.setText(ItemConfigs.INSTANCE.getConfigOf(this.slot.type).getName());

            refresh();
        }
        else
        {
            // INVISIBLE rather than GONE keeps the empty cell's space in the grid.
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Generic GridCell entry point; the item must be a SoldierSlot or null, or the cast throws
     * ClassCastException.
     */
    @Override
    public void bind(Object item, int position)
    {
        bind((SoldierSlot) item, position);
    }
}
