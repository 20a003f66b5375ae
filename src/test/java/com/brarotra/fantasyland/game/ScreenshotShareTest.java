/*
 * Enters the city in native graphics mode, so a real bitmap can be drawn, and fires the screenshot
 * button on the game thread. It then inspects the activity started for a result: its request code,
 * the JPEG type of the wrapped share intent, and a non-empty saved file. Finally it feeds back
 * RESULT_OK and waits for share/scrsh and the mojo it brings.
 */
package com.brarotra.fantasyland.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The city's screenshot button (ScreenshotButtonListener → ScreenshotCaptureTask →
 * ScreenshotHelper.captureGameScreen) saves the game screen and offers it to share; once shared
 * (result 6), share/scrsh brings the day's reward.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotShareTest extends CityTestSupport {
	@Test
	public void screenshotIsSharedForTheDaysReward() throws Exception {
		// The device's SD card, where the screenshot is saved.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		server.getItems().setMojo(10);
		server.getAccounts().setShareReward("scrsh", 82, 5);
		enterCity();
		Object panel = ((MainMenuLayout) ((CityScene) SceneManager.instance.getCurrentScene()).getView()).getButtonPanel();
		Button button = ReflectionHelpers.getField(panel, "menuButtons");
		// fireRelease is called by reflection on the game thread, acting as the button's release
		// without a touch.
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(Button.class, button, "fireRelease"));
		Activity main = HandlerActivity.getActiveActivity();
		ShadowActivity shadow = Shadows.shadowOf(main);
		await(() -> shadow.peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
		assertEquals(6, chooser.requestCode);
		// The chooser wraps the real share intent in EXTRA_INTENT, so its type and stream are read
		// from there.
		Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		// A length above zero shows the screenshot file was written, not just named.
		assertEquals(true, new java.io.File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

		// receiveResult matches this intent to the request started above, so the activity gets
		// request code 6 with RESULT_OK.
		shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
		awaitSent("share", "scrsh");
		// This is the 10 mojo set at the start plus 5, the last figure given to setShareReward:
		// 15.
		await(() -> DataManager.instance.getMojo() == 15);
	}
}
