package com.norromex.libgif;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds one activity's GifViews and runs their animation while the activity is resumed.
 */
public class GifViewManager {
	/** How often the views are asked to move on to their next frame, in milliseconds. */
	static final int TICK = 20;

	private static final Map<Activity, GifViewManager> managers = new WeakHashMap<Activity, GifViewManager>();

	private final Set<GifView> views = Collections.newSetFromMap(new WeakHashMap<GifView, Boolean>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			for (GifView view : new ArrayList<GifView>(views)) {
				view.updateFrame(now);
			}
			handler.postDelayed(this, TICK);
		}
	};

	public static GifViewManager sharedManager(Activity activity) {
		GifViewManager manager = managers.get(activity);
		if (manager == null) {
			manager = new GifViewManager();
			managers.put(activity, manager);
		}
		return manager;
	}

	public void register(GifView view) {
		views.add(view);
	}

	public void play() {
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	public void pause() {
		handler.removeCallbacks(tick);
	}
}
