package com.brarotra.fantasyland.activities.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.dialog.BaseDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A leader's alli_cage screen lists the alliances to fight (alli_war/refresh, for the window picked), declares war
 * on one (dialog 359 → alli_war/declare; one at war already is refused), which a second declaration then
 * finds at war, lists the rivals (alli_war/rival) and sets the peace window (alliance/u_protect_t). The alli_magicdoor books a chapter (384, 385,
 * alli_in/declare, alli_in/confirm) and its ranking screen (alli_in/ranks) shows the booked one.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceWarScreensTest extends AllianceTestSupport {

	private void leaderIn(String key, GlobalType building) throws Exception {
		server.getCity().put("size", 40);
		server.getBuildings().put(building(key, building, 0, 0, 0));
		server.getAlliances().setMember(new JSONObject().put("key", 5).put("name", "North").put("level", 2), 1);
		enterCity();
	}

	@Test
	public void leaderDeclaresWarAndSetsPeaceWindow() throws Exception {
		// A level gap of 1, within the config's alli_war_level_limit.
		server.getAlliances().putAlliance(new JSONObject().put("key", 8).put("name", "South").put("level", 3));
		server.getAlliances().putAlliance(new JSONObject().put("key", 9).put("name", "West").put("level", 2));
		leaderIn("c1", GlobalType.alli_cage);
		tapRing("c1", "checkButton");
		final AllianceWarActivity activity = started(AllianceWarActivity.class);
		await(() -> activity.listControl.getDataCount() == 2);
		// The declare window starts on the next whole hour.
		assertEquals(0, activity.refreshZone.getDurationStart() % 60);
		// Another manager declares on West meanwhile; the window half an hour later is refreshed: the list
		// answers for it.
		server.getAlliances().declareWar(9, System.currentTimeMillis() + 3600000L);
		activity.refreshZone.findViewById(R.id.right_arrow).performClick();
		activity.findViewById(R.id.refresh_button).performClick();
		await(() -> sent("alli_war", "refresh").size() == 2 && ((AllianceInfo) activity.listControl.getData().get(0)).getStartTime() != 0);
		// West: the declaration is told that the alliance is at war already (58).
		clickRow(activity.listControl, 1);
		shown(DeclareWarDialog.class).findViewById(R.id.item1).performClick();
		await(() -> String.valueOf(((android.widget.TextView) shown(MessageDialog.class).findViewById(R.id.message)).getText())
				.equals(activity.getString(R.string.alliance_already_fight)));
		shown(MessageDialog.class).dismiss();
		// South: declared at the window's next start.
		clickRow(activity.listControl, 0);
		shown(DeclareWarDialog.class).findViewById(R.id.item1).performClick();
		await(() -> sent("alli_war", "declare").size() == 2);
		final JSONObject declare = sent("alli_war", "declare").get(1);
		assertEquals(8, declare.getLong("target"));
		assertEquals(activity.refreshZone.getDurationStart(), AllianceInfo.toMinuteOfDay(declare.getLong("dec_t")));
		assertNotNull(server.getAlliances().getWarStart(8));
		// The fighting list the declare answered shows the war's start.
		await(() -> ((AllianceInfo) activity.listControl.getData().get(0)).getStartTime() == declare.getLong("dec_t"));
		// A second declaration on it: the war plan the declare added (alli_b) stops it in the client.
		await(() -> DataManager.instance.hasWarWith(8));
		clickRow(activity.listControl, 0);
		await(() -> String.valueOf(((android.widget.TextView) shown(MessageDialog.class).findViewById(R.id.message)).getText())
				.equals(activity.getString(R.string.alliance_declare_war_error)));
		shown(MessageDialog.class).dismiss();
		activity.findViewById(R.id.item1).performClick();
		awaitSent("alli_war", "rival");

		activity.findViewById(R.id.tab_peace).performClick();
		// The peace window lasts the config's alli_war_protect_hours.
		assertEquals(4 * 60, (activity.peaceZone.getDurationEnd() - activity.peaceZone.getDurationStart() + 1440) % 1440);
		activity.confirmButton.performClick();
		final long protect = awaitSent("alliance", "u_protect_t").getLong("prot_t");
		await(() -> server.getAlliances().getProtectStart() == protect && protect != 0);
	}

	@Test
	public void leaderBooksChapterAndSeesItRanked() throws Exception {
		leaderIn("i1", GlobalType.alli_magicdoor);
		tapRing("i1", "checkButton");
		((BaseDialog) shown(AllianceInstanceDialog.class)).getRightButton().performClick();
		final Dialog chooser = shown(AllianceInstanceDialog2.class);
		chooser.findViewById(R.id.confirm_button).performClick();
		JSONObject declare = awaitSent("alli_in", "declare");
		assertEquals(3, declare.getInt("id"));
		shown(MessageDialog.class).getLeftTextButton().performClick();
		assertEquals(declare.getLong("dec_t"), awaitSent("alli_in", "confirm").getLong("dec_t"));
		await(() -> !chooser.isShowing());
		assertEquals(Long.valueOf(declare.getLong("dec_t")), server.getAlliances().getBooking(3));
		assertEquals(2, DataManager.instance.getInstanceCountLeft());

		tapRing("i1", "produceButton");
		AllianceInstanceRankingActivity ranking = started(AllianceInstanceRankingActivity.class);
		awaitSent("alli_in", "ranks");
		final HeaderTableView table = (HeaderTableView) ranking.findViewById(R.id.ranking_table);
		await(() -> rows(table) == 1);
	}
}
