/*
 * Shows the saved formation slots as a four-column grid in one of two modes, read in onStart. In
 * save mode every slot opens the naming dialog and the extra button buys another slot. In load
 * mode only slots that hold a type are clickable, and they apply their layout; the extra button
 * triggers auto layout. editMode must be set before rebuildGrid, because setupAddButton and
 * bindItem both branch on it.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland.war.layout.LayoutSlot;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.LinkedList;

public class FormationChooseDialog extends BaseDialog
{
    // Item height scaled from a 480-pixel reference screen
    private static final int ITEM_SIZE = (int) (GraphicsContext.getViewportHeight() * 110 / 480.0F);

    /**
     * Pool of slot views reused across rebuilds. It only grows, so views past the current count
     * stay unused.
     */
    private LinkedList<FormationItemView> itemViews = new LinkedList<FormationItemView>();
    /**
     * A single view that serves as either the add-slot or the auto-layout button; setupAddButton
     * restyles it on every rebuild.
     */
    private FormationItemView addButton;
    private TableLayout contentHost;

    private boolean editMode;
    /**
     * Layout handed in under "u_lay" in save mode; LoadFormationClickListener passes it on as
     * "lay".
     */
    Integer[] savedLayout;

    public FormationChooseDialog(HandlerActivity activity)
    {
        super(activity, R.layout.war_formation_choose);

        setWidthRatioFixedHeight(0.6f);
        contentHost = (TableLayout) findViewById(R.id.contentHost);
        addButton = new FormationItemView(activity);
        addButton.setBackgroundResource(R.drawable.formation_button);
    }

    private void setupAddButton()
    {
        if (editMode)
        {
            addButton.getNameView().setText(R.string.increase);
            addButton.getImageView().setImageResource(R.drawable.formation_add);
            addButton.setOnClickListener(new FormationAddClickListener(this));
        }
        else
        {
            addButton.getNameView().setText(R.string.layout_auto);
            addButton.getImageView().setImageResource(R.drawable.formation_auto);
            addButton.setOnClickListener(new AutoLayoutClickListener(this));
        }
    }

    /**
     * Resets colour, filter, enabled state and listener first, because a pooled view may still
     * carry an earlier bind or mode. A slot whose layout array has one element or fewer shows the
     * new-layout label instead of its key.
     */
    private void bindItem(int i, FormationItemView view)
    {
        LayoutSlot formation = CityLayoutConfig.instance.getSlots()[i];
        view.setBackgroundResource(R.drawable.formation_button);
        view.setEnabled(true);
        view.setOnClickListener(null);
        view.setClickable(false);

        TextView nameView = view.getNameView();
        nameView.setTextColor(UiUtils.getColor(R.color.text_dark_brown));
        nameView.setText(formation.slotLayout.length > 1 ? formation.slotKey : UiUtils.getString(R.string.layout_new));

        ImageView imageView = view.getImageView();
        imageView.setImageResource(R.drawable.formation_load);
        imageView.setColorFilter(null);

        if (editMode)
        {
            view.setClickable(true);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new LoadFormationClickListener(this, i));
        }
        else
        {
            // In load mode, a slot with no type is disabled and grayed out.
            if (!CityLayoutConfig.instance.hasTypeInSlot(i))
            {
                view.setEnabled(false);
                nameView.setTextColor(UiUtils.getColor(R.color.text_gray));
                imageView.setColorFilter(UiUtils.getGrayscaleFilter());
            }
            else
            {
                view.setClickable(true);
                view.setOnClickListener(new SelectFormationClickListener(this, formation));
            }

        }
    }

    final void rebuildGrid()
    {
        // Empties each old row before dropping the rows, because pooled item views and addButton
        // are still children there, and Android refuses to add a view that already has a parent.
        for (int i = 0; i < contentHost.getChildCount(); i++)
        {
            TableRow row = (TableRow) contentHost.getChildAt(i);
            if (row != null)
                row.removeAllViews();
        }
        contentHost.removeAllViews();

        setupAddButton();

        Context context = getContext();
        int count = DataManager.instance.getLayoutCount();
        int itemCount = itemViews.size();
        if (itemCount != count)
        {
            for (int i = 0; i < count - itemCount; i++)
                itemViews.add(new FormationItemView(context));
        }

        // Uses one row per four slots, plus one, so the last row has room for the extra button.
        // For example, 5 slots give 2 rows, with items 0–3 in row 0 and item 4 in row 1. With 4
        // slots, row 1 holds only the button.
        TableRow[] tableRows = new TableRow[count / 4 + 1];
        for (int i = 0; i < tableRows.length; i++)
        {
            tableRows[i] = new TableRow(context);
            contentHost.addView(tableRows[i]);
        }

        // A width of 100 with weight 1 makes every cell share the row width evenly.
        TableRow.LayoutParams params = new TableRow.LayoutParams(100, ITEM_SIZE, 1.0f);
        params.leftMargin = 2;
        params.rightMargin = 2;

        for (int i = 0; i < count; i++)
        {
            bindItem(i, itemViews.get(i));
            tableRows[i / 4].addView(itemViews.get(i), params);
        }

        TableRow lastRow = tableRows[tableRows.length - 1];
        if (editMode)
        {
            // At GameConfig.maxLayoutCount no add button is placed, so the last row may be all
            // padding.
            if (count < GameConfig.maxLayoutCount)
                lastRow.addView(addButton, params);
        }
        else
        {
            lastRow.addView(addButton, params);
        }

        // Pads the last row to four cells with empty FrameLayouts so its cells match full rows.
        // For example, item 4 plus the button leaves 2 cells, so 2 fillers are added.
        itemCount = lastRow.getChildCount();
        for (int i = 0; i < 4 - itemCount; i++)
            lastRow.addView(new FrameLayout(context), params);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The mode defaults to save when no "status" value is available. savedLayout is only
        // replaced in save mode.
        editMode = HandlerActivity.takeBoolean("status", true);
        if (editMode)
            savedLayout = (Integer[]) HandlerActivity.takeValue("u_lay");
        setTitle2(editMode ? R.string.layout_save : R.string.layout_load);

        rebuildGrid();
    }
}
