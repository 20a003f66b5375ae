/*
 * Drives HandlerActivity's dialog posting under Robolectric and checks what each posted id opens.
 * A fresh activity is built before each test, and post() queues the dialog, drains the main looper
 * and reads back the latest dialog shown. One test maps ids 377 and 430 to their dialog classes.
 * The other posts the unlisted code 9999, checks the unknown-error text, and then checks that
 * dismissing it drops the online session and its token.
 */
package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The dialog path: HandlerActivity.postDialog(id) → onCreateDialog → ErrorDialogs. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogsTest {
	private HandlerActivity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so it is live when dialogs
		// are posted to it.
		activity = Robolectric.buildActivity(HandlerActivity.class).setup().get();
	}

	private Dialog post(int id) {
		HandlerActivity.postDialog(id);
		// Draining the main looper runs the queued work; without it getLatestDialog could still
		// return an older dialog or null.
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void dialogIdsOpenTheirDialogClasses() {
		assertTrue(post(377) instanceof ServerListDialog);
		assertTrue(post(430) instanceof LanguageDialog);
	}

	@Test
	public void unlistedErrorCodeResetsTheSession() throws Exception {
		// A token in the response puts the session online, the state the error dialog is expected
		// to clear.
		DataManager.instance.applyResponse(new JSONObject().put("token", "t1"));
		assertTrue(DataManager.instance.isOnline());
		Dialog dialog = post(9999);
		TextView message = (TextView) dialog.findViewById(R.id.message);
		assertEquals(activity.getString(R.string.unknown_error), message.getText().toString());
		dialog.dismiss();
		// The reset is checked only after the looper has run the work queued by the dismissal.
		ShadowLooper.idleMainLooper();
		assertFalse(DataManager.instance.isOnline());
		assertEquals(null, DataManager.instance.getToken());
	}
}
