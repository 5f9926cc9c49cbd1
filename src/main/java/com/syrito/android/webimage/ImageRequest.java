/*
 * An immutable bundle passed from the view to the worker threads, whose package-private final
 * fields the workers read directly.
 */
package com.syrito.android.webimage;

import android.content.Context;

/**
 * One image to show: where to fetch it, the key it is cached under, and the view it goes to.
 */
public class ImageRequest {
	final Context context;
	/**
	 * The URL-encoded URL, used as the cache file name.
	 */
	final String imageKey;
	/**
	 * Kept next to the key so that a result can be compared with the view's current URL.
	 */
	final String imageUrl;
	final boolean forceDownload;
	final WebImageView view;

	public ImageRequest(Context context, String imageKey, String imageUrl, boolean forceDownload,
			WebImageView view) {
		this.context = context;
		this.imageKey = imageKey;
		this.imageUrl = imageUrl;
		this.forceDownload = forceDownload;
		this.view = view;
	}
}
