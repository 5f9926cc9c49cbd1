/*
 * setImageUrl records the URL, shows the placeholder and queues an ImageRequest with the shared
 * download thread. FileLoaderThread later compares the request's URL with getImageUrl before
 * setting the bitmap, so only the image for the latest URL is shown.
 */
package com.syrito.android.webimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * An ImageView that shows the image at a URL, fetched once into a file cache by the download
 * thread. Its error image, if set, shows until the image arrives, and stays when it can't be had.
 */
public class WebImageView extends ImageView {
	/**
	 * One thread serves all instances; getDownloadThread starts it lazily.
	 */
	private static DownloadThread downloadThread;
	/**
	 * 0 means no error image is set, since 0 is never a valid resource id.
	 */
	private int errorImageResId;
	private String imageUrl;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setErrorImageResId(int errorImageResId) {
		this.errorImageResId = errorImageResId;
	}

	String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String url) {
		imageUrl = url;
		if (errorImageResId != 0) {
			// Set first so a reused view doesn't keep showing the previous URL's image while the
			// new one loads.
			setImageResource(errorImageResId);
		} else {
			setImageDrawable(null);
		}
		try {
			// URL-encoding turns characters such as / and : into % escapes, so the key works as a
			// single file name.
			String key = URLEncoder.encode(url, "UTF-8");
			getDownloadThread().addTask(new ImageRequest(getContext(), key, url, false, this));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static synchronized DownloadThread getDownloadThread() {
		if (downloadThread == null) {
			downloadThread = new DownloadThread();
			downloadThread.start();
		}
		return downloadThread;
	}
}
