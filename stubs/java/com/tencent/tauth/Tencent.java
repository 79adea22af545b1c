// Stand-in for the QQ SDK (a sign-in service), which can't be had here: it only makes the instance
// the app keeps.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}
}
