/*
 * Backs a ListView of contacts ordered by sort letter and shows a letter header only above the
 * first contact of each letter. A row's section is the character code of the first character of
 * its sort letters. getPositionForSection scans the list from the top for the first contact whose
 * upper-cased first sort character has that code, and the header shows only when that index is
 * this row.
 */
package com.zalrivo.jawy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.ContactSortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer{
	private List<ContactSortModel> list = null;
	private Context mContext;

	public SortAdapter(Context mContext, List<ContactSortModel> list) {
		this.mContext = mContext;
		this.list = list;
	}
	

	public void updateListView(List<ContactSortModel> list){
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		final ContactSortModel mContent = list.get(position);
		// A new row view is inflated and its holder stored as the tag only when no view is handed
		// in for reuse; otherwise the tag gives the holder back.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_contact,null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_city_name);
			viewHolder.mView = (View) view.findViewById(R.id.mView);
			view.setTag(viewHolder);
			viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// For sort letters "B" the section is 66; if the first contact starting with B is at index
		// 3, only row 3 shows the B header.
		int section = getSectionForPosition(position);
		if(position == getPositionForSection(section)){
			viewHolder.tvLetter.setVisibility(View.VISIBLE);
			viewHolder.tvLetter.setText(mContent.getSortLetters());
		}else{
			viewHolder.tvLetter.setVisibility(View.GONE);
		}
		viewHolder.tvTitle.setText(this.list.get(position).getName());
		return view;
	}


	static final class ViewHolder {
		TextView tvLetter;
		TextView tvTitle;
		View mView;
	}


	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}


	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// -1 means no contact starts with that section's character.
		return -1;
	}
	

	@Override
	public Object[] getSections() {
		return null;
	}
}
