/*
 * Shows a list of MusicBean entries as single-text rows, each showing the bean's real name.
 * setList must run before the adapter is attached, because it supplies both the list and the
 * inflater that getCount and getView rely on. Rows keep a holder in their tag, so recycled rows
 * skip the view lookup and the entry animation.
 */
package com.selvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvolix.babysleep.R;
import com.selvolix.bean.MusicBean;

import java.util.List;

public class ListAdapter extends BaseAdapter
{
	
	private List<MusicBean> list;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Set once per setList call. MainActivity passes a random value from 0 to 2, so all three
	 * animations can occur.
	 */
	private int animation;
	public ListAdapter(Context c) {
		context=c;
	}
	/**
	 * The row animation: 0 is scale, 1 is push down, and any other value is rotate.
	 */
	public void setList(List<MusicBean> list,int animation)
	{
		this.animation=animation;
		this.list=list;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public int getCount()
	{
		return list.size();
	}

	public Object getItem(int index)
	{
		return list.get(index);
	}

	public long getItemId(int index)
	{
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent)
	{
		ViewHolder h;
		if (convertView == null)
		{
			
			convertView =mInflater.inflate( R.layout.list_item, null);
			h = new ViewHolder();
			h.title = (TextView) convertView.findViewById(R.id.itemText);
			convertView.setTag(h);
			
			// The animation runs only when a row is first inflated, so recycled rows keep their
			// holder and appear without it.
			switch (animation) {
			case 0:
				Animation an1= AnimationUtils.loadAnimation(context,R.anim.scalestyle1);
				h.title.startAnimation(an1);
				break;
			case 1:
				Animation an2= AnimationUtils.loadAnimation(context,R.anim.push_down_in);
				h.title.startAnimation(an2);
				break;
			default:
				Animation an3= AnimationUtils.loadAnimation(context,R.anim.rotate);
				h.title.startAnimation(an3);
				break;
			}
			
		}		
		else
			h = (ViewHolder)convertView.getTag();

		MusicBean s = list.get(index);
		// A null entry leaves the recycled row's previous text in place.
		if (s != null) {
			h.title.setText(s.getRealname());
		}
		return convertView;
	}
	private class ViewHolder
	{
		TextView title;
	}
}
