/*
 * Keeps the category list, favorite categories and recent GIF URLs in one lazily created instance
 * and mirrors them to JSON files under the app path. The first sharedManager call builds the
 * instance and loads all three files. The full list falls back to the bundled cates.json asset
 * when no saved copy exists, while favorites and recents start empty without one. Each change to
 * favorites or recents rewrites its file right away.
 */
package com.welbelix.hongbao;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager {
	public ArrayList<String> recentGifs;
	
	private static DataManager _instance = null;
	public ArrayList<CategoryInfo> allCategories;
	public ArrayList<CategoryInfo> favorCategories;	
	
	public DataManager(){
		allCategories = new ArrayList<CategoryInfo>();
		favorCategories = new ArrayList<CategoryInfo>();
		recentGifs = new ArrayList<String>();
	}
	/**
	 * Expects a "cates" list of maps, each decoded by CategoryInfo.initWithDic, and keeps the list
	 * order.
	 */
	private ArrayList<CategoryInfo> catesFromDic(Map<String, ?> dic){
		List<?> arr = MapHelper.readList(dic, "cates");
		ArrayList<CategoryInfo> cates = new ArrayList<CategoryInfo>();
		for (int i = 0; i < arr.size(); ++i) {
			Map<String, ?> item = (Map<String, ?>) arr.get(i);
			CategoryInfo ca = new CategoryInfo();
			ca.initWithDic(item);
			cates.add(ca);
		}
		return cates;
	}
	
	public String allPath(){
		return UIApplication.mAppPath+"all.json";
	}
	
	public String favorPath(){
		return UIApplication.mAppPath+"favor.json";
	}
	
	public String recentPath(){
		return UIApplication.mAppPath+"recent.json";
	}
	
	/**
	 * One try covers all three loads, so a failure in one skips the rest, and those lists keep the
	 * empty values the constructor gave them.
	 */
	public void loadData() {
		try {
			//load all
			{
				String strPath = allPath();
				String json;
				if(FileHelper.fileExistAt(strPath)){
					json = FileHelper.readFileAsString(strPath);
				}
				else{
					json = FileHelper.getFromAssets("cates.json");
				}		
				Map<String, ?> dic = JsonHelper.toMap(json);
				allCategories = catesFromDic(dic);
			}
			//load favor
			{
				String strPath = favorPath();
				if(FileHelper.fileExistAt(strPath)){
					String json = FileHelper.readFileAsString(strPath);
					Map<String, ?> dic = JsonHelper.toMap(json);
					favorCategories = catesFromDic(dic);
				}
			}
			//load recent
			{
				String strPath = recentPath();
				recentGifs = new ArrayList<String>();
				if(FileHelper.fileExistAt(strPath)){
					String json = FileHelper.readFileAsString(strPath);
					Map<String, ?> dic = JsonHelper.toMap(json);
					
					List<String> gifs = MapHelper.readList(dic, "gifs");
					recentGifs.addAll(gifs);
				}

			}

		} catch (Throwable e) {
			Log.i("error",String.valueOf(e.getMessage()));
		}
	}
	
	static public DataManager sharedManager(){
		if(_instance == null){
			_instance = new DataManager();
			_instance.loadData();
		}
		return _instance;
	}
	
	/**
	 * Writes {"cates": [...]} with entries in list order. Write errors are ignored, so the file
	 * can then lag behind the in-memory list.
	 */
	public void saveCates(ArrayList<CategoryInfo> cates , String strPath){
		ArrayList<HashMap<String, Object>> arr = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < cates.size(); ++i) {
			CategoryInfo cate = cates.get(i);
			HashMap<String, Object> dic = cate.encodeAsDic();
			arr.add(dic);
		}
		HashMap<String, Object> dic = new HashMap<String, Object>();
		dic.put("cates", arr);
		try {
			FileHelper.writeFileAsString(strPath, JsonHelper.toJSON(dic).toString());
		} catch (Throwable e) {
		}
	}
	
	public void update(){
		
	}
	
	public void addFavor(CategoryInfo cate){
		// Removing first keeps one entry per name, so favoring the same category twice doesn't
		// duplicate it.
		removeFavor(cate);
		favorCategories.add(cate);
		saveCates(favorCategories , favorPath());
	}
	
	/**
	 * Matches by name, ignoring case, and removes every match. Iterating backwards keeps unvisited
	 * indices stable. The list is saved, so the removal lasts across restarts.
	 */
	public void removeFavor(CategoryInfo cate){
		for(int i = favorCategories.size()-1; i>=0 ; --i){
			CategoryInfo c = favorCategories.get(i);
			if(c.strName.equalsIgnoreCase(cate.strName)){
				favorCategories.remove(i);
			}
		}
		saveCates(favorCategories , favorPath());
	}
	
	/**
	 * Uses the same case-insensitive name match as removeFavor, so a different CategoryInfo object
	 * with the same name counts as favored.
	 */
	public boolean isFavored(CategoryInfo cate){
		for(int i = favorCategories.size()-1; i>=0 ; --i){
			CategoryInfo c = favorCategories.get(i);
			if(c.strName.equalsIgnoreCase(cate.strName))
				return true;
		}
		return false;
	}
	/**
	 * Moves the URL to the front: any existing copy is removed first, so each URL appears once,
	 * newest first. The list has no size limit.
	 */
	public void addRecent(String anURL){
		recentGifs.remove(anURL);
		recentGifs.add(0 , anURL);
		{
			HashMap<String, Object> dic = new HashMap<String, Object>();
			dic.put("gifs", recentGifs);
			try {
				FileHelper.writeFileAsString(recentPath(), JsonHelper.toJSON(dic).toString());
			} catch (Throwable e) {
			}
		}
	}
}
