/*
 * Shows one hero as a selectable panel with a pulsing confirm button that is drawn and tappable
 * only while the panel is selected. A tap inside the enabled button opens a yes/no warning dialog
 * whose yes action is a RechooseRequestTask. The server's reply comes back to handleChooseResult,
 * which picks the next scene from the current HeroChooseScene's choose type. A separate Android
 * text view showing the hero's display name is held in warnText and shared with WarnTextShowTask
 * and WarnTextHideTask, which create and remove it through HandlerActivity.postTask.
 */
package com.brarotra.fantasyland.hero.heropanel;

import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout;
import com.brarotra.fantasyland.items.FrontRenderQueue;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.HeroChooseData;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.scenes.WarTutorialScene;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.PointEvent;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.ui.actions.RepeatAction;
import com.brarotra.framework.ui.actions.ScaleFramesAction;
import com.brarotra.framework.ui.buttons.PulseButton;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.brarotra.fantasyland.hero.edit.HeroEditLayout$Tab;

public class HeroRechoosePanel extends HeroPanelBase
{
	private PulseButton confirmButton;
	TextView warnText;
	String warnMessage;

	public HeroRechoosePanel(Skeleton hero, GlobalType heroType, int skeletonIndex, int itemHeight, int panelIndex,
			float scoreBarX, float scoreBarY, float scoreBarWidth, float scoreBarHeight)
	{
		super(hero, heroType, skeletonIndex, itemHeight, panelIndex, scoreBarX, scoreBarY, scoreBarWidth, scoreBarHeight);
		// Without this subscription onEvent would never see taps, and the confirm button could not
		// open the dialog.
		subscribe(EventType.SingleTap);
		registerEvents();
		// This must run before anything calls setConfirmVisible, which dereferences confirmButton.
		initConfirmButton();

		// The message is stored before the show task is posted, because that task reads
		// panel.warnMessage when it runs.
		warnMessage = ItemConfigs.INSTANCE.getDisplayName(heroType.getId());
		showWarnText();
	}

