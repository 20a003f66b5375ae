/*
 * Drives the ability panel's rechoose flow twice against the fake server. In the first round the
 * hero is marked as at war: after the yes, hero/in_alli is sent, a further dialog appears, and no
 * choose scene is queued. In the second round the war flag is cleared: a second in_alli is sent
 * and exactly one HeroChooseScene is queued, in re-choose mode and holding the current hero. Scene
 * changes stay queued as events, so the test reads EventManager's pending queues by reflection and
 * compares them with a baseline count.
 */
package com.brarotra.fantasyland.hero.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.SceneChangeEvent;
import com.brarotra.framework.scene.Scene;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Rechoose in the ability panel asks, checks hero/in_alli, and asks for the
 * HeroChooseScene in re-choose mode; a hero in an alliance war is refused with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroRechooseTest extends ScreenTestSupport {
	/** The scenes asked for through SceneChangeEvent and not yet applied (no GL thread runs here). */
	private static List<HeroChooseScene> queuedChooseScenes() {
		// Results keep queue order and pending order, so scenes queued later come after earlier
		// ones.
		List<HeroChooseScene> scenes = new ArrayList<HeroChooseScene>();
		// The "queues" array and each queue's "pending" list are read by reflection.
		Object[] queues = ReflectionHelpers.getField(EventManager.instance, "queues");
		// Each pending list is copied before the inner loop walks it.
		for (Object queue : queues)
			for (Object event : new ArrayList<Object>((List<?>) ReflectionHelpers.getField(queue, "pending")))
				if (event instanceof SceneChangeEvent) {
					// Events that change to any other scene type are skipped.
					Scene scene = ReflectionHelpers.getField(event, "scene");
					if (scene instanceof HeroChooseScene)
						scenes.add((HeroChooseScene) scene);
				}
		// Empty when nothing is pending, which callers treat as a count of zero.
		return scenes;
	}

	/** Rechoose, and yes to the question; gives the question dialog. */
	private Dialog rechoose(HeroAbilityView view) throws Exception {
		// The count before the click lets the wait below accept only a newly shown dialog, not one
		// already on screen.
		int dialogs = ShadowDialog.getShownDialogs().size();
		view.findViewById(R.id.rechoose_button).performClick();
		await(() -> ShadowDialog.getShownDialogs().size() > dialogs && ShadowDialog.getLatestDialog().isShowing());
		// The cast assumes the question is a MessageDialog; its left button is the yes.
		Dialog question = ShadowDialog.getLatestDialog();
		((MessageDialog) question).getLeftTextButton().performClick();
		// Returned so the caller can read its message and tell later dialogs apart from it.
		return question;
	}

	@Test
	public void rechooseOpensTheChooseSceneUnlessTheHeroIsAtWar() throws Exception {
		HandlerActivity activity = Robolectric.buildActivity(HandlerActivity.class).setup().get();
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		// The re-choose's price (the game config's "herochoose_mojo", 100).
		server.getItems().setMojo(100);
		// The handler is empty; the sync's effect is checked through DataManager in the wait
		// below.
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		// Both the city and the orc must be loaded before the view is built, so the panel reads
		// the synced hero.
		await(() -> DataManager.instance.getCurrentCity() != null
				&& DataManager.instance.getHeroInfo().getHeroType() == GlobalType.hero_orc);
		HeroAbilityView view = new HeroAbilityView(activity);
		// Baseline that excludes any choose scenes already queued before these clicks.
		int before = queuedChooseScenes().size();

		server.setHeroInAllianceWar(true);
		Dialog question = rechoose(view);
		// The question's message carries the price set above, 100.
		assertTrue(((android.widget.TextView) question.findViewById(R.id.message)).getText().toString().contains("100"));
		awaitSent("hero", "in_alli");
		// The notice that the hero is at war.
		await(() -> ShadowDialog.getLatestDialog() != question && ShadowDialog.getLatestDialog().isShowing());
		settle();
		// After settling, an unchanged count shows that the refusal queued no scene.
		assertEquals(before, queuedChooseScenes().size());

		server.setHeroInAllianceWar(false);
		// Closes the war notice from the first round before the second click.
		ShadowDialog.getLatestDialog().dismiss();
		rechoose(view);
		// Two in_alli requests, one per round, show that the second round checked the server
		// again.
		await(() -> sent("hero", "in_alli").size() == 2);
		await(() -> queuedChooseScenes().size() == before + 1);
		// Index `before` is the first scene added after the baseline ones.
		HeroChooseScene scene = queuedChooseScenes().get(before);
		assertTrue(scene.getHeroData().isReChoose());
		// The scene's orc entry must equal the hero DataManager holds now.
		assertEquals(DataManager.instance.getCurrentHero(), scene.getHeroData().getHero(GlobalType.hero_orc));
	}
}
