package com.welbelix.hongbao;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The action sheet: a dialog at the bottom of the screen listing an AlertAdapter.
 */
public class MMAlert {

	public static class ItemType {
		public String item;
		public int iconId;
	}

	public enum ActionSheetStyle {
		ACTIONSHEET_STYLE_TEXT, ACTIONSHEET_STYLE_ICON
	}

	public interface OnAlertSelectId {
		void onClick(int whichButton);
	}

	public static ItemType newItemType() {
		return new ItemType();
	}

	/**
	 * A chosen row closes the sheet and calls back with its index in items; the exit row gives
	 * items.length and the cancel row the index after it. The text style lists the title as its
	 * first row, the icon style shows it above the list.
	 */
	public static Dialog showAlert(Context context, String title, ActionSheetStyle style,
			ItemType[] items, String exit, final OnAlertSelectId callback) {
		final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
		View layout = View.inflate(context, R.layout.alert_dialog_menu_layout, null);
		TextView titleText = (TextView) layout.findViewById(R.id.text_title);
		if (style == ActionSheetStyle.ACTIONSHEET_STYLE_ICON && title != null) {
			titleText.setText(title);
		} else {
			titleText.setVisibility(View.GONE);
		}
		AlertAdapter adapter = new AlertAdapter(context, title, style, items, exit,
				context.getString(R.string.app_cancel));
		// The title row, when there is one, is the only row that is not enabled.
		final int first = adapter.isEnabled(0) ? 0 : 1;
		ListView list = (ListView) layout.findViewById(R.id.content_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dlg.dismiss();
				callback.onClick(position - first);
			}
		});
		dlg.setContentView(layout);
		dlg.setCanceledOnTouchOutside(true);
		dlg.getWindow().setGravity(Gravity.BOTTOM);
		dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dlg.show();
		return dlg;
	}
}
