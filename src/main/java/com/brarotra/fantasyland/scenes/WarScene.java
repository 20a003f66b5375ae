/*
 * Base for war scenes: entering builds a fresh WarManager and then runs a music hook that
 * subclasses may override, and leaving restarts the camera.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.manipulation.CameraManipulation;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland.war.WarManager;

public class WarScene extends EventDrivenScene
{
	protected WarManager warManager;
	
	public WarScene(Class activityClass, Class parentActivityClass) 
	{
		super(activityClass, parentActivityClass);
	}

	@Override
	protected void onEnter2() {
		super.onEnter2();
		// Replaced on every entry, and subclasses build their states with it only after calling
		// this method.
		warManager = new WarManager();
		
		initGameServices();
	}
	
	@Override
	protected void onExit2() {
		super.onExit2();

		CameraManipulation.camera.start();
	}
	
	protected void initGameServices()
	{
		SoundManager.instance.playWarMusic();
	}
	
	public WarManager getWarManager()
	{
		return warManager;
	}
}
