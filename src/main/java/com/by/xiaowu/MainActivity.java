/*
 * A FragmentActivity whose whole screen comes from the activity_main layout, with no behaviour of
 * its own.
 */
package com.by.xiaowu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts FavFragment and AppFragment.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
