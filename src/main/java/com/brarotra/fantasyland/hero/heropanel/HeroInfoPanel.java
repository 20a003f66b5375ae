/*
 * Draws a hero panel and overlays two Android TextViews on it: a rank label and a tappable
 * alliance label. Label work runs on the HandlerActivity task queue. scheduleRefresh queues a
 * RefreshEvent after 0.01 seconds, that event posts a RefreshRunnable, and the runnable rebuilds
 * both labels unless the panel has been released. A single tap inside the panel shows the visited
 * player's welcome toast when visiting a city, and otherwise shows where the hero is placed. A tap
 * on the alliance label starts the alliance search chain.
 */
package com.brarotra.fantasyland.hero.heropanel;

import android.view.Gravity;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.MedalResources;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UIImage;

public class HeroInfoPanel extends HeroPanelBase
{
	protected TextView levelLabel;
	protected TextView allianceLabel;
	protected boolean initialized = false;

	protected String allianceName;
	
	public HeroInfoPanel(
			Skeleton skeleton,
			GlobalType heroType, 
			int itemId,
			int level, 
			int progress, 
			String allianceName,
			float x, 
			float top,
			float z, 
			float h)
	{
		super(skeleton, heroType, itemId, level, progress, x, top, z, h);
		// The GraphicsCreated and SingleTap subscriptions from registerEvents2 are made before the
		// base class's own registerEvents.
		registerEvents2();
		registerEvents();
		this.allianceName = allianceName;
		// The refresh is queued last, after the alliance name is set, because refreshAllianceLabel
		// does nothing while the name is null.
		scheduleRefresh();
	}
	
	@Override
	public void update(float dt)
	{
		super.update(dt);
		// While visiting a city the panel is queued for front rendering on every update.
		if (GameManager.instance.isCityVisiting())
			FrontRenderQueue.instance.add(this);
	}

	@Override
	public void onEvent(Event event)
	{
		switch(event.getType())
		{
		case GraphicsCreated:
			// When graphics are recreated the labels are built again, so they match the new
			// layout.
			scheduleRefresh();
			break;
				
		case SingleTap:
			PointEvent pointEvent = (PointEvent)event;
			// A tap is acted on only when it lands inside the panel's bounds.
			if (containsPoint(pointEvent.getX(), pointEvent.getY()))
				toggleTouch();
			break;

		default:
			break;
		}
	}
	
	protected void registerEvents2()
	{
		subscribe(EventType.GraphicsCreated);
		subscribe(EventType.SingleTap);
	}
	
	@Override
	protected void onRelease()
	{
		super.onRelease();
		removeLabels();
		// Once this is set, any RefreshRunnable still pending stops building labels, so labels are
		// not recreated after release.
		initialized = true;
	}
	
	@Override
	protected boolean toggleTouch()
	{
		// If the base class rejects the touch, no message or hero info is shown.
		if (!super.toggleTouch())
			return false;
		
		if (GameManager.instance.isCityVisiting())
		{
			showWelcomeMessage();
		}
		else
		{
			HandlerActivity.postTask(new InfoRunnable(this));
		}
		
		return true;
	}

	public UIImage getPanel()
	{
		return background;
	}
	
	public void showWelcomeMessage()
	{
		HandlerActivity.postTask(new WelcomeRunnable(this));
	}
	
	protected void scheduleRefresh()
	{
		EventManager.instance.enqueueDelayed(new RefreshEvent(this), 0.01F);
	}

	protected void removeLabels()
	{
		HandlerActivity.postTask(new RemoveLabelsRunnable(this));
	}
	
	void refreshLevelLabel()
	{
		// An itemId of -1 means there is no rank to show, so no label is made.
		if (itemId == -1)
			return ;

		// The old label is removed first, so repeated refreshes do not stack TextViews.
		if (levelLabel != null)
			GameManager.instance.removeView2(levelLabel);
		levelLabel = UiUtils.createAlignedTextView(R.style.TextLightYellow, true);
		// The label sits left of getX() by 20% of the width and above getY() by 46% of the height;
		// for x 500, y 300, width 100 and height 200 that gives 480, 208.
		int x = (int)(getX() - getWidth() * 0.2F);
		int y = (int)(getY() - getHeight() * 0.46F);
		UiUtils.setLeftTopMargin(levelLabel, x, y);
		levelLabel.setText(MedalResources.getRankName(itemId));
	}
	

	final void refreshAllianceLabel() 
	{
		if (allianceName == null)
			return ;
		
		if (allianceLabel != null)
			GameManager.instance.removeView2(allianceLabel);
		
		// The label is 96% of the panel width, and the right margin is measured from the
		// viewport's right edge. For viewport 1280, right 600 and width 200 the label is 192 wide
		// with margin (int)(680 + 8 × 0.7) = 685.
		int width = (int)(getWidth() * 0.96F);
		allianceLabel = UiUtils.createAlignedTextView(R.style.TextWhiteX, false);
		allianceLabel.setBackgroundResource(R.drawable.alli_bk);
		allianceLabel.setWidth(width);
		UiUtils.setRightTopMargin(allianceLabel, 
				(int)(GraphicsContext.getViewportWidth() - getRight() + (getWidth() - width) * 0.7F), 
				(int)(getTop() + 4));
		allianceLabel.setText(UiUtils.toHtml("&nbsp;" + UiUtils.toImageTagSimple(R.drawable.alli_icon) + "&nbsp;" + allianceName));
		allianceLabel.setGravity(Gravity.CENTER_VERTICAL);
		// A tap on the label starts the alliance name search through AllianceClickListener.
		allianceLabel.setOnClickListener(new AllianceClickListener(this));
	}
}
