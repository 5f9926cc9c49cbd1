/*
 * A centred LinearLayout that fills itself from the widget_loading layout when it is built in
 * code.
 */
package com.by.xiaowu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * The lists' empty view while their data loads.
 */
public class WidgetLoadling extends LinearLayout {
	public WidgetLoadling(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// Passing this as the root attaches the inflated views as its children.
		LayoutInflater.from(context).inflate(R.layout.widget_loading, this);
	}
}
