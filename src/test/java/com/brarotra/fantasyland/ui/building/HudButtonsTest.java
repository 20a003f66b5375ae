package com.brarotra.fantasyland.ui.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.activities.produce.ProduceActivity;
import com.brarotra.fantasyland.controls.BoardItem;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.CityRing;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem$Status;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityPlanningScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home city's HUD (CityBuildingScene → MainMenuLayout → TownPanel); a tap on each of its
 * buttons (TouchSupport) opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HudButtonsTest extends CityTestSupport {

	/** A tap on the HUD button of this picture. */
	private static void tap(int picture) throws Exception {
		CityButtonPanel panel = ((MainMenuLayout) ((CityScene) SceneManager.instance.getCurrentScene()).getView()).getButtonPanel();
		TouchSupport.tap(panel.buttons, picture);
	}

	/** The activity the HUD's button started (HandlerActivity.postStartActivityOfClass). */
	private static Class<?> started() throws Exception {
		await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Class.forName(intent.getComponent().getClassName());
	}

	@Test
	public void hudButtonsOpenTheirScreens() throws Exception {
		enterCity();
		assertTrue(SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		tap(R.array.altas1_build_button);
		assertEquals(BuildingActivity.class, started());
		tap(R.array.altas1_report_button);
		assertEquals(LettersActivity.class, started());
		tap(R.array.altas1_firends_button);
		assertEquals(FriendsActivity.class, started());
		tap(R.array.altas1_acade_button);
		assertEquals(ArenaActivity.class, started());
	}

	/** The HUD's population bar (ResourceBar) shows the city's population and, after ':', the room its house gives. */
	@Test
	public void populationBarShowsPopulationAndRoom() throws Exception {
		placeBuildings(0, building("h1", GlobalType.house, 4, 0, 0));
		enterCity();
		Object bar = ReflectionHelpers.getField(ReflectionHelpers.getField(((CityScene) SceneManager.instance.getCurrentScene()).getView(), "mapData"), "populationBar");
		com.brarotra.framework.ui.ResourceBar resBar = ReflectionHelpers.getField(bar, "resBar");
		assertEquals(DataManager.instance.getPopulation() + ":" + DataManager.instance.getMaxPopulation(), TouchSupport.text(resBar.getNumberText()));
	}

	/** The texts shown in this view. */
	private static String texts(android.view.View view) {
		if (view instanceof android.widget.TextView)
			return ((android.widget.TextView) view).getText().toString();
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	/**
	 * A member's building waits for the alliance's help: the HUD's alliance-help button
	 * helps it (building/speedup2) and names the member helped.
	 */
	@Test
	public void allianceHelpButtonHelpsTheWaitingMember() throws Exception {
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North"), 2);
		server.getAlliances().setMembers(new JSONArray().put(new JSONObject().put("key", "m1").put("name", "Ann").put("req_help", true)));
		enterCity();
		tap(R.array.altas1_alli_help);
		awaitSent("building", "speedup2");
		await(() -> ShadowToast.getLatestToast() != null && texts(ShadowToast.getLatestToast().getView()).contains("Ann"));
		assertEquals(0, DataManager.instance.getAllianceHelp().count);
	}

	/** A finger's tap on the gallery at the middle of what shows of this view of it. */
	private static void tap(android.widget.Gallery gallery, android.view.View view) {
		int[] at = new int[2], of = new int[2];
		gallery.getLocationInWindow(at);
		view.getLocationInWindow(of);
		float x = (Math.max(of[0], at[0]) + Math.min(of[0] + view.getWidth(), at[0] + gallery.getWidth())) / 2f - at[0];
		float y = of[1] - at[1] + view.getHeight() / 2f;
		long now = android.os.SystemClock.uptimeMillis();
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * A finger's swipe across the gallery: rightwards to the page before (-1), leftwards to the one
	 * after; it rests before it lifts, so the gallery does not fling past the page.
	 */
	private static void swipe(android.widget.Gallery gallery, int toward) {
		float y = gallery.getHeight() / 2f, from = gallery.getWidth() * (toward < 0 ? 0.2f : 0.8f), to = gallery.getWidth() - from;
		long now = android.os.SystemClock.uptimeMillis();
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 7; i++)
			gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i + (i < 6 ? 0 : 300), i < 7 ? android.view.MotionEvent.ACTION_MOVE
					: android.view.MotionEvent.ACTION_UP, from + (to - from) * Math.min(i, 5) / 5, y, 0));
	}

	/**
	 * The build button's screen lists the house (100 gold in the server's config); its tile,
	 * then the placement's confirm button, build it for its price. The lab's tile tells what it
	 * is, with no value left unfilled.
	 */
	@Test
	public void buildButtonBuildsAHouseForItsPrice() throws Exception {
		server.getItems().setGold(150);
		enterCity();
		tap(R.array.altas1_build_button);
		ActivityController<BuildingActivity> screen = CityRing.awaitActivity(BuildingActivity.class);
		BuildingActivity activity = screen.visible().get();
		android.widget.Gallery gallery = (android.widget.Gallery) activity.findViewById(R.id.gallery);
		// The page the gallery shows for the lab.
		String lab = texts(gallery.getAdapter().getView(activity.getTypeIndex(GlobalType.tech_lab), null, gallery));
		assertTrue(lab, lab.contains("Lab") && !lab.contains("$"));
		build(screen, GlobalType.house);

		assertEquals(GlobalType.house.getId(), awaitSent("building", "c").getInt("type"));
		assertEquals(50, server.getItems().getGold());
		await(() -> DataManager.instance.getBuildingCount(GlobalType.house) == 1 && DataManager.instance.getCurrentCity().getGold() == 50);
	}

	/** The player swipes the build screen's gallery towards the building's page, taps its tile, then the placement's confirm. */
	private static void build(ActivityController<BuildingActivity> screen, GlobalType type) throws Exception {
		BuildingActivity activity = screen.get();
		android.widget.Gallery gallery = (android.widget.Gallery) activity.findViewById(R.id.gallery);
		final BoardItem[] tile = new BoardItem[1];
		await(() -> {
			if ((tile[0] = activity.findBoardItem(type)) == null)
				swipe(gallery, activity.getTypeIndex(type) < gallery.getSelectedItemPosition() ? -1 : 1);
			return tile[0] != null;
		});
		// The gallery's GalleryItemClickListener clicks the tile under the finger.
		tap(gallery, tile[0]);
		CityRing.awaitClosed(screen);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityPlanningScene);
		TouchSupport.tap(((CityScene) SceneManager.instance.getCurrentScene()).getView(), R.array.altas1_confirm_button);
	}

	/**
	 * A range (100 gold) built from the build screen recruits an archer (10 gold) by its
	 * ring's produce button; a mojo speeds him up and a tap on the range calls him to the army.
	 */
	@Test
	public void builtRangeRecruitsAnArcher() throws Exception {
		server.getItems().setMojo(5);
		placeBuildings(110, building("h1", GlobalType.house, 4, 0, 0));
		enterCity();
		tap(R.array.altas1_build_button);
		build(CityRing.awaitActivity(BuildingActivity.class).visible(), GlobalType.range);
		assertEquals(GlobalType.range.getId(), awaitSent("building", "c").getInt("type"));
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene && DataManager.instance.getBuildingCount(GlobalType.range) == 1);
		String range = DataManager.instance.getCurrentCity().findBuildingOfType(GlobalType.range).getKey();
		tapRing(range, "produceButton");
		ActivityController<ProduceActivity> produce = CityRing.awaitActivity(ProduceActivity.class);
		produce.get().getSlot(0).performClick();
		produce.get().getConfirmView().performClick();
		assertEquals(GlobalType.archer.getId(), awaitSent("building", "produce").getInt("p_type"));
		CityRing.awaitClosed(produce);
		await(() -> item(range).getStatus() == BuildingItem$Status.Producing);
		tapRing(range, "speedupButton");
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
		await(() -> item(range).getStatus() == BuildingItem$Status.Harvest);
		onGameThread(() -> item(range).onClick());
		await(() -> DataManager.instance.getArmyData().getSoldierCount(GlobalType.archer) == 1);
		assertEquals(0, server.getItems().getGold());
	}
}
