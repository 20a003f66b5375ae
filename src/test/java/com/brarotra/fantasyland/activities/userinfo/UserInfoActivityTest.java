package com.brarotra.fantasyland.activities.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	/** The profile names the hero's title, the rank of his level (as the hero panel does), not his medal. */
	@Test
	public void profileShowsTheRankOfTheHeroLevel() throws Exception {
		server.setHero(new JSONObject().put("type", GlobalType.hero_orc.getId()).put("level", 2).put("medal", 0));
		Robolectric.buildActivity(HandlerActivity.class).setup();
		ServerRequest.syncAccount(null, new ResponseHandler() {
			@Override
			public void onResponse(JSONObject reply) {
			}
		}).start();
		await(() -> DataManager.instance.getCurrentCity() != null && DataManager.instance.getHeroInfo().getLevel() == 2);
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		String rank = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.hero_ranks)[2];
		assertEquals(rank, ((TextView) activity.findViewById(R.id.hero_text)).getText().toString());
	}
}
