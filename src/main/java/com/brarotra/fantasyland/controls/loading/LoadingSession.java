/*
 * Base for a loading screen tied to one server request. The view and the task are static, so all
 * sessions share one load at a time. start() shows the view, launches the progress task and sends
 * the subclass's request, and cancel() undoes all three.
 */
package com.brarotra.fantasyland.controls.loading;

import android.view.ViewGroup;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.framework.util.DeviceUtils;

public abstract class LoadingSession
{
	static LoadingView loadingView;
	static LoadingTask task;
	
	protected final String requestTag;
	private ResponseHandler request;
	
	LoadingSession(String requestTag)
	{
		this.requestTag = requestTag;
		CityLayoutConfig.instance.initialize(null, null);
	}
	
    public static synchronized void show()
    {
    	// Hiding first keeps a repeated show from leaving two loading views on screen.
    	hide();
		
		loadingView = new LoadingView(HandlerActivity.getActiveActivity());
		GameManager.instance.addFullScreenView(loadingView);
    }
    
    public static synchronized void hide()
    {
    	if (loadingView != null)
    	{
    		ViewGroup parent = (ViewGroup) loadingView.getParent();
    		if (parent != null)
    			parent.removeView(loadingView);
    		loadingView = null;
    	}
    }
	
    public final void start()
    {
    	// If a task is already running, start() only puts up a fresh view and sends no second
    	// request. The task reads the static view, so progress carries on in the new one.
    	if (task == null || !task.isFinished())
    		show();
    	if (task == null)
    	{
    		task = new LoadingTask();
    		DeviceUtils.executeTask(task, new Integer[]{null, null, null});
    		
        	request = createCallback();
    		sendRequest(request);
    	}
    }
    
    /** Whether the load has reached its end (LoadingTask.isFinished), or none runs. */
    public boolean isFinished()
    {
    	return task == null || task.isFinished();
    }
    
    protected abstract void sendRequest(ResponseHandler callback);
    
    protected ResponseHandler createCallback()
    {
    	return new LoadingCallback(this);
    }
    
    public void cancel()
    {
    	hide();
    	if (task != null)
    	{
    		task.cancel(true);
    		task = null;
    	}
    	if (request != null)
    	{
    		request.cancel();
    		request = null;
    	}
    }
}
