/*
 * Carries a request and its decoded bitmap from TaskQueueThread.run to onRequestComplete.
 */
package com.syrito.android.webimage;

import android.graphics.Bitmap;

/**
 * A processed request and the bitmap it gave, null when it gave none.
 */
public class RequestResponse {
	final ImageRequest request;
	final Bitmap bitmap;

	public RequestResponse(ImageRequest request, Bitmap bitmap) {
		this.request = request;
		this.bitmap = bitmap;
	}
}
