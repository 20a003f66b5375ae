package com.brarotra.fantasyland.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TableLayout;

import com.brarotra.fantasyland.GLScreenView;
import com.brarotra.fantasyland.MainActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.tutorial.TutorialManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The title's server list (dialog 377) and the pick, which a new game keeps. The client asks for the list once per
 * process (ConfigManager's first load), so this test runs in its own JVM (the pom's "server-list"
 * execution): a fresh process, as on a device, whose first launch sees the server added here.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest extends AccountTestSupport {
	private GLScreenView title;

	@After
	public void releaseTitle() {
		if (title != null)
			title.release();
	}

	@Test
	public void titleOffersTheServerListAndThePickIsTheTitles() throws Exception {
		server.addServer("2", "east");
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		title = (GLScreenView) activity.findViewById(R.id.mainview);
		title.surfaceCreated(title.getHolder());
		title.surfaceChanged(title.getHolder(), PixelFormat.RGB_565, 800, 480);
		final View[] serverList = new View[1];
		await(() -> (serverList[0] = activity.findViewById(R.id.serverList)) != null && serverList[0].isShown());
		assertEquals(1, sent("account", "get_srv_list").size());

		serverList[0].performClick();
		final Dialog list = awaitDialog(377);
		TableLayout table = (TableLayout) list.findViewById(R.id.table);
		assertEquals(2, table.getChildCount());
		View east = null;
		for (int i = 0; i < table.getChildCount(); i++)
			if (texts(table.getChildAt(i).findViewById(R.id.title)).trim().equals("east"))
				east = table.getChildAt(i).findViewById(R.id.title);
		east.performClick();
		await(() -> !list.isShowing() && texts(activity.findViewById(R.id.title)).contains("east"));
		assertEquals("2", AccountManager.instance.getActiveKey());
		assertEquals("east", AccountManager.instance.getActiveServer().getName());

		// A new game (register, which names the pick) is played on the server picked.
		activity.findViewById(R.id.tutorial).performClick();
		await(() -> server.isLoggedIn() && TutorialManager.instance.isRunning());
		assertEquals("2", AccountManager.instance.getActiveKey());
		assertEquals("east", AccountManager.instance.getActiveServer().getName());
	}
}
