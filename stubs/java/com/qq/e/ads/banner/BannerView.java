// Stand-in for the GDT ad SDK, which can't be had here: a plain banner marked "AD".
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	/** Reports an ad to the listener that was set. */
	public void loadAD() {
		if (listener != null) {
			listener.onADReceiv();
		}
	}
}
