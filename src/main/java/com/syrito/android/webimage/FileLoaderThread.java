/*
 * A single, lazily started TaskQueueThread whose work is decoding the cached file of each request.
 * The result arrives on the worker thread and is posted to the main looper, because views may only
 * be touched there.
 */
package com.syrito.android.webimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads cached images and hands each bitmap to its view on the main thread, unless the view has
 * since been given another URL.
 */
public class FileLoaderThread extends TaskQueueThread {
	private static FileLoaderThread instance;

	private FileLoaderThread() {
		super("FileLoader");
	}

	public static synchronized FileLoaderThread getInstance() {
		if (instance == null) {
			instance = new FileLoaderThread();
			// Started on first use and then kept; the method is synchronized so two callers can't
			// start two threads.
			instance.start();
		}
		return instance;
	}

	@Override
	protected Bitmap processRequest(ImageRequest request) {
		// decodeFile gives null when the file is missing or isn't an image, and onRequestComplete
		// then drops the request.
		return BitmapFactory.decodeFile(ImageCache.getImageFile(request.context, request.imageKey)
				.getPath());
	}

	@Override
	protected void onRequestComplete(final RequestResponse response) {
		if (response.bitmap == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				WebImageView view = response.request.view;
				// The URL is checked again on the main thread, so a view given a new URL in the
				// meantime isn't overwritten with the stale bitmap.
				if (response.request.imageUrl.equals(view.getImageUrl())) {
					view.setImageBitmap(response.bitmap);
				}
			}
		});
	}

	@Override
	protected void onRequestCancelled(ImageRequest request) {
	}
}
