/*
 * Shows one category's GIFs in a grid, lets the user bookmark the category, and sends a tapped GIF
 * to Weixin chat, the Weixin timeline or QQ. The category arrives through the static _cate that
 * startDetail sets before launching, and onCreate copies it and finishes at once if it is missing.
 * Each grid cell loads its GIF through EGOLoader. A tap opens an icon action sheet whose entries
 * map by index to parallel callbacks, and each callback records the URL as recent, gets a local
 * copy and hands it to a sender. When RemoteManager reports the app is not in review, a banner is
 * added at creation and an interstitial may appear on resume.
 */
package com.welbelix.hongbao;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.umeng.analytics.MobclickAgent;
import com.norromex.download.EGOLoader;
import com.norromex.libgif.GifView;
import com.norromex.libgif.GifViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends Activity {
	
	public CategoryInfo category;	
	private ImageButton backBtn;
	private ImageButton favorBtn;
	
	private GridView gridView1;  
    private ThumbAdapter adapter1; 

    private TextView titleText; 
	
    /**
     * Set by startDetail just before launching, and onCreate reads whatever value is here at that
     * moment, so a later startDetail call changes it only for the next launch.
     */
    public static CategoryInfo _cate = null;
	public static void startDetail(Activity from , CategoryInfo c) {
		_cate = c;
		Intent intent = new Intent(from, CategoryActivity.class);
		from.startActivity(intent);
	}
	BannerView bv; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);

		category = _cate;
		// A new process, as when Android recreates this screen, has no category to show.
		if(category == null){
			finish();
			return;
		}

		backBtn = (ImageButton) findViewById(R.id.btn_back);		
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {finish();}
		});
		
		favorBtn = (ImageButton) findViewById(R.id.btn_favor);		
		// The icon reflects the stored favorite state, which DataManager matches by category name,
		// not by object identity.
		if(DataManager.sharedManager().isFavored(category)){
			favorBtn.setImageResource(R.drawable.marked);
		}
		else{
			favorBtn.setImageResource(R.drawable.marked_no);	
		}
		favorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap re-reads the state from DataManager instead of keeping a local flag, so
				// the toggle follows whatever the stored list says right now.
				if(DataManager.sharedManager().isFavored(category)){
					DataManager.sharedManager().removeFavor(category);
					favorBtn.setImageResource(R.drawable.marked_no);
					Toast.makeText(CategoryActivity.this, "取消收藏成功", Toast.LENGTH_LONG).show();
				}
				else{
					favorBtn.setImageResource(R.drawable.marked);
					DataManager.sharedManager().addFavor(category);
					Toast.makeText(CategoryActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText(category.strName);
		
		gridView1 = (GridView) findViewById(R.id.gridview);  
        // The adapter keeps a reference to the category's own URL list, so its count is that
        // list's current size.
        adapter1 = new ThumbAdapter(CategoryActivity.this , category.gifURLs);  
        gridView1.setAdapter(adapter1); 
		
        
        // Ads are set up only outside review. The banner refreshes every 30 seconds and is pinned
        // to the bottom edge of its container.
        if(!RemoteManager.sharedManager().inReview()){
    		
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ad_container2); 
            bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", 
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
	        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        adContainer.addView(bv, rllp);
	        bv.loadAD();
        }
	}
	
	
	private void showChaping() {
		showAD();
    }
	

    InterstitialAD iad;
    
    /**
     * Created lazily and then kept, so showAD and showAsPopup share one instance and each call
     * replaces its listener before loading.
     */
    private InterstitialAD getIAD() {
        if (iad == null) {
            // 传入Activity
            iad = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
        }
        return iad;
    }

    /**
     * Loads an interstitial and shows it once it arrives; a load failure only logs the error code.
     */
    private void showAD() {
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
        iad.loadAD();
    }

	/**
	 * Same flow as showAD, but the received ad is shown as a popup window.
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
	@Override
	public void onResume(){
		super.onResume();
		if(!RemoteManager.sharedManager().inReview())
			if(Math.random()>0.7){
				showChaping();
			}
		// Paired with pause() in onPause, and the Weixin registration and config refresh below run
		// on every resume.
		GifViewManager.sharedManager(this).play();
		MobclickAgent.onResume(this);
		WeixinManager.sharedManager().regWeixin(this);
		RemoteManager.sharedManager().updateConfig();		
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		GifViewManager.sharedManager(this).pause();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    /**
     * Grid adapter over the GIF URL list. getItem and getItemId both return the position, and a
     * tap is routed back to onClickItem by position.
     */
    private class ThumbAdapter extends BaseAdapter{
    	ArrayList<String> names = null;
        Activity mActivity;
        ArrayList<String> urls;
        
        public ThumbAdapter(Activity activity , ArrayList<String> gifURLs){
            mActivity = activity;
            urls = gifURLs;
        }
        
        public int getCount() { //图像集合数
            return urls.size();
        }
        
        public Object getItem(int position) { //点击图像
            return position;
        }
        
        public long getItemId(int position) { //点击图像的index
            return position;
        }
        
		private class ViewHolder{
			public GifView imageview;
			public TextView text;
			public LinearLayout gridroot;
		}
        
        public View getView(final int position, View paramView, ViewGroup paramViewGroup)
        {
            ViewHolder holder = null;
        	View v = paramView;
            // A recycled cell is reused only when its tag is a ViewHolder; otherwise movie_item is
            // inflated, and its root must be a LinearLayout for the gridroot cast.
            if(v != null && v.getTag() instanceof ViewHolder){
            	holder = (ViewHolder)v.getTag();
            }
            else{
        		v = mActivity.getLayoutInflater().inflate(R.layout.movie_item, null);
        		holder = new ViewHolder();
        		holder.imageview = (GifView) v.findViewById(R.id.imageview);
        		holder.text = (TextView)v.findViewById(R.id.text);
        		holder.gridroot = (LinearLayout) v;
        		v.setTag(holder);
            }
    		// The caption shows only when names has an entry at this position; otherwise it is
    		// hidden, so a recycled cell keeps no stale text.
    		if(names != null && position < names.size()){
    			holder.text.setVisibility(View.VISIBLE);
    			holder.text.setText(names.get(position));
    		}
    		else{
    			holder.text.setVisibility(View.GONE);
    		}
            if(position < urls.size()){
            	final ViewHolder holder1 = holder;
            	EGOLoader.EGOLoaderObserver observer = new EGOLoader.EGOLoaderObserver() {
                    public void onSuccess(final String path)
                    {
                    	if(holder1.imageview.getTag() == this){
                            holder1.imageview.setTag(null);
                            try{
                            	// The downloaded file is decoded from disk, and any exception
                            	// while opening or decoding it is swallowed, so no animation
                            	// starts.
                            	holder1.imageview.setGifImage(new FileInputStream(new File(path)));
                            		holder1.imageview.playAnimation();
                            	}
                            catch(Exception e){}                               
                        } 
                    }
                    public void onFailure(String error)                                   
                    {
                        if(holder1.imageview.getTag() == this)
                        	holder1.imageview.setTag(null);
                    }
                };
                // The tag holds the pending observer. A callback acts only while the tag is still its
                // own, since a recycled cell gets a new observer, and then clears it.
                holder.imageview.setTag(observer);
                EGOLoader.sharedLoader().load(urls.get(position), observer);
            }
            // The listener is reset on every bind so a recycled cell reports its current position,
            // not the one it was inflated for.
            holder.gridroot.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CategoryActivity.this.onClickItem(position);
				}
			});
            return v;
        }
    }

    /**
     * Builds the share entries and a callback list in the same order, so the selected index picks
     * its callback directly; adding an entry means adding to both lists in step.
     */
    public void onClickItem(final int position){
		final String url = category.gifURLs.get(position);

		
		List<MMAlert.ItemType> itemsList = new ArrayList<MMAlert.ItemType>();
		final List<MainActivity.Operator> callbackList = new ArrayList<MainActivity.Operator>();
		{
			MMAlert.ItemType it = MMAlert.newItemType();
			it.item = "微信";
			it.iconId = R.drawable.actionsheet_sendicon_weiixn;
			itemsList.add(it);
			
			callbackList.add(new MainActivity.Operator() {
				public void work() {
					DataManager.sharedManager().addRecent(url);
					// loadImmediately gives a local file path for the URL or null. On null nothing
					// is sent, though the URL has already been added to recents.
					String localFile = EGOLoader.sharedLoader().loadImmediately(url);
					if(localFile != null)
						sendToWeixin(localFile , false);
				}
			});
		}
		{
			MMAlert.ItemType it = MMAlert.newItemType();
			it.item = "朋友圈";
			it.iconId = R.drawable.actionsheet_sendicon_square;
			itemsList.add(it);
			
			callbackList.add(new MainActivity.Operator() {
				public void work() {
					DataManager.sharedManager().addRecent(url);
					String localFile = EGOLoader.sharedLoader().loadImmediately(url);
					if(localFile != null)
					sendToWeixin(localFile , true);
				}
			});
		}
		{
			MMAlert.ItemType it = MMAlert.newItemType();
			it.item = "QQ";
			it.iconId = R.drawable.actionsheet_sendicon_qq;
			itemsList.add(it);
			
			callbackList.add(new MainActivity.Operator() {
				public void work() {
					DataManager.sharedManager().addRecent(url);
					String localFile = EGOLoader.sharedLoader().loadImmediately(url);
					if(localFile != null)
					sendToQQ(localFile);
				}
			});
		}  	
		MMAlert.ItemType[] items = new MMAlert.ItemType[itemsList.size()];
		itemsList.toArray(items);
		MMAlert.showAlert(this, "发送到", MMAlert.ActionSheetStyle.ACTIONSHEET_STYLE_ICON, items, null, 
			new MMAlert.OnAlertSelectId() {
				public void onClick(int whichButton) {
					// Indices at or past the callback count do nothing, so any extra row the sheet
					// reports is ignored.
					if (whichButton < callbackList.size())
						callbackList.get(whichButton).work();
				}
			});
	}
    
    
	/**
	 * isToTimeLine selects the timeline instead of a chat, and the local file path goes straight
	 * to WeixinManager.
	 */
	public void sendToWeixin(String path , boolean isToTimeLine){
		WeixinManager.sharedManager().sendEmotionToWeixin(isToTimeLine, path);
	}
	
	public void sendToQQ(String path){
		
		try{

			// The name keeps the leading slash. For example, ".../cache/abc" gives "/abc", so
			// filePath is mAppPath + ".qqtmp/abc.gif".
			String slashName = path.substring(path.lastIndexOf("/"));  
			String filePath = UIApplication.mAppPath+".qqtmp"+slashName + ".gif";
			
			// dirPath keeps the trailing slash, for example mAppPath + ".qqtmp/". The directory is
			// emptied before each copy, so the newest GIF is the one written there.
			String dirPath = filePath.substring(0, filePath.lastIndexOf('/') + 1);
			try {
				File dirFile = new File(dirPath);
				if (dirFile.exists()) {
					FileHelper.deleteFilesIndirectory(dirFile);
				}
				dirFile.mkdirs();
				FileHelper.copyFile(new File(path), new File(filePath));

			}
			catch (Exception e) {
				e.printStackTrace();
				// A failed copy sets filePath to null, and new File(null) then throws a
				// NullPointerException, so the outer catch shows the failure toast instead of
				// sending.
				filePath = null;
			}

			Intent intent = new Intent();  
			intent.setAction(Intent.ACTION_SEND);  
			intent.setType("image/*");    
			Uri imageUri = Uri.fromFile(new File(filePath));  
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);  
			// The intent names QQ's activity directly. If no such activity is installed,
			// startActivity throws and the outer catch shows the failure toast.
			ComponentName c = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");  
			intent.setComponent(c);  

			startActivity(intent);
		}
		catch(Throwable e){
			Toast.makeText(CategoryActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
			
		}
	}
}
