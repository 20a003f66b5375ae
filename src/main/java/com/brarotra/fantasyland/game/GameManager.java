/*
 * A process-wide singleton that tracks the active game mode, owns the current input component and
 * drives its per-frame update. It routes framework events and pointer updates into scene changes
 * and UI work. Mode queries answer true only while the activity passed to setActivity is the
 * current one, so a mode left behind another activity reads as inactive. View helpers add to and
 * remove from that activity's root layout, and most UI-side effects are posted as tasks through
 * HandlerActivity rather than run inline. enter must run to subscribe to events and touch input.
 */
package com.brarotra.fantasyland.game;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.loading.LoadingSession;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.manipulation.gesture.CameraManipulation;
import com.brarotra.fantasyland.scenes.BaseScene;
import com.brarotra.fantasyland.scenes.LoginScene;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.base.EventedScheduledEntity;
import com.brarotra.framework.clock.TouchDispatcher;
import com.brarotra.framework.clock.TouchPointerListener;
import com.brarotra.framework.events.Event;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.gesture.InputComponent;
import com.brarotra.framework.scene.Scene;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.RotateDetector;
import com.brarotra.framework.util.RotateListener;
import com.brarotra.ndk.graphics.OESSprite;

import java.util.UUID;

public class GameManager extends EventedScheduledEntity implements TouchPointerListener
{
	public static final GameManager instance = new GameManager();
	
	public static enum Mode
	{
		Loading,		

		HeroEdit,
		HeroDecompose,
		GemSynth,
		GemInlay,

		Store,

	    BackPack,

	    ChooseHero,

        Lottery,

	    CityBuilding,
		CityPlanning,
		CityMoving,
		CityVisiting,
		CityOpenning,

		WarTutorial,
		WarSetArmy,
		WarView,
		WarReplay,
		WarFighting,	// in fight
		
		Gamble,
		AlliMap,
		AlliReplay,

		Adventure,
		Adventure2,
		Adventure3,
		SeaWar,

		PetUpgrade
	}
	
	private MainActivity activity;
	private Mode mode;
	private InputComponent state;
	private boolean initialized;
	private boolean paused;
	LoadingSession loadingSession;
	
	private OESSprite nativeSprite;

	private GameManager()
	{
		setActive(true);
	}
	
