/*
 * Base list adapter that keeps its items in a linked list and builds rows through two subclass
 * hooks: creatView for a new row and update for a recycled one. getView finds the row to reuse
 * through the recycled view's tag, so a subclass must tag each created view with a view that
 * update can refill. Callers change the list and must call notifyDataSetChanged themselves.
 */
package com.by.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

public abstract class ItemListAdapter<I> extends BaseAdapter {

	protected LinkedList<I> datas = new LinkedList<I>();
	protected Context context;

	public ItemListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	public void clear() {
		datas.clear();
	}

	@Override
	public Object getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1, as
		// LinkedList.get does.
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
		// The id is just the position, so after addFirst every existing item's id shifts by one.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// the tag of a recycled view holds the item view to reuse
		if (convertView != null) {
			// A recycled view with no tag gives null, so a new row is built instead of updated.
			v = (View) convertView.getTag();
		}
		if (null == v) {

			I value =  getData(position);
			v = creatView(position, value);
		} else {
			I value =  getData(position);
			v = update(position, v, value);
		}

		return v;
	}

	protected abstract View creatView(int position, I item);

	protected abstract View update(int position, View v, I item);
}
