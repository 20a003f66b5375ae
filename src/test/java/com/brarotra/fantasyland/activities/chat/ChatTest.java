package com.brarotra.fantasyland.activities.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.activities.SettingActivity;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland.scenes.CityBuildingScene;
import com.brarotra.fantasyland.server.LocalChatServer;
import com.brarotra.fantasyland.ui.building.MainMenuLayout;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.scene.SceneManager;
import com.brarotra.framework.ui.buttons.Button;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The chat against a real XMPP server (LocalChatServer): the HUD's chat button opens
 * ChatActivity; the player, in the world room with a friend, reads the friend's message and sends
 * one the friend gets; a second send within the room's interval is refused with the horn offer;
 * an empty one sends nothing; a player under a chat ban gets chat_forbit. With "chat on screen"
 * set in the settings, the friend's message shows on the game screen in the city; set off, it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends CityTestSupport {
	private LocalChatServer chat;
	private XMPPConnection friend;
	private MultiUserChat friendRoom;
	private ActivityController<MainActivity> game;
	private GLScreenView view;
	private final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<String>();

	/** A level-4 city (the chat button shows from there) whose login hands out the chat server, with a friend in its world room. */
	private ChatActivity openChat(int status) throws Exception {
		joinFriend(status);
		enterCity();
		await(() -> ChatManager.INSTANCE.isGroupJoined(0));
		onGameThread(() -> ReflectionHelpers.callInstanceMethod(Button.class, chatButton(), "fireRelease"));
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ChatActivity.class, started).setup().get();
	}

	private void joinFriend(int status) throws Exception {
		chat = new LocalChatServer();
		server.setChatServer(chat, chat.imConfig(new String[] { "world", "alliance" }, new int[] { 0, 1 }, new int[] { 600, 0 }));
		server.getCity().put("level", 4);
		server.setAccountStatus(status);
		chat.register("friend", "secret");
		friend = new XMPPConnection(chat.configuration());
		friend.connect();
		friend.login("friend", "secret");
		friendRoom = new MultiUserChat(friend, "world@" + LocalChatServer.ROOMS);
		friendRoom.join("friend");
		friendRoom.addMessageListener(packet -> {
			if (!((Message) packet).getFrom().endsWith("/friend"))
				heard.add(((Message) packet).getBody());
		});
	}

	/** The HUD button whose release opens the chat. */
	private static Button chatButton() {
		Object panel = ((MainMenuLayout) ReflectionHelpers.getField(SceneManager.instance.getCurrentScene(), "view")).getButtonPanel();
		List<?> buttons = ReflectionHelpers.getField(ReflectionHelpers.getField(panel, "buttons"), "children");
		for (Object button : buttons)
			if (ReflectionHelpers.getField(button, "releaseListener") instanceof com.brarotra.framework.ui.DragCallback
					&& ReflectionHelpers.getField(button, "releaseListener").getClass().getSimpleName().equals("ChatOpenListener"))
				return (Button) button;
		throw new AssertionError("no chat button");
	}

	private static void send(ChatActivity activity, String text) {
		((EditText) activity.findViewById(R.id.chat_text)).setText(text);
		activity.findViewById(R.id.send_button).performClick();
	}

	/** The text of the dialog last shown. */
	static String shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
	}

	/** The text the view's TextViews show. */
	static String text(android.view.View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		StringBuilder text = new StringBuilder();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				text.append(text(((android.view.ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	@After
	public void stopChat() throws Exception {
		if (view != null)
			view.release();
		// The game's screen is never paused here: it would go on listening to the chat in the next test.
		ChatManager.INSTANCE.removeListener(GameManager.instance.getActivity());
		ChatManager.INSTANCE.disconnect(true);
		if (friend != null)
			friend.disconnect();
		if (chat != null)
			chat.stop();
	}

	@Test
	public void talkInTheWorldRoom() throws Exception {
		ChatActivity activity = openChat(0);
		friendRoom.sendMessage("hello from friend");
		await(() -> activity.messageList.getAdapter().getCount() == 1);
		ChatMessage shown = (ChatMessage) activity.messageList.getAdapter().getItem(0);
		assertEquals("friend", shown.sender);
		assertEquals("hello from friend", shown.content);

		send(activity, "  ");
		send(activity, "hi all");
		assertEquals("hi all", heard.poll(10, TimeUnit.SECONDS));

		send(activity, "again");
		await(() -> shown().contains(com.brarotra.fantasyland.ui.UiUtils.formatResource(R.string.chat_group_limit, "10", "0")));
		assertEquals(null, heard.poll(1, TimeUnit.SECONDS));
	}

	/**
	 * Launches the game; at the title menu the player opens the settings (the game's screen pauses),
	 * sets "chat on screen" there, comes back and starts: the city, with a friend in the world room.
	 */
	private void enterCitySettingChatOnScreen(boolean on) throws Exception {
		joinFriend(0);
		game = Robolectric.buildActivity(MainActivity.class).setup();
		view = (GLScreenView) game.get().findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		await(() -> game.get().findViewById(R.id.setting) != null && game.get().findViewById(R.id.setting).isShown());
		game.get().findViewById(R.id.setting).performClick();
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
		game.pause();
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, started).setup();
		settings.get().findViewById(R.id.imConfigRadioGroup).findViewById(on ? R.id.set_on : R.id.set_off).performClick();
		settings.pause().stop().destroy();
		game.resume();
		game.get().findViewById(R.id.start).performClick();
		await(() -> SceneManager.instance.getCurrentScene() instanceof CityBuildingScene);
		await(() -> ChatManager.INSTANCE.isGroupJoined(0));
	}

	/** The text the chat toast on the game screen shows. */
	private static String onGameScreen() {
		android.view.ViewGroup screen = GameManager.instance.getRootView();
		for (int i = 0; i < screen.getChildCount(); i++)
			if (screen.getChildAt(i) instanceof ChatToastView)
				return text(screen.getChildAt(i));
		return "";
	}

	@Test
	public void chatOnTheGameScreen() throws Exception {
		enterCitySettingChatOnScreen(true);
		friendRoom.sendMessage("hello city");
		await(() -> onGameScreen().contains("hello city"));
	}

	@Test
	public void noChatOnTheGameScreenWhenSetOff() throws Exception {
		enterCitySettingChatOnScreen(false);
		friendRoom.sendMessage("hello city");
		await(() -> ChatManager.INSTANCE.getHistory(0).size() == 1);
		onGameThread(() -> {});
		ShadowLooper.idleMainLooper();
		assertEquals("", onGameScreen());
	}

	@Test
	public void aBannedPlayerIsRefused() throws Exception {
		ChatActivity activity = openChat(0x4);
		send(activity, "hi all");
		await(() -> shown().contains(activity.getString(R.string.chat_forbit)));
		assertEquals(null, heard.poll(1, TimeUnit.SECONDS));
	}
}
