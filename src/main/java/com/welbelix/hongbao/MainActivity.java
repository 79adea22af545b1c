/*
 * Hosts a three-page swipeable screen. Each page holds a grid of animated GIF thumbnails:
 * categories that have GIFs, favourite categories, and recently used GIFs, all read from
 * DataManager. onCreate inflates the pages, fills the grids through updateData, sizes the tab
 * cursor in InitImageView and then wires the pager and tab labels. onResume rebuilds the grids
 * each time the screen returns. Tapping a category cell opens CategoryActivity for it, while
 * tapping a recent GIF opens a share sheet whose entries resolve the GIF to a local file and pass
 * it to WeixinManager or sendToQQ. Banner and interstitial ads are set up only while RemoteManager
 * does not report review mode.
 */
package com.welbelix.hongbao;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.norromex.download.EGOLoader;
import com.norromex.libgif.GifView;
import com.norromex.libgif.GifViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

// Main Activity
public class MainActivity extends Activity {

	/**
	 * Indicator under the tab labels. Its start position is set once through its image matrix, and
	 * later moves are TranslateAnimations that stay at their end position.
	 */
	private ImageView cursor;// 动画图片
	private TextView t1, t2, t3;// 页卡头标

	/**
	 * Left margin in pixels that centres the cursor within one third of the screen width. It is
	 * computed once in InitImageView.
	 */
	private int offset = 0;// 动画图片偏移量
	/**
	 * Page the cursor was last moved to. onPageSelected reads it to choose where the slide starts,
	 * then overwrites it.
	 */
	private int currIndex = 0;// 当前页卡编号
	private int bmpW;// 动画图片宽度

	private GridView gridView1;// 网格显示缩略图
	private GridView gridView2;
	private GridView gridView3;
	/**
	 * The three page views in tab order. Indexes 0, 1 and 2 match the tab labels, the three grids
	 * and the MyOnClickListener indexes.
	 */
	private List<View> listViews; // Tab页面列表
	private ViewPager mPager;// 页卡内容

