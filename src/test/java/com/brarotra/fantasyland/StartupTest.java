package com.brarotra.fantasyland;

import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.os.Looper;

import com.brarotra.fantasyland.server.LocalGameServer;
import com.brarotra.fantasyland_cn.uc.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	private LocalGameServer server;

	@Before
	public void startServer() throws Exception {
		server = new LocalGameServer().start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private boolean sent(String module, String action) {
		for (String[] entry : server.getLog())
			if (module.equals(entry[0]) && (action == null || action.equals(entry[1])))
				return true;
		return false;
	}

	@Test
	public void launchDrawsAndAsksForServerList() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GLScreenView view = (GLScreenView) activity.findViewById(R.id.mainview);
		view.surfaceCreated(view.getHolder());
		view.surfaceChanged(view.getHolder(), PixelFormat.RGB_565, 800, 480);
		long end = System.currentTimeMillis() + 20000;
		while (!sent("account", "get_srv_list") && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertTrue(sent("account", "get_srv_list"));

		android.view.View start = null;
		end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			start = activity.findViewById(R.id.start);
			if (start != null && start.isShown() && com.brarotra.fantasyland.data.DataManager.instance.getServerUrl() == null)
				break;
			Thread.sleep(50);
		}
		System.out.println("START " + start + " shown=" + (start != null && start.isShown()));
		start.performClick();
		end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && !(com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() instanceof com.brarotra.fantasyland.scenes.CityBuildingScene)) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		for (String[] e : server.getLog()) System.out.println("LOG " + e[0] + "/" + e[1]);
		System.out.println("SCENE " + com.brarotra.framework.scene.SceneManager.instance.getCurrentScene() + " in=" + com.brarotra.fantasyland.data.DataManager.instance.isLoggedIn());
	}
}
