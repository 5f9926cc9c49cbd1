/*
 * Generic list adapter that keeps items in a LinkedList and leaves building and refreshing row
 * views to subclasses. getView takes the row from a recycled view's tag; with no tag it calls
 * creatView, otherwise update, and then updateView in both cases. Item ids equal positions. add,
 * addFirst, addLast and clear do not call notifyDataSetChanged, so a bound list shows changes only
 * when the caller does.
 */
package com.by.xiaowu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

public abstract class ItemListAdapter<I> extends BaseAdapter {
	public ItemListAdapter(Context context) {
		this.context = context;
	}

	protected Context context;

	protected LinkedList<I> datas = new LinkedList<I>();

	@Override
	public int getCount() {
		return datas.size();
	}

	public void clear() {
		datas.clear();
	}

	@Override
	public Object getItem(int position) {
		// A position outside 0 to size minus 1 throws IndexOutOfBoundsException from the
		// LinkedList.
		return datas.get(position);
	}

	public I getData(int position) {
		return datas.get(position);
	}

	public void add(I item) {
		datas.add(item);
	}

	public void addFirst(I item) {
		datas.addFirst(item);
	}

	public void addLast(I item) {
		datas.addLast(item);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		if (convertView != null) {
			// A recycled view with no tag gives null here and falls through to creatView.
			rowView = (View) convertView.getTag();
		}
		if (rowView == null) {
			I item = this.getData(position);
			rowView = creatView(position, item);
		} else {
			I item = this.getData(position);
			rowView = update(position, rowView, item);
		}
		updateView(position, rowView);
		return rowView;
	}

	protected abstract View creatView(int position, I item);

	protected abstract View update(int position, View view, I item);

	protected abstract void updateView(int position, View view);

}
