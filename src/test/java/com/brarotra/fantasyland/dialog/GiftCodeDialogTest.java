/*
 * Shows GiftCodeDialog over a fresh HandlerActivity and presses confirm twice. The first press
 * uses a code of only spaces, and the server log must stay empty. The second uses a padded code,
 * which must reach account/cha_gf with its surrounding spaces trimmed.
 */
package com.brarotra.fantasyland.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarotra.fantasyland.ScreenTestSupport;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift-code dialog sends the trimmed code as account/cha_gf; a blank code sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class GiftCodeDialogTest extends ScreenTestSupport {
	@Test
	public void trimmedCodeGoesToTheServer() throws Exception {
		HandlerActivity activity = Robolectric.buildActivity(HandlerActivity.class).setup().get();
		GiftCodeDialog dialog = new GiftCodeDialog(activity);
		dialog.show();
		EditText code = (EditText) dialog.findViewById(R.id.name_text);
		code.setText("   ");
		dialog.findViewById(R.id.confirm_button).performClick();
		// settle() gives any request time to go out, so an empty log means none was sent, not just
		// none yet.
		settle();
		assertTrue(server.getLog().isEmpty());

		code.setText(" GIFT-2024 ");
		dialog.findViewById(R.id.confirm_button).performClick();
		assertEquals("GIFT-2024", awaitSent("account", "cha_gf").getString("key"));
	}
}
