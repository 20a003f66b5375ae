package com.brarotra.fantasyland.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import java.time.Duration;

import com.brarotra.fantasyland.backpack.ItemSceneSupport;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.LevelUpDialog2;
import com.brarotra.fantasyland.dialog.ManagedDialog;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.CityTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * A server reply's "notis" (NotificationLetter) queue their dialogs (ManagedDialog.enqueue);
 * DataManager.applyNotifications then shows the first when no dialog is open, and each closing
 * dialog shows the next. Here a sync reply carries a letter that pops a dialog (type 9, "pdlg")
 * and a level reward (type 12): the letter's comes first (notifications go in type order), then
 * the level dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDialogsTest extends ItemSceneSupport {
	@Before
	public void clearDialogs() throws Exception {
		CityTestSupport.clearDialogs();
	}

	@After
	public void closeDialogs() throws Exception {
		ManagedDialog.dismissAll();
		CityTestSupport.clearDialogs();
	}

	@Test
	public void replyNotificationsShowTheirDialogsInTurn() throws Exception {
		login();
		settle();
		assertFalse(ManagedDialog.hasOpenDialog());
		final Dialog before = ShadowDialog.getLatestDialog();
		server.addNotification(new JSONObject().put("type", 12).put("level", 3)
				.put("rew", new JSONArray().put(GlobalType.gold.getId()).put(100)));
		server.addNotification(new JSONObject().put("type", 9).put("pdlg", true).put("title", "news").put("content", "text"));
		onGameThread(() -> DataManager.instance.refreshData(null));

		await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MessageDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		final MessageDialog letter = (MessageDialog) ShadowDialog.getLatestDialog();
		assertEquals("news", String.valueOf(letter.getTitleText()));
		letter.dismiss();
		// ManagedDialog.onStop shows the next queued dialog 500 ms later.
		ShadowSystemClock.advanceBy(Duration.ofMillis(500));
		await(() -> ShadowDialog.getLatestDialog() instanceof LevelUpDialog2 && ShadowDialog.getLatestDialog().isShowing());
	}

	/** A dialog already open keeps the notification's waiting; it shows when that one closes. */
	@Test
	public void notificationDialogWaitsForTheOpenOne() throws Exception {
		login();
		settle();
		ErrorDialogs.showTitleAndText("first", "open");
		await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
		final MessageDialog open = (MessageDialog) ShadowDialog.getLatestDialog();
		final int letters = LocalStorageManager.INSTANCE.getLetters().size();
		server.addNotification(new JSONObject().put("type", 9).put("pdlg", true).put("title", "news").put("content", "text"));
		onGameThread(() -> DataManager.instance.refreshData(null));
		// The letter is stored as its dialog is queued.
		await(() -> LocalStorageManager.INSTANCE.getLetters().size() > letters);
		settle();
		assertNull(shownMessage("news"));

		open.dismiss();
		ShadowSystemClock.advanceBy(Duration.ofMillis(500));
		await(() -> shownMessage("news") != null);
	}

	private static MessageDialog shownMessage(String title) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof MessageDialog && dialog.isShowing() && title.equals(String.valueOf(((MessageDialog) dialog).getTitleText())))
				return (MessageDialog) dialog;
		return null;
	}
}
