/*
 * Shows a warrior's details as a toast. A warrior whose config id lies between civilian and
 * firetrap, inclusive, gets a text toast with its description; any other warrior gets this view,
 * with its table filled from the warrior, shown centered.
 */
package com.brarotra.fantasyland.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.dialog.war.WarriorDataTableLayout;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

public class WarriorDataToast extends LinearLayout
{
	public WarriorDataToast(Context context)
	{
		super(context);
		initView(context);
	}

	private WarriorDataTableLayout table;

	private void initView(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.warriordata_toast, this);
		setOrientation(VERTICAL);
		setClickable(false);

		table = (WarriorDataTableLayout) findViewById(R.id.warrior_table);
		table.setBackgroundResource(R.drawable.trans_yellow);
	}

	public static void showWarriorToast(Context context, Warrior w)
	{
		if (w == null)
			return;

		int warriorType = w.getConfigId();
		// Any id between the two bounds takes the text path, not only the civilian types.
		if (warriorType >= GlobalType.civilian.getId() && warriorType <= GlobalType.firetrap.getId())
		{
			StringBuilder sb = new StringBuilder();
			sb.append(ItemConfigs.INSTANCE.getDescription(warriorType));
			// Only the two civilian types add a life line, showing max HP truncated to an integer
			// and wrapped in dark red.
			if (warriorType == GlobalType.civilian.getId() || warriorType == GlobalType.civilian2.getId())
			{
				sb.append(com.brarotra.framework.ui.UiUtils.getString(R.string.life));
				sb.append(": ");
				sb.append(UiUtils.wrapDarkRed(Integer.toString((int) w.getMaxHp())));
			}
			UiUtils.showTextToast(com.brarotra.framework.ui.UiUtils.toHtml(sb.toString()), false);
		}
		else
		{
			WarriorDataToast toast = new WarriorDataToast(context);
			toast.setWarrior(w);
			UiUtils.showCenteredViewToast(toast, true, 0.01f, false);
		}
	}

	private void setWarrior(Warrior w)
	{
		table.setWarrior(w);
	}
}
