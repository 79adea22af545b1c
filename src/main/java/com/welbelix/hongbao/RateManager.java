/*
 * Asks the user to rate the app every few calls to updateRate, until the current version has been
 * recorded as rated. updateRate keeps a call count in the "comment_cc" preference and calls rateMe
 * on some counts. Accepting the prompt awards 100 points, saves the version under
 * "comment_version" and opens the app's market page.
 */
package com.welbelix.hongbao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateManager {
	static RateManager _instance = null;
    
    public RateManager()
    {
    }
    
    public static RateManager sharedManager()
    {
    	if(_instance == null)
    	{
    		_instance = new RateManager();
    	}
    	
    	return _instance;
    }
    
    public void rateMe(final Activity activity)
    {
    	final String ver= UIApplication.getApp().getVersion(); 

		Dialog dialog = new AlertDialog.Builder(activity)
				.setMessage("亲，快来五星好评吧")
				.setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							PointManager.awardPoints(100);
							// The version is saved before startActivity, so it counts as rated
							// even when no app handles the intent and the
							// ActivityNotFoundException is ignored.
							UserDefaults.standardUserDefaults().setObject("comment_version", ver);
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welbelix.hongbao"));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(intent);
						} catch (ActivityNotFoundException e) {
							
						}
					}
				}).setNegativeButton("下一次", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();

		dialog.show();
    }
	
	public void updateRate(Activity activity)
	{
		String ver = UIApplication.getApp().getVersion();
		String savedVersion = UserDefaults.standardUserDefaults().objectForKey("comment_version");
		int count = UserDefaults.standardUserDefaults().intForKey("comment_cc", 0);
		// The count is raised and stored before the version check, so it keeps growing after
		// rating.
		count++;
		UserDefaults.standardUserDefaults().setObject("comment_cc", ""+count);

		// Already rated for this version: never ask again
		boolean comment = false;
		if(savedVersion != null)
		{
			if(savedVersion.compareTo(ver) == 0)
			{
				comment = true;
			}
		}
		
		if(!comment)
		{
			// Starting from the default 0, calls three, seven and eleven prompt (counts 3, 7, 11).
			if(count%4 == 3)
			{
				rateMe(activity);
			}
		}
	}
}
