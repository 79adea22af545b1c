// Stand-in for the GDT ad SDK, which can't be had here: an interstitial that is a plain dialog
// marked "AD".
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAD {
	private final Activity activity;
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	/** Reports an ad to the listener that was set. */
	public void loadAD() {
		if (listener != null) {
			listener.onADReceive();
		}
	}

	public void show() {
		TextView text = new TextView(activity);
		text.setText("AD");
		text.setTextSize(40);
		text.setGravity(Gravity.CENTER);
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(text);
		dialog.show();
	}

	public void showAsPopupWindow() {
		show();
	}
}
