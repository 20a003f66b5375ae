/*
 * A bar of resource counts read from DataManager.instance. The constructors inflate resources_bar,
 * hide the bone icon and text when bone is disabled, and then call refresh, so
 * DataManager.instance must be ready before the bar is created. refresh reads each value, and
 * setValues writes them into the text views, looking each view up by id on every call.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

public class ResourcesBar extends LinearLayout
{
    public ResourcesBar(Context context)
    {
        super(context);
        initViews(context);
    }

    public ResourcesBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public void refresh()
    {
        // The arguments must follow the order that setValues declares; swapping two getters would
        // put values in the wrong fields without any error.
        setValues(
                        DataManager.instance.getBone(),
                        DataManager.instance.getStone(),
                        DataManager.instance.getGold(),
                        DataManager.instance.getCrystal(),
                        DataManager.instance.getCoupon(),
                        DataManager.instance.getMojo(),
                        DataManager.instance.getPopulation(),
                        DataManager.instance.getMaxPopulation());
    }

    public void setValues(
                    int boneValue,
                    int stoneValue,
                    int goldValue,
                    int crystalValue,
                    int couponValue,
                    int mojoValue,
                    int currentPopulation,
                    int maxPopulation)
    {
        // The bone text is written only when bone is enabled, which matches initViews hiding it
        // otherwise.
        if (DataManager.instance.isBoneEnabled())
        {
            TextView boneText = (TextView)findViewById(R.id.bone_text);
            boneText.setText(Integer.toString(boneValue));
        }

        TextView stoneText = (TextView)findViewById(R.id.stone_text);
        stoneText.setText(Integer.toString(stoneValue));

        TextView goldText = (TextView)findViewById(R.id.gold_text);
        goldText.setText(Integer.toString(goldValue));

        TextView crystalText = (TextView)findViewById(R.id.crystal_text);
        crystalText.setText(Integer.toString(crystalValue));

        TextView couponText = (TextView)findViewById(R.id.coupon_text);
        couponText.setText(Integer.toString(couponValue));

        TextView mojoText = (TextView)findViewById(R.id.mojo_text);
        mojoText.setText(Integer.toString(mojoValue));

        TextView populationText = (TextView)findViewById(R.id.population_text);
        // The left operand is a String, so '/' is appended as a character rather than added as a
        // number; 12 and 20 give 12/20.
        populationText.setText(Integer.toString(currentPopulation) + '/' + maxPopulation);
    }

    protected void initViews(Context context)
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.resources_bar, this);

        setBackgroundResource(R.drawable.resbar);

        // Hide the bone resource when it is not enabled
        if (!DataManager.instance.isBoneEnabled())
        {
            findViewById(R.id.bone_image).setVisibility(View.GONE);
            findViewById(R.id.bone_text).setVisibility(View.GONE);
        }

        // Runs after the bone views are hidden, so the bar shows current values as soon as it is
        // built.
        refresh();
    }
}
