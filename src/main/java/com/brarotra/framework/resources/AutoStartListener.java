package com.brarotra.framework.resources;

import android.media.MediaPlayer;

/**
 * Starts playback as soon as the player finishes preparing.
 */
class AutoStartListener implements MediaPlayer.OnPreparedListener
{	
	public void onPrepared(MediaPlayer mediaPlayer)
	{
		try
		{
			mediaPlayer.start();
		}
		catch (Exception e)
		{}	
	}
}
