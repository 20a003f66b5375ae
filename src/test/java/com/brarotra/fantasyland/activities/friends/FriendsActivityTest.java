package com.brarotra.fantasyland.activities.friends;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J58: the friends search goes out by name or by e-mail; the random tab asks for random players. */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest extends ScreenTestSupport {
	@Test
	public void searchByNameOrMailAndRandomTab() throws Exception {
		FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
		EditText input = (EditText) activity.findViewById(R.id.inputName_box);
		input.setText("Bob");
		activity.findViewById(R.id.searchfriend_button).performClick();
		settle();
		assertEquals(0, server.getLog().size());

		input.setText("Bobby");
		activity.findViewById(R.id.searchfriend_button).performClick();
		assertEquals("Bobby", awaitSent("friend", "search_n").getString("name"));
		input.setText("bob@mail.test");
		activity.findViewById(R.id.searchfriend_button).performClick();
		awaitSent("friend", "search_e");
		assertEquals(1, sent("friend", "search_n").size());

		activity.findViewById(R.id.social_button).performClick();
		awaitSent("friend", "r_g");
	}
}
