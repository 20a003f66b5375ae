/*
 * Player info panel sized to 28% of the viewport width, showing a photo frame plus chip, win and
 * score rows, each an icon with a right-aligned number. Layout constants are fractions of the
 * panel's own width and height and are applied once in buildLayout. setValues fills the photo, VIP
 * border and numbers, while setChipCount refreshes only the chips. When built with a cooldown, the
 * ring is kept outside the child tree: update moves it onto the photo frame each frame, and draw
 * paints it only between the first setProgress and the next reset.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.ui.UserIconHelper;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.processui.ProcessUI;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.graphics.text.SpriteSheet;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.RightAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

public class BetPanel extends UIImage
{
	/**
	 * Evaluated once when the class loads, so every panel uses the viewport width seen at that
	 * moment.
	 */
	private static float panelScale = GraphicsContext.getViewportWidth() * 0.28f; 
	
	private static final SpriteSheet numberFont = new SpriteSheet(R.array.altas10_number, 11);

	private static float barX = -0.296f;
	private static float barY = -0.06f;
	private static float cooldownSize = 0.501f;
	private static float labelX = -0.02f;
	private static float numberX = 0.46f;
	private static float rowY = -0.28f;
	private static float zeroY = 0.0f;
	private static float rowSpacing = 0.26f;
	private static float iconSize = 0.2f;
	
	private UIImage frame;
	private UIImage vipFrame;
	private ProcessUI cooldown;
	
	private UIGroup chipNumber;
	private UIGroup winNumber;
	private UIGroup scoreNumber;
	
	private UIImage chipIcon;
	private UIImage winIcon;
	private UIImage scoreIcon;
	
	private boolean counting = false;
	
	public BetPanel(boolean enableCooldown, boolean isGamer)
	{
		setTextureByWidth(R.array.altas10_user_bk, panelScale);
		buildLayout(enableCooldown, isGamer);
	}
	
	private void buildLayout(boolean enableCooldown, boolean isGamer)
	{
		float width = getWidth();
		float height = getHeight();
		
		frame = new UIImage();
		addChild(frame);
		frame.setPosition(barX * width, barY * height);
		
		// Digit height is 80% of the icon height; for a 100-pixel-high panel that is (int)(0.2 *
		// 100 * 0.8) = 16, and each number is then offset by half of it (8) from its icon's row y.
		int numberHeight = (int)(iconSize * height * 0.8f);
		int numberWidth = (int)(numberHeight * CityScreen.numberAtlas1.getAspectRatio());
		chipNumber = new UIGroup();
		// The chip count gets 8 digit slots, while the win and score rows get 6.
		RightAlignedNumberText numberText = new RightAlignedNumberText(8);
		numberText.initiate(numberFont.getMesh(), numberWidth, numberHeight, numberWidth);
		chipNumber.setText(numberText);
		addChild(chipNumber);
		chipNumber.setPosition(width * numberX, height * rowY - numberHeight / 2);
		
		chipIcon = new UIImage();
		chipIcon.setTextureByHeight(isGamer ? R.array.altas10_chip_icon : R.array.altas10_chip_act_icon, height * iconSize);
		addChild(chipIcon);
		chipIcon.setPosition(width * labelX, height * rowY);
		
		winNumber = new UIGroup();
		numberText = new RightAlignedNumberText(6);
		numberText.initiate(numberFont.getMesh(), numberWidth, numberHeight, numberWidth);
		winNumber.setText(numberText);
		addChild(winNumber);
		winNumber.setPosition(width * numberX, height * zeroY - numberHeight / 2);
		
		winIcon = new UIImage();
		winIcon.setTextureByHeight(R.array.altas10_win_icon, height * iconSize);
		addChild(winIcon);
		winIcon.setPosition(width * labelX, height * zeroY);
		
		scoreNumber = new UIGroup();
		numberText = new RightAlignedNumberText(6);
		numberText.initiate(numberFont.getMesh(), numberWidth, numberHeight, numberWidth);
		scoreNumber.setText(numberText);
		addChild(scoreNumber);
		scoreNumber.setPosition(width * numberX, height * rowSpacing - numberHeight / 2);
		
		scoreIcon = new UIImage();
		scoreIcon.setTextureByHeight(R.array.altas10_score_icon, height * iconSize);
		addChild(scoreIcon);
		scoreIcon.setPosition(width * labelX, height * rowSpacing);
		
		// The ring is square at cooldownSize of the panel height, the same height setValues gives
		// the photo, and it is not added as a child.
		if (enableCooldown)
			cooldown = new ProcessUI(ProcessUI.ProcessType.Down, 0, R.array.altas10_cooldown, height * cooldownSize, height * cooldownSize);
	}
	
	@Override
	public void update(float x, float y, float stride) 
	{
		super.update(x, y, stride);
		
		// keep the cooldown overlay on top of the photo frame
		if (cooldown != null)
			cooldown.setPosition(frame.getX(), frame.getY());
	}
	
	public void setValues(String name, int photo, int chip, int win, float score, boolean isVIP)
	{	
		int photoId = UserIconHelper.getIconId(photo);
		frame.setTextureByHeight(photoId, getHeight() * cooldownSize);
		
		if (isVIP)
		{
			// The VIP border is created only once and attached to the frame so it follows the
			// photo; a later non-VIP call detaches it and drops the reference.
			if (vipFrame == null)
			{
				vipFrame = new UIImage();
				vipFrame.setImage(R.array.altas6_vip_frame, frame.getWidth(), frame.getHeight());
				frame.addChild(vipFrame);
			}
		}
		else if (vipFrame != null)
		{
			vipFrame.detach();
			vipFrame = null;
		}
		
		chipNumber.setNumber(chip);
		winNumber.setNumber(win);
		// The float parser is set again before every score update because score is the only float
		// value on the panel.
		scoreNumber.getText().setFloatParser(':', 0);
		scoreNumber.setNumber(score);
	}
	
	@Override
	public void draw(GL10 gl, float elapsedTime)
	{
		super.draw(gl, elapsedTime);
		
		if (counting && cooldown != null)
			cooldown.draw(gl, elapsedTime);
	}
	
	public void setProgress(float value)
	{
		if (cooldown == null)
			return;
		
		// The first call after construction or reset starts counting and sets the ring's range
		// once; later calls only move its value.
		if (!counting)
		{
			counting = true;
			cooldown.setRange(1, 1);
		}
		cooldown.setValue(value);
	}
	
	public void setChipCount(int count)
	{
		chipNumber.setNumber(count);
	}
	
	public void reset()
	{
		// Hides the ring until the next setProgress, which sets its range again.
		counting = false;
	}
}
