package com.brarotra.fantasyland.backpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.alliance.AllianceTestSupport;
import com.brarotra.fantasyland.activities.alliance.ShareProp;
import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.dialog.EquipSceneSupport;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.SeaEquipDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.scenes.BackPackScene;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.ui.building.CityMenu;
import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.fantasyland.ui.myitemui.MyItemUIGroupWithPage;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The alliance backpack (BackPackScene, opened from the alliance's city menu) gives a sword to
 * a member (alliance/get_can_allo, the share dialog 358, alliance/allo_equip), lists the members
 * holding the alliance's equipment (its equipment tab, alliance/equip_trans_rec) and protects a
 * patch and takes the protection off again (alliance/lock); the reborn of an alliance sword there sends alliance/equip_upg.
 */
@RunWith(RobolectricTestRunner.class)
public class AlliBackPackTest extends EquipSceneSupport {
	// A patch of the sword (its war config is the sword's).
	private static final int PATCH = 10000 + SWORD;
	@After
	public void restore() {
		DataManager.instance.setMode(0);
		TimedCache.INSTANCE.clear();
	}

	/** The button of the panel (or its parts) whose release runs a listener of this class. */
	private static Button findButton(com.brarotra.framework.ui.UiNode node, Class<?> listener) throws Exception {
		if (node instanceof Button) {
			try {
				if (listener.isInstance(field(node, "releaseListener")))
					return (Button) node;
			}
			catch (NoSuchFieldException e) {
				// no listener of its own
			}
		}
		java.util.List<?> children = node.getChildren();
		for (int i = 0; children != null && i < children.size(); i++) {
			Button found = findButton((com.brarotra.framework.ui.UiNode) children.get(i), listener);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * A member's login (its alliance's other member, Ann, a war plan under way) holding this
	 * equipment, in a city with an alli_door, whose start button (AllianceBuildingItem.openActivity, mode 2) makes the city's
	 * panel the city menu; then the swords' config of EquipSceneSupport.
	 */
	private long[] loginAtAllianceMenu(int... equipIds) throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(new JSONObject().put("key", "d1").put("type", GlobalType.alli_door.getId()).put("leftGrid", 0)
				.put("topGrid", 0).put("status", 0).put("level", 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("level", 2), 3);
		server.getAlliances().setMembers(new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann")));
		// The door's start button shows while the alliance has a war plan under way.
		server.getAlliances().addWarPlan(new JSONObject().put("key", 42).put("mi", 1).put("status", 0).put("timeLeft", 3600).put("tar_n", "rival"));
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()));
		login();
		AllianceTestSupport.tapRing("d1", "produceButton");
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene
				&& ((CityBuildingScene) SceneManager.instance.getCurrentScene()).getView() != null
				&& field(((CityBuildingScene) SceneManager.instance.getCurrentScene()).getView(), "buttonPanel") instanceof CityMenu);
		// The equipment with the next sync (as EquipSceneSupport.loginWith gives it).
		final long[] keys = new long[equipIds.length];
		for (int i = 0; i < keys.length; i++)
			keys[i] = items.addEquip(equipIds[i]);
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> equip(keys[keys.length - 1]) != null);
		return keys;
	}

	/** The alliance backpack as the game reaches it: the city menu's backpack button opens BackPackScene. */
	private HeroItemBackPackLayout openBackpack() throws Exception {
		final Object menu = field(((CityBuildingScene) SceneManager.instance.getCurrentScene()).getView(), "buttonPanel");
		final Button backpack = findButton(((CityMenu) menu).buttons, Class.forName("com.brarotra.fantasyland.ui.building.SceneChangeListener"));
		onGameThread(() -> {
			try {
				release(backpack);
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		await(() -> SceneManager.instance.getCurrentScene() instanceof BackPackScene);
		settle();
		final Object state = GameManager.instance.getState();
		await(() -> field(state, "itemGroup") != null);
		return (HeroItemBackPackLayout) ((MyItemUIGroupWithPage) field(state, "itemGroup")).getItemGroup();
	}

	private static int patchTimeLeft() {
		Record[] all = DataManager.instance.getHeroData().getAllEffects();
		for (int i = 0; all != null && i < all.length; i++)
			if (all[i].getId() == PATCH)
				return ((CountedRecord) all[i]).getTimeLeft();
		return -1;
	}

	/** How many items of this id the backpack shows. */
	private static int shown(HeroItemBackPackLayout layout, int id) {
		int count = 0;
		for (MyItemUI each : layout.getItems())
			if (each != null && !each.isEmpty() && each.getItemId() == id)
				count++;
		return count;
	}

	/** The protection time left of the patch the backpack shows (after its refresh). */
	private static int shownTimeLeft(HeroItemBackPackLayout layout) {
		for (MyItemUI each : layout.getItems())
			if (each != null && !each.isEmpty() && each.getItemId() == PATCH)
				return ((CountedRecord) each.getItemData()).getTimeLeft();
		return -1;
	}

	/** Taps the item of this id in the backpack and presses the named button its selection shows. */
	private void press(final HeroItemBackPackLayout layout, final int id, final String name) throws Exception {
		tap(layout, id);
		releaseShown(layout, (Button) field(layout, name));
	}

	/** Clicks the share dialog's cell of the first member listed. */
	private static boolean clickFirstMember(View view) {
		if ("UserCellView".equals(view.getClass().getSimpleName()))
			return view.performClick();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (clickFirstMember(((ViewGroup) view).getChildAt(i)))
					return true;
		return false;
	}

	@Test
	public void swordGivenToAMemberAndPatchProtected() throws Exception {
		final long patch = items.addProp(PATCH, 1);
		items.setMojo(15);
		loginAtAllianceMenu(SWORD, SWORD);
		final HeroItemBackPackLayout layout = openBackpack();
		final BackPackScene scene = (BackPackScene) SceneManager.instance.getCurrentScene();

		// Give: the members who can take the sword, one picked, confirmed.
		press(layout, SWORD, "firstButton");
		assertEquals(SWORD, awaitSent("alliance", "get_can_allo").getInt("type"));
		await(() -> ShadowDialog.getLatestDialog() instanceof ShareProp && ShadowDialog.getLatestDialog().isShowing());
		ShareProp share = (ShareProp) ShadowDialog.getLatestDialog();
		ListView members = (ListView) share.findViewById(R.id.list);
		View row = members.getAdapter().getView(0, null, members);
		assertTrue(clickFirstMember(row));
		share.findViewById(R.id.confirm_button).performClick();
		confirmDialog();
		JSONObject given = awaitSent("alliance", "allo_equip");
		assertEquals("m1,", given.getString("targetUser"));
		assertEquals(SWORD, given.getInt("type"));
		assertEquals(java.util.Collections.singletonList(SWORD), server.getAlliances().givenTo("m1"));
		await(() -> DataManager.instance.getHeroData().countByType(SWORD) == 1);

		// The one member holds a sword now: nobody can take the second, a notice instead of the dialog.
		await(() -> shown(layout, SWORD) == 1);
		press(layout, SWORD, "firstButton");
		await(() -> sent("alliance", "get_can_allo").size() == 2);
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(1, sent("alliance", "allo_equip").size());

		// The equipment tab lists the member now holding the alliance's sword.
		await(() -> field(scene, "view") != null);
		final View backpack = (View) field(scene, "view");
		backpack.findViewById(R.id.item0).performClick();
		awaitSent("alliance", "equip_trans_rec");
		final ListView holders = (ListView) backpack.findViewById(R.id.list);
		await(() -> holders.getAdapter() != null && holders.getAdapter().getCount() == 1);
		// Back on the prop tab, whose grid takes the taps again.
		backpack.findViewById(R.id.prop_button).performClick();
		settle();

		// Protect: the patch, confirmed, is protected for the config's days (3) at its mojo (10).
		press(layout, PATCH, "secondButton");
		// The confirm dialog (309) again: the one instance the share's confirm showed.
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		JSONObject lock = awaitSent("alliance", "lock");
		assertTrue(lock.getBoolean("lock"));
		assertEquals(patch, lock.getLong("key"));
		assertEquals(PATCH, lock.getInt("type"));
		assertEquals(3 * 86400, items.protectionOf(patch));
		assertEquals(5, items.getMojo());
		await(() -> patchTimeLeft() > 0);

		// Protected, the same button takes the protection off.
		await(() -> shownTimeLeft(layout) > 0);
		press(layout, PATCH, "secondButton");
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();
		await(() -> sent("alliance", "lock").size() == 2);
		assertTrue(!sent("alliance", "lock").get(1).getBoolean("lock"));
		await(() -> patchTimeLeft() == 0 && shownTimeLeft(layout) == 0);
		assertEquals(0, items.protectionOf(patch));
	}

	/**
	 * Reborn of an alliance sword (type group 7) from the alliance backpack: the reborn dialog (434)
	 * sends alliance/equip_upg, and the sword becomes the next for the gold of the reborn table.
	 */
	@Test
	public void allianceSwordIsReborn() throws Exception {
		items.setGold(80);
		final long sword = loginAtAllianceMenu(ALLIANCE_SWORD)[0];
		await(() -> DataManager.instance.getGold() == 80);
		HeroItemBackPackLayout layout = openBackpack();

		press(layout, ALLIANCE_SWORD, "thirdButton");
		await(() -> ShadowDialog.getLatestDialog() instanceof SeaEquipDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		JSONObject sent = awaitSent("alliance", "equip_upg");
		assertEquals(sword, sent.getLong("key"));
		assertEquals(ALLIANCE_SWORD, sent.getInt("type"));
		assertEquals(NEXT_SWORD, sent.getInt("target"));
		assertTrue(sent("shop", "equip_upg").isEmpty());
		await(() -> equip(sword) == null && DataManager.instance.getHeroData().countByType(NEXT_SWORD) == 1);
		await(() -> DataManager.instance.getGold() == 30);
	}
}
