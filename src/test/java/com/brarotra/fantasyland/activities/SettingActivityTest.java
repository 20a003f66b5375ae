/*
 * Builds the settings screen with Robolectric and clicks buttons inside its radio groups, checking
 * after each step that the SoundManager and ConfigManager singletons hold the matching flags.
 */
package com.brarotra.fantasyland.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's radio pairs switch sound, music, chat-on-screen and desktop notifications. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Each group has its own set_on and set_off buttons, so the button is looked up inside the
	 * given group rather than on the whole activity.
	 */
	private static void tap(SettingActivity activity, int group, int button) {
		activity.findViewById(group).findViewById(button).performClick();
	}

	@Test
	public void radioPairsSwitchTheStoredSettings() {
		// setup() runs the activity through create, start and resume, so the group listeners are
		// in place before any click.
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Sound and music are bound with their "on" button meaning muted.
		tap(activity, R.id.sound_button, R.id.set_on);
		tap(activity, R.id.music_button, R.id.set_on);
		assertFalse(SoundManager.instance.isSoundMuted());
		assertFalse(SoundManager.instance.isMusicMuted());
		tap(activity, R.id.sound_button, R.id.set_off);
		tap(activity, R.id.music_button, R.id.set_off);
		assertTrue(SoundManager.instance.isSoundMuted());
		assertTrue(SoundManager.instance.isMusicMuted());

		// Both flags are turned off first, so the later true checks can only pass through the
		// label tap and the set_on tap.
		tap(activity, R.id.imConfigRadioGroup, R.id.set_off);
		tap(activity, R.id.noitfy_button, R.id.set_off);
		assertFalse(ConfigManager.instance.isImOnScreen());
		assertFalse(ConfigManager.instance.isNotify());
		// The labels beside the buttons forward their taps.
		View imGroup = activity.findViewById(R.id.imConfigRadioGroup);
		imGroup.findViewById(R.id.seton_text).performClick();
		tap(activity, R.id.noitfy_button, R.id.set_on);
		assertTrue(ConfigManager.instance.isImOnScreen());
		assertTrue(ConfigManager.instance.isNotify());
	}
}
