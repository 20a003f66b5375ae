package com.brarotra.fantasyland.activities.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotra.fantasyland.controls.HeaderTableView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.MultiPVPState$MultiState;
import com.brarotra.fantasyland.activities.alliance.BattleResultDialog;
import com.brarotra.fantasyland.scenes.AlliMapScene;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.engine.LogicMap;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.manipulation.AllianceMapPanel;
import com.brarotra.fantasyland.manipulation.ManipulationState;
import com.brarotra.fantasyland.war.prepare.LayoutScreen;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

/**
 * Teams: the arena's group war tab (a VIP player with both match layouts saved). The leader's
 * invite button opens the team view (GroupLeaderView) with the friends to invite (group_war/inv_list);
 * a friend's row invites them (group_war/invite); once they accept, the team (group_war/get_team)
 * applies (group_war/apply) and is matched with the rival team waiting, joins the match
 * (group_war/join_w) and plays it out on the realtime stand-in, whose end scores the match.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWarTeamTest extends WarTestSupport {
	@Override
	protected void setUpPlayer() throws Exception {
		server.setVip(1);
		server.getAccounts().addPlayer(new JSONObject().put("key", "ann").put("name", "Ann").put("level", 3));
		server.getFriends().addFriend("ann");
		server.getAlliances().putGroupLayout(0, new JSONArray());
		server.getAlliances().putGroupLayout(1, new JSONArray());
	}

	/**
	 * MapConfig keeps a battle's map in memory, but each test has its own files: the next test's
	 * join would name the kept version and get no map from the server.
	 */
	@After
	public void forgetMaps() {
		com.brarotra.fantasyland.war.alliance.configs.MapConfig.clearCache();
	}

	@Test
	public void leaderFormsTeamAndPlaysMatch() throws Exception {
		server.getGroupWar().queueRival("Reds");
		ActivityController<ArenaActivity> controller = groupWarTab();
		final ArenaActivity arena = controller.get();
		arena.findViewById(R.id.invite_button).performClick();
		awaitSent("group_war", "inv_list");
		final HeaderTableView friends = (HeaderTableView) arena.findViewById(R.id.list);
		final ListView rows = (ListView) friends.findViewById(R.id.content_list);
		await(() -> rows.getAdapter().getCount() == 1);
		rows.getAdapter().getView(0, null, rows).performClick();
		// The friend's dialog: invite.
		ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
		assertEquals("ann", awaitSent("group_war", "invite").getString("key"));
		await(() -> DataManager.instance.getMultiPVPState().getTeamTime() > 0);

		// Ann accepts; the team's refresh shows her.
		assertTrue(server.getGroupWar().accept("ann"));
		arena.findViewById(R.id.refresh_button).performClick();
		awaitSent("group_war", "get_team");
		final ListView members = (ListView) arena.findViewById(R.id.list2);
		await(() -> "Ann".equals(memberName(members, 1)));

		// Start: matched with the waiting rival team at once.
		arena.findViewById(R.id.send_button).performClick();
		awaitSent("group_war", "apply");
		await(() -> DataManager.instance.getMultiPVPState().getState() == MultiPVPState$MultiState.Fighting);
		// Join: the match's battle.
		arena.findViewById(R.id.send_button).performClick();
		await(() -> arena.isFinishing());
		controller.pause().stop().destroy();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		final AllianceBattleController battle = AllianceBattleController.INSTANCE;
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliMapScene && battle.getBattleData() != null);
		long planKey = awaitSent("group_war", "join_w").getLong("key");
		assertEquals("Reds", battle.getPlan().getDisplayName());

		// The player's unit enters (the map's layout button) and is dragged to node 2, then to the rival's castle (4).
		final String self = DataManager.instance.getUserKey();
		await(() -> GameManager.instance.getState() instanceof ManipulationState);
		LayoutScreen.deploy();
		await(() -> GameManager.instance.getState() instanceof ManipulationState && battle.getLogicMap().findUnit(self, 0) != null);
		AllianceMapPanel.drag(1, 2);
		await(() -> battle.getLogicMap().findUnit(self, 0).getNode() != null && battle.getLogicMap().findUnit(self, 0).getNode().getId() == 2);
		AllianceMapPanel.drag(2, 4);
		await(() -> {
			ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog instanceof BattleResultDialog && dialog.isShowing();
		});
		assertEquals(LogicMap.Status.win, battle.getLogicMap().getStatus());
		// The ranks: the player's team, the player with the kill and the match's score.
		HeaderTableView ranks = (HeaderTableView) ShadowDialog.getLatestDialog().findViewById(R.id.ranking_self);
		assertEquals(2, ((ListView) ranks.findViewById(R.id.content_list)).getAdapter().getCount());
		assertTrue(server.getBattleServer().isOver(planKey));
		// Its close button leaves the battle (the dismissal cancels the map).
		ShadowDialog.getLatestDialog().findViewById(R.id.back_button).performClick();
		await(() -> !(SceneManager.instance.getCurrentScene() instanceof AlliMapScene));
		onGlThread(() -> battle.startBattle(null, null));

		// The battle's sync message had the client fetch the match's result: one win, and the team is over.
		await(() -> DataManager.instance.getMultiPVPState().wins == 1 && DataManager.instance.getMultiPVPState().getTeamTime() == 0);
		final ArenaActivity again = groupWarTab().get();
		assertEquals("1", ((TextView) again.findViewById(R.id.win)).getText().toString());
		// The season (seven days from the server's start) ends in six days and some hours.
		assertTrue(((TextView) again.findViewById(R.id.time)).getText().toString().endsWith(" 6" + again.getString(R.string.day)));
		// Its report (letter 163) in the reports.
		again.findViewById(R.id.info_text).performClick();
		// (Another dialog may show over it.)
		final Dialog[] report = new Dialog[1];
		await(() -> {
			for (Dialog shown : ShadowDialog.getShownDialogs())
				if (shown instanceof com.brarotra.fantasyland.dialog.ReportDialog && shown.isShowing())
					report[0] = shown;
			return report[0] != null;
		});
		ListView reports = (ListView) report[0].findViewById(R.id.letter_list);
		assertEquals(1, reports.getAdapter().getCount());
		// It counts the player's kill (the castle taken), as the battle's ranks did.
		TextView letter = (TextView) reports.getAdapter().getView(0, null, reports).findViewById(R.id.info);
		assertTrue(letter.getText().toString().contains(activity.getString(R.string.alli_kill_count) + "1"));
		report[0].dismiss();
		// A new team: the quick invite names the last team-mates and invites one of them.
		again.findViewById(R.id.invite_button).performClick();
		await(() -> again.downLayout.getChildAt(0) instanceof GroupLeaderView);
		again.downLayout.getChildAt(0).findViewById(R.id.item6).performClick();
		awaitSent("group_war", "g_old_team");
		// (Another dialog may show first: the one that names the team-mates has a message.)
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()).contains("Ann"));
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
		await(() -> sent("group_war", "invite").size() == 2);
		assertEquals("-1", sent("group_war", "invite").get(1).getString("key"));
		await(() -> DataManager.instance.getMultiPVPState().getTeamTime() > 0);
		assertTrue(server.getGroupWar().accept("ann"));
	}

	/**
	 * Member: another player's invitation comes as a letter (165); its accept button
	 * (ArenaJoinListener, group_war/accept) joins the team and opens the arena on the member's
	 * view (GroupMemberView), which lists the team (group_war/get_team), its leader first; once
	 * the leader's team is matched, its join button enters the match (group_war/join_w).
	 */
	@Test
	public void invitationLetterJoinsTeam() throws Exception {
		JSONObject bo = new JSONObject().put("key", "bo").put("name", "Bo").put("level", 4);
		server.getAccounts().addPlayer(bo);
		long team = server.getGroupWar().inviteBy(bo, server.getUserKey());
		acceptInvitation();
		assertEquals(team, awaitSent("group_war", "accept").getLong("id"));
		final ArenaActivity arena = started(ArenaActivity.class);
		await(() -> arena.downLayout.getChildAt(0) instanceof GroupMemberView);
		assertEquals(team, awaitSent("group_war", "get_team").getLong("id"));
		final ListView members = (ListView) arena.downLayout.getChildAt(0).findViewById(R.id.list);
		await(() -> members.getAdapter() != null && "Bo".equals(memberName(members, 0)));
		assertEquals("player", memberName(members, 1));
		assertEquals(java.util.Arrays.asList("bo", server.getUserKey()), server.getGroupWar().getMembers());

		// Bo applies and the team is matched: the member's refresh turns its button to join, which
		// enters the match.
		server.getGroupWar().queueRival("Reds");
		assertTrue(server.getGroupWar().leaderApplies());
		arena.downLayout.getChildAt(0).findViewById(R.id.refresh_button).performClick();
		final TextView join = (TextView) arena.downLayout.getChildAt(0).findViewById(R.id.send_button);
		await(() -> sent("group_war", "get_team").size() == 2
				&& DataManager.instance.getMultiPVPState().getState() == MultiPVPState$MultiState.Fighting
				&& arena.getString(R.string.mplayer_join).equals(join.getText().toString()));
		join.performClick();
		long planKey = awaitSent("group_war", "join_w").getLong("key");
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		final AllianceBattleController battle = AllianceBattleController.INSTANCE;
		await(() -> SceneManager.instance.getCurrentScene() instanceof AlliMapScene && battle.getBattleData() != null);
		assertEquals(planKey, battle.getBattleData().getAllianceId());
		onGlThread(() -> battle.quitBattle());
		await(() -> !(SceneManager.instance.getCurrentScene() instanceof AlliMapScene));
		onGlThread(() -> battle.startBattle(null, null));
	}

	/**
	 * Two invitations at once are two letters (each with its send time); a full team
	 * (mpvp_max_members) refuses the invited player with the group war's team-full error, then its
	 * notice (InviteFullCallback) offers the arena.
	 */
	@Test
	public void fullTeamRefusesInvitation() throws Exception {
		JSONObject dee = new JSONObject().put("key", "dee").put("name", "Dee").put("level", 4);
		server.getAccounts().addPlayer(dee);
		server.getGroupWar().inviteBy(dee, server.getUserKey());
		JSONObject bo = new JSONObject().put("key", "bo").put("name", "Bo").put("level", 4);
		server.getAccounts().addPlayer(bo);
		server.getGroupWar().inviteBy(bo, server.getUserKey(), "ann", "cy");
		acceptInvitation(2);
		awaitSent("group_war", "accept");
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) instanceof TextView
				&& activity.getString(R.string.error_group_inviter_full).equals(String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText())));
		ShadowDialog.getLatestDialog().dismiss();
		// The notice comes 500 ms after (ManagedDialog's queue).
		await(() -> {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
					&& activity.getString(R.string.mplayer_invite_letter_member_full).equals(String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()));
		});
		assertTrue(server.getGroupWar().getMembers().isEmpty());
	}

	/** The next sync brings the invitation letter; the letters screen opens it and its accept button is pressed. */
	private View acceptInvitation() throws Exception {
		return acceptInvitation(1);
	}

	/** As above, with this many letters come; the newest is opened. */
	private View acceptInvitation(int count) throws Exception {
		com.brarotra.fantasyland.server.ServerRequest.syncAccount(null, null).start();
		await(() -> com.brarotra.fantasyland.data.local.LocalStorageManager.INSTANCE.getNormalLetters().size() == count);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		final ActivityController<com.brarotra.fantasyland.activities.letters.LettersActivity> letters = Robolectric
				.buildActivity(com.brarotra.fantasyland.activities.letters.LettersActivity.class).setup();
		final ListView list = (ListView) letters.get().findViewById(R.id.letter_list);
		assertEquals(count, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		com.brarotra.fantasyland.activities.letters.LetterDetailedActivity detail = started(
				com.brarotra.fantasyland.activities.letters.LetterDetailedActivity.class);
		android.view.ViewGroup buttons = (android.view.ViewGroup) detail.findViewById(R.id.functions_panel);
		View accept = buttons.getChildAt(buttons.getChildCount() - 1);
		accept.performClick();
		return accept;
	}

	private static String memberName(ListView members, int i) {
		return ((TextView) members.getAdapter().getView(i, null, members).findViewById(R.id.name)).getText().toString();
	}

	/** The screen the last one started, over it. */
	private <T extends android.app.Activity> T started(Class<T> type) throws Exception {
		final org.robolectric.shadows.ShadowApplication application = org.robolectric.Shadows
				.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
		await(() -> application.peekNextStartedActivity() != null);
		android.content.Intent intent = application.getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The arena screen over the game, which pauses, on its group war tab. */
	private ActivityController<ArenaActivity> groupWarTab() {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ActivityController<ArenaActivity> controller = Robolectric.buildActivity(ArenaActivity.class).setup();
		controller.get().findViewById(R.id.pvp_button).performClick();
		return controller;
	}
}
