/*
 * Builds duration labels from string resources that hold the formats.
 */
package com.selvolix.util;

import android.content.Context;

import com.selvolix.babysleep.R;

public class MusicUtils
{
	/**
	 * Formats a duration in seconds as m:ss under an hour and as h:mm:ss from an hour on.
	 */
	public static String makeTimeString(Context context, long secs)
	{
		if (secs < 3600)
		{
			// For 75 s the arguments are 1 and 15. For 3725 s the long form gets 1, 62 % 60 = 2,
			// and 5.
			return context.getString(R.string.durationformatshort, secs / 60, secs % 60);
		}
		return context.getString(R.string.durationformatlong, secs / 3600, secs / 60 % 60, secs % 60);
	}
}
