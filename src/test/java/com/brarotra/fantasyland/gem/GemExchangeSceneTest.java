package com.brarotra.fantasyland.gem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.GemSynthScene;
import com.brarotra.fantasyland.ui.gemcombine.GemComposePanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the exchange tab the player picks a gem of level 3 or more; the view offers the gem of
 * the same level of another kind, and the exchange, confirmed, sends prop/transform for the mojo
 * (the target's value times the exchange price) and stones the config sets. The game config has
 * two kinds of gem (20100, 20200); 20203 is worth 40 (unit 203's 4000 scaled down twice), an
 * exchange costs 1.5 times that, 60 mojo, and 2 stones ("gem_exchange_price", "gem_exchange_stone4").
 */
@RunWith(RobolectricTestRunner.class)
public class GemExchangeSceneTest extends ItemSceneSupport {
	private static final int FROM = 20103;
	private static final int TO = 20203;
	private static int held(int id) {
		return GemSynthSceneTest.heldCount(id);
	}

	/**
	 * The exchange tab of the gem screen: the gem picked in its grid, the exchange button, the
	 * confirm pressed. Gives the exchange button.
	 */
	private Button exchange() throws Exception {
		// The idle alchemy lab tapped in the city: the gem screen.
		tapBuilding("a1");
		await(() -> SceneManager.instance.getCurrentScene() instanceof GemSynthScene
				&& GameManager.instance.getState() instanceof com.brarotra.fantasyland.manipulation.ManipulationController);
		settle();
		final Object state = GameManager.instance.getState();
		await(() -> activity.findViewById(R.id.item1) != null);
		View tab = activity.findViewById(R.id.item1);
		tab.performClick();
		// The panel is laid out on the game thread (ManipulationController) once the tab posts GemExchange.
		await(() -> field(state, "exchangePanel") != null && field(field(state, "exchangePanel"), "itemGroup") != null);
		final GemComposePanel panel = (GemComposePanel) field(state, "exchangePanel");
		final Button exchange = (Button) field(field(panel, "exchangeView"), "exchangeButton");

		// The gem tapped in the grid (GemSynthItemSelector) moves to the left slot; its pair goes right.
		tap(() -> field(panel, "gemGroup"), FROM);
		await(() -> exchange.isEnabled());
		onGameThread(() -> {
			try {
				release(exchange);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		confirmDialog();
		return exchange;
	}

	@Test
	public void exchangeAGemForAnotherKind() throws Exception {
		items.setMojo(100);
		items.setStone(5);
		items.addProp(FROM, 2);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		final Button exchange = exchange();

		JSONObject body = awaitSent("prop", "transform");
		assertEquals(FROM, body.getInt("oldid"));
		assertEquals(TO, body.getInt("newid"));
		await(() -> held(TO) == 1);
		assertEquals(1, held(FROM));
		assertEquals(40, DataManager.instance.getMojo());
		assertEquals(3, DataManager.instance.getStone());
		// The reply clears the slots (ExchangeEventRunnable): nothing left to exchange.
		await(() -> !exchange.isEnabled());
	}

	/** Short of the stones the exchange costs: the shortfall message, and no prop/transform. */
	@Test
	public void tooFewStonesSendNothing() throws Exception {
		items.setMojo(100);
		items.setStone(1);
		items.addProp(FROM, 1);
		placeBuilding("a1", GlobalType.alchemy_lab);
		login();
		exchange();
		final String shortOfStones = activity.getString(R.string.not_enough_stone);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()
				&& shortOfStones.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		assertTrue(sent("prop", "transform").isEmpty());
		assertEquals(1, held(FROM));
		assertEquals(100, DataManager.instance.getMojo());
	}
}
