/*
 * Grid cell for one formation slot. It inflates war_formation_item into itself, stacks the
 * children vertically, and exposes the name text and image so FormationChooseDialog can restyle
 * the same cell on each bind.
 */
package com.brarotra.fantasyland.dialog.war;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland_cn.uc.R;

public class FormationItemView extends LinearLayout
{
    private TextView nameView;
    private ImageView imageView;

    public FormationItemView(Context context)
    {
        super(context);
        init(context);
    }

    public FormationItemView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Both constructors call this, so cells built in code and from XML get the same children; the
     * view lookups must follow the inflate.
     */
    protected void init(Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.war_formation_item, this);
        setOrientation(VERTICAL);
        nameView = (TextView) findViewById(R.id.name_text);
        imageView = (ImageView) findViewById(R.id.image_view);
    }

    public ImageView getImageView()
    {
        return imageView;
    }

    public TextView getNameView()
    {
        return nameView;
    }
}
