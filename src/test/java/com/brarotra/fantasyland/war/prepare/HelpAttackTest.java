package com.brarotra.fantasyland.war.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.brarotra.fantasyland.activities.letters.LetterDetailedActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.battle.armys.ArmyUnit;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.data.noti.FriendConquerLetter;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.war.WarTestSupport;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.buttons.Button;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A friend's letter asking help for a conquest (type 46): its help button (FriendConquerClickListener)
 * asks attack/visit_con for the journey, the layout (HelpAttackState) holds the friend's segment and the
 * player's own, and its end sends the player's placed segment to attack/help for the friend, whose fight
 * against the target is played at once: its report reaches both mailboxes. A second help on the fought conquest is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAttackTest extends WarTestSupport {
	@Test
	public void helpButtonSendsTheHelperLayout() throws Exception {
		// The friend's target holds its castle with one footman.
		final LettersActivity mailbox = askHelp(ArmyUnit.create(100, 0, 30, 3));
		final int gold = DataManager.instance.getGold();
		placeArmy();
		JSONObject sent = awaitSent("attack", "help");
		assertEquals("friend", sent.getString("conquer"));
		assertEquals(DataManager.instance.getUserKey(), sent.getString("h_t"));
		// Only the edited segment goes: the player's own, with the footmen placed (the friend's stays as it is).
		assertEquals(1, sent.getJSONArray("battleLay").length());
		JSONObject own = sent.getJSONArray("battleLay").getJSONObject(0);
		assertEquals(DataManager.instance.getCiKey(), own.getJSONObject("user_account").getString("key"));
		assertTrue(own.getJSONArray("layout").length() > 0);

		// The helper's army fought the target at once: its report is in the player's attack reports, and in the friend's mailbox.
		// (Its arrival first, with its toast attack_win2: the mailbox, opened again, lists what has come when it opens.)
		await(() -> !LocalStorageManager.INSTANCE.getAttackResults().isEmpty());
		final LettersActivity reportsScreen = Robolectric.buildActivity(LettersActivity.class).setup().get();
		reportsScreen.findViewById(R.id.attack_button).performClick();
		final ListView reports = (ListView) reportsScreen.findViewById(R.id.letter_list);
		await(() -> reports.getAdapter() != null && reports.getAdapter().getCount() == 1 && reports.getAdapter().getView(0, null, reports).findViewById(R.id.rep_attack_text) != null);
		JSONObject toFriend = server.getAccounts().getLetters().get(0);
		assertEquals("friend", toFriend.getString("to"));
		assertTrue(toFriend.getJSONObject("con_j").getJSONArray("re").getJSONObject(0).getBoolean("win"));
		// The fight's record (its replay) holds the friend's footman first, the player's units after it.
		JSONArray army = new JSONObject(toFriend.getJSONObject("con_j").getJSONArray("re").getJSONObject(0).getString("play_b")).getJSONArray("al");
		assertEquals(new JSONArray(java.util.Arrays.asList(ArmyUnit.create(100, 0, 30, 3).save())).toString(), army.getJSONArray(0).toString());
		// The player's first win: its report shows the reputation it gave, and the spoils it reports are the player's.
		assertEquals(android.view.View.VISIBLE, reports.getAdapter().getView(0, null, reports).findViewById(R.id.rep_attack_text).getVisibility());
		final int spoils = toFriend.getJSONObject("con_j").getJSONArray("re").getJSONObject(0).getJSONArray("rew").getInt(1);
		await(() -> spoils > 0 && DataManager.instance.getGold() == gold + spoils);

		// HELP again on the same letter: the conquest is fought, attack/visit_con refuses it (error 43, dialog 43) and no
		// layout opens; the game goes on.
		helpFromLetter(mailbox);
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& activity.getString(R.string.error_friend_conquer_fail).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		assertEquals(2, sent("attack", "visit_con").size());
		onGlThread(() -> { });
		assertTrue(!(GameManager.instance.getState() instanceof HelpAttackState));
		assertEquals(1, sent("attack", "help").size());
	}

	/**
	 * A lost help fight (the target's six reborn knights): its dead (334's "Soldiers you lost") leave the helper's army, as
	 * the client and the stand-in hold it; the friend's dead (its footman and troll) are neither listed nor taken.
	 */
	@Test
	public void lostHelpFightTakesTheHelpersDead() throws Exception {
		ArmyUnit[] knights = new ArmyUnit[6];
		for (int i = 0; i < knights.length; i++)
			knights[i] = ArmyUnit.create(203, 0, 30, i);
		askHelp(knights);
		placeArmy();
		awaitSent("attack", "help");
		await(() -> !LocalStorageManager.INSTANCE.getAttackResults().isEmpty());
		assertTrue(!server.getAccounts().getLetters().get(0).getJSONObject("con_j").getJSONArray("re").getJSONObject(0).getBoolean("win"));
		Integer[] dead = ((com.brarotra.fantasyland.data.ConquerJourney) LocalStorageManager.INSTANCE.getAttackResults().iterator().next()).getFirstResult().deadSoldiers;
		assertEquals("[100, 10]", java.util.Arrays.toString(dead));
		await(() -> DataManager.instance.getArmyData().getSoldierCount(com.brarotra.fantasyland.items.GlobalType.footman) == 0);
		assertEquals("[150,1]", server.getHero().getJSONArray("soldiers").toString());
	}

	/**
	 * The friend's conquest (the friend's footman and troll against a target holding these units) and its letter asking help (type 46),
	 * which comes with the game's next sync; HELP on it opens the help layout. The mailbox.
	 */
	private LettersActivity askHelp(ArmyUnit... defenders) throws Exception {
		UserAccount.DraftInfo friend = new UserAccount.DraftInfo();
		friend.key = "friend";
		friend.name = "friend";
		friend.level = 1;
		List units = new ArrayList();
		units.add(ArmyUnit.create(100, 0, 30, 3));
		units.add(ArmyUnit.create(101, 0, 30, 4));
		BattleSegmentLayout segment = new BattleSegmentLayout();
		segment.setOwner(friend);
		segment.setWarriors(units);
		BattleLayout layout = new BattleLayout();
		layout.setSegments(new BattleSegmentLayout[] { segment });
		JSONObject friendJson = new JSONObject().put("key", "friend").put("name", "friend").put("level", 1);
		JSONObject rivalJson = new JSONObject().put("key", "rival").put("name", "rival").put("level", 1);
		server.putConquerJourney(new JSONObject().put("key", "journey").put("attack", true).put("attackUser", friendJson)
				.put("targetUser", rivalJson).put("battleLay", layout.toJson()));
		UserAccount.DraftInfo rival = new UserAccount.DraftInfo();
		rival.key = rival.name = "rival";
		rival.level = 1;
		BattleSegmentLayout defence = new BattleSegmentLayout();
		defence.setOwner(rival);
		defence.setWarriors(new ArrayList<Object>(java.util.Arrays.asList(defenders)));
		BattleLayout castle = new BattleLayout();
		castle.setSegments(new BattleSegmentLayout[] { defence });
		server.putArenaLayout("rival", castle.toJson());
		server.getAccounts().mail(new JSONObject().put("type", 46).put("con_j_k", "journey").put("attackUser", friendJson)
				.put("targetUser", new JSONObject().put("key", "rival").put("name", "rival")));
		onGlThread(() -> DataManager.instance.refreshData(null));
		await(() -> LocalStorageManager.INSTANCE.getNormalLetters().stream().anyMatch(l -> l instanceof FriendConquerLetter));
		final LettersActivity mailbox = Robolectric.buildActivity(LettersActivity.class).setup().get();
		helpFromLetter(mailbox);
		assertEquals("journey", awaitSent("attack", "visit_con").getString("targetUser"));
		await(() -> GameManager.instance.getState() instanceof HelpAttackState);
		return mailbox;
	}

	/** The player places their army (the auto-army button) and confirms. */
	private static void placeArmy() throws Exception {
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
	}

	/** The letters screen's system tab (where the friend's ask is listed), its row, and the HELP button of the letter it opens. */
	private static void helpFromLetter(LettersActivity letters) throws Exception {
		ListView list = (ListView) letters.findViewById(R.id.letter_list);
		assertEquals(1, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		android.content.Intent next = org.robolectric.Shadows.shadowOf(letters).getNextStartedActivity();
		ViewGroup buttons = (ViewGroup) Robolectric.buildActivity(LetterDetailedActivity.class, next).setup().get().findViewById(R.id.functions_panel);
		buttons.getChildAt(buttons.getChildCount() - 1).performClick();
	}
}
