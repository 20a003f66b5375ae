/*
 * A clickable tile that shows a reward's icon, an "x" followed by its level, and a duration in
 * whole hours taken from its count; clicks are handled by a ProductTimeClick that holds this item.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

public class ProductTimeItem extends LinearLayout
{
    private TextView nameText;
    private ImageView iconView;
    private TextView timeText;

    RewardButtonInfo data;

    public ProductTimeItem(Context context)
    {
        super(context);
        initViews(context);
    }

    public ProductTimeItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.product_time, this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.button_board);


        nameText = (TextView)findViewById(R.id.product_text);
        iconView = (ImageView)findViewById(R.id.product_image);
        timeText = (TextView)findViewById(R.id.time_text);

        setOnClickListener(new ProductTimeClick(this));
    }

    public void setData(RewardButtonInfo data)
    {
        this.data = data;
        iconView.setImageBitmap(RewardItemLayout.getRewardBitmap(data.type.getId()));
        nameText.setText("x" + data.level);

        // count is divided by 3600 and truncated, e.g. 7200 gives 2 and 5399 gives 1; a value of
        // 10 hours or less gets a leading space before the number.
        int hours = data.count / 3600;
        String timeString = hours + getResources().getString(R.string.hour);
        if (hours <= 10)
            timeString = " " + timeString;

        timeText.setText(timeString);
    }
}
