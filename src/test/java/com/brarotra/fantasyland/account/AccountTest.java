package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.framework.ui.buttons.PulseButton;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.LoginActivity;
import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland.dialog.UserListDialog;
import com.brarotra.fantasyland.hero.heropanel.HeroRechoosePanel;
import com.brarotra.fantasyland.scenes.HeroChooseScene;
import com.brarotra.fantasyland.tutorial.TutorialEndTest;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.fantasyland.activities.userinfo.UserRegisterActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.dialog.GiftCodeDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.StoreScene;
import com.brarotra.fantasyland.scenes.TutorialOpenningScene;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The title without the SDK's init dialog, the login's upgrade notice, a new guest
 * from the title's new-game button (register, a new player; the old account, kept, logs in again from the saved accounts), the HUD's assistor, a guest
 * registering from the HUD (register with name and e-mail), a gift code from the profile's
 * rewards (account/cha_gf, then its errors), the profile's reset (account/ret), and the
 * screenshot and refer-code shares (share/scrsh, share/in_c) with their rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountTestSupport {

	private int registered() {
		int count = 0;
		for (String[] entry : server.getLog())
			if ("register".equals(entry[0]))
				count++;
		return count;
	}

	@Test
	public void guestRegistersFromTheHud() throws Exception {
		enterCity();
		assertFalse(DataManager.instance.isRegistered());
		TouchSupport.tap(townPanel().buttons, R.array.altas1_register);
		ActivityController<UserRegisterActivity> controller = open(UserRegisterActivity.class);
		UserRegisterActivity register = controller.get();
		((EditText) register.findViewById(R.id.name_text)).setText("alice01");
		((EditText) register.findViewById(R.id.mail_text)).setText("alice@mail.test");
		((CheckBox) register.findViewById(R.id.eulabox)).setChecked(true);
		register.findViewById(R.id.confirm_button).performClick();

		await(() -> registered() > 0);
		await(() -> register.isFinishing());
		assertEquals("alice@mail.test", server.getAccounts().getAccount().getString("email"));
		assertEquals("alice01", server.getAccounts().getAccount().getString("name"));
		// The register task of t_conf is done and paid.
		assertTrue(server.getShopEvents().isTaskDone(1));
		await(() -> DataManager.instance.getGold() == 100);
		assertTrue(DataManager.instance.isRegistered());
		assertEquals("alice@mail.test", DataManager.instance.getUserEmail());
	}

	private GLScreenView title;

	/** Launches the game up to its title menu, whose Start button it gives back (the SDK's init dialog gone). */
	private View startButton() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		title = (GLScreenView) activity.findViewById(R.id.mainview);
		title.surfaceCreated(title.getHolder());
		title.surfaceChanged(title.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog instanceof android.app.ProgressDialog && dialog.isShowing());
		return start[0];
	}

	@After
	public void releaseTitle() {
		if (title != null)
			title.release();
	}

	@Test
	public void newGuestFromTheTitle() throws Exception {
		server.addBuilding(building("old", GlobalType.barrack, 10, 10, 0));
		server.getItems().setGold(3210);
		// The old account, its tutorial to play, logs in (the device keeps it); the tutorial's quit (the back key's
		// dialog 271) leads back to the title.
		server.getCity().put("tut_f", false);
		server.setLevel(5);
		String oldKey = server.getUserKey();
		String oldCity = server.getCity().getString("key");
		startButton().performClick();
		await(() -> oldKey.equals(DataManager.instance.getUserId()) && TutorialManager.instance.isRunning());
		GameManager.instance.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		TutorialEndTest.pressDialog(null, true);
		final View[] start = new View[1];
		await(() -> (start[0] = GameManager.instance.getActivity().findViewById(R.id.start)) != null && start[0].isShown());
		// The title's new-game button (MainmenuView's "tutorial", NewGameClickListener).
		GameManager.instance.getActivity().findViewById(R.id.tutorial).performClick();
		await(() -> registered() > 0);
		// A new player: the tutorial opens, in a new city (its castle and house).
		await(() -> SceneManager.instance.getCurrentScene() instanceof TutorialOpenningScene && TutorialManager.instance.isRunning());
		assertEquals(2, DataManager.instance.getCityInfo().getBuildings().size());
		assertEquals("guest", DataManager.instance.getUserAccount().getName());
		// Its own key, and a new player's gold.
		assertFalse(oldKey.equals(server.getUserKey()));
		assertEquals(server.getUserKey(), DataManager.instance.getUserId());
		assertEquals(0, DataManager.instance.getGold());
		assertTrue(server.getAccounts().getPassword().length() > 0);
		assertTrue(server.isLoggedIn());

		// The server ends the session: the new game's skipped tutorial's hero choice (army/ch_hero) is refused (error 3),
		// whose dialog opens the login screen. Its saved accounts offer the old one, which logs in to its own city, gold and level.
		server.getRegisters().endSession();
		GameManager.instance.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		MessageDialog quit = TutorialEndTest.pressDialog(TutorialEndTest.pressDialog(null, false), true);
		await(() -> SceneManager.instance.getCurrentScene() instanceof HeroChooseScene && GameManager.instance.getState() != null);
		final HeroRechoosePanel panel = ((HeroRechoosePanel[]) ReflectionHelpers.getField(GameManager.instance.getState(), "heroPanels"))[0];
		// A finger on the first hero, then on its confirm button.
		TouchSupport.touch((panel.getLeft() + panel.getRight()) / 2, (panel.getTop() + panel.getBottom()) / 2);
		final PulseButton choose = ReflectionHelpers.getField(panel, "confirmButton");
		await(() -> choose.isEnabled());
		TouchSupport.touch(choose.getCenterX(), choose.getCenterY());
		TutorialEndTest.pressDialog(TutorialEndTest.pressDialog(quit, true), true);
		ActivityController<LoginActivity> login = open(LoginActivity.class);
		login.get().findViewById(R.id.user_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof UserListDialog && ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (oldKey.equals(((UserAccount2) list.getAdapter().getItem(i)).getUserKey()))
				list.getAdapter().getView(i, null, list).performClick();
		((CheckBox) login.get().findViewById(R.id.eulabox)).setChecked(true);
		login.get().findViewById(R.id.login_button).performClick();
		close(login);
		// Loaded, back in its tutorial.
		await(() -> oldKey.equals(DataManager.instance.getUserId()) && SceneManager.instance.getCurrentScene() instanceof TutorialOpenningScene
				&& TutorialManager.instance.isRunning());
		assertEquals(3210, DataManager.instance.getGold());
		assertEquals(oldCity, DataManager.instance.getCiKey());
		assertEquals(5, DataManager.instance.getPlayerLevel());
		TutorialManager.instance.stop();
	}

	/** The HUD's assistor (dialog 446) groups its shortcuts; a shortcut opens its type's screen (buying skills: the store). */
	@Test
	public void assistorShortcutOpensItsScreen() throws Exception {
		// A registered player's HUD has the assistor.
		server.getAccounts().setEmail("player@mail.test");
		enterCity();
		View skills = shortcut("Buy skills");
		assertTrue(skills.findViewById(R.id.send_button).isEnabled());
		skills.findViewById(R.id.send_button).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof StoreScene);
	}

	/** The HUD's assistor (446) open at its "Grow stronger" group: the row of this shortcut. */
	private View shortcut(String title) throws Exception {
		TouchSupport.tap(townPanel().buttons, R.array.altas1_assistor);
		android.app.Dialog assistor = awaitDialog(446);
		ListView groups = (ListView) assistor.findViewById(R.id.listLeft);
		for (int i = 0; i < groups.getAdapter().getCount(); i++)
			if (texts(groups.getAdapter().getView(i, null, groups)).contains("Grow stronger"))
				groups.performItemClick(groups.getAdapter().getView(i, null, groups), i, i);
		ListView shortcuts = (ListView) assistor.findViewById(R.id.listRight);
		View row = null;
		for (int i = 0; i < shortcuts.getAdapter().getCount(); i++)
			if (texts(shortcuts.getAdapter().getView(i, null, shortcuts)).contains(title))
				row = shortcuts.getAdapter().getView(i, null, shortcuts);
		return row;
	}

	/**
	 * The assistor's mines (types 10 and 11): a producing mine (a mine is never idle) counts for an upgrade,
	 * one upgrading is busy; "Upgrade a mine" opens the upgrade dialog (344) of the free one.
	 */
	@Test
	public void assistorUpgradesTheMineThatIsFree() throws Exception {
		server.getAccounts().setEmail("player@mail.test");
		server.addBuilding(building("g1", GlobalType.gold_mine, 0, 0, 3).put("timeLeft", 600));
		server.addBuilding(building("g2", GlobalType.gold_mine, 4, 0, 0));
		enterCity();
		assertTrue(shortcut("Build a new building").findViewById(R.id.send_button).isEnabled());
		awaitDialog(446).dismiss();
		View mine = shortcut("Upgrade a mine");
		assertTrue(mine.findViewById(R.id.send_button).isEnabled());
		mine.findViewById(R.id.send_button).performClick();
		android.app.Dialog upgrade = awaitDialog(344);
		assertEquals(GameManager.instance.findBuilding("g2"), org.robolectric.util.ReflectionHelpers.getField(upgrade, "building"));
	}

	/** The login reply's upgrade notice (c_d_url, c_u_notice) shows as dialog 310, whose yes opens the download page. */
	@Test
	public void upgradeNoticeOpensTheDownloadPage() throws Exception {
		server.setUpgradeNotice("http://127.0.0.1:8680/get", new JSONObject().put("en", "Version 2 is out"));
		enterCity();
		MessageDialog notice = (MessageDialog) awaitDialog(310);
		assertTrue(texts(notice.getWindow().getDecorView()).contains("Version 2 is out"));
		notice.getLeftTextButton().performClick();
		ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		await(() -> app.peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(app.peekNextStartedActivity().getAction()));
		assertEquals("http://127.0.0.1:8680/get", app.getNextStartedActivity().getDataString());
	}

	@Test
	public void giftCodeRewardsOnceFromTheProfile() throws Exception {
		server.getAccounts().addGiftCode("GIFT-2024", "spring", false, 82, 10);
		server.getAccounts().addGiftCode("OLD-1", "winter", true, 82, 10);
		// A reached daily chest: the profile offers its rewards button.
		server.getShopEvents().setDailyCount(0, 5);
		enterCity();
		TouchSupport.tap(hud().getCityHud());
		UserInfoActivity profile = open(UserInfoActivity.class).get();
		profile.findViewById(R.id.rewards).performClick();
		GiftCodeDialog dialog = (GiftCodeDialog) awaitDialog(390);
		((EditText) dialog.findViewById(R.id.name_text)).setText(" GIFT-2024 ");
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals("GIFT-2024", awaitSent("account", "cha_gf").getString("key"));
		await(() -> DataManager.instance.getMojo() == 10);
		await(() -> !dialog.isShowing());

		// Again: got already (81); an expired code (83); an unknown one (80).
		for (String code : new String[] { "GIFT-2024", "OLD-1", "NONE" }) {
			HandlerActivity.postDialog(390);
			GiftCodeDialog again = (GiftCodeDialog) awaitDialog(390);
			((EditText) again.findViewById(R.id.name_text)).setText(code);
			again.findViewById(R.id.confirm_button).performClick();
		}
		awaitDialog(81);
		awaitDialog(83);
		awaitDialog(80);
		assertEquals(10, server.getItems().getMojo());

		// A new player (server.newPlayer) gets the same gift with its own code.
		server.newPlayer();
		server.getAccounts().addGiftCode("GIFT-2025", "spring", false, 82, 10);
		HandlerActivity.postDialog(390);
		GiftCodeDialog other = (GiftCodeDialog) awaitDialog(390);
		((EditText) other.findViewById(R.id.name_text)).setText("GIFT-2025");
		other.findViewById(R.id.confirm_button).performClick();
		await(() -> server.getItems().getMojo() == 10);
	}

	@Test
	public void profileResetStartsTheAccountAgain() throws Exception {
		server.getBuildings().put(building("s1", com.brarotra.fantasyland.items.GlobalType.store, 0, 0, 0));
		server.getShopEvents().setDailyCount(0, 5);
		enterCity();
		TouchSupport.tap(hud().getCityHud());
		UserInfoActivity profile = open(UserInfoActivity.class).get();
		profile.findViewById(R.id.reset).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bottom_button).performClick();
		awaitSent("account", "ret");
		await(() -> server.getBuildings().length() == 0);
		assertEquals(1, server.getCity().getInt("level"));
		assertEquals(0, server.getShopEvents().dailyScore());
	}

	/** The reset empties the mailbox: its letters and their unread count are gone. */
	@Test
	public void profileResetEmptiesTheMailbox() throws Exception {
		server.getAccounts().mail(new JSONObject().put("type", 1000).put("sender", new JSONObject().put("key", "u9").put("name", "Bob").put("level", 1))
				.put("date", System.currentTimeMillis()).put("title", "Truce").put("content", "lay down arms"));
		enterCity();
		await(() -> LocalStorageManager.INSTANCE.getUnreadCount() == 1);
		TouchSupport.tap(hud().getCityHud());
		UserInfoActivity profile = open(UserInfoActivity.class).get();
		profile.findViewById(R.id.reset).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.right_bottom_button).performClick();
		awaitSent("account", "ret");
		await(() -> LocalStorageManager.INSTANCE.getLetters().isEmpty());
		assertTrue(LocalStorageManager.INSTANCE.getOtherLetters().isEmpty());
		assertEquals(0, LocalStorageManager.INSTANCE.getUnreadCount());
	}

	@Test
	public void sharesAreRewarded() throws Exception {
		server.getAccounts().setShareReward("scrsh", 80, 30);
		server.getAccounts().setShareReward("in_c", 82, 2);
		server.getAccounts().setReferCode("ALICE7");
		enterCity();
		// The mailbox's screenshot button (HUD report button), then the system's share sheet
		// returning (request 6).
		TouchSupport.tap(townPanel().buttons, R.array.altas1_report_button);
		ActivityController<LettersActivity> letters = open(LettersActivity.class);
		letters.get().findViewById(R.id.screenshot).performClick();
		ShadowActivity shown = Shadows.shadowOf((Activity) letters.get());
		await(() -> shown.peekNextStartedActivityForResult() != null);
		Intent chooser = shown.getNextStartedActivityForResult().intent;
		shown.receiveResult(chooser, Activity.RESULT_OK, null);
		awaitSent("share", "scrsh");
		// 30 gold for the share, 30 for the screenshot share task of t_conf.
		await(() -> DataManager.instance.getGold() == 60);
		assertTrue(server.getShopEvents().isTaskDone(32));

		close(letters);

		// The profile's refer code, published through the share sheet (request 7).
		TouchSupport.tap(hud().getCityHud());
		ActivityController<UserInfoActivity> profile = open(UserInfoActivity.class);
		profile.get().findViewById(R.id.refer_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.leftButton).performClick();
		ShadowActivity shadow = Shadows.shadowOf((Activity) profile.get());
		await(() -> shadow.peekNextStartedActivityForResult() != null);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		awaitSent("share", "in_c");
		await(() -> DataManager.instance.getMojo() == 2);
		assertEquals(2, server.getItems().getMojo());
	}
}
