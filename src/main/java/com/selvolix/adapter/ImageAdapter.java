/*
 * Supplies a fixed grid of six image buttons, each tagged with a type number from 1 to 6, and
 * serves as the grid's click listener. A click opens MainActivity with the clicked button's type
 * as the "id" extra. MainActivity uses that number to choose which list of tracks to show. The
 * buttons are built once in the constructor and returned as the item views, so the view passed to
 * onItemClick is one of them.
 */
package com.selvolix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;

import com.selvolix.babysleep.MainActivity;
import com.selvolix.babysleep.R;
import com.selvolix.widget.ButtonView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter implements OnItemClickListener
{
	private Context curcontext;
	 private List<ButtonView> bts;
	  public ImageAdapter(Context context)
	  {
	    curcontext = context; 
	    bts=new ArrayList<ButtonView>();
	    ButtonView gushi=new ButtonView(context);
	    gushi.setImageResource(R.drawable.gushi);
	    // The type numbers follow list order: position 0 carries 1 and position 5 carries 6.
	    gushi.setType(1);
	    bts.add(gushi);
	    
	    ButtonView tangshi=new ButtonView(context);
	    tangshi.setImageResource(R.drawable.tangshi);
	    tangshi.setType(2);
	    bts.add(tangshi);
	    
	    ButtonView songci=new ButtonView(context);
	    songci.setImageResource(R.drawable.songci);
	    songci.setType(3);
	    bts.add(songci);
	    
	    ButtonView tonghua=new ButtonView(context);
	    tonghua.setImageResource(R.drawable.tonghua);
	    tonghua.setType(4);
	    bts.add(tonghua);
	    
	    ButtonView lunyu=new ButtonView(context);
	    lunyu.setImageResource(R.drawable.lunyu);
	    lunyu.setType(5);
	    bts.add(lunyu);
	    
	    ButtonView sanzijing=new ButtonView(context);
	    sanzijing.setImageResource(R.drawable.sanzijinh);
	    sanzijing.setType(6);
	    bts.add(sanzijing);
	    
	    // Only the first button gets the scale animation, and it starts once here rather than each
	    // time getView runs.
	    Animation ani = AnimationUtils.loadAnimation(context, R.anim.scalestyle1);
	    gushi.startAnimation(ani); 
	  }

	public int getCount()
	{
		return bts.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	/**
	 * Ignores convertView and returns the same prebuilt view for a position every time, so views
	 * are never recycled between positions.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return bts.get(position);
	}

	

	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		
		// The cast holds because getView only hands out ButtonView instances from bts.
		ButtonView item=(ButtonView) view;
		Intent intent = new Intent(curcontext, MainActivity.class);
		intent.putExtra("id", item.getType());
		curcontext.startActivity(intent);
	}
}
