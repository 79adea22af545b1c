/*
 * Keeps a points balance in UserDefaults under "points", stored as a decimal string and read back
 * as an int that defaults to 0. "gold_changed" is posted after each change. spendPoints deducts
 * only when the balance covers the amount and reports whether it did; awardPoints always adds.
 */
package com.welbelix.hongbao;

public class PointManager {
	public static int points() {
		return UserDefaults.standardUserDefaults().intForKey("points", 0);
	}
	
	public static boolean spendPoints(int amount) {
		boolean result = false;
		int oldPoints = points();
		if (oldPoints >= amount) {
			UserDefaults.standardUserDefaults().setObject("points", "" + (oldPoints - amount));
			result = true;
			
			NotificationCenter.defaultCenter().postNotification("gold_changed", null);
		}
		return result;
	}
	
	public static void awardPoints(final int amount) {
		int oldPoints = points();
		UserDefaults.standardUserDefaults().setObject("points", "" + (oldPoints + amount));
		
		NotificationCenter.defaultCenter().postNotification("gold_changed", null);
	}
}