	private void postToastCancel()
	{
		HandlerActivity.postTask(new ToastCancelRunnable(this));
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void setScaleGestureListener(ScaleGestureDetector.OnScaleGestureListener scaleModel)
	{
		// The ScaleGestureDetector constructor that takes a Handler exists only from KITKAT, so
		// older devices use the two-argument form.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			getActivity().attachScaleDetector(new ScaleGestureDetector(HandlerActivity.getActiveActivity(), scaleModel));
		else
			getActivity().attachScaleDetector(new ScaleGestureDetector(HandlerActivity.getActiveActivity(), scaleModel, HandlerActivity.getHandler()));

	}
	
	private OESSprite getNativeGraphics()
	{
		// Created lazily on first use and then reused, so setNativeId and setNativeUuid write into
		// the same sprite.
		if (nativeSprite == null)
			nativeSprite = new OESSprite();
		return nativeSprite;
	}
	
	private boolean isInMode(Mode modeToCheck)
	{
		// Both the mode and the owning activity must match. With mode null, equals returns false.
		return modeToCheck.equals(mode) && isActivityCurrent();
	}
	
	public boolean isInAlliMode()
	{
		return mode != null && (isInMode(Mode.AlliMap) || isInMode(Mode.AlliReplay));
	}
	
	public boolean isInAlliReplay()
	{
		return mode != null && isInMode(Mode.AlliReplay);
	}
	
	public boolean isCityBuilding()
	{
		return isInMode(Mode.CityBuilding);
	}
	
	public boolean isCityMoving()
	{
		return isInMode(Mode.CityMoving);		
	}
	
	public boolean isCityVisiting()
	{
		return isInMode(Mode.CityVisiting);
	}
	
	public boolean isWarFighting()
	{
		return isInMode(Mode.WarFighting);
	}
	
	public boolean isWarSetArmy()
	{
		return isInMode(Mode.WarSetArmy);
	}
	
	public boolean isWarView()
	{
		return isInMode(Mode.WarView);
	}
	
	public boolean isWarTutorial()
	{
		return isInMode(Mode.WarTutorial);
	}
	
	public boolean isWarReplay()
	{
		return isInMode(Mode.WarReplay);
	}

	/**
	 * The scripted tutorial war is fought without pets.
	 */
	public boolean arePetsDisabled()
	{
		return isWarTutorial();
	}

    public boolean isHeroEdit()
    {
        return isInMode(Mode.HeroEdit);
    }
	
	public boolean isStore()
	{
	    return isInMode(Mode.Store);
	}

	public boolean isGemSynth()
	{
		return isInMode(Mode.GemSynth);
	}

	public boolean isHeroDecompose()
	{
		return isInMode(Mode.HeroDecompose);
	}
	
	public boolean isWarOrLater()
	{
		// Relies on enum order: every constant declared from WarTutorial onward counts, such as
		// WarReplay, Gamble, AlliMap, SeaWar and PetUpgrade, while CityOpenning and earlier
		// constants do not. Inserting or moving a constant therefore changes this test.
		return mode != null && mode.ordinal() >= Mode.WarTutorial.ordinal() && isActivityCurrent();
	}
	
	public Mode getMode()
	{
		return mode;
	}
	
	public boolean isActivityCurrent()
	{
		return HandlerActivity.getCurrentActivity() == getActivity();
	}
	
	public TextView createTextView(ViewGroup.LayoutParams addParams, int styleId)
	{
		TextView textView = new TextView(HandlerActivity.getActiveActivity());
		textView.setTextAppearance(HandlerActivity.getActiveActivity(), styleId);
		addView2(textView, addParams);
		
		return textView;
	}
	
	public BuildingItem findBuilding(String name)
	{
		CityScene manager = getItemManager();
		return manager != null ? manager.findBuildingByName(name) : null;
	}
	
	@Override
	public void update(float delta)
	{
		// Frames pass straight to the input component; with no state set, the update is a no-op.
		if (state != null)
			state.update(delta);
	}
	
	public void setNativeId(long nativeId)
	{
		// split nativeId into two ints
		if (nativeId == 0)
			return;
		
		// Reached only for a nonzero id, so a zero id never creates the sprite.
		OESSprite sprite = getNativeGraphics();
		// Splits the 64-bit id across two colour channels: the high 32 bits go to green, and the
		// int cast keeps the low 32 bits for blue. For example, 0x0000000500000007 gives green 5
		// and blue 7.
		sprite.setColorG((int)(nativeId >> 32));
		sprite.setColorB((int)(nativeId & ~0L));
	}
		
	public void setRotateListener(RotateListener listener)
	{
		getActivity().attachRotateDetector(new RotateDetector(listener));
	}
	
	public void addView3(View view)
	{
		getRootView().addView(view);
	}
	
	public void addView2(View view, ViewGroup.LayoutParams addParams)
	{
		getRootView().addView(view, addParams);
	}
	
	public void setActivity(MainActivity activity)
	{
		this.activity = activity;
		// The screen size is refreshed each time an activity is attached.
		UiUtils.updateScreenSize();
	}
	
	public void startLoading(LoadingSession session)
	{
		if (session == null)
			return;
		// The mode switches to Loading immediately, while the session itself is started later by
		// the posted task. A null session changes nothing.
		mode = Mode.Loading;
		HandlerActivity.postTask(new LoadingStartRunnable(this, session));
	}
	
	public void setMode(Mode mode)
	{
		this.mode = mode;
	}
	
	public void setModeAndState(Mode mode, InputComponent manager)
	{
		this.mode = mode;
		setState(manager);
		// A null mode also queues a scene change with no scene, which onEvent applies when the
		// ChangeScene event arrives.
		if (mode == null)
			EventManager.instance.enqueue(new SceneChangeEvent((Scene) null));
	}
	
	public void setState(InputComponent state)
	{
		// The old component is stopped before the new one is started. Passing the instance that is
		// already set stops it and then starts it again.
		if (this.state != null)
			this.state.stop();
		this.state = state;
		if (this.state != null)
			this.state.start();
	}

	@Override
	public void onEvent(Event evt)
	{
		switch (evt.getType())
		{
		case Restart:
			SceneManager.instance.reloadScene();
			break;
		case UICommand:
			UICommandEvent uie = (UICommandEvent) evt;
			uie.run();
			break;
		case ChangeScene:
			// Pending toasts are cancelled before the new scene is applied.
			postToastCancel();
			((SceneChangeEvent)evt).applyScene();
			break;
		default: break;
		}
	}
	
	@Override
	public void onPointersUpdated(int[] pointers_id, int pointers_count)
	{
		for (int i=0; i<pointers_count; ++i)
		{
			switch (pointers_id[i])
			{
			// Every entry up to pointers_count is checked, so an id of 4 that appears more than
			// once posts Cancel once per occurrence.
			case 4:
				EventManager.instance.post(EventType.Cancel);
				HandlerActivity.postTask(new ToastCancelRunnable(this));
				break;
			default:
				break;
			}
		}
	}
	
	public void enter()
	{
		// Guarded so that repeated calls don't subscribe to the events or register the pointer
		// listener a second time.
		if (!initialized)
		{
			subscribe(EventType.UICommand);
			subscribe(EventType.ChangeScene);
			subscribe(EventType.Restart);
			registerEvents();
			
			TouchDispatcher.INSTANCE.addPointerListener(this);
			initialized = true;
		}
		
		getRootView().setDrawingCacheEnabled(false);
		// A held loading session ends once its load is done and the game entered, whether or not the
		// entered scene has set its own mode first (the tutorial's city may, before this runs); the
		// enter of a viewport change (a resume) during the load leaves it running.
		if (loadingSession != null && loadingSession.isFinished())
			HandlerActivity.postTask(new LoadingStopRunnable(this));
	}

	public void removeView2(View view)
	{
		getRootView().removeView(view);
	}
	
	public void setNativeUuid(String uuid)
	{
		if (uuid == null)
			return;
		
		// UUID.fromString throws IllegalArgumentException on a malformed string; a null string is
		// skipped above.
		UUID buildingUuid = UUID.fromString(uuid);
		long leastId = buildingUuid.getLeastSignificantBits();
		long mostId = buildingUuid.getMostSignificantBits();
				
		OESSprite sprite = getNativeGraphics();
		// The UUID's two 64-bit halves become four ints. The high and low words of the least
		// significant half go to offset X and Y, and those of the most significant half go to Z
		// depth and red.
		sprite.setOffsetX((int) (leastId >> 32));
		sprite.setOffsetY((int) (leastId & ~0L));
		sprite.setZDepth((int) (mostId >> 32));
		sprite.setColorR((int) (mostId & ~0L));
	}
			
	public float getInitProgress()
	{
		return getActivity().getInitProgress();
	}
	
	public void addFullScreenView(View view)
	{
		addView2(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	public void releaseLoading()
	{
		if (loadingSession != null)
		{
			// The session is cancelled and cleared together, so a later enter finds no session and
			// posts no stop task.
			loadingSession.cancel();
			loadingSession = null;
		}
	}
	
	public void reset()
	{
		// The input component is stopped at once and the mode cleared, while the loading release
		// runs later on the posted task.
		setState(null);
		HandlerActivity.postTask(new LoadingReleaseRunnable(this));
		mode = null;
	}

	public InputComponent getState()
	{
		return state;
	}
	
	public CityScene getItemManager()
	{
		// Only a CameraManipulation state has a city; any other state, or none, gives null, which
		// findBuilding passes on.
		return state instanceof CameraManipulation ? ((CameraManipulation)state).getCity() : null;
	}
	
	public boolean isInitialized()
	{
		return initialized;
	}
	
	public boolean isPaused()
	{
		return paused;
	}

	public void onStart()
	{
		postToastCancel();
		// A logged-in user continues with the next scene transition; otherwise the game returns to
		// the login scene.
		if (DataManager.instance.isLoggedIn())
			BaseScene.runNextTransition();
		else
			returnToMainMenu();
	}
	
	public void returnToMainMenu()
	{
	    CityLayoutConfig.instance.save();
		TouchDispatcher.INSTANCE.clearBuffers();
		// Pending Cancel and ChangeScene events are dropped before the login scene change is
		// queued, so an earlier queued scene change can't run after it.
		EventManager.instance.consumeEvents(EventType.Cancel);
		EventManager.instance.consumeEvents(EventType.ChangeScene);
		EventManager.instance.enqueue(new SceneChangeEvent(LoginScene.class));
		HandlerActivity.postTask(new SubActivitiesFinishRunnable(this));		
	}
	
	public MainActivity getActivity()
	{
		return activity;
	}
	
	public RelativeLayout getRootView()
	{
		// Looked up on every call, so setActivity must have run with a non-null activity first.
		return (RelativeLayout) getActivity().findViewById(R.id.rootview);
	}
	
	public void openFriendDetail()
	{
		HandlerActivity.postTask(new FriendsOpenRunnable(this));
	}
}
