/*
 * Drives the loading bar on a background thread and moves the player into the game once the server
 * response is in and the bar is nearly full. handleResponse stores the response. The loop polls
 * every 50 ms and raises a target on a 0–1000 scale, and onProgressUpdate eases the shown bar
 * toward that target on the UI thread. After the loop the target becomes 1000, the city scene or
 * the tutorial starts, and a load-complete event is queued.
 */
package com.brarotra.fantasyland.controls.loading;

import android.os.AsyncTask;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.ui.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingTask extends AsyncTask<Integer, Integer, Integer>
{
	/**
	 * These bounds share the bar's 0–1000 scale, and the loop keeps the target between them.
	 */
	private final int minProgress = 500;
	private final int maxProgress = 950;
	private long startTime;
	private boolean timedOut;
	
	private JSONObject data;
	
	private float displayedProgress;
	private float targetProgress;

	protected Integer runLoading(Integer... unused)
	{
		try
		{
			boolean debuggable = UiUtils.isDebuggable();
			startTime = System.currentTimeMillis();
			timedOut = false;
			
			while (true)
			{
				// Outside debug builds, report a timeout once after a minute of loading
				if (!debuggable && !timedOut && System.currentTimeMillis() - startTime > 60000L)
				{
					DataManager.instance.handleTimeout();
					timedOut = true;
				}
				if (isCancelled())
					return null;

				// The loop ends only when the response is stored and the target has reached 950.
				// It then also waits for the shown bar to reach 950, unless no view is shown.
				if (targetProgress >= maxProgress && data != null)
				{
					if (LoadingSession.loadingView == null)
						break;
					
					if (LoadingSession.loadingView.getProgress() >= maxProgress)
						break;
				}
				else
				{
					// The target is the game's init progress scaled to 950, at 90% until the
					// response arrives, and clamped to 500..950. For example, an init progress of
					// 0.5 without data gives 427.5, which is raised to 500; 1.0 with data gives
					// 950.
					float ratio = data != null ? 1 : 0.9f;
					float pre = GameManager.instance.getInitProgress() * maxProgress;
					float temp = ratio * pre;
					if (temp > minProgress)
					{
						targetProgress = temp;
						if (targetProgress >= maxProgress)
							targetProgress = maxProgress;
					}
					else
						targetProgress = minProgress;
				}

				publishProgress();
				Thread.sleep(50);
			}
		}
		catch (Exception e)
		{
			// Any failure ends the task without reaching the game-entry steps below. This includes
			// the interrupt that cancel(true) causes during the sleep.
			e.printStackTrace();
			return null;
		}
		
		targetProgress = 1000;
        publishProgress();
        
        com.brarotra.fantasyland.location.LocationTracker.INSTANCE.requestLocation();
        // data cannot be null here, because the loop only breaks after the response has been
        // stored.
        if (DataManager.instance.isTutorialDone())
        {
        	if (data.has("c_d_url") || data.has("c_u_notice"))
        	{
        		HandlerActivity.putValue("c_d_url", JsonUtils.optStringOrNull(data, "c_d_url", UiUtils.getString(R.string.game_link)));
        		String content = null;
    			try
    			{
    				content = com.brarotra.fantasyland.ui.UiUtils.getLocalizedText(data.optJSONObject("c_u_notice"));
    			}
    			catch (JSONException e)
    			{
    			}
    			if (content != null)
    				HandlerActivity.putValue("content", content);
    			HandlerActivity.postDialog(310);
        	}
        	
        	EventManager.instance.enqueue(new SceneChangeEvent(CityBuildingScene.class));
        	EventManager.instance.enqueue(new OnLoadedEvent(this));
        }
        else
        	TutorialManager.instance.start();
        EventManager.instance.enqueueDelayed(new LoadCompleteEvent(this), 0.01f);
        return null;
    }
	
	@Override
    protected Integer doInBackground(Integer... params)
    {
		return runLoading(params);
	}

    // Moves the shown progress smoothly toward the target value
    protected void updateDisplayedProgress(Integer... values)
    {
    	if (LoadingSession.loadingView == null || displayedProgress == 1000)
    		return;
    	
    	if (targetProgress >= maxProgress)
    		displayedProgress = targetProgress;
    	else
    	{
    		// Far from the target, the bar moves 4% of the gap per tick. Near it, the bar creeps
    		// past the target by 0.1 per tick, up to 80% of the way from the target to 1000. For a
    		// target of 500 and a shown value of 498, speed is 0.08, so 0.1 is added with a limit
    		// of 900. No branch here lowers the shown value.
    		float speed = (targetProgress - displayedProgress) * 0.04f;
    		if (speed > 0.1f)
    			displayedProgress += speed;
    		else
    		{
    			if (displayedProgress < targetProgress * 0.8f)
    				displayedProgress += 0.5f;
    			else
    			{
    				displayedProgress += 0.1f;
        			float limit = targetProgress + 0.8f * (1000 - targetProgress);
        			if (displayedProgress >= limit)
        				displayedProgress = limit;
    			}
    		}
    	}
        if (LoadingSession.loadingView != null)
        	LoadingSession.loadingView.setProgress((int) displayedProgress);
    }
    
    @Override
    protected void onProgressUpdate(Integer... values)
    {
    	updateDisplayedProgress(values);
    }
    
    public void handleResponse(JSONObject data, String pre)
{
	// If the response has no password, the fallback, which is the session's request tag, is stored
	// as the password.
	String password = data.optString("password", pre);
	DataManager.instance.setPassword(password);
    if (data.has("srv"))
    {
        JSONObject accountObject = data.optJSONObject("srv");
    	AccountManager.instance.updateAccount(accountObject);
    }
    if (data.has("imconfigkey"))
    {
    	com.brarotra.fantasyland.activities.chat.ChatManager.INSTANCE.loadConfig(data.optJSONObject("imconfigkey"));
    	com.brarotra.fantasyland.activities.chat.ChatManager.INSTANCE.connectAsync(false);
    }
    com.brarotra.fantasyland.ui.UiUtils.roleCreateTime = data.optLong("uc_c_time");
    com.brarotra.fantasyland.ui.UiUtils.reportRoleLogin(-1L);

    // Storing data last gives the polling loop the signal it waits for.
    this.data = data;
}
    
    /**
     * Becomes true only after the loop ends, since the target is set to 1000 only then.
     */
    public boolean isFinished()
    {
    	return targetProgress >= 1000;
    }
}
