/*
 * Lays out two equipment items side by side for comparison. Each side shows the item's display
 * name, its item description joined to its ability description as HTML, and optionally a mojo
 * cost. The constructor inflates the layout and caches the six text views, and bind then fills the
 * left column from the first id and the right column from the second. The showMojo flag is fixed
 * at construction and decides whether the cost views are filled at all.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.war.AbilityInfo;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class EquipCompareToast extends LinearLayout
{
    private boolean showMojo;
    
    private TextView leftNameView;
    private TextView leftStatsView;
    private TextView leftMojoView;

    private TextView rightNameView;
    private TextView rightStatsView;
    private TextView rightMojoView;

    public EquipCompareToast(Context context, boolean showMojo)
    {
        super(context);
        this.showMojo = showMojo;
        initViews(context);
    }

	private String getDesc(int resid)
    {
		// Yields null when the war config has no entry for the id. Any entry that is found must be
		// an AbilityInfo, or the cast throws.
		AbilityInfo info = (AbilityInfo) WarConfigManager.instance.getEntry(resid);
		return info == null ? null : ItemConfigs.INSTANCE.getDescription(resid) + "<br/>" + info.getAbilityDescription(); 
	}
	
    private void initViews(Context context)
    {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.equip_compare_toast, this);
        setBackgroundResource(R.drawable.warrior_toast_bk);

        // The ids pair up by column: even ids (item0, item2, item4) are the left name, stats and
        // mojo views, and odd ids are the right ones.
        leftNameView = (TextView) findViewById(R.id.item0);
        rightNameView = (TextView) findViewById(R.id.item1);
        leftStatsView = (TextView) findViewById(R.id.item2);
        rightStatsView = (TextView) findViewById(R.id.item3);
        leftMojoView = (TextView) findViewById(R.id.item4);
        rightMojoView = (TextView) findViewById(R.id.item5);
    }
    
	private void setMojoCost(TextView view, int resid)
    {
		int mojo = ItemMiscManager.instance.getItemValue(resid);
		// Puts an inline mojo icon tag before the number and renders the result as HTML, so a
		// value of 40 shows the icon followed by 40.
		view.setText(UiUtils.toHtml(UiUtils.toImageTagSimple(R.drawable.mojo) + Integer.toString(mojo)));
	}
	
    public void bind(int leftEquip, int rightEquip)
    {
        leftNameView.setText(ItemConfigs.getItemDisplayName(leftEquip));
        leftStatsView.setText(UiUtils.toHtml(getDesc(leftEquip)));
        // When showMojo is false the mojo views are left untouched and keep whatever the layout
        // gave them.
        if (showMojo)
            setMojoCost(leftMojoView, leftEquip);
        rightNameView.setText(ItemConfigs.getItemDisplayName(rightEquip));
        rightStatsView.setText(UiUtils.toHtml(getDesc(rightEquip)));
        if (showMojo)
            setMojoCost(rightMojoView, rightEquip);
    }
}
