/*
 * Builds and draws a hero level strip: a gray bordered frame, a level icon with a numeric badge
 * over it, and an optional red experience bar. The constructor lays out every piece from the given
 * box, and draw paints them in a fixed order with one alpha.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.processui.ProcessCounterUI;
import com.brarotra.fantasyland.ui.processui.ProcessUI.ProcessType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UIGroup;
import com.brarotra.framework.ui.UIImage;
import com.brarotra.ndk.graphics.CenterAlignedNumberText;

import javax.microedition.khronos.opengles.GL10;

class HeroLevelBar
{
	final HeroPanelBase base;
	
	private UIImage borderView;
	private UIImage levelIcon;
	private UIGroup badge;
	private ProcessCounterUI progressBar;
	
	public HeroLevelBar(HeroPanelBase base, float x, float y, float width, float height, int level, int curExp, int totalExp)
	{
		this.base = base;
		
		float centerY = y + height / 2;
		
		borderView = new UIImage();
		borderView.setTexture(R.array.altas9_gray_border_9, width, height);
		borderView.setPosition(x + width / 2, centerY);
		
		levelIcon = new UIImage();
		levelIcon.setTextureByHeight(R.array.altas9_lv, height * 1.6F);
		levelIcon.setPosition(x + levelIcon.getWidth() * 0.6F, y + levelIcon.getHeight() * 0.2F);
		
		// The bar is made only when experience is known (curExp not -1) and totalExp is non-zero.
		// Otherwise progressBar stays null and draw skips it.
		if (curExp != -1 && totalExp != 0)
		{
			// The icon takes up the start of the strip, so the bar fills only the remaining width,
			// placed just after the icon.
			width -= levelIcon.getWidth();
			progressBar = new ProcessCounterUI(ProcessType.Left, R.array.altas6_processback, R.array.altas6_process_red, width, height * 0.85F);
			progressBar.setPosition(x + levelIcon.getWidth() + width / 2, centerY);
			progressBar.setRange(curExp, totalExp);
		}
		
		// Digit sizes scale with the strip height; for height 20 the glyphs are 13 by 18, spaced
		// 10 apart.
		int w = (int) (0.65F * height);
		int h = (int) (0.9F * height);
		int xInterval = (int) (0.53F * height);
		CenterAlignedNumberText number = new CenterAlignedNumberText(2);
		number.setFont(CityScreen.numberAtlas.getMesh(), w, h, xInterval);
		badge = new UIGroup();
		badge.setNumberText(number);
		badge.setPosition(levelIcon.getX(), levelIcon.getY());
		badge.setColor(UiUtils.colorDarkBrown[0], UiUtils.colorDarkBrown[1], UiUtils.colorDarkBrown[2], 1);
		// The badge shows level + 1, so level 0 displays as 1.
		badge.setNumber(level + 1);
	}
	
	public void draw(GL10 gl, float alpha)
	{
		borderView.draw(gl, alpha);
		levelIcon.draw(gl, alpha);
		badge.draw(gl, alpha);
		// The bar is drawn last, on top of the border, icon and badge.
		if (progressBar != null)
			progressBar.draw(gl, alpha);
	}
}
