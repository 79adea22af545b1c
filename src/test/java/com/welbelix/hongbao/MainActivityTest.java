/*
 * Drives MainActivity under Robolectric against a three-category catalogue written to all.json
 * before each test. The checks cover the tab headers and pager, the grid of category cells,
 * opening a category and toggling its favourite, the analytics session, the banner and the rating
 * prompt. start builds the activity and then idles the main looper, so work posted during setup
 * has run before anything is inspected. page reaches into the pager adapter's list of views and is
 * also used by ShareTest.
 */
package com.welbelix.hongbao;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		// Without this, the DataManager singleton left by an earlier test would keep its old
		// catalogue and never read the file written below.
		TestSupport.resetDataManager();
		// The middle category has an empty image list; the all-tab test expects it to get no cell,
		// so three categories give two cells.
		FileHelper.writeFileAsString(UIApplication.mAppPath + "all.json", "{\"cates\":["
				+ "{\"name\":\"开心\",\"images\":[\"http://127.0.0.1:1/a\",\"http://127.0.0.1:1/b\"]},"
				+ "{\"name\":\"空\",\"images\":[]},"
				+ "{\"name\":\"晚安\",\"images\":[\"http://127.0.0.1:1/c\"]}]}");
	}

	private static ActivityController<MainActivity> start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs tasks queued on the main looper during setup, so the views are filled and laid out
		// before the caller looks at them.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/**
	 * Assumes the pager's adapter is MainActivity.MyAdapter and that mListViews holds one GridView
	 * per tab, in the order of the three headers: 0 for all, 1 for favourites, 2 for recent.
	 */
	static GridView page(MainActivity activity, int index) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		return (GridView) ((MainActivity.MyAdapter) pager.getAdapter()).mListViews.get(index);
	}

	@Test
	public void startShowsThreeTabHeadersOverThePager() {
		MainActivity activity = start().get();
		assertEquals("全部", ((TextView) activity.findViewById(R.id.text1)).getText().toString());
		assertEquals("收藏", ((TextView) activity.findViewById(R.id.text2)).getText().toString());
		assertEquals("最近使用", ((TextView) activity.findViewById(R.id.text3)).getText().toString());
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertNotNull(((ImageView) activity.findViewById(R.id.cursor)).getDrawable());
	}

	@Test
	public void tappingAHeaderMovesThePagerAndColoursTheHeaders() {
		MainActivity activity = start().get();
		activity.findViewById(R.id.text3).performClick();
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		// The tapped header takes one colour and the first header, no longer current, takes
		// another.
		assertEquals(0xFF17A91E, ((TextView) activity.findViewById(R.id.text3)).getCurrentTextColor());
		assertEquals(0xFF797979, ((TextView) activity.findViewById(R.id.text1)).getCurrentTextColor());
	}

	@Test
	public void allTabHasASquareNamedCellPerCategoryWithGifs() {
		GridView grid = page(start().get(), 0);
		// Two cells for three categories: the empty one is skipped, so 晚安 lands at position 1.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getChildAt(1);
		assertEquals("晚安", ((TextView) cell.findViewById(R.id.text)).getText().toString());
		assertTrue(cell.getWidth() > 0);
		// Checking for a positive width stops a zero-by-zero cell from passing the square check.
		assertEquals(cell.getWidth(), cell.getHeight());
	}

	@Test
	public void aCellOpensItsCategoryWhoseFavouriteButtonToggles() {
		ActivityController<MainActivity> main = start();
		page(main.get(), 0).getChildAt(1).performClick(); // after the empty 空, which has no cell
		// The cell click starts CategoryActivity; its intent is fed to a fresh controller to see
		// which category it opens.
		CategoryActivity night = Robolectric.buildActivity(CategoryActivity.class,
				shadowOf(main.get()).getNextStartedActivity()).setup().get();
		assertEquals("晚安", ((TextView) night.findViewById(R.id.title)).getText().toString());
		page(main.get(), 0).getChildAt(0).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		assertEquals("开心", ((TextView) category.findViewById(R.id.title)).getText().toString());
		// 开心 has two image URLs, so its grid has two items.
		assertEquals(2, ((GridView) category.findViewById(R.id.gridview)).getAdapter().getCount());

		ImageButton favor = (ImageButton) category.findViewById(R.id.btn_favor);
		favor.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.marked, shadowOf(favor.getDrawable()).getCreatedFromResId());
		// Pausing and resuming the main screen makes it show the new favourite, so the favourites
		// page has one entry.
		main.pause().resume();
		assertEquals(1, page(main.get(), 1).getAdapter().getCount());
		favor.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		// The drawable's resource id is the only visible sign of the button's state.
		assertEquals(R.drawable.marked_no, shadowOf(favor.getDrawable()).getCreatedFromResId());

		// Back finishes the category screen; the next resume then finds the favourites page empty.
		category.findViewById(R.id.btn_back).performClick();
		assertTrue(category.isFinishing());
		main.pause().resume();
		assertEquals(0, page(main.get(), 1).getAdapter().getCount());

		CategoryActivity._cate = null; // as when Android recreates the screen in a new process
		// The same intent no longer suffices: with no static category, CategoryActivity finishes
		// itself during setup.
		assertTrue(Robolectric.buildActivity(CategoryActivity.class, intent).setup().get().isFinishing());
	}

	private static boolean umengLogged(String text) {
		// Robolectric captures log output; the analytics SDK writes its session messages there
		// once debug mode is on.
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg != null && log.msg.contains(text));
	}

	@Test
	public void analyticsStartsASessionWithTheManifestsAppKey() throws Exception {
		// Debug mode makes the SDK log the session lines that the wait below looks for.
		MobclickAgent.setDebugMode(true);
		start();
		// A session that an earlier test in this sandbox began is extended rather than started anew.
		TestSupport.waitFor(() -> umengLogged("Start new session") || umengLogged("Extend current session"));
		// Reading the app key from the manifest succeeds, so no key-lookup failure appears in the
		// log.
		assertFalse(umengLogged("getAppkey failed"));
	}

	@Test
	public void bannerShowsOnlyWhenNotInReview() {
		RelativeLayout ads = (RelativeLayout) start().get().findViewById(R.id.ad_container);
		// Outside review, the container holds one banner.
		assertEquals(1, ads.getChildCount());
		// A stored remote config whose review_version equals the running app's version puts the
		// app in review, so the next activity adds no banner.
		UserDefaults.standardUserDefaults().setObject("remote_config",
				"{\"review_version\":\"" + UIApplication.getApp().getVersion() + "\"}");
		ads = (RelativeLayout) start().get().findViewById(R.id.ad_container);
		assertEquals(0, ads.getChildCount());
	}

	@Test
	public void ratingPromptShowsAtTheThirdResumeAndRewardsRating() {
		// Setup counts as the first resume, so there is no prompt at the second resume and a
		// prompt at the third.
		ActivityController<MainActivity> main = start();
		main.pause().resume();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		main.pause().resume();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("亲，快来五星好评吧", shadowOf(dialog).getMessage().toString());
		// Accepting awards 100 points, stores the current version as rated and opens the store
		// page for the package.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the button click run before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, PointManager.points());
		assertEquals(UIApplication.getApp().getVersion(), UserDefaults.standardUserDefaults().objectForKey("comment_version"));
		assertEquals("market://details?id=com.welbelix.hongbao",
				shadowOf(main.get()).getNextStartedActivity().getData().toString());

		// Raises the count from 4 to 7; the same dismissed dialog object staying latest shows that
		// no new prompt was built.
		for (int i = 0; i < 4; i++) {
			main.pause().resume(); // the 7th count: rated, so no new prompt
		}
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(dialog.isShowing());
	}
}
