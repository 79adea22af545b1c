/*
 * Holds a movie's title, id and year as strings, read from a map; a missing key leaves its field
 * null.
 */
package com.welbelix.hongbao;

import java.util.Map;

public class MovieInfo {
	public String title;
	public String movieID;
	public String year;
	
	public MovieInfo() {
	}
	
	public MovieInfo(Map<String, Object> dic) {
		title = MapHelper.readString(dic, "title");
		movieID = MapHelper.readString(dic, "id");
		year = MapHelper.readString(dic, "year");
	}
}
