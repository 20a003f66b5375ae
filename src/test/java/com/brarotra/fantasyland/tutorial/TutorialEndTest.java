package com.brarotra.fantasyland.tutorial;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.dialog.ConfirmDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * J63: a new player's tutorial from Start; the back key's dialog 271 skips it to the hero choice,
 * the chosen hero finishes it (account/tut_f), its end dialog 269 shows and leaves the player in
 * the city.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialEndTest extends CityTestSupport {
	/** Presses this button of the newest shown message dialog that is not the one given. */
	private static MessageDialog press(final android.app.Dialog after, boolean left) throws Exception {
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != after
				&& ShadowDialog.getLatestDialog().isShowing());
		MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
		(left ? dialog.getTopsView() : dialog.getTitleLabel()).performClick();
		return dialog;
	}

	@Test
	public void skippedTutorialEndsInTheCity() throws Exception {
		server.getCity().put("tut_f", false);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLScreenView view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		try {
			playTutorial(activity);
		}
		finally {
			view.release();
		}
	}

	private void playTutorial(final MainActivity activity) throws Exception {
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		start[0].performClick();
		await(() -> TutorialManager.instance.isRunning());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Dialog 271's skip, then "skip anyway": the hero choice.
		MessageDialog quit = press(null, false);
		press(quit, true);
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene && GameManager.instance.getState() != null);
		final HeroRechoosePanel panel = ((HeroRechoosePanel[]) ReflectionHelpers.getField(GameManager.instance.getState(), "heroPanels"))[0];
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(panel, "showWarnDialog"));
		press(quit, true);

		awaitSent("account", "tut_f");
		assertTrue(server.getCity().getBoolean("tut_f"));
		// The reply to tut_f may be handled after the request is seen, and only then is dialog 269
		// posted (100 ms later): the clock moves on while waiting for it.
		await(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing();
		});
		final ConfirmDialog end = (ConfirmDialog) ShadowDialog.getLatestDialog();
		end.getRightButton().performClick();
		await(() -> !end.isShowing() && SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}
}
