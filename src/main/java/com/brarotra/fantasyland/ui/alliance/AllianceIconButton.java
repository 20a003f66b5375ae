/*
 * A disabled button that shows a progress-bar icon, whose value is built from an index and a
 * level.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.ui.building.ProgressBarItem;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.buttons.Button;

public class AllianceIconButton extends Button
{
	private ProgressBarItem icon;
	private int index = 0;
	private int level = 0;

	public AllianceIconButton(int length)
	{
		int size = GraphicsContext.scaleWidth(0.2f);
		setImage(0, size, size * 0.15f);
		icon = new ProgressBarItem(12, R.array.altas12_ship_pop, 0, 0, size * 0.8f);
		icon.setPosition(0, 0);
		applyIndex(0);
		addChild(icon);
		setEnabled(false);
	}

	private void applyIndex(int index)
	{
		// Skips the update when the index is unchanged. Since index starts at 0, the constructor's
		// applyIndex(0) does not call setValue.
		if (index != this.index)
		{
			this.index = index;
			icon.setValue(this.index, level);
		}
	}

	public void setIndex(int index)
	{
		// A negative index is ignored and the current index is kept.
		if (index >= 0)
			applyIndex(index);
	}

	public void setLevel(int level)
	{
		this.level = level;
		icon.setValue(this.index, this.level);
	}
}