	Tencent mTencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());

		WeixinManager.sharedManager().regWeixin(this);

		LayoutInflater mInflater = getLayoutInflater();

		listViews = new ArrayList<View>();

		// Inflated without a parent so the pager adapter can attach and detach them itself.
		listViews.add(mInflater.inflate(R.layout.page_main, null));
		listViews.add(mInflater.inflate(R.layout.page_favor, null));
		listViews.add(mInflater.inflate(R.layout.page_recent, null));

		// Every page layout uses the same grid id, so the lookup must be done on each inflated
		// page rather than on the activity.
		gridView1 = (GridView) listViews.get(0).findViewById(R.id.gridview);
		gridView2 = (GridView) listViews.get(1).findViewById(R.id.gridview);
		gridView3 = (GridView) listViews.get(2).findViewById(R.id.gridview);

		// Must come after the three grid lookups, because updateData attaches an adapter to each
		// grid.
		updateData();

		// Must run before the page change listener is created. MyOnPageChangeListener computes its
		// tab distances from offset and bmpW in its field initializers, so they would be zero if
		// this came later.
		InitImageView();

		mPager = (ViewPager) findViewById(R.id.viewpager);
		mPager.setAdapter(new MyAdapter(listViews));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		t1 = (TextView) findViewById(R.id.text1);
		t2 = (TextView) findViewById(R.id.text2);
		t3 = (TextView) findViewById(R.id.text3);
		t1.setOnClickListener(new MyOnClickListener(0));
		t2.setOnClickListener(new MyOnClickListener(1));
		t3.setOnClickListener(new MyOnClickListener(2));
		mPager.setCurrentItem(0);

		// When review mode is reported, no banner is created and bv stays null.
		if (!RemoteManager.sharedManager().inReview()) {
			RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ad_container);
			this.bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID",
					"YOUR_BANNER_POS_ID");
			bv.setRefresh(30);
			bv.setADListener(new AbstractBannerADListener() {
				@Override
				public void onNoAD(int arg0) {
					Log.i("AD_DEMO", "BannerNoAD，eCode=" + arg0);
				}

				@Override
				public void onADReceiv() {
					Log.i("AD_DEMO", "ONBannerReceive");
				}
			});
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Pins the full-width banner to the bottom of its container.
			rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adContainer.addView(bv, rllp);
			bv.loadAD();

		}

	}

	BannerView bv;

	/**
	 * Shows an interstitial ad; onResume calls this only on a random fraction of resumes.
	 */
	private void showChaping() {

		showAD();

	}

	InterstitialAD iad;

	/**
	 * Creates the interstitial object on first use and reuses it afterwards. showAD and
	 * showAsPopup therefore share one instance, and each replaces the listener the other
	 * installed.
	 */
	private InterstitialAD getIAD() {
		if (this.iad == null) {
			this.iad = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
		}
		return this.iad;
	}

	// 传入Activity对象和APPID对象，即可得到InterAD对象，然后就可以拉广告了。

	private void showAD() {
		// The listener is installed before loadAD, so the ad is displayed only once loading
		// reports success. A failed load only logs its error code.
		getIAD().setADListener(new AbstractInterstitialADListener() {
			@Override
			public void onNoAD(int arg0) {
				Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0);
			}

			@Override
			public void onADReceive() {
				iad.show();
			}
		});
		// getIAD above has already assigned iad, so the field is set when it is used here.
		iad.loadAD();
	}

	/**
	 * Same load-then-show flow as showAD, but the received ad is displayed as a popup window.
	 */
	private void showAsPopup() {
		getIAD().setADListener(new AbstractInterstitialADListener() {
			@Override
			public void onNoAD(int arg0) {
				Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + arg0);
			}

			@Override
			public void onADReceive() {
				iad.showAsPopupWindow();
			}
		});
		iad.loadAD();
	}

	/**
	 * One adapter per page. onClickItem compares the tapped cell's adapter with these references
	 * to tell which page it came from, so all three are replaced together in updateData.
	 */
	private ThumbAdapter adapter1, adapter2, adapter3;

	/**
	 * Rebuilds all three grid adapters from DataManager's current lists. A category gets a cell
	 * only if it has at least one GIF URL, and its first URL becomes the thumbnail. names is
	 * filled in step with urls, so index i of both refers to the same category. Example:
	 * categories A (2 GIFs), B (none) and C (1 GIF) give urls [A0, C0] and names [A, C].
	 */
	private void updateData() {
		ArrayList<String> urls;
		ArrayList<String> names;

		int i;

		urls = new ArrayList<String>();
		names = new ArrayList<String>();

		for (i = 0; i < DataManager.sharedManager().allCategories.size(); i++) {
			CategoryInfo cate = DataManager.sharedManager().allCategories
					.get(i);
			if (cate.gifURLs != null && cate.gifURLs.size() > 0) {
				urls.add(cate.gifURLs.get(0));
				names.add(cate.strName);
			}
		}

		this.adapter1 = new ThumbAdapter(this, urls);
		this.adapter1.names = names;
		gridView1.setAdapter(this.adapter1);

		urls = new ArrayList<String>();
		names = new ArrayList<String>();
		for (i = 0; i < DataManager.sharedManager().favorCategories.size(); i++) {
			CategoryInfo cate = DataManager.sharedManager().favorCategories
					.get(i);
			if (cate.gifURLs != null && cate.gifURLs.size() > 0) {
				urls.add(cate.gifURLs.get(0));
				names.add(cate.strName);
			}
		}
		this.adapter2 = new ThumbAdapter(this, urls);
		this.adapter2.names = names;
		gridView2.setAdapter(this.adapter2);

		// The recent page shows every recent GIF URL with no captions. The adapter receives its
		// own list holding those URLs.
		urls = new ArrayList<String>();
		urls.addAll(DataManager.sharedManager().recentGifs);
		this.adapter3 = new ThumbAdapter(this, urls);
		gridView3.setAdapter(this.adapter3);

	}

	/**
	 * 初始化动画，即页卡头标下移动的游标
	 */
	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.cursor);
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.a)
				.getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centres the cursor in the first third of the screen. Example: a 1080-pixel-wide screen
		// and a 200-pixel bitmap give (360 - 200) / 2 = 80.
		offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置

	}

	/**
	 * ViewPager适配器
	 */
	public class MyAdapter extends PagerAdapter {
		/**
		 * Pager adapter over a fixed list of pre-inflated views, where each view is also its own
		 * page key.
		 */
		public List<View> mListViews;

		public MyAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		/**
		 * Only detaches the view from the pager. The view stays in mListViews and instantiateItem
		 * adds it back when its page returns.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(mListViews.get(arg1));
		}

		/**
		 * Titles exist for positions 0 to 2; any other position gets an empty title.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			return position == 0 ? "全部"
					: position == 1 ? "收藏"
							: position == 2 ? "最近使用"
									: "";
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		/**
		 * Adds the stored view at child index 0 and returns that same view as the page key.
		 * isViewFromObject then matches keys by identity.
		 */
		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(mListViews.get(arg1), 0);
			return mListViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * No pager state is saved, so restoreState has nothing to read.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	/**
	 * 头标点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * Page index this tab label switches to.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			this.index = i;
		}

		@Override
		public void onClick(View v) {
			// Changing the page this way also fires onPageSelected, which moves the cursor and
			// recolours the labels.
			mPager.setCurrentItem(index);
		}
	};

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance between the cursor positions of adjacent tabs, roughly one third of the screen
		 * since offset + bmpW + offset fills one third up to integer rounding. With offset 80 and
		 * bmpW 200, one is 360 and two is 720.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Picks the slide's start and end x from currIndex and the new page, animates it over 300
		 * ms, and highlights only the selected label. Example: with one = 360, moving from page 1
		 * to page 2 slides the cursor from 360 to 720.
		 */
		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				break;
			}
			// currIndex is updated here so the next selection slides from this page.
			currIndex = arg0;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			cursor.startAnimation(animation);
			// The selected label gets the first colour; the other two get the second.
			int COLOR_SELECTED = 0xFF17A91E;
			int COLOR_NORMAL = 0xFF797979;
			t1.setTextColor(arg0 == 0 ? COLOR_SELECTED : COLOR_NORMAL);
			t2.setTextColor(arg0 == 1 ? COLOR_SELECTED : COLOR_NORMAL);
			t3.setTextColor(arg0 == 2 ? COLOR_SELECTED : COLOR_NORMAL);

		}

	}

	/**
	 * Grid adapter that shows one animated GIF per URL. An optional caption comes from names at
	 * the same index. names stays null for the recent page, which hides every caption.
	 */
	private class ThumbAdapter extends BaseAdapter {
		Activity mActivity;
		ArrayList<String> urls;
		ArrayList<String> names = null;

		public ThumbAdapter(Activity activity, ArrayList<String> arr) {
			mActivity = activity;
			this.urls = arr;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the URL. Click handling works from the
			// position directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView only when its tag is a ViewHolder; otherwise it inflates movie_item.
		 * That layout's root must be a LinearLayout, because it is cast to one for gridroot.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;
			ViewHolder holder = null;

			if (view != null) {
				if (view.getTag() instanceof ViewHolder) {
					holder = (ViewHolder) view.getTag();
				}
			}

			if (holder == null) {
				view = mActivity.getLayoutInflater().inflate(
						R.layout.movie_item, null);
				holder = new ViewHolder();
				holder.imageview = (GifView) view.findViewById(R.id.imageview);
				holder.text = (TextView) view.findViewById(R.id.text);
				holder.gridroot = (LinearLayout) view;
				view.setTag(holder);
			}

			// Visibility is set on every bind, because a recycled cell may still carry the
			// previous cell's state.
			if (names != null && position < names.size()) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(names.get(position));
			} else {
				holder.text.setVisibility(View.GONE);
			}

			// Holds for every position the grid asks for, since getCount returns urls.size().
			if (position < urls.size()) {
				ViewHolder holder1 = holder;

				EGOLoader.EGOLoaderObserver observer = new EGOLoader.EGOLoaderObserver() {
					@Override
					public void onSuccess(String localPath) {
						if (holder1.imageview.getTag() != this) {
							return;
						}
						holder1.imageview.setTag(null);
						try {
							// Any error opening or decoding the downloaded file is caught here,
							// leaving the cell without an animation.
							holder1.imageview.setGifImage(new FileInputStream(
									new File(localPath)));
							holder1.imageview.playAnimation();
						} catch (Exception e) {

						}

					}

					@Override
					public void onFailure(String errorMsg) {
						if (holder1.imageview.getTag() == this)
							holder1.imageview.setTag(null);
					}
				};
				// The GifView's tag holds the pending observer. A callback acts only while the tag is
				// still its own, since a recycled cell gets a new observer, and then clears it.
				holder.imageview.setTag(observer);
				// The tag is set before the load starts, so the callback matches it even if the
				// loader answers at once.
				EGOLoader.sharedLoader().load(urls.get(position), observer);
			}

			// A new listener is set on every bind, so a recycled cell reports its current
			// position.
			holder.gridroot.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onClickItem(ThumbAdapter.this, position);
				}

			});

			return view;
		}

		private class ViewHolder {
			public LinearLayout gridroot;
			public GifView imageview;
			public TextView text;
		}
	}

	/****************************************************************************************
	 * ** Life Cycle Functions ** ** Life Cycle Functions ** ** Life Cycle
	 * Functions ** ** Life Cycle Functions ** ** Life Cycle Functions ** ** Life
	 * Cycle Functions ** ** Life Cycle Functions ** ** Life Cycle Functions **
	 ****************************************************************************************/

	@Override
	public void onResume() {
		// Outside review mode there is a 30% chance per resume of an interstitial, because
		// Math.random() returns values in [0, 1) and exceeds 0.7 for three tenths of draws.
		super.onResume();
		if (!RemoteManager.sharedManager().inReview()) {
			if (Math.random() > 0.7) {
				showChaping();
			}
		}

		// Resumes the GIF playback that onPause stopped.
		GifViewManager.sharedManager(this).play();

		MobclickAgent.onResume(this);
		WeixinManager.sharedManager().regWeixin(this);
		// inReview is checked again after this refresh rather than reusing the earlier result.
		RemoteManager.sharedManager().updateConfig();
		if (!RemoteManager.sharedManager().inReview()) {

			RateManager.sharedManager().updateRate(this);

		}

		// Rebuilds the grids on every resume, so changes to DataManager's lists made while away
		// show up, including recent entries added by onClickItem.
		this.updateData();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

		GifViewManager.sharedManager(this).pause();
	}

	/**
	 * Returns true without inflating anything, so the options menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Action run when a share sheet entry is picked. onClickItem keeps these in the same order as
	 * the sheet's items.
	 */
	public static interface Operator {
		public void work();
	}

	/**
	 * Routes a tap by the page its adapter belongs to. The two category pages open
	 * CategoryActivity for the tapped category, and the recent page opens the share sheet.
	 */
	public void onClickItem(ThumbAdapter adapter, int position) {
		if (adapter == adapter1) {
			CategoryActivity.startDetail(this,
					shownCategory(DataManager.sharedManager().allCategories, position));
		} else if (adapter == adapter2) {
			CategoryActivity.startDetail(this,
					shownCategory(DataManager.sharedManager().favorCategories, position));
		} else if (adapter == adapter3) {
			onClickItem(position);
		}
	}

	/** updateData gives a cell only to a category with GIFs, so a cell's position counts only those. */
	private static CategoryInfo shownCategory(ArrayList<CategoryInfo> cates, int position) {
		// position counts down only on categories that have GIFs, and the category met when it
		// reaches zero is the tapped one. Example: A (GIFs), B (none), C (GIFs) with position 1: A
		// lowers it to 0, B is skipped, and C matches. Returns null when position is past the last
		// such category.
		for (CategoryInfo cate : cates) {
			if (cate.gifURLs != null && cate.gifURLs.size() > 0 && position-- == 0) {
				return cate;
			}
		}
		return null;
	}

	/**
	 * Builds a three-entry share sheet for the recent GIF at position. Each entry's Operator
	 * fetches the GIF's local file with loadImmediately and sends it only when a path comes back.
	 */
	public void onClickItem(int position) {
		final String url = DataManager.sharedManager().recentGifs.get(position);

		MMAlert.ItemType items[] = null;
		final List<Operator> callbackList = new ArrayList<Operator>();
		List<MMAlert.ItemType> itemsList = new ArrayList<MMAlert.ItemType>();

		MMAlert.ItemType it = MMAlert.newItemType();
		it.item = "微信";
		it.iconId = R.drawable.actionsheet_sendicon_weiixn;
		itemsList.add(it);
		callbackList.add(new Operator() {
			@Override
			public void work() {
				String localPath = EGOLoader.sharedLoader().loadImmediately(url);
				if (localPath != null) {
					sendToWeixin(localPath, false);
				}
			}
		});

		{
			it = MMAlert.newItemType();
			it.item = "朋友圈";
			it.iconId = R.drawable.actionsheet_sendicon_square;
			itemsList.add(it);
			callbackList.add(new Operator() {
				@Override
				public void work() {
					String localPath = EGOLoader.sharedLoader().loadImmediately(url);
					if (localPath != null) {
						sendToWeixin(localPath, true);
					}
				}
			});
		}

		{
			it = MMAlert.newItemType();
			it.item = "QQ";
			it.iconId = R.drawable.actionsheet_sendicon_qq;
			itemsList.add(it);
			callbackList.add(new Operator() {
				@Override
				public void work() {
					String localPath = EGOLoader.sharedLoader().loadImmediately(url);
					if (localPath != null) {
						sendToQQ(localPath);
					}
				}
			});
		}

		{
			items = new MMAlert.ItemType[itemsList.size()];
			itemsList.toArray(items);
			MMAlert.showAlert(MainActivity.this, "发送到",
					MMAlert.ActionSheetStyle.ACTIONSHEET_STYLE_ICON, items,
					null, new MMAlert.OnAlertSelectId() {
						@Override
						public void onClick(int whichButton) {
							// Any index past the last operator does nothing.
							if (whichButton < callbackList.size()) {
								callbackList.get(whichButton).work();
							}
						}
					});

		}

		// Runs right after the sheet is shown, so the URL is recorded as recent whether or not an
		// entry is then picked.
		DataManager.sharedManager().addRecent(url);

	}

	/**
	 * timeline is false for the first share sheet entry and true for the second.
	 */
	public void sendToWeixin(String path, boolean timeline) {
		WeixinManager.sharedManager().sendEmotionToWeixin(timeline, path);
	}

	/**
	 * Copies the GIF into an emptied temp folder under the app path with a .gif name, then sends
	 * it with an ACTION_SEND intent aimed at one fixed external activity. Any failure, including
	 * that activity being absent, ends in a short failure toast.
	 */
	public void sendToQQ(String path) {
		// A path with no '/' makes the substring below throw, which lands in the outer catch.
		try {
			// Keeps the leading slash. Example: ".../abc" gives "/abc", so tmpFilePath becomes
			// mAppPath + ".qqtmp/abc.gif" and tmpDirPath is mAppPath + ".qqtmp/".
			String slashName = path.substring(path.lastIndexOf("/"));
			String tmpFilePath = UIApplication.mAppPath + ".qqtmp"
					+ slashName + ".gif";
			final String tmpDirPath = tmpFilePath.substring(0,
					tmpFilePath.lastIndexOf('/') + 1);
			try {
				File tmpDir = new File(tmpDirPath);
				// Emptying the folder first leaves only the file being sent inside it.
				if (tmpDir.exists()) {
					FileHelper.deleteFilesIndirectory(tmpDir);
				}
				tmpDir.mkdirs();
				FileHelper.copyFile(new File(path), new File(tmpFilePath));
			} catch (Exception e) {
				e.printStackTrace();
				// A null path makes new File below throw, which the outer catch turns into the
				// failure toast.
				tmpFilePath = null;
			}

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			Uri uri = Uri.fromFile(new File(tmpFilePath));
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setComponent(new ComponentName("com.tencent.mobileqq",
					"com.tencent.mobileqq.activity.JumpActivity"));

			startActivity(intent);
		} catch (Throwable t) {
			Toast.makeText(MainActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
		}
	}
}
