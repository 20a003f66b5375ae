package com.brarotra.fantasyland.activities.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J07: the profile shows the account; leaving it saves a changed signature with account/upd. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ScreenTestSupport {
	@Test
	public void changedSignatureIsSavedOnLeaving() throws Exception {
		JSONObject account = new JSONObject().put("key", "u1").put("name", "Alice").put("level", 2).put("sign", "hi");
		DataManager.instance.applyResponse(new JSONObject().put("user_account", account).put("cis_ks", new JSONArray()));
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		EditText sign = (EditText) activity.findViewById(R.id.sign_text);
		assertEquals("hi", sign.getText().toString());

		sign.setText("gone fishing");
		activity.onBackPressed();
		assertEquals("gone fishing", awaitSent("account", "upd").getString("sign"));
		await(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
	}
}
