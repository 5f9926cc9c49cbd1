/*
 * Maps a cache key to a file under the webimage subfolder of the app's cache directory; the file
 * existing is what counts as cached.
 */
package com.syrito.android.webimage;

import android.content.Context;

import java.io.File;

/**
 * The file cache of fetched images, one file a key in the app's cache folder.
 */
public class ImageCache {
	static File getImageFile(Context context, String key) {
		// The key is used as the file name as it is, so it must hold no path separators;
		// WebImageView URL-encodes the URL for this reason.
		return new File(new File(context.getCacheDir(), "webimage"), key);
	}

	public static boolean isImageCached(Context context, String key) {
		return getImageFile(context, key).exists();
	}
}
