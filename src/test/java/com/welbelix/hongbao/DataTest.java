/*
 * Robolectric tests of the data layer: the catalogue, favourites, recent GIFs and points. Each
 * test starts from a reset DataManager. reloaded builds a new manager over the same files, to
 * check that changes were written out and not only held in memory.
 */
package com.welbelix.hongbao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.resetDataManager();
	}

	/** A DataManager that reads the files again, as after a restart. */
	private static DataManager reloaded() throws Exception {
		TestSupport.resetDataManager();
		return DataManager.sharedManager();
	}

	@Test
	public void catalogueLoadsFromTheAssetThenFromAllJson() throws Exception {
		DataManager bundled = DataManager.sharedManager();
		// With no all.json yet, the catalogue comes from the bundled asset.
		assertTrue(bundled.allCategories.size() >= 2);
		assertEquals("开心", bundled.allCategories.get(0).strName);
		assertTrue(bundled.allCategories.get(0).gifURLs.size() >= 2);

		FileHelper.writeFileAsString(bundled.allPath(),
				"{\"cates\":[{\"name\":\"晚安\",\"images\":[\"http://x/1\",\"http://x/2\"]}]}");
		// Once all.json exists, it takes precedence over the asset.
		DataManager fromFile = reloaded();
		assertEquals(1, fromFile.allCategories.size());
		assertEquals("晚安", fromFile.allCategories.get(0).strName);
		assertEquals(Arrays.asList("http://x/1", "http://x/2"), fromFile.allCategories.get(0).gifURLs);
	}

	@Test
	public void favouritesAddedAndRemovedLastAcrossRestarts() throws Exception {
		CategoryInfo first = DataManager.sharedManager().allCategories.get(0);
		CategoryInfo second = DataManager.sharedManager().allCategories.get(1);
		DataManager.sharedManager().addFavor(first);
		DataManager.sharedManager().addFavor(second);
		// Adding first again must not duplicate it: the test expects two favourites, with second
		// ahead of first.
		DataManager.sharedManager().addFavor(first);
		DataManager manager = reloaded();
		assertEquals(2, manager.favorCategories.size());
		assertEquals(second.strName, manager.favorCategories.get(0).strName);
		assertEquals(first.gifURLs, manager.favorCategories.get(1).gifURLs);

		manager.removeFavor(second);
		manager = reloaded();
		assertFalse(manager.isFavored(second));
		assertTrue(manager.isFavored(first));
	}

	@Test
	public void recentPutsAGifFirstWithoutRepeatsAcrossRestarts() throws Exception {
		DataManager.sharedManager().addRecent("a");
		DataManager.sharedManager().addRecent("b");
		DataManager.sharedManager().addRecent("a");
		// Newest comes first: a, then b, then a again gives [a, b], because the repeat moves to
		// the front instead of being added twice.
		assertEquals(Arrays.asList("a", "b"), reloaded().recentGifs);
	}

	@Test
	public void pointsAreAwardedAndSpentOnlyWhenCoveredWithNotices() {
		final int[] notices = { 0 };
		LocalBroadcastManager.getInstance(UIApplication.getApp()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				notices[0]++;
			}
		}, new IntentFilter("gold_changed"));
		PointManager.awardPoints(100);
		// 150 is more than the 100 held, so the spend is refused and the balance is unchanged.
		assertFalse(PointManager.spendPoints(150));
		assertEquals(100, PointManager.points());
		assertTrue(PointManager.spendPoints(60));
		assertEquals(40, PointManager.points());
		// Local broadcasts are delivered through the main looper, so the receiver counts only
		// after idle; the two notices come from the award and from the one spend that went
		// through.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, notices[0]);
	}
}