	/**
	 * Both server callbacks land here; it does nothing unless the current scene is a
	 * HeroChooseScene. For first, skipIntro jumps to the war tutorial, otherwise the tutorial is
	 * asked to finish; sideCity goes to the city; reChoose shows decomposed items.
	 */
	void handleChooseResult(JSONObject result)
	{
		Scene curScene = SceneManager.instance.getCurrentScene();
		if (curScene instanceof HeroChooseScene)
		{
			HeroChooseData gameState = ((HeroChooseScene) curScene).getHeroData();
			switch (gameState.type)
			{
			case first:
				if (gameState.skipIntro)
				{
					Scene newScene = new WarTutorialScene(null, null);
					EventManager.instance.enqueue(new SceneChangeEvent(newScene));
				}
				else
				{
					TutorialManager.instance.requestFinish();
				}
				break;
			case sideCity:
				// The scene change is only enqueued here, while the camera focus is set straight
				// away.
				EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
				CameraManipulation.camera.focusOn(DataManager.instance.getCityPosition());
				break;
			case reChoose:
				decomposeItems(result);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reads "decompose" as a flat list of id/count pairs; for example [101, 3, 205, 1] becomes
	 * {101→3, 205→1}. The switch to the hero edit scene happens in every case, even when the key
	 * is missing or parsing fails.
	 */
	private void decomposeItems(JSONObject result)
	{
        if (result.has("decompose"))
        {
        	try{
        		JSONArray decomposedArray = result.getJSONArray("decompose");
        		HashMap<Integer, Integer> items = new HashMap<Integer, Integer>();
                // Steps by two because each item takes two slots; with an odd length, optInt
                // returns 0 as the count of the last id.
                for (int i = 0; i < decomposedArray.length(); i += 2)
                {
                	// A repeated id keeps only its last count, because put overwrites.
                	items.put(decomposedArray.optInt(i), decomposedArray.optInt(i + 1));
                }
                if (items.size() > 0)
                {
                	// The data and title are stored first and the dialog is posted last, and only
                	// when at least one pair was read.
                	HandlerActivity.putValue("data", items);
                	HandlerActivity.putValue("title", UiUtils.getString2(R.string.rechoose_item_done));
                	
                	// dialog listing the decomposed items
                	HandlerActivity.postDialog(374);
                }
        	}catch(JSONException je){
        		// A JSON error is only logged, so the scene switch below still runs.
        		je.printStackTrace();
        	}
        }
        
		Scene heroEditScene = new HeroEditScene(HeroEditLayout$Tab.InfoTab);
		EventManager.instance.enqueue(new SceneChangeEvent(heroEditScene));
	}

	private void initConfirmButton()
	{
		confirmButton = new PulseButton();
		// The button is 35% as wide as the panel.
		confirmButton.setImageByWidth(R.array.altas1_confirm_button, panelWidth * 0.35f);
		// x is the panel's left edge plus 15% of the button width; y is the panel bottom minus
		// half the button height.
		confirmButton.setPosition(getLeft() + confirmButton.getWidth() * 0.15f, getBottom() - confirmButton.getHeight() * 0.5f);

		ScaleFramesAction action = new ScaleFramesAction();
		// Three scale keyframes, 0.9 to 1.1 and back to 0.9, over two segments of 1 each, give the
		// pulse.
		action.setup(new float[] { 0.9f, 1.1f, 0.9f }, new float[] { 1, 1 });
		RepeatAction repeatAction = new RepeatAction();
		repeatAction.setAction(action);
		repeatAction.setRepeatCount(-1);
		confirmButton.addAction(repeatAction);
		// The button starts disabled with its pulse stopped; showSelected turns both on.
		setConfirmVisible(false);
	}

	/**
	 * Builds the warning from the hero's configured name, wrapped in dark purple, and hands the
	 * dialog a RechooseRequestTask carrying the scene's choose data as the yes action, with no
	 * action for no.
	 */
	private void showWarnDialog()
	{
		HeroChooseScene scene = (HeroChooseScene) SceneManager.instance.getCurrentScene();
		HeroChooseData gameState = scene.getHeroData();
		String message = UiUtils.formatResource(R.string.hero_choosewarn_title,
                com.brarotra.fantasyland.ui.UiUtils.wrapDarkPurple(ItemConfigs.INSTANCE.getConfigOf(heroType).getName()));
		ErrorDialogs.showYesNoDialog(message,
				UiUtils.getString2(R.string.hero_choosewarn), new RechooseRequestTask(this, gameState), null);
	}

	private void showWarnText()
	{
		HandlerActivity.postTask(new WarnTextShowTask(this));
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		// The panel is added to the front render queue again on every frame.
		FrontRenderQueue.instance.add(this);
	}

	@Override
	public void onEvent(Event event)
	{
		switch (event.getType())
		{
		case GraphicsCreated:
			// Rebuilds the warning view when graphics are recreated, provided a message was set.
			if (warnMessage != null)
				showWarnText();
			break;
		case SingleTap:
			PointEvent pe = (PointEvent) event;
			// The enabled flag stands in for selection, so taps on a hidden button are ignored.
			if (confirmButton.isEnabled() && confirmButton.contains(pe.getX(), pe.getY()))
				showWarnDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(GL10 gl, float deltaTime)
	{
		super.draw(gl, deltaTime);
		// A disabled button is neither drawn nor tappable, so setConfirmVisible(false) hides it
		// completely.
		if (confirmButton != null && confirmButton.isEnabled())
			confirmButton.draw(gl, deltaTime);
	}

	/**
	 * The enabled flag serves as visibility, and the pulse animation is started or stopped along
	 * with it.
	 */
	public void setConfirmVisible(boolean visible)
	{
		if (visible)
		{
			confirmButton.setEnabled(true);
			confirmButton.startActions();
		}
		else
		{
			confirmButton.setEnabled(false);
			confirmButton.stopActions();
		}
	}

	@Override
	protected void showStand()
	{
		super.showStand();
		
		// The standing frame differs from the selected frame, which uses bk2.
		background.setFrame(R.array.altas9_hero_bk_9);
		
		setConfirmVisible(false);
	}

	@Override
	protected void onRelease()
	{
		super.onRelease();
		
		// Releasing the panel removes the warning view.
		refreshWarnText();
	}

	@Override
	protected boolean toggleTouch()
	{
		return false;
	}

	@Override
	protected void showSelected()
	{
		super.showSelected();
		
		background.setFrame(R.array.altas9_hero_bk2_9);
		
		setConfirmVisible(true);
	}

	/**
	 * Only removes the warning view; showWarnText is what creates it again.
	 */
	protected void refreshWarnText()
	{
		HandlerActivity.postTask(new WarnTextHideTask(this));
	}
}
