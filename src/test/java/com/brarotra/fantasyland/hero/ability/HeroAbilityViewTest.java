package com.brarotra.fantasyland.hero.ability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.ArmyData;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.HeroEditScene;
import com.brarotra.fantasyland.server.SyncScheduler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Points spent in the ability panel are saved with army/hero_u; a reset (army/hero_re) refunds them for its mojo. */
@RunWith(RobolectricTestRunner.class)
public class HeroAbilityViewTest extends ItemSceneSupport {
	private HeroAbilityView view;

	@Before
	public void loadHero() throws Exception {
		// The game config's "hero_ab": hp a step of 5 costing 1, then 2; attack a step of 1 costing 2;
		// armor a step of 2 costing 1, then 3. The info tab of the hero editor shows the points.
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("score", 6));
		// The reset's price (the game config's "heroreset_mojo", 50).
		items.setMojo(50);
		login();
		final HeroEditScene scene = openHeroEditor(0);
		await(() -> field(scene.getLayout(), "abilityView") != null);
		view = (HeroAbilityView) field(scene.getLayout(), "abilityView");
	}

	private void add(int ability) {
		view.abilityItems[ability].findViewById(R.id.add_button).performClick();
	}

	private String points() {
		return ((TextView) view.findViewById(R.id.point_text)).getText().toString();
	}

	@Test
	public void spentPointsAreSavedAndResetRefundsThem() throws Exception {
		add(0);
		add(0);
		add(1);
		assertEquals("1", points());
		view.findViewById(R.id.confirm_button).performClick();
		assertEquals("[2,1,0]", awaitSent("army", "hero_u").getJSONArray("hero_ab").toString());
		ArmyData hero = DataManager.instance.getHeroInfo();
		await(() -> hero.getHpAdd() == 10 && hero.getAtAdd() == 1 && hero.getScore() == 1);
		assertEquals("1", points());

		view.findViewById(R.id.reset_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		String question = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
		assertTrue(question, question.contains("50"));
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		awaitSent("army", "hero_re");
		await(() -> hero.getHpAdd() == 0 && hero.getAtAdd() == 0 && hero.getScore() == 6);
		// The reset took its price: the player's 50 mojo are spent.
		await(() -> DataManager.instance.getMojo() == 0);
		assertEquals(0, items.getMojo());
		// ResetResponseHandler redraws the panel from the reset hero.
		await(() -> points().equals("6"));
	}

	/** Points the hero gained while another tab showed (the background sync's reply) show on the info tab's next visit. */
	@Test
	public void infoTabShowsPointsGainedWhileAnotherTabShowed() throws Exception {
		activity.findViewById(R.id.heroequip_button).performClick();
		server.setHero(new JSONObject().put("score", 9));
		SyncScheduler.setSyncing(false);
		await(() -> DataManager.instance.getHeroInfo().getScore() == 9);
		activity.findViewById(R.id.heroinfo_button).performClick();
		assertEquals("9", points());
	}

	private boolean enabled(int ability, int button) {
		return view.abilityItems[ability].findViewById(button).isEnabled();
	}

	@Test
	public void addIsOfferedOnlyWithinThePointsAndRemoveNotBelowTheSavedLevel() throws Exception {
		// 6 points: hp costs 1, then 2, then 4; attack 2 each; armor 1, then 3.
		add(0);
		add(0);
		add(1);
		assertEquals("1", points());
		assertTrue(!enabled(0, R.id.add_button) && !enabled(1, R.id.add_button) && enabled(2, R.id.add_button));
		add(0);
		assertEquals("1", points());
		assertEquals(10, view.abilityItems[0].getCurrentData());

		view.abilityItems[0].findViewById(R.id.reduce_button).performClick();
		assertEquals("3", points());
		assertEquals(5, view.abilityItems[0].getCurrentData());
		assertTrue(enabled(0, R.id.add_button));
		view.abilityItems[0].findViewById(R.id.reduce_button).performClick();
		view.abilityItems[0].findViewById(R.id.reduce_button).performClick();
		assertEquals("4", points());
		assertEquals(0, view.abilityItems[0].getCurrentData());
		assertTrue(!enabled(0, R.id.reduce_button) && enabled(1, R.id.reduce_button));
	}
}
