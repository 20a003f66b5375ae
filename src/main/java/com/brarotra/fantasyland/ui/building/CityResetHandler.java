/*
 * Release callback for CityPanel's reset-dialog button. It opens a confirmation with the
 * move_reset text, whose confirm action posts Reset, and re-enables the buttons without waiting
 * for the answer.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CityResetHandler implements DragCallback
{
	final CityPanel parent;
	
	CityResetHandler(CityPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		ErrorDialogs.showResConfirm(R.string.move_reset, new CityResetConfirmHandler(this));
		parent.buttonList.enableAll();
	}
}
