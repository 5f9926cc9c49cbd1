/*
 * Tests WebImageView against files from the stub server. load() builds a view with an error image
 * and an image URL, and showsImage() tells whether the view holds a bitmap 48 pixels wide. One
 * test checks that a second view for the same URL is filled without a second request; the other
 * checks that a URL the server answers with 404 keeps the error image.
 */
package com.syrito.android.webimage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.selvolix.babysleep.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.WithStubServer;

public class WebImageViewTest extends WithStubServer {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private WebImageView load(String path) {
		WebImageView view = new WebImageView(activity);
		view.setErrorImageResId(R.drawable.x1);
		view.setImageUrl(server.base() + "files/" + path);
		return view;
	}

	private static boolean showsImage(WebImageView view) {
		return view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 48;
	}

	@Test
	public void showsTheServedImageAndLoadsItAgainFromTheCache() throws Exception {
		WebImageView first = load("img/icon2.png");
		waitFor(() -> showsImage(first));
		WebImageView second = load("img/icon2.png");
		waitFor(() -> showsImage(second));
		// One request for two loads shows the second view was filled from the cache.
		// WithStubServer empties that cache before each test.
		assertEquals(1, server.fileRequests("img/icon2.png"));
	}

	@Test
	public void anImageThatCannotBeFetchedLeavesTheErrorImage() throws Exception {
		WebImageView view = load("img/missing.png");
		waitFor(() -> server.fileRequests("img/missing.png") == 1);
		// Waiting for a second image gives the failed load time to settle before its drawable is
		// checked.
		WebImageView after = load("img/icon3.png");
		waitFor(() -> showsImage(after));
		assertEquals(activity.getDrawable(R.drawable.x1).getConstantState(),
				view.getDrawable().getConstantState());
	}
}
