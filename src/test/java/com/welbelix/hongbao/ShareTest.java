/*
 * Exercises sharing a GIF: a local server serves one GIF, all.json lists it under a single
 * category, and CategoryActivity._cate is set directly so the activity can be built with no
 * intent. tapGif waits until EGOLoader has a cached file path for the URL, taps the only item and
 * returns the action sheet's list. row reads one row's label. The checks cover sending to Weixin
 * chat and moments, the QQ copy and its failure toast, the recent tab, and MMAlert's text-style
 * sheet used on its own.
 */
package com.welbelix.hongbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norromex.download.EGOLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	TestSupport server;
	String url;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetDataManager();
		// Port 0 lets the system pick a free port; url() reads the real one back.
		server = new TestSupport(0);
		server.files.put("/a", TestSupport.gif());
		url = server.url("/a");
		FileHelper.writeFileAsString(UIApplication.mAppPath + "all.json",
				"{\"cates\":[{\"name\":\"开心\",\"images\":[\"" + url + "\"]}]}");
		// Because of the reset above, this is the catalogue just written rather than a cached one.
		CategoryActivity._cate = DataManager.sharedManager().allCategories.get(0);
	}

	@After
	public void tearDown() {
		server.server.stop(0);
	}

	/** Opens the category, waits for its GIF to be cached, taps it and returns the sheet's list. */
	private ListView tapGif(CategoryActivity activity) throws Exception {
		// loadImmediately returns the cached file path once the download finishes and null before
		// that; the looper is idled between polls so the load can complete.
		TestSupport.waitFor(() -> EGOLoader.sharedLoader().loadImmediately(url) != null);
		shadowOf(Looper.getMainLooper()).idle();
		activity.onClickItem(0);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		return (ListView) sheet.findViewById(R.id.content_list);
	}

	private static String row(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of reading a laid-out child, so no
		// layout pass is needed.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.popup_text)).getText().toString();
	}

	@Test
	public void sheetSendsTheGifToWeixinChatAndMomentsAndRecordsItAsRecent() throws Exception {
		// Registering com.tencent.mm as installed before building the activity makes Weixin
		// available for the first two rows.
		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		shadowOf(UIApplication.getApp().getPackageManager()).installPackage(weixin);
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ListView list = tapGif(activity);
		// The row order fixes the scene: row 0 sends with scene 0, row 1 with scene 1, and row 2
		// goes to QQ.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("微信", row(list, 0));
		assertEquals("朋友圈", row(list, 1));
		assertEquals("QQ", row(list, 2));
		shadowOf(list).performItemClick(0);
		assertWeixin(0);
		// A fresh sheet is opened for the second row.
		shadowOf(tapGif(activity)).performItemClick(1);
		assertWeixin(1);
		// Sharing puts the URL at the head of recentGifs.
		assertEquals(url, DataManager.sharedManager().recentGifs.get(0));
	}

	/**
	 * Checks the next intent the application started: it must target Weixin's entry activity with
	 * the given scene and the cached file path as the emoji path.
	 */
	private void assertWeixin(int scene) {
		Intent sent = shadowOf(UIApplication.getApp()).getNextStartedActivity();
		assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
		// The -1 default makes a missing extra fail instead of matching scene 0.
		assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
		assertEquals(EGOLoader.sharedLoader().loadImmediately(url), sent.getStringExtra("_wxemojiobject_emojiPath"));
	}

	@Test
	public void qqGetsACopyOfTheGifAndAFailureToasts() throws Exception {
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		shadowOf(tapGif(activity)).performItemClick(2);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mobileqq.activity.JumpActivity", sent.getComponent().getClassName());
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/*", sent.getType());
		// The copy sits under .qqtmp in the app directory, named after the cached file plus .gif,
		// and must be as long as the original GIF.
		String name = new File(EGOLoader.sharedLoader().loadImmediately(url)).getName();
		File copy = new File(UIApplication.mAppPath + ".qqtmp/" + name + ".gif");
		assertEquals(Uri.fromFile(copy), sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(TestSupport.gif().length, copy.length());

		// A file where the folder belongs makes the copy fail.
		FileHelper.deleteFilesIndirectory(copy.getParentFile());
		copy.getParentFile().delete();
		FileHelper.writeFileAsString(copy.getParent(), "");
		shadowOf(tapGif(activity)).performItemClick(2);
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recentTabListsSharedGifsAndOpensTheSheet() throws Exception {
		// Adding the recent entry before the activity is built puts this GIF on the third page.
		DataManager.sharedManager().addRecent(url);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Switches to the recent page; idling lays out its grid so that getChildAt(0) exists.
		activity.findViewById(R.id.text3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView recent = MainActivityTest.page(activity, 2);
		assertEquals(1, recent.getAdapter().getCount());
		recent.getChildAt(0).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content_list);
		// The recent page opens the same sheet as a category does.
		assertEquals("朋友圈", row(list, 1));
	}

	@Test
	public void textStyleSheetHasATitleRowThatCannotBeChosenAndACancelRow() {
		MMAlert.ItemType item = MMAlert.newItemType();
		item.item = "保存";
		final List<Integer> chosen = new ArrayList<Integer>();
		MMAlert.showAlert(Robolectric.buildActivity(Activity.class).setup().get(), "标题",
				MMAlert.ActionSheetStyle.ACTIONSHEET_STYLE_TEXT, new MMAlert.ItemType[] { item }, "退出", chosen::add);
		Dialog sheet = ShadowDialog.getLatestDialog();
		ListView list = (ListView) sheet.findViewById(R.id.content_list);
		// The text style adds the title as a disabled first row, then the one item, then the exit
		// text and a built-in cancel row, which makes four rows.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("标题", row(list, 0));
		assertFalse(list.getAdapter().isEnabled(0));
		assertEquals("保存", row(list, 1));
		assertEquals("退出", row(list, 2));
		assertEquals("取消", row(list, 3));
		// Row 1 is the first item; the callback receives index 0, counted past the title row, and
		// the sheet closes.
		shadowOf(list).performItemClick(1);
		assertEquals(0, (int) chosen.get(0));
		assertFalse(sheet.isShowing());
	}
}
