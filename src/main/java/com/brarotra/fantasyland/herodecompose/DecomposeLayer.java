/*
 * Provides a paged, six-column grid of items for choosing what to decompose. A tap goes to
 * focusAt, which finds the touched cell. If the record is already selected, it goes straight to
 * the callback. Otherwise a confirmation is asked first for a levelled record, the record
 * decomposes at once when level and rank are both zero, or a message is shown. Decomposing flies
 * the item toward the point given to setAnimationParams and locks the layer until
 * DecomposeCallback unlocks it. cancelDrag repaints every cell from the slot panel's shared
 * selection list. setAnimationParams must run before the first tap, because callback is used
 * unguarded.
 */
package com.brarotra.fantasyland.herodecompose;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.hero.HeroItemHelper.HeroViewType;
import com.brarotra.fantasyland.ui.equip.HeroItemDragUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI$UIState;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.actions.Action;
import com.brarotra.framework.ui.actions.DelayAction;
import com.brarotra.framework.ui.actions.MoveAction;
import com.brarotra.framework.ui.actions.ParallelAction;
import com.brarotra.framework.ui.actions.RectTweenAction;
import com.brarotra.framework.ui.actions.RotateAction;
import com.brarotra.framework.ui.actions.ScaleAction;
import com.brarotra.framework.ui.actions.SequenceAction;

import java.util.List;

public class DecomposeLayer extends HeroItemDragUI
{
    public DecomposeLayer(DecomposeSlotPanel slotPanel)
    {
        super(HeroViewType.EquipDecoArtfSkillForDecompose, 0);
        // Six cells per row in the grid.
        gridColumns = 6;
        this.slotPanel = slotPanel;
    }

    /**
     * Receives each item that is tapped while selected or whose decompose animation has finished;
     * set through setAnimationParams.
     */
    DragCallback callback;
    private DecomposeSlotPanel slotPanel;
    /**
     * Destination point of the decompose flight, used as the end of the move step in
     * createDecomposeAction.
     */
    private float offsetX;
    private float offsetY;

    /**
     * Builds a sequence: a 0.15 s move to the end point, a 0.1 s pause, then 0.2 s in which
     * scaling from 1 to 0, the tween and the rotation run together. That gives a total of 0.45 s
     * before the callback fires.
     */
    public Action createDecomposeAction(float startx, float starty,
                                        float endx, float endy)
    {
        MoveAction move = new MoveAction();
        move.setStart(startx, starty);
        move.setEnd(endx, endy);
        move.setDuration(0.15f);

        DelayAction delay = new DelayAction(0.1f);

        ParallelAction parallel = new ParallelAction();
        ScaleAction scale = new ScaleAction();
        scale.setRange(1f, 0f);
        scale.setDuration(0.2f);

        // two full turns
        RotateAction rotate = new RotateAction();
        rotate.setRange(0, 12.566371f);
        rotate.setDuration(0.2f);

        RectTweenAction fade = new RectTweenAction();
        fade.setUniform(1.0f, 0f);
        fade.setDuration(0.2f);

        parallel.addAction(scale);
        parallel.addAction(fade);
        parallel.addAction(rotate);

        SequenceAction action = new SequenceAction();
        action.addAction(move);
        action.addAction(delay);
        action.addAction(parallel);
        return action;
    }

    @Override
    public void setItems(int startIndex, List items)
    {
        if (this.items != null)
        {
            for (int i = startIndex; i < this.items.length; i++)
            {
                this.items[i].setItemData(null);
                this.items[i].setState(MyItemUI$UIState.idle);
            }

            if (items != null)
            {
                int i = startIndex;
                // Refill starts at startIndex, so the list must not be longer than the cells
                // from there.
                for (Object object : items)
                {
                    this.items[i].setItemData((Record) object);
                    i++;
                }
            }
        }
        // Focus and switch target are dropped even when the grid has no cells yet, so no reference
        // to replaced data is kept.
        focusedItem = null;
        switchTarget = null;
    }

    public void setAnimationParams(DragCallback callback, float destX, float destY)
    {
        this.callback = callback;
        offsetX = destX;
        offsetY = destY;
    }

    @Override
    public void resetDriftItems()
    {
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].isDrifting())
                items[i].setState(MyItemUI$UIState.idle);
            items[i].getContentGroup().setAlpha(1f);
        }
    }

    @Override
    public void focusAt(float x, float y)
    {
        // Taps are ignored while an animation holds the lock and before any cells exist; the first
        // cell containing the point wins.
        if (locked || items == null)
            return;
        MyItemUI item = null;
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].contains(x, y))
            {
                item = items[i];
                break;
            }
        }

        if (item == null || item.isEmpty())
            return;

        LifeRecord record = (LifeRecord) item.getItemData();
        // Tapping a selected record sends it to the callback without animation and repaints the
        // grid.
        if (slotPanel.getSelectedItems().contains(record))
        {
            callback.onComplete(item);
            cancelDrag();
            return;
        }

        if (record.getLevel() > 0)
        {
            // A record with a level above zero is only decomposed through the runnable handed to
            // the confirm dialog.
            ErrorDialogs.showResConfirm(R.string.spell_decomposewarn, new DecomposeItemRunnable(this, item));
        }
        else if (record.getRank() == 0)
            decomposeItem(item);
        else
        {
            // A record with level zero and a nonzero rank shows a message, then posts a task that
            // cancels the shared toast.
            ErrorDialogs.showMessage(R.string.equipwithgem_nocompose);
            HandlerActivity.postTask(new GemWarnRunnable(this));
        }
    }

    /**
     * Matches cells to selected records by reference. A selected cell that is not drifting gets
     * the focus state at half opacity; a selected drifting cell keeps its state; every unselected
     * cell goes idle at full opacity.
     */
    public void cancelDrag()
    {
        for (MyItemUI item : items)
        {
            boolean selected = false;
            for (LifeRecord record : slotPanel.getSelectedItems())
            {
                if (item.getItemData() == record)
                {
                    if (!item.isDrifting())
                    {
                        item.setState(MyItemUI$UIState.focus);
                        item.getContentGroup().setAlpha(0.5f);
                    }
                    selected = true;
                    break;
                }
            }

            if (!selected)
            {
                item.setState(MyItemUI$UIState.idle);
                item.getContentGroup().setAlpha(1.0f);
            }
        }
    }

    /**
     * Returns every slot to idle at full opacity and drops the focus, so the layer starts again
     * with nothing selected.
     */
    public void reset()
    {
        if (items != null)
        {
            for (MyItemUI item : items)
            {
                item.setState(MyItemUI$UIState.idle);
                item.getContentGroup().setAlpha(1f);
            }
        }
        focusedItem = null;
        switchTarget = null;
    }

    /**
     * Copies the item's drag sprite into the layer at index 0 and starts the flight from the
     * item's content position. The layer is locked last, so focusAt ignores taps until
     * DecomposeCallback unlocks it.
     */
    protected void decomposeItem(MyItemUI item)
    {
        setSprite(item.getDragGroup().getSprite(), 0);
        Action action = createDecomposeAction(item.getContentGroup().getX(), item.getContentGroup().getY(), offsetX, offsetY);
        action.setCallback(new DecomposeCallback(this, item));
        item.getDragGroup().addAction(action);
        item.getDragGroup().startActions();

        setLocked(true);
    }

    @Override
    public boolean isPagingEnabled()
    {
        // Paging is enabled unconditionally for this grid.
        return true;
    }
}
