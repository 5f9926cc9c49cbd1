/*
 * An ImageView with an int field for the tile's category, which stays 0 until setType is called.
 */
package com.selvolix.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * A category tile: an image that keeps the number of its category.
 */
public class ButtonView extends ImageView
{
	private int type;

	public ButtonView(Context context)
	{
		super(context);
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
