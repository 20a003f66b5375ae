/*
 * Base activity that keeps app-wide static state for all screens: the instance between onResume
 * and onPause, a shared Handler, and a key-value map used to pass values from one screen to the
 * next. Static helpers start activities, show dialogs and post work through the resumed activity,
 * falling back to UiUtils.getActivity() when none is resumed. Lifecycle and focus callbacks pause
 * and resume tips, tutorial, sound and the server session, and a per-class tab index is saved into
 * and read back from IntentParams.
 */
package com.brarotra.fantasyland.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.desktopnotify.NotifyService;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.controls.MyToggleTab;
import com.brarotra.fantasyland.controls.ToggleTabBar;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.LanguageDialog;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.server.ServerSession;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.tips.TipManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class HandlerActivity extends Activity
{
	/**
	 * Static, so posts and messages from any screen go to one queue regardless of which activity
	 * is showing.
	 */
	private static final Handler handler = new ActivityMessageHandler();
	/**
	 * Set in onResume and cleared in onPause, so it is null while no subclass is in the
	 * foreground.
	 */
	private static HandlerActivity currentActivity;
	public IntentParams tabState;
	private boolean windowFocused;
	/**
	 * Values stay here until a take call removes them; peek calls read them without removing.
	 */
	private static Map pendingValues = new HashMap();
	
	public static float takeFloat(String key, float defaultValue)
	{
		return ((Float)takeValue(key, Float.valueOf(defaultValue))).floatValue();
	}

	public static int takeInt(String key, int defaultValue)
	{
		return ((Integer)takeValue(key, Integer.valueOf(defaultValue))).intValue();
	}

	public static long peekLong(String key, long defaultValue)
	{
		return ((Long)peekValue(key, Long.valueOf(defaultValue))).longValue();
	}

	public static Object takeValue(String key)
	{
		return takeValue(key, null);
	}
	
	public static void showDialogWithArgs(int id, Bundle args) {
        HandlerActivity activity = getActiveActivity();
        // Skipped when the activity is finishing, so the call is dropped rather than showing a
        // dialog on a closing window.
        if (!activity.isFinishing()) {
            activity.showDialog(id, args);
        }
    }

    public static void startActivityNow(Intent intent) {
        HandlerActivity activity = getActiveActivity();
        if (!activity.isFinishing()) {
            activity.startActivity(intent);
        }
    }

    public static void startActivityOfClass(Class activityClass) {
        HandlerActivity activity = getActiveActivity();
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, activityClass));
        }
    }

	public static void postTask(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postTaskDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
    
    public static void putValue(String key, Object value)
	{
		pendingValues.put(key, value);
	}
    
    public static boolean sendMessage(Message msg)
	{
		return handler.sendMessage(msg);
	}
    
    public static boolean sendMessageDelayed(Message msg, long delayMillis)
    {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

	public static boolean takeBoolean(String key, boolean defaultValue)
	{
		return ((Boolean)takeValue(key, Boolean.valueOf(defaultValue))).booleanValue();
	}

	public static float peekFloat(String key, float defaultValue)
	{
		return ((Float)peekValue(key, Float.valueOf(defaultValue))).floatValue();
	}

	public static int peekInt(String key, int defaultValue)
	{
		return ((Integer)peekValue(key, Integer.valueOf(defaultValue))).intValue();
	}

	public static long takeLong(String key, long defaultValue)
	{
		return ((Long)takeValue(key, Long.valueOf(defaultValue))).longValue();
	}
	
	private static Object peekValue(String key, Object defaultValue)
	{
		return pendingValues.containsKey(key) ? pendingValues.get(key) : defaultValue;
	}

	public static String takeString(String key)
	{
		return (String)takeValue(key, null);
	}

	public static void postStartActivity(Intent intent)
	{
		postTask(new IntentRunnable(intent));
	}
	
	public static void postStartActivityOfClass(Class activityClass) {
        // The intent's context is whichever activity is active at call time, while the start
        // itself runs later on the handler.
        postStartActivity(new Intent(getActiveActivity(), activityClass));
    }

	public static boolean peekBoolean(String key, boolean defaultValue)
	{
		return ((Boolean)peekValue(key, Boolean.valueOf(defaultValue))).booleanValue();
	}
	
	private static Object takeValue(String key, Object defaultValue)
	{
		// containsKey separates a missing key from one stored with null: a stored null comes back
		// as null, and the typed wrappers then throw NullPointerException on unboxing; a value of
		// another type, such as an Integer read through takeLong, throws ClassCastException.
		return pendingValues.containsKey(key) ? pendingValues.remove(key) : defaultValue;
	}

	public static String peekString(String key)
	{
		return (String)peekValue(key, null);
	}
	
	public static void showActiveDialog(int id)
	{
		HandlerActivity activity = getActiveActivity();
		if (!activity.isFinishing()) activity.showDialog(id);
	}

	public static void postDialog(int id)
	{
		postTask(new ActivityCodeRunnable(id));
	}

	public static int[] takeIntArray(String key)
	{
		return (int[])takeValue(key, null);
	}
	
	public static Handler getHandler()
	{
		return handler;
	}
	
	public static int[] peekIntArray(String key)
	{
		return (int[])peekValue(key, null);
	}
	
	public static HandlerActivity getCurrentActivity()
	{
		return currentActivity ;
	}

	public static HandlerActivity getActiveActivity()
	{
		// Between onPause and the next onResume currentActivity is null, so this falls back to
		// UiUtils.getActivity().
		return currentActivity == null ? (HandlerActivity) UiUtils.getActivity() : currentActivity ;
	}
	
	public void updateDesktopNotify(boolean onOff)
	{
		// Nothing happens unless notifications are enabled in the config; onOff true starts
		// NotifyService with extras, false stops it.
		if (ConfigManager.instance.isNotify())
		{
			String className = NotifyService.class.getName();
			Intent intent = new Intent(className);
			intent.setPackage("com.brarotra.fantasyland.activities.desktopnotify");
		    intent.setComponent(new ComponentName(getPackageName(), className));
		    if (onOff)
		    {
		    	// Time extras are added only at or below GameConfig.pushLevel; for example with a
		    	// notify delay of 60 seconds and current time T ms, qw is T and f_time is T +
		    	// 60000, while a delay of 0 leaves f_time out.
		    	if (DataManager.instance.getLevel() <= GameConfig.pushLevel)
				{
					int freqSec = DataManager.instance.getNotifyDelaySeconds();
					long val = System.currentTimeMillis();
					intent.putExtra("qw", val);
					if (freqSec > 0)
						intent.putExtra("f_time", val + freqSec * 1000);
				}

		    	String serverUrl = AccountManager.instance.getUserPassword();
		    	String accountId = AccountManager.instance.getUserKey();
		    	// The service is started only when both account values are non-null; otherwise
		    	// onOff true does nothing.
		    	if (serverUrl != null && accountId != null)
		    	{
		    		intent.putExtra("s_url", serverUrl);
		    		intent.putExtra("id", accountId);
		    		startService(intent);
		    	}
		    }
		    else
		    {
		    	stopService(intent);
		    }
		}
	}
	
	protected boolean applyCurrentState(ToggleTabBar tabBar)
	{
		if (tabState != null)
		{
			tabBar.clickTab(tabState.tab0);
			return true;
		}
		return false;
	}
	
	protected boolean selectStoredTab(MyToggleTab[] toggles)
	{
		// The bounds check means an out-of-range stored index clicks nothing and returns false.
		if (tabState != null && (tabState.tab0 >= 0) && (tabState.tab0 < toggles.length))
		{
			toggles[tabState.tab0].performClick();
			return true;
		}
		return false;
	}
	
	protected void dispatchTipMessage(Message msg)
	{
		TipManager.INSTANCE.handleMessage(msg);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// The tutorial sees each key event first; when it returns true the event never reaches the
		// activity's views.
		return TutorialManager.instance.onKeyEvent(event) || super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		return TutorialManager.instance.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
	}
	
	public void setTabIndex(int tabIndex)
	{
		if (tabState == null || tabState.tab0 != tabIndex)
			tabState = new IntentParams(getClass().getSimpleName(), tabIndex);
		tabState.saveToIntent();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		// Request codes 6 and 7 start the matching share request whatever the result code.
		case 6:
			ServerRequest.shareScreenshot(new ShareScreenshotCallback(this)).start();
			break;
		case 7:
			ServerRequest.shareInCity(new ShareInviteCodeCallback(this)).start();
			break;	
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle bundle)
	{
		UiUtils.initialize(this, false);
		int language = ConfigManager.instance.getLanguage();
		if (language != 0)
			LanguageDialog.applyLanguage(language);

		super.onCreate(bundle);
		// Keeps the screen on while this activity is shown, and the volume keys adjust the music
		// stream.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		tabState = IntentParams.fromIntentExtraOld();
		// Saved tab state belonging to another activity class is discarded, so each screen
		// restores only its own tab.
		if (tabState != null && (!getClass().getSimpleName().equals(tabState.name))) 
			tabState = null;
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		return ErrorDialogs.createErrorDialog(this, id);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		TipManager.INSTANCE.setHidden(true);
		if (TutorialManager.instance.isRunning())
			TutorialManager.instance.setSystemPaused(true);
		// Pending Cancel events are consumed here for every screen except MainActivity.
		if (!getClass().equals(MainActivity.class))
			EventManager.instance.consumeEvents(EventType.Cancel);
		
		// Sound is turned off here only if the window had already lost focus; otherwise
		// onWindowFocusChanged mutes it once focus goes and currentActivity is null.
		if(!windowFocused)
		 	SoundManager.instance.setEnabled(false);
		currentActivity = null ;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle bundle)
	{
		try
		{
			ErrorDialogs.populateDialog(this, id, dialog, bundle);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// After the normal restore, the framework's saved-dialog bundle is dropped from the state.
		if (savedInstanceState.getBundle("android:savedDialogs") != null) savedInstanceState.remove("android:savedDialogs");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		currentActivity = this ;
		TipManager.INSTANCE.setHidden(false);
		if (TutorialManager.instance.isSystemPaused())
			TutorialManager.instance.setSystemPaused(false);
		
		// A Runnable stored under intent_onResume runs once on the next resume of any activity,
		// because takeValue removes it.
		Runnable runnable = (Runnable) takeValue("intent_onResume");
		if (runnable != null) runnable.run();
		
		Message msg = new Message();
		msg.what = 11001;
		msg.obj = getClass();
		// Message 11001 carries this activity's class and is delivered 100 ms later through the
		// shared handler.
		sendMessageDelayed(msg, 100);
	}
	
	@Override
	protected void onUserLeaveHint()
	{
		SoundManager.instance.setEnabled(false);
		ServerSession.instance.pause();
		updateDesktopNotify(true);
		super.onUserLeaveHint();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		windowFocused = hasFocus;
		try
		{
			if (hasFocus)
			{
				// Sound and the server session resume only when this activity is the resumed one;
				// losing focus mutes sound only when no activity is resumed, as after onPause.
				if (currentActivity == this)
				{
					SoundManager.instance.setEnabled(true);
					ServerSession.instance.resume();
				}
			}
			else if (currentActivity == null) SoundManager.instance.setEnabled(false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void startActivity(Intent intent)
	{
		try
		{
			// setFlags replaces every flag the caller put on the intent with
			// FLAG_ACTIVITY_NO_USER_ACTION; a failed start shows the exception message as a toast
			// instead of propagating.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			super.startActivity(intent);
		}
		catch (Exception e)
		{
			com.brarotra.fantasyland.ui.UiUtils.showTextToast(e.getMessage(), true);
		}
	}
}
