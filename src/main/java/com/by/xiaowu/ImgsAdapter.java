/*
 * List adapter for image URLs in which each row is a WebImageView that loads its URL and shows the
 * x1 drawable if loading fails.
 */
package com.by.xiaowu;

import android.content.Context;
import android.view.View;

import com.syrito.android.webimage.WebImageView;

public class ImgsAdapter extends ItemListAdapter<String> {

	public ImgsAdapter(Context context) {
		super(context);
	}

	@Override
	protected void updateView(int position, View view) {
		
	}

	@Override
	protected View update(int position, View view, String item) {
		WebImageView w = (WebImageView) view;
		w.setImageUrl(item);
		return w;
	}

	@Override
	protected View creatView(int position, String item) {
		WebImageView w=new WebImageView(context);
		w.setErrorImageResId(R.drawable.x1);
		w.setImageUrl(item);
		// ItemListAdapter.getView reads this tag from a recycled view, so rows built here are
		// later refreshed by update rather than rebuilt.
		w.setTag(w);
		return w;
	}
}
