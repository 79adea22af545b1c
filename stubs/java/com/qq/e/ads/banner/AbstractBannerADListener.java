// Stand-in for the GDT ad SDK, which can't be had here: what a banner reports.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
	public void onNoAD(int errorCode) {
	}

	public void onADReceiv() {
	}
}
