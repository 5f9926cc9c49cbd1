/*
 * Holds a single public, mutable static string that is used as a path segment.
 */
package com.selvolix.download;

public class FileUtils
{
	/**
	 * The folder between Contact.Server_web_mp3 and a track's file name, for categories 2 to 6.
	 */
	public static String sd = "babysleep/";
}
