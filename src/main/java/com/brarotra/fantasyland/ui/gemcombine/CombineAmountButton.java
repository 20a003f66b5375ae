/*
 * Pulse button showing a plus or minus image sized from the item size, whose enabled state both
 * swaps its texture and gates hit-testing.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.PulseButton;

class CombineAmountButton extends PulseButton
{
	private boolean plus;

	final GemCombineUI owner;

	public CombineAmountButton(GemCombineUI owner, boolean plus)
	{
		this.owner = owner;
		this.plus = plus;
		setImage(plus ? R.array.altas9_btn_plus0 : R.array.altas9_btn_reduce0, MyItemUI.itemSize * 0.6f);
		setEnabled2(true);
	}

	@Override
	public boolean contains(float x, float y)
	{
		// A disabled button reports no hit, so taps pass through to whatever is checked next.
		return enabled3 && super.contains(x, y);
	}

	private boolean enabled3;

	public void setEnabled2(boolean enabled)
	{
		enabled3 = enabled;
		// The 0 textures give the enabled look and the 1 textures the disabled one.
		if (enabled)
			setTexture(plus ? R.array.altas9_btn_plus0 : R.array.altas9_btn_reduce0);
		else
			setTexture(plus ? R.array.altas9_btn_plus1 : R.array.altas9_btn_reduce1);
	}
}
