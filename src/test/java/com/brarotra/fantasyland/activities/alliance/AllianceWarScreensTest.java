package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.configs.AllianceConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.hero.PreparingShadowActivity;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J50: a leader declares war from the alli_cage screen (alli_war/start_t → dialog 359 →
 * alli_war/declare) and sets the peace window (alliance/u_protect_t).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreparingShadowActivity.class)
public class AllianceWarScreensTest extends ScreenTestSupport {
	@Before
	public void leader() throws Exception {
		CityTestSupport.clearDialogs();
		// The account's parsing uses the game's UiUtils, which takes its resources from an activity.
		com.brarotra.framework.ui.UiUtils.initialize(Robolectric.buildActivity(android.app.Activity.class).get(), false);
		JSONObject account = new JSONObject().put("key", "u1").put("name", "p").put("level", 9).put("alli_pos", 1);
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray())
				.put("alli", new JSONObject().put("key", 5).put("name", "North").put("level", 2).put("inst", 3)));
		// The alliance part of the game config (the stand-in server sends none).
		AllianceConfig.INSTANCE.load(new JSONObject("{\"allicc\":{\"level\":1,\"cost\":[]},\"allilv\":[],\"allipop\":[],\"sr\":[],\"rew\":[{\"id\":3,\"alliRewards\":[]}]}"));
	}

	/** The war screen keeps its lists for minutes: a later test would see this one's. */
	@After
	public void forgetLists() throws Exception {
		TimedCache.INSTANCE.remove("alliance_fighting_list");
		TimedCache.INSTANCE.remove("alliance_rival_list");
		CityTestSupport.clearDialogs();
	}

	@Test
	public void leaderDeclaresWarAndSetsPeaceWindow() throws Exception {
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South").put("level", 2));
		final AllianceWarActivity activity = Robolectric.buildActivity(AllianceWarActivity.class).setup().get();
		await(() -> activity.listControl.getDataCount() == 1);
		AllianceInfo south = (AllianceInfo) activity.listControl.getData().get(0);
		new AllianceListControlNotifyTask(activity.listControl, south).run();

		assertEquals(8, awaitSent("alli_war", "start_t").getLong("target"));
		await(() -> ShadowDialog.getLatestDialog() instanceof DeclareWarDialog && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.item1).performClick();
		JSONObject declare = awaitSent("alli_war", "declare");
		assertEquals(8, declare.getLong("target"));
		assertNotNull(server.getAlliances().getWarStart(8));
		// The fighting list the declare answered shows the war's start.
		await(() -> ((AllianceInfo) activity.listControl.getData().get(0)).getStartTime() == declare.getLong("dec_t"));

		activity.findViewById(R.id.tab_peace).performClick();
		activity.confirmButton.performClick();
		long protect = awaitSent("alliance", "u_protect_t").getLong("prot_t");
		await(() -> server.getAlliances().getProtectStart() == protect && protect != 0);
	}

	/**
	 * J53: the alli_magicdoor's instance dialog (384) books chapter 3: its fight button opens the
	 * time choice (385), alli_in/declare answers the start, and confirming it books it
	 * (alli_in/confirm), one attempt fewer; the ranking screen (alli_in/ranks) is the door's other entry.
	 */
	@Test
	public void memberBooksAllianceInstance() throws Exception {
		Robolectric.buildActivity(AllianceInstanceRankingActivity.class).setup();
		awaitSent("alli_in", "ranks");
		HandlerActivity.postDialog(384);
		await(() -> ShadowDialog.getLatestDialog() instanceof AllianceInstanceDialog && ShadowDialog.getLatestDialog().isShowing());
		((BaseDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof AllianceInstanceDialog2 && ShadowDialog.getLatestDialog().isShowing());
		final Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.confirm_button).performClick();
		JSONObject declare = awaitSent("alli_in", "declare");
		assertEquals(3, declare.getInt("id"));
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getTopsView().performClick();
		assertEquals(declare.getLong("dec_t"), awaitSent("alli_in", "confirm").getLong("dec_t"));
		await(() -> !chooser.isShowing());
		assertEquals(Long.valueOf(declare.getLong("dec_t")), server.getAlliances().getBooking(3));
		assertEquals(2, DataManager.instance.getInstanceCountLeft());
	}
}
