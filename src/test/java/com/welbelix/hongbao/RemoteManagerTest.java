/*
 * Checks that RemoteManager.updateConfig fetches the URL given in the manifest's remote_config_url
 * meta-data, and that inReview follows whether review_version equals the running app's version. A
 * TestSupport server is bound to that URL's port and serves each JSON body at its path. Because
 * the flag changes only after the fetch completes, each update is awaited with waitFor.
 */
package com.welbelix.hongbao;

import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RemoteManagerTest {

	/** The test serves the config where the manifest's setting points, on this machine. */
	@Test
	public void updateConfigSetsAndClearsInReview() throws Exception {
		UIApplication app = UIApplication.getApp();
		Uri setting = Uri.parse(app.getPackageManager().getApplicationInfo(app.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("remote_config_url"));
		TestSupport server = new TestSupport(setting.getPort());
		try {
			// Before any fetch, the app starts out not in review.
			assertFalse(RemoteManager.sharedManager().inReview());
			server.files.put(setting.getPath(), ("{\"review_version\":\"" + app.getVersion() + "\"}").getBytes(StandardCharsets.UTF_8));
			RemoteManager.sharedManager().updateConfig();
			TestSupport.waitFor(() -> RemoteManager.sharedManager().inReview());
			server.files.put(setting.getPath(), "{\"review_version\":\"0.1\"}".getBytes(StandardCharsets.UTF_8));
			RemoteManager.sharedManager().updateConfig();
			TestSupport.waitFor(() -> !RemoteManager.sharedManager().inReview());
		} finally {
			// Stops at once so the fixed port is freed.
			server.server.stop(0);
		}
	}
}
