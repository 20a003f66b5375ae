package com.brarotra.fantasyland.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.brarotra.fantasyland.TouchSupport;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.fantasyland.activities.userinfo.UserRegisterActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.configs.UserAccount2;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.EmailPasswordDialog;
import com.brarotra.fantasyland.dialog.GiftCodeDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.UserListDialog;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.scenes.CityScene;
import com.brarotra.fantasyland.ui.building.CityScreen;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland.ui.building.TownPanel;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The account screens from the home city: stored accounts, registration, gift code. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends CityTestSupport {
	private static CityScreen cityScreen() {
		return ((CityScene) SceneManager.instance.getCurrentScene()).getView();
	}

	/** The screen of this class that the game started, built from the game's intent. */
	private <T extends Activity> T started(Class<T> type) throws Exception {
		final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		await(() -> {
			Intent next;
			while ((next = app.peekNextStartedActivity()) != null && !type.getName().equals(next.getComponent().getClassName()))
				app.getNextStartedActivity();
			return next != null;
		});
		ActivityController<T> screen = Robolectric.buildActivity(type, app.getNextStartedActivity()).setup();
		screens.add(screen);
		return screen.get();
	}

	private static String texts(View view) {
		if (view instanceof android.widget.TextView)
			return ((android.widget.TextView) view).getText() + " ";
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
			all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	private final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	/** The screens a test opened are closed, as leaving them does. */
	@After
	public void closeScreens() {
		for (ActivityController<?> screen : screens)
			screen.pause().stop().destroy();
	}

	/**
	 * The channel login stored the account; when the server refuses the session (error 3,
	 * password fail) the login screen offers it (stored-accounts button, dialog 402), and picking it
	 * logs in again with login/n.
	 */
	@Test
	public void storedAccountLogsInAgain() throws Exception {
		server.getAccounts().setEmail("player@mail.test");
		enterCity();
		server.getRegisters().endSession();
		// The profile (the HUD avatar) saves a changed signature: the server refuses it.
		TouchSupport.tap(cityScreen().getCityHud());
		UserInfoActivity profile = started(UserInfoActivity.class);
		((EditText) profile.findViewById(R.id.sign_text)).setText("back soon");
		profile.onBackPressed();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		((MessageDialog) ShadowDialog.getLatestDialog()).getLeftTextButton().performClick();

		LoginActivity login = started(LoginActivity.class);
		// The login screen covers the game's activity, which pauses, and resumes once it finishes.
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(com.brarotra.fantasyland.game.GameManager.instance.getActivity());
		// "Retrieve password" (EmailPasswordDialog) sends account/f_password: answered though the session was refused.
		login.findViewById(R.id.retrive_password).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof EmailPasswordDialog && ShadowDialog.getLatestDialog().isShowing());
		android.app.Dialog retrieve = ShadowDialog.getLatestDialog();
		((EditText) retrieve.findViewById(R.id.email_text)).setText("player@mail.test");
		retrieve.findViewById(R.id.confirm_button).performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("player@mail.test"));
		View users = login.findViewById(R.id.user_button);
		assertEquals(View.VISIBLE, users.getVisibility());
		users.performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof UserListDialog && ShadowDialog.getLatestDialog().isShowing());
		// The accounts stored on this device, the last login's last.
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		int last = list.getAdapter().getCount() - 1;
		assertEquals(server.getUserKey(), ((UserAccount2) list.getAdapter().getItem(last)).getUserKey());
		list.getAdapter().getView(last, null, list).performClick();
		EditText name = (EditText) login.findViewById(R.id.login_text);
		EditText password = (EditText) login.findViewById(R.id.pwd_text);
		assertEquals("player", name.getText().toString());
		assertEquals(server.getAccounts().getPassword(), password.getText().toString());

		((CheckBox) login.findViewById(R.id.eulabox)).setChecked(true);
		final Object before = SceneManager.instance.getCurrentScene();
		login.findViewById(R.id.login_button).performClick();
		awaitSent("login", "n");
		assertTrue(login.isFinishing());
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(com.brarotra.fantasyland.game.GameManager.instance.getActivity());
		// The loading ends in a city scene entered anew.
		await(() -> DataManager.instance.isLoggedIn() && SceneManager.instance.getCurrentScene() != before
				&& SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
	}

	/**
	 * The HUD's register button (an unregistered player's) opens the form; register binds the
	 * name and e-mail to the account, the stored account takes them and the HUD drops the button.
	 */
	@Test
	public void hudRegisterButtonRegistersTheAccount() throws Exception {
		enterCity();
		final TownPanel hud = (TownPanel) ((MainMenuLayout) cityScreen()).getButtonPanel();
		TouchSupport.tap(hud.buttons, R.array.altas1_register);
		UserRegisterActivity form = started(UserRegisterActivity.class);
		((EditText) form.findViewById(R.id.name_text)).setText("knight7");
		((EditText) form.findViewById(R.id.mail_text)).setText("knight7@example.com");
		((CheckBox) form.findViewById(R.id.eulabox)).setChecked(true);
		form.findViewById(R.id.confirm_button).performClick();

		await(() -> form.isFinishing());
		assertTrue(DataManager.instance.isRegistered());
		assertEquals("knight7", AccountManager.instance.getDisplayName());
		assertEquals("knight7@example.com", AccountManager.instance.getCurrentAccount().getEmail());
		await(() -> TouchSupport.find(hud.buttons, R.array.altas1_register) == null);
	}

	/**
	 * The profile's rewards button (a channel player's) opens the channel gift code (dialog
	 * 390), whose confirm sends the code with account/cha_gf.
	 */
	@Test
	public void profileRewardsButtonSendsTheGiftCode() throws Exception {
		enterCity();
		TouchSupport.tap(cityScreen().getCityHud());
		UserInfoActivity profile = started(UserInfoActivity.class);
		View rewards = profile.findViewById(R.id.rewards);
		assertEquals(View.VISIBLE, rewards.getVisibility());
		rewards.performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog && ShadowDialog.getLatestDialog().isShowing());
		GiftCodeDialog gift = (GiftCodeDialog) ShadowDialog.getLatestDialog();
		((EditText) gift.findViewById(R.id.name_text)).setText(" SPRING-7 ");
		gift.findViewById(R.id.confirm_button).performClick();
		assertEquals("SPRING-7", awaitSent("account", "cha_gf").getString("key"));
	}
}
