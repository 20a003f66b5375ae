/*
 * Lays out the cost strip under the selected slot: a crystal icon, a numeric cost label and the
 * combine button, from left to right. setRequirement stores the gem cost that CombineClickListener
 * sends with the synthesis request, and colours the label by whether the player owns enough gems.
 */
package com.brarotra.fantasyland.ui.gemcombine;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.TextButton;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;

class CombineCostPanel extends UIImage
{
	/**
	 * Digit cells scale from the item size; for an itemSize of 100 these are 24, 33 and 22 pixels
	 * after truncation.
	 */
	private int slotSize = (int) (MyItemUI.itemSize * 0.24f);
	private int slotWidth = (int) (slotSize * 1.4f);
	private int slotHeight = (int) (slotSize * 0.95f);

	int requiredGems;

	private UIGroup costLabel = new UIGroup();
	TextButton combineButton;

	final GemCombineUI owner;

	public CombineCostPanel(GemCombineUI owner, float width, float height, float centerX, float centerY)
	{
		this.owner = owner;
		setTexture(R.array.altas9_trans_black_9, width, height);
		setPosition(centerX, centerY);

		float left = -width * 0.4f;

		UIImage crystal = new UIImage();
		crystal.setTexture(R.array.altas1_crystal, 0.5f * height);
		crystal.setPosition(left, 0);
		addChild(crystal);

		float x = left + crystal.getWidth() * 1.1f;
		costLabel = new UIGroup();
		costLabel.setNumberText(UiUtils.createTextGraphic(CityScreen.numberAtlas1.getMesh(), slotSize, slotWidth, slotHeight, 10, true, false));
		costLabel.setPosition(x, -slotWidth / 2);
		addChild(costLabel);

		combineButton = new TextButton(R.string.systext_combine, MyItemUI.itemSize * 0.65f);
		combineButton.setPosition(x + slotSize * 9.5f, 0);
		combineButton.setReleaseListener(new CombineClickListener(this));
		// The button starts disabled and joins the owner's button group, which must already exist
		// when this constructor runs.
		combineButton.setEnabled(false);
		owner.buttonGroup.add(combineButton);
		addChild(combineButton);
	}

	public void setRequirement(int amount)
	{
		requiredGems = amount;
		costLabel.setNumber(amount);
		// Owning exactly the amount counts as enough, so 8 gems against a cost of 8 shows green
		// and 7 shows red.
		if (DataManager.instance.getGemCount() >= amount)
			costLabel.setColor(0, 1, 0, 1);
		else
			costLabel.setColor(1, 0, 0, 1);
	}
}
