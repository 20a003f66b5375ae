/*
 * A grid cell for a promotion box that shows a struck-through original price, the new price, an
 * icon chosen by position, and a hint whose text, colour and background depend on the box status.
 * Binding null data hides the cell, and the GridCell bind forwards to the typed bind. The data and
 * position are kept in package-private fields, and clicks go to a PromoBoxClick built with this
 * view.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.grid.GridCell;
import com.brarotra.fantasyland.data.operation.NewPlayerBoxData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class PromoBoxView extends RelativeLayout implements GridCell
{
    int position;
    NewPlayerBoxData data;

    private ImageView iconView;
    private TextView oldPriceText;
    private TextView newPriceText;
    private TextView hintText;

    public PromoBoxView(Context context)
    {
        super(context);
        initViews(context);
    }

    public PromoBoxView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Positions 0 to 3 each map to their own promo_box drawable; any other value returns 0.
     */
    int drawableForPosition(int pos)
    {
        switch (pos)
        {
        case 0:
            return R.drawable.promo_box0;

        case 1:
            return R.drawable.promo_box1;

        case 2:
            return R.drawable.promo_box2;

        case 3:
            return R.drawable.promo_box3;

        default:
            return 0;
        }
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.promo_box, this);

        iconView = (ImageView)findViewById(R.id.icon);
        hintText = (TextView)findViewById(R.id.hint);
        oldPriceText = (TextView)findViewById(R.id.old_price);
        newPriceText = (TextView)findViewById(R.id.new_price);

        setOnClickListener(new PromoBoxClick(this));
    }

    public void bind(NewPlayerBoxData data, int position)
    {
        if (data != null)
        {
            String priceString = Integer.toString(data.originalPrice);
            SpannableString priceObject = new SpannableString(priceString);
            // The strike covers the whole price string, e.g. 300 shows with a line through all
            // three digits.
            priceObject.setSpan(new StrikethroughSpan(), 0, priceString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            oldPriceText.setText(priceObject);

            newPriceText.setText(Integer.toString(data.newPrice));

            // Locked shows the mojo cost hint in light brown. Unlocked hides the hint with
            // INVISIBLE, so its space is kept. Paid shows the paid text over a transparent board.
            switch (data.status)
            {
            case Locked:
                hintText.setVisibility(VISIBLE);
                hintText.setText(UiUtils.formatResource(R.string.need_pay_mojo, Integer.toString(data.mojo)));
                hintText.setTextColor(UiUtils.getColor(R.color.text_light_brown));
                setBackgroundResource(R.drawable.button_board);
                break;

            case Unlocked:
                hintText.setVisibility(INVISIBLE);
                setBackgroundResource(R.drawable.button_board);
                break;

            case Paid:
                hintText.setVisibility(VISIBLE);
                hintText.setText(R.string.paid);
                hintText.setTextColor(UiUtils.getColor(R.color.text_dark_purple));
                setBackgroundResource(R.drawable.button_board_transparent);
                break;
            }

            // The fields are updated only for non-null data, so after a null bind they still hold
            // the previous box.
            this.data = data;
            this.position = position;
            iconView.setImageResource(drawableForPosition(position));

            setVisibility(View.VISIBLE);
        }
        else
        {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object data, int state)
    {
        bind((NewPlayerBoxData)data, state);
    }
}
