/*
 * A two-choice row made of a set_on and a set_off MyToggleButton linked into one group, plus label
 * views whose clicks go to listener objects that hold the matching button.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brarotra.fantasyland_cn.uc.R;

public class RadioGroupItem extends LinearLayout
{
    public RadioGroupItem(Context context)
    {
        super(context);
        initViews(context);
    }

    public RadioGroupItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.radiobutton_item, this);
    }

    public void bind(OnClickListener onSetOn, OnClickListener onSetOff, boolean isOn)
    {
        MyToggleButton setOnButton = (MyToggleButton)findViewById(R.id.set_on);
        MyToggleButton setOffButton = (MyToggleButton)findViewById(R.id.set_off);

        // The listeners are attached before the first performClick, so the matching onSetOn or
        // onSetOff runs during bind itself, provided that button is not already checked.
        setOnButton.setOnClickListener(onSetOn);
        setOffButton.setOnClickListener(onSetOff);
        MyToggleButton.linkGroup(new MyToggleButton[] { setOnButton, setOffButton });
        if (isOn)
            setOnButton.performClick();
        else
            setOffButton.performClick();

        findViewById(R.id.seton_text).setOnClickListener(new RadioItemClick(this, setOnButton));

        findViewById(R.id.setoff_text).setOnClickListener(new RadioItemClickAlt(this, setOffButton));
    }
}
