/*
 * An ImageView that shows GIF data, decoding it lazily and stepping through its frames by the
 * times GifViewManager passes to updateFrame; each view registers with that manager when it is
 * built. setGifImage reads a stream into bytes for setGifData, which only stores them, marks them
 * undecoded and clears the image. The next updateFrame call decodes the bytes and shows frame 0.
 * The lock guards the data, the decoded flag and the decoder swap.
 */
package com.norromex.libgif;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welbelix.hongbao.FileHelper;

import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GifView extends ImageView {
	Lock _lock = new ReentrantLock();
	boolean _decoded = false;
	byte[] _data = null;
	GifDecoder _gifDecoder = null;
	Bitmap _staticImage = null;
	long _lastFrameTime = 0;
	int mRotate;
	private boolean pause=false;	
	int _frameIndex = 0;
	Drawable mBg = null;
	public GifView(Context context) {
		super(context);
		init(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException.
		GifViewManager.sharedManager((Activity) context).register(this);
	}
	

	public void setGifImage(InputStream inputStream) {
		byte[] data = null;
		try {
			data = FileHelper.readBytes(inputStream);
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If reading fails, data stays null, so the view is cleared and nothing is decoded later.
		setGifData(data);
	}

	public void setGifData(byte[] gifData) {
		_lock.lock();
		_data = gifData;
		// Decoding is not done here; clearing the flag makes the next updateFrame decode the new
		// bytes.
		_decoded = false;
		_lock.unlock();
		setImageBitmap(null);
	}

	/**
	 * Called by GifViewManager while its activity is resumed. New data is decoded once and shows
	 * its first frame; while not paused, each frame then stays for its delay.
	 */
	void updateFrame(long now) {
		_lock.lock();
		try {
			if (!_decoded) {
				_decoded = true;
				_gifDecoder = null;
				_frameIndex = 0;
				if (_data != null) {
					GifDecoder decoder = new GifDecoder();
					if (decoder.read(_data) == GifDecoder.STATUS_OK) {
						_gifDecoder = decoder;
						_staticImage = decoder.getFrame(0);
						_lastFrameTime = now;
						setImageBitmap(_staticImage);
					}
				}
				// The decoding call only shows frame 0, and advancing starts on a later call. If
				// decoding fails, _gifDecoder stays null and nothing is shown.
				return;
			}
		} finally {
			_lock.unlock();
		}
		// Images with fewer than two frames never advance. With a delay of 100 and a frame shown
		// at 1000, a call at 1050 returns here and a call at 1100 advances.
		if (pause || _gifDecoder == null || _gifDecoder.getFrameCount() < 2
				|| now - _lastFrameTime < _gifDecoder.getDelay(_frameIndex)) {
			return;
		}
		// The modulo wraps the last frame back to 0, so the animation loops.
		_frameIndex = (_frameIndex + 1) % _gifDecoder.getFrameCount();
		_lastFrameTime = now;
		setImageBitmap(_gifDecoder.getFrame(_frameIndex));
	}

	public void playAnimation(){
		if(pause){
			pause=false;
		}
	}
	
	public void pauseAnimation(){
		if(!pause){
			pause=true;
		}
	}	
}
