/*
 * Backs an action-sheet list: the constructor turns MMAlert items into rows, each tagged with a
 * TYPE_ constant, and getView inflates the layout that tag selects. Icon style makes every item an
 * icon button, and any other style makes plain buttons. Text style also adds an optional title
 * first plus optional exit and cancel rows last. Only the title row is disabled.
 */
package com.welbelix.hongbao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class AlertAdapter extends BaseAdapter{
	private List<ItemType> items = null;
	class ItemType{
		String item;
		int iconId;
		int type;
	}
	public static final int TYPE_BUTTON=0;
	public static final int TYPE_TITLE=1;
	public static final int TYPE_EXIT=2;
	public static final int TYPE_CANCEL=3;
	public static final int TYPE_ICON_BUTTON=4;
	private Context context;
	private boolean isTitle = false;
	@SuppressWarnings("deprecation")
	public AlertAdapter(Context context , String title , MMAlert.ActionSheetStyle anActionSheetStyle , MMAlert.ItemType[] anItems , String exitContent , String cancelContent){
		// A null or empty array still gets an empty list, so title, exit and cancel rows can be
		// added and getCount never sees null.
		if(anItems != null && anItems.length != 0){
			items = new ArrayList<ItemType>(); 
			for(int i=0;i<anItems.length;i++){
				ItemType it = new ItemType();
				it.item = anItems[i].item;
				if(anActionSheetStyle == MMAlert.ActionSheetStyle.ACTIONSHEET_STYLE_ICON){
					it.iconId = anItems[i].iconId;
					it.type = TYPE_ICON_BUTTON;
				}
				else{
					it.iconId = 0;
					it.type = TYPE_BUTTON;
				}
				items.add(it);
			}
		}
		else{
			items = new ArrayList<ItemType>();
		}
		this.context = context;
		// Example: text style with title "T", two items, exit "E" and cancel "C" gives rows [T,
		// item0, item1, E, C], count 5. The title shifts each item down one, so item i sits at
		// position i + 1.
		if(anActionSheetStyle == MMAlert.ActionSheetStyle.ACTIONSHEET_STYLE_TEXT){
			if(title != null && !title.equals("")){	
				isTitle = true;
				ItemType it = new ItemType();
				it.item = title;
				it.iconId = 0;
				it.type = TYPE_TITLE;
				items.add(0, it);
			}
			if(exitContent != null && !exitContent.equals("")){			
				ItemType it = new ItemType();
				it.item = exitContent;
				it.iconId = 0;
				it.type = TYPE_EXIT;
				items.add(it);
			}
			if(cancelContent != null && !cancelContent.equals("")){			
				ItemType it = new ItemType();
				it.item = cancelContent;
				it.iconId = 0;
				it.type = TYPE_CANCEL;
				items.add(it);
			}	
		}	
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}
	@Override
	public boolean isEnabled(int position) {
		if(position == 0 && isTitle){
			return false;
		}	
		return super.isEnabled(position);
	}

	static class ViewHolder{
		TextView text;
		ImageView image;
		int type;
	}
	@SuppressWarnings("deprecation")
	public View getView(int position, View view, ViewGroup parent) {
		ItemType itstr = (ItemType)getItem(position);
		int type = itstr.type;
		ViewHolder holder = null;
		// A recycled view is reused only if its holder was built for the same row type, since each
		// type has its own layout.
		if(view != null && ((ViewHolder)view.getTag()).type == type){
			holder = (ViewHolder)view.getTag();
		}
		else{
			holder = new ViewHolder();
			if(type == TYPE_CANCEL)
				view = View.inflate(context , R.layout.alert_dialog_menu_list_layout_cancel , null);
			else if(type == TYPE_BUTTON)
				view = View.inflate(context , R.layout.alert_dialog_menu_list_layout , null);
			else if(type == TYPE_ICON_BUTTON)
				view = View.inflate(context , R.layout.alert_dialog_icon_menu_item_layout , null);
			else if(type == TYPE_TITLE)
				view = View.inflate(context , R.layout.alert_dialog_menu_list_layout_title , null);
			else if(type == TYPE_EXIT)
				view = View.inflate(context , R.layout.alert_dialog_menu_list_layout_special , null);
			holder.text = (TextView)view.findViewById(R.id.popup_text);
			// Only icon rows look up an ImageView, so holder.image stays null for other types and
			// the icon is set only for icon rows.
			if(type == TYPE_ICON_BUTTON)
				holder.image = (ImageView)view.findViewById(R.id.popup_icon);
			holder.type = type;
			view.setTag(holder);
		}
		if(type == TYPE_ICON_BUTTON){
			holder.image.setBackgroundResource(itstr.iconId);
		}
		holder.text.setText(itstr.item);
		return view;
	}
}
