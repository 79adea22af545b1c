package com.welbelix.hongbao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares GIFs through the WeChat SDK.
 */
public class WeixinManager {
	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	private static final int THUMB_SIZE = 100;

	private static WeixinManager _instance = null;
	private IWXAPI api;

	public static WeixinManager sharedManager() {
		if (_instance == null) {
			_instance = new WeixinManager();
		}
		return _instance;
	}

	public void regWeixin(Context context) {
		api = WXAPIFactory.createWXAPI(context, APP_ID, false);
		api.registerApp(APP_ID);
	}

	/**
	 * Sends the GIF file at path as an emoji, to Moments when timeline is true, else to a chat.
	 * WeChat refuses an emoji without a thumbnail, so the GIF's first frame goes along as one.
	 */
	public boolean sendEmotionToWeixin(boolean timeline, String path) {
		WXMediaMessage msg = new WXMediaMessage(new WXEmojiObject(path));
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if (bmp != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.PNG, 100, out);
			msg.thumbData = out.toByteArray();
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "emoji" + System.currentTimeMillis();
		req.message = msg;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return api.sendReq(req);
	}
}
