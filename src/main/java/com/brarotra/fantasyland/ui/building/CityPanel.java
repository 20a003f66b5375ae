/*
 * City-editing overlay that builds seven buttons and positions them relative to the viewport and
 * to each other. Each button is wired to a handler class that is given this panel. The buttons are
 * registered in buttonList only in onEnter, and that is the list the handlers' enableAll calls act
 * on. updateBox and refresh keep the box counter in step with DataManager's box count, and
 * toggleState is shared with CityToggleHandler.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.ProgressPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.framework.ui.buttons.ToggleButton;

public class CityPanel extends CityScreen
{
	/**
	 * Read and flipped by CityToggleHandler: true means the next reset-button press calls
	 * resetView, false means it calls restoreView.
	 */
	boolean toggleState = true;
	
	private PulseButton upCityButton;
	private PulseButton resetButton;
	private PulseButton confirmButton;
	private PulseButton resetDialogButton;
	ToggleButton chargeButton;
	ToggleButton moveButton;
	private ProgressPanel boxPanel;

	public CityPanel()
	{
		float buttonWidth = getPanelWidth();
		upCityButton = addSimpleButton(R.array.altas1_upcity, 0.8f * buttonWidth, new CityDragHandler(this));
		upCityButton.setScale(1.2f);
		resetButton = addSimpleButton(R.array.altas1_reset, 0.8f * buttonWidth, new CityToggleHandler(this));
		resetButton.setScale(1.2f);
		
		confirmButton = addSimpleButton(R.array.altas1_confirm_button, buttonWidth, new CityCancelHandler(this));
		resetDialogButton = addSimpleButton(R.array.altas1_reset2, buttonWidth, new CityResetHandler(this));
		
		// The reset-dialog button starts disabled until setResetEnabled(true) is called.
		setResetEnabled(false);
		
		chargeButton = addNumberButton(R.array.altas1_charge, R.array.altas1_bk0, R.array.altas1_bk1, buttonWidth, new FetchModeListener(this));
		moveButton = addNumberButton(R.array.altas1_move, R.array.altas1_bk0, R.array.altas1_bk1, buttonWidth, new MoveModeListener(this));
		boxPanel = addPopupButton(R.array.altas1_box, buttonWidth, new OpenShrinkageListener(this));
		boxPanel.setScale(0.35f);
		// Applies the zero-count state right away; refresh later supplies the real count from
		// DataManager.
		updateBox(0);
		
		// relatedX1 and relatedY1 inset the reset button by 1.2 times its own size from the
		// viewport width and height, e.g. an 800x480 viewport with a 100x50 button gives 680 and
		// 420; the other rows reuse relatedY1.
		float relatedX1 = GraphicsContext.getViewportWidth() - 1.2f * resetButton.getWidth();
		float relatedY1 = GraphicsContext.getViewportHeight() - 1.2f * resetButton.getHeight();
		resetButton.setPosition(relatedX1, relatedY1);
		upCityButton.setPosition(relatedX1, resetButton.getY() - 1.2f * upCityButton.getHeight());
		
		confirmButton.setPosition(0.1f * confirmButton.getWidth(), relatedY1);
		resetDialogButton.setPosition(confirmButton.getX() + 1.1f * confirmButton.getWidth(), confirmButton.getY());
		
		// x is half the screen minus 1.1 button widths, so the charge button ends 0.1 width short
		// of the middle; move and box are placed on either side of it.
		chargeButton.setPosition(GraphicsContext.scaleWidth(0.5f) - 1.1f * chargeButton.getWidth(), relatedY1);
		chargeButton.setIconScale(1f);
		moveButton.setPosition(chargeButton.getX() + 1.2f * chargeButton.getWidth(), chargeButton.getY());
		moveButton.setIconScale(1f);
		boxPanel.setPosition(chargeButton.getX() - 1.2f * boxPanel.getWidth(), chargeButton.getY());
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		buttonList.addButton(confirmButton);
		buttonList.addButton(resetDialogButton);
		buttonList.addButton(upCityButton);
		buttonList.addButton(resetButton);
		buttonList.addButton(boxPanel);
		buttonList.addButton(chargeButton);
		buttonList.addButton(moveButton);
	}
	
	public void updateBox(int num)
	{
		boxPanel.setValue(num);

		// Visibility changes only on a transition: show when the count turns positive, and
		// fadeTo(0.5f) when it drops to zero while the panel is still enabled.
		boolean shouldShow = num > 0;
		if (shouldShow != boxPanel.isEnabled())
		{
			if (shouldShow)
				boxPanel.show();
			else
				boxPanel.fadeTo(0.5f);
		}
	}

	public void setMoveMode(boolean isMoveMode)
	{
		if (isMoveMode)
			moveButton.setSelected(true);
		else
			chargeButton.setSelected(true);
	}
	
	public void setResetEnabled(boolean isEnable)
	{
		if (resetDialogButton.isEnabled() != isEnable)
			resetDialogButton.setEnabled(isEnable);
	}

	@Override
	public void refresh()
	{
		updateBox(DataManager.instance.getBoxCount());
	}
}
