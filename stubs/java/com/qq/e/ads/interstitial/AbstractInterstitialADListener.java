// Stand-in for the GDT ad SDK, which can't be had here: what an interstitial reports.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
	public void onNoAD(int errorCode) {
	}

	public void onADReceive() {
	}
}
