package com.brarotra.framework.network;

import static org.junit.Assert.assertFalse;

import com.brarotra.fantasyland.items.buildings.CityTestSupport;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.FileStorage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource downloads: the login reply's manifest waits in ResourceManager, the packages of the
 * player's level are queued, and entering the city (tutorial done) fetches them from the local
 * server and unpacks them; a package of a higher level waits for that level.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest extends CityTestSupport {
	@Test
	public void cityFetchesThePackagesOfThePlayersLevel() throws Exception {
		server.getResources().putPackage("heroes1.zip", 1, 1, "hero_a.png", "A", "hero_b.png", "B");
		server.getResources().putPackage("heroes5.zip", 1, 5, "hero_c.png", "C");
		// The game's folder on the device's storage, which a first run made (ResourceDownloadManager).
		new File(FileStorage.buildBasePath(RuntimeEnvironment.getApplication().getString(R.string.camel_client))).mkdirs();
		enterCity();
		await(() -> new File(FileStorage.getBasePath(), "hero_a.png").exists() && new File(FileStorage.getBasePath(), "hero_b.png").exists());
		await(() -> ResourceDownloadManager.getInstance().downloadThread == null);
		assertFalse(new File(FileStorage.getBasePath(), "hero_c.png").exists());
	}
}
