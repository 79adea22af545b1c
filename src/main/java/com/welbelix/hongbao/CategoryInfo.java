/*
 * Holds a category's name and GIF URLs, read from and written to a map under "name" and "images",
 * the shape DataManager stores as JSON.
 */
package com.welbelix.hongbao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryInfo {
	public String strName;
	public ArrayList<String> gifURLs;
	
	public void initWithDic(Map<String, ?> dic){
		strName = MapHelper.readString(dic, "name");
		List<String> arr = MapHelper.readList(dic, "images");
		gifURLs = new ArrayList<String>();
		gifURLs.addAll(arr);
	}
	
	public HashMap<String, Object> encodeAsDic(){
		HashMap<String, Object> dic = new HashMap<String, Object>();
		MapHelper.writeString(dic, "name", strName);
		MapHelper.writeList(dic, "images", gifURLs);
		return dic;
	}
}
