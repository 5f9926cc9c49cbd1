/*
 * Sets up the home screen grid, where one ImageAdapter both supplies the tiles and handles taps on
 * them.
 */
package com.selvolix.babysleep;

import android.os.Bundle;
import android.widget.GridView;

import com.selvolix.adapter.ImageAdapter;

/**
 * The start: the six category tiles, and the xiaowu sprite that opens the recommended apps.
 */
public class HomeActivity extends BugActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		ImageAdapter adapter = new ImageAdapter(this);
		gridview.setAdapter(adapter);
		// The adapter also listens for item clicks, so the object that built a tile is the one
		// that reacts when it is tapped.
		gridview.setOnItemClickListener(adapter);
	}
}
