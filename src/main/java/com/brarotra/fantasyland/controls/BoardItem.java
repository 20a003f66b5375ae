/*
 * A grid cell that shows one ItemDescriptor: icon, title, description, price panel and lock or
 * warning state. bind and bindData store the descriptor. A descriptor with extraText goes through
 * showWarning, which disables clicks, and any other goes through updateView, which sets prices,
 * the bonus badges and click and touch listeners. A null descriptor hides the cell. The same view
 * can be bound again, and each path resets the widgets it touches.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class BoardItem extends RelativeLayout implements GridCell
{
    private LinearLayout bonusPanel;
    private ImageView iconImage;
    private ImageView lockedIcon;
    private ImageView eyeIcon;
    private TextView titleText;
    private TextView descriptionText;
    private BoardItemBadge populationView;
    private BoardItemBadge hpView;
    private TextView warningText;
    private TextView iconDesc;
    private RewardItemLayout pricePanel;

    /**
     * The descriptor from the last bind, or null. fireClick and getType read it.
     */
    ItemDescriptor data;

    public BoardItem(final Context context)
    {
        super(context);
        init(context);
    }

    public BoardItem(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Finds every child once after inflating, so the other methods can use the fields directly.
     */
    private void init(final Context context)
    {
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.board_item, this);
        bonusPanel = (LinearLayout)findViewById(R.id.bonus_panel);
        titleText = (TextView)findViewById(R.id.title);
        iconImage = (ImageView)findViewById(R.id.icon);
        eyeIcon = (ImageView)findViewById(R.id.eye);
        lockedIcon = (ImageView)findViewById(R.id.locked);
        descriptionText = (TextView)findViewById(R.id.description);
        populationView = new BoardItemBadge(this, R.id.population_view, R.id.population_count);
        hpView = new BoardItemBadge(this, R.id.hp_view, R.id.hp_count);
        warningText = (TextView)findViewById(R.id.warning_info);
        iconDesc = (TextView)findViewById(R.id.icon_des);
        pricePanel = (RewardItemLayout)findViewById(R.id.price_panel);
        setClickable(true);
    }

    /**
     * Shows the warning text with the lock icon and hides prices and bonuses. It clears the
     * descriptor's onClick and the view's click listener, so fireClick does nothing for this cell.
     */
    private void showWarning(final String warning)
    {
        pricePanel.setVisibility(View.GONE);
        warningText.setText(warning);
        warningText.setVisibility(View.VISIBLE);
        lockedIcon.setVisibility(View.VISIBLE);
        bonusPanel.setVisibility(View.GONE);
        if (null != data)
        {
            data.onClick = null;
        }
        setBackgroundResource(R.drawable.button_board_2);
        setOnClickListener(null);
    }

    /**
     * Requires data to be non-null, which bindData guarantees. It resets the lock icon, background
     * and click listener that showWarning may have changed in an earlier bind.
     */
    private void updateView()
    {
        // A locked item shows the not-for-sale text and keeps the price panel INVISIBLE rather
        // than GONE, so the layout space stays reserved.
        if (data.isLocked())
        {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(R.string.not_for_sale);
            pricePanel.setVisibility(View.INVISIBLE);
        }
        else
        {
            warningText.setVisibility(View.GONE);
            if (null != data.config)
            {
                pricePanel.setRewards(data.config.toIntArray());
                pricePanel.setVisibility(View.VISIBLE);
            }
            else
            {
                pricePanel.setVisibility(View.INVISIBLE);
            }
        }

        lockedIcon.setVisibility(View.GONE);
        // The bonus badges show only for items that are not enabled. The population badge shows
        // the level value of the type at this descriptor's index, and the hp badge shows hp from
        // the type's config. A type without a config throws NullPointerException.
        if (!data.enabled)
        {
            boolean isBuilding = data.type.isBuilding();
            ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(data.type);
            int buildingMojo = ItemConfigs.INSTANCE.getLevelValue(data.type, data.index);
            populationView.showValue(buildingMojo, isBuilding);
            hpView.showValue(config.hp, isBuilding);

            bonusPanel.setVisibility(View.VISIBLE);
        }
        else
        {
            bonusPanel.setVisibility(View.GONE);
        }

        if (null != data.title)
        {
            iconDesc.setText(data.title);
            iconDesc.setVisibility(View.VISIBLE);
        }
        else
        {
            iconDesc.setVisibility(View.GONE);
        }

        this.setBackgroundResource(R.drawable.button_board);
        this.setOnClickListener(new BoardItemClick(this));

        // The touch listener is set only when the descriptor has a touch callback.
        if (null != data.touchCallback)
        {
            this.setOnTouchListener(new BoardItemTouchListener(this));
        }
    }

    public void disable()
    {
        setClickable(false);
    }

    /**
     * The level argument is not read. The eye icon is shown only on the updateView path, and only
     * when the descriptor has a long-click action.
     */
    public void bindData(final ItemDescriptor data, int level)
    {
        this.data = data;
        if (null != data)
        {
            iconImage.setImageBitmap(data.icon);
            titleText.setText(UiUtils.toHtml(data.name));
            descriptionText.setText(UiUtils.toHtml(data.description));
            findViewById(R.id.info).setVisibility(data.highlighted ? View.VISIBLE : View.GONE);
            if (null != data.extraText)
            {
                showWarning(data.extraText);
                eyeIcon.setVisibility(View.GONE);
            }
            else
            {
                updateView();
                if (null != data.onLongClick)
                {
                    eyeIcon.setVisibility(View.VISIBLE);
                    eyeIcon.setOnClickListener(new BoardItemClickListener(this, data));
                }
                else
                {
                    eyeIcon.setVisibility(View.GONE);
                }
            }

            setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps an empty cell's space in the grid.
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * data must be an ItemDescriptor or null, otherwise the cast throws ClassCastException. The
     * index is passed on as the level argument.
     */
    @Override
    public void bind(Object data, int index)
    {
        bindData((ItemDescriptor)data, index);
    }

    /**
     * Does nothing before a bind, or after showWarning has cleared onClick.
     */
    public void fireClick()
    {
        if (null != data && null != data.onClick)
        {
            data.onClick.onItemAction(data.type, data.index);
        }
    }

    public GlobalType getType()
    {
        return (null != data) ? data.type : null;
    }
}
