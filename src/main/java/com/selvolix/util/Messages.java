/*
 * Maps a tile number to its category name by indexing a fixed array.
 */
package com.selvolix.util;

/**
 * The category numbers of the home tiles, 1 to 6, and their names in directory_sleep.xml.
 */
public class Messages
{
	private static final String[] TYPES = { "gushi", "tangshi", "songci", "tonghua", "lunyu", "sanzijing" };

	/**
	 * Any number outside 1..6 names no category, and gives null.
	 */
	public static String getType(int type)
	{
		if (type < 1 || type > TYPES.length)
		{
			return null;
		}
		// Numbers are 1-based: getType(1) reads TYPES[0] and getType(6) reads TYPES[5].
		return TYPES[type - 1];
	}
}
