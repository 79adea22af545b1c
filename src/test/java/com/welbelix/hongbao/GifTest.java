/*
 * Robolectric tests of GIF decoding, playback, downloading and grid cell reuse. They use the
 * sample GIF and local HTTP server from TestSupport. The server's files map decides which paths
 * answer, and its requests counter shows how many requests reached it. Loader callbacks land in
 * ends, one entry per finished load, holding either the local path or "failed", so a test waits on
 * the list's size.
 */
package com.welbelix.hongbao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.norromex.download.EGOLoader;
import com.norromex.libgif.GifDecoder;
import com.norromex.libgif.GifView;
import com.norromex.libgif.GifViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GifTest {
	/**
	 * Opaque ARGB colours, in the form the decoder builds from a colour table.
	 */
	static final int RED = 0xFFFF0000, LIME = 0xFF00FF00, BLUE = 0xFF0000FF;

	/** anim.gif: 8x8, interlaced; frame 1 red over lime, 200 ms; frame 2 blue on the right, transparent on the left, 500 ms. */
	@Test
	public void decoderGivesFramesPixelsAndDelays() throws Exception {
		GifDecoder decoder = new GifDecoder();
		assertEquals(GifDecoder.STATUS_OK, decoder.read(TestSupport.gif()));
		assertEquals(2, decoder.getFrameCount());
		assertEquals(200, decoder.getDelay(0));
		assertEquals(500, decoder.getDelay(1));
		Bitmap first = decoder.getFrame(0), second = decoder.getFrame(1);
		// Pixel (7, 0) lies in the right half, where the second frame paints blue, so shown()
		// reads it to tell the frames apart.
		assertEquals(RED, first.getPixel(7, 0));
		assertEquals(RED, first.getPixel(0, 1)); // rows 1 and 4 swap places if interlacing is missed
		assertEquals(LIME, first.getPixel(0, 4));
		assertEquals(BLUE, second.getPixel(7, 0));
		assertEquals(RED, second.getPixel(0, 0)); // transparent: the first frame shows through
		assertEquals(LIME, second.getPixel(0, 5));
		// This text fails the header check, so no frames come out.
		assertEquals(GifDecoder.STATUS_FORMAT_ERROR, decoder.read("not a gif".getBytes()));
	}

	@Test
	public void gifViewPlaysFramesInTurnAndStaysWhilePaused() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GifView view = new GifView(activity);
		view.setGifData(TestSupport.gif());
		GifViewManager manager = GifViewManager.sharedManager(activity);
		manager.play();
		// The first tick shows the first frame.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RED, shown(view));
		// 150 ms is still within the first frame's 200 ms; 100 ms more passes 200, and the second
		// frame shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertEquals(RED, shown(view));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(BLUE, shown(view));
		manager.pause();
		// With the tick removed, two seconds pass without any change of frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(BLUE, shown(view));
	}

	private static int shown(GifView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(7, 0);
	}

	/**
	 * A new list for each test, as JUnit makes a new instance for each test method.
	 */
	private final List<String> ends = new ArrayList<String>();
	private final EGOLoader.EGOLoaderObserver ended = new EGOLoader.EGOLoaderObserver() {
		public void onSuccess(String localPath) {
			ends.add(localPath);
		}

		public void onFailure(String errorMsg) {
			ends.add("failed");
		}
	};

	@Test
	public void loaderDownloadsOnceThenServesTheCacheAndReportsFailures() throws Exception {
		TestSupport server = new TestSupport(0);
		server.files.put("/a.gif", TestSupport.gif());
		String url = server.url("/a.gif");
		assertNull(EGOLoader.sharedLoader().loadImmediately(url));
		EGOLoader.sharedLoader().load(url, ended);
		TestSupport.waitFor(() -> ends.size() == 1);
		String path = ends.get(0);
		// The cached file sits in the cache folder under the app path.
		assertEquals(UIApplication.mAppPath + "cache", new File(path).getParent());
		assertArrayEquals(TestSupport.gif(), Files.readAllBytes(new File(path).toPath()));
		assertEquals(path, EGOLoader.sharedLoader().loadImmediately(url));

		EGOLoader.sharedLoader().load(url, ended);
		assertEquals(path, ends.get(1)); // from the cache, at once
		// One request in total shows that the second load never went to the network.
		assertEquals(1, server.requests.get());

		EGOLoader.sharedLoader().load(server.url("/missing.gif"), ended);
		TestSupport.waitFor(() -> ends.size() == 3);
		assertEquals("failed", ends.get(2));
		// The failed download left no cache file behind.
		assertNull(EGOLoader.sharedLoader().loadImmediately(server.url("/missing.gif")));
		server.server.stop(0);
	}

	/** A cell bound to a GIF still downloading is bound at once to a cached 64-wide one; the late download must not replace it. */
	@Test
	public void aRecycledCellKeepsTheGifOfItsNewPosition() throws Exception {
		TestSupport.resetDataManager();
		TestSupport server = new TestSupport(0);
		server.files.put("/wide.gif", Files.readAllBytes(Paths.get("stubs/www/gifs/hongbao1.gif")));
		String wide = server.url("/wide.gif");
		// On the main page the slow GIF comes first and the cached wide one second, so cell 0
		// starts a download and cell 1 is served from the cache.
		FileHelper.writeFileAsString(UIApplication.mAppPath + "all.json", "{\"cates\":[{\"name\":\"慢\",\"images\":[\""
				+ server.url("/slow1.gif") + "\"]},{\"name\":\"宽\",\"images\":[\"" + wide + "\"]}]}");
		CategoryActivity._cate = new CategoryInfo();
		CategoryActivity._cate.gifURLs = new ArrayList<String>(Arrays.asList(server.url("/slow2.gif"), wide));
		// Caches the wide GIF before any screen binds it.
		EGOLoader.sharedLoader().load(wide, ended);
		TestSupport.waitFor(() -> ends.size() == 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(64, widthAfterRecycling(MainActivityTest.page(main, 0), server, "/slow1.gif"));
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		assertEquals(64, widthAfterRecycling((GridView) category.findViewById(R.id.gridview), server, "/slow2.gif"));
		server.server.stop(0);
	}

	private int widthAfterRecycling(GridView grid, TestSupport server, String slow) throws Exception {
		awaitDownloads(server); // the grid's own load of the slow GIF failed: it was not served yet
		server.files.put(slow, TestSupport.gif());
		// Binding position 0 starts the slow download; reusing the same cell for position 1 binds
		// it to the cached 64-wide GIF before that download ends.
		View cell = grid.getAdapter().getView(0, null, grid);
		grid.getAdapter().getView(1, cell, grid);
		// Waits for the slow download to end and then runs its posted callbacks; the cell must
		// still show the wide GIF, since the 8-wide sample would give width 8.
		awaitDownloads(server);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return ((BitmapDrawable) ((GifView) cell.findViewById(R.id.imageview)).getDrawable()).getBitmap().getWidth();
	}

	/** Downloads run one at a time, so a load queued now ends after all earlier ones. */
	private void awaitDownloads(TestSupport server) throws Exception {
		int count = ends.size();
		// "/none" is not among the server's files. Downloads run on a single thread, so this load
		// ends, whether or not it fails, after every load queued before it.
		EGOLoader.sharedLoader().load(server.url("/none"), ended);
		TestSupport.waitFor(() -> ends.size() > count);
	}
}
