/*
 * Starts a MediaPlayer as soon as it is prepared, and logs instead of throwing if start fails.
 */
package com.brarotra.framework.resources;

import android.media.MediaPlayer;
import android.util.Log;

class AutoStartListener implements MediaPlayer.OnPreparedListener
{	
	public void onPrepared(MediaPlayer mediaPlayer)
	{
		try
		{
			mediaPlayer.start();
		}
		catch (Exception e)
		{
			Log.e("AutoStartListener", "Could not start playback after preparing", e);
		}	
	}
}
