package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.fantasyland.activities.userinfo.UserRegisterActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.GiftCodeDialog;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J04, J05, J08, J74, J07: a new guest from the title's new-game button (register), a guest
 * registering from the HUD (register with name and e-mail), a gift code from the profile's
 * rewards (account/cha_gf, then its errors), the profile's reset (account/ret), and the
 * screenshot and refer-code shares (share/scrsh, share/in_c) with their rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountJobsSupport {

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

	@Test
	public void newGuestFromTheTitle() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLScreenView view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] start = new View[1];
		await(() -> (start[0] = activity.findViewById(R.id.start)) != null && start[0].isShown());
		// The title's new-game button (MainmenuView's "tutorial", NewGameClickListener).
		activity.findViewById(R.id.tutorial).performClick();
		await(() -> registered() > 0);
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		assertEquals("guest", DataManager.instance.getUserAccount().getName());
		assertTrue(server.getAccounts().getPassword().length() > 0);
		assertTrue(server.isLoggedIn());
		view.release();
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
