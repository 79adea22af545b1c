// Stand-in for the GDT ad SDK, which can't be had here: the banner sizes the app asks for.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
