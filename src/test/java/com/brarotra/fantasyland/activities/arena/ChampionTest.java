package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.DataManager$ActivityType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland.war.prepare.ChampionPrepare;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J39: joining the champion tournament, from ChampionActivity (champion/g_s) through the champion layout to champion/attack. */
@RunWith(RobolectricTestRunner.class)
public class ChampionTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		// The champion tournament is on ("act_t").
		server.setActivityType(DataManager$ActivityType.Champion.ordinal());
	}

	@Test
	public void championEntryIsSentAsTheCitysArmy() throws Exception {
		// The champion screen over the game, which pauses: it asks for the tournament's state.
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		ActivityController<ChampionActivity> controller = Robolectric.buildActivity(ChampionActivity.class).setup();
		final ChampionActivity champion = controller.get();
		awaitSent("champion", "g_s");
		// Entries are open: the submit button opens the champion layout.
		final View submit = champion.findViewById(R.id.send_button);
		await(() -> submit != null && submit.isShown());
		submit.performClick();
		await(() -> champion.isFinishing());
		controller.pause().stop().destroy();
		instrumentation.callActivityOnResume(activity);
		await(() -> GameManager.instance.getState() instanceof ChampionPrepare);
		onGlThread(() -> {
			try {
				BaseFightingScene menu = (BaseFightingScene) field(GameManager.instance.getState(), "fightScene");
				press((Button) field(menu, "loadArmyButton"));
				press(menu.getConfirmButton());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		JSONObject sent = awaitSent("champion", "attack");
		assertEquals(DataManager.instance.getCiKey(),
				sent.getJSONArray("battleLay").getJSONObject(0).getJSONObject("user_account").getString("key"));
		// Taken: back in the city, told the entry is in.
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		// The toast follows half a second later.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(activity.getString(R.string.champion_join_success), toast == null ? null : text(toast.getView()));
	}

	/** The text a toast's view holds (the game's toasts are a layout holding one text). */
	static String text(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (text(((ViewGroup) view).getChildAt(i)) != null)
				return text(((ViewGroup) view).getChildAt(i));
		return null;
	}
}
