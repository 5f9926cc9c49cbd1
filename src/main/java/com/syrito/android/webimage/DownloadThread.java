/*
 * A minimum-priority queue worker for image requests. It sends a request straight to
 * FileLoaderThread when the image is cached and no forced download is asked. Otherwise it
 * downloads the image first and forwards the request only if that succeeded. It always returns
 * null, leaving loading from file to the other thread.
 */
package com.syrito.android.webimage;

import android.graphics.Bitmap;

public class DownloadThread extends TaskQueueThread {

	public DownloadThread() {
		super("Download");
		setPriority(Thread.MIN_PRIORITY);
	}

	@Override
	protected void onRequestCancelled(ImageRequest request) {}
	
	@Override
	protected void onRequestComplete(RequestResponse response) {}
	
	@Override
	protected Bitmap processRequest(ImageRequest request) {
		if (ImageCache.isImageCached(request.context, request.imageKey) && !request.forceDownload) {
			FileLoaderThread.getInstance().addTask(request);
		} else {
			if (ImageDownloader.loadImage(request.context, request.imageKey, request.imageUrl)) {
				FileLoaderThread.getInstance().addTask(request);
			}
		}
		return null;
	}

}
