/*
 * Drives the app-store flow from a list row to the details screen against the stub server. It
 * opens AppsActivity, taps the second featured row, and builds AppDetailsActivity from the intent
 * that tap started. It then checks the texts, the screenshot gallery, the download-and-install
 * path, the options menu and the cancel button.
 */
package com.by.xiaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.by.utils.MD5Utility;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import java.io.File;

import support.WithStubServer;

public class AppDetailsActivityTest extends WithStubServer {

	private static String text(AppDetailsActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the first gallery cell's drawable; until the screenshot has arrived it isn't a
	 * BitmapDrawable, and the height reads 0.
	 */
	private static int screenshotHeight(Gallery gallery) {
		Drawable shown = ((ImageView) gallery.getChildAt(0)).getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getHeight() : 0;
	}

	@Test
	public void aFeaturedRowOpensTheDetailsWhichDownloadAndCancelCloses() throws Exception {
		AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) apps.findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		// The stub server's featured list has two rows, and row 1 is the one opened.
		waitFor(() -> list.getChildCount() == 2);
		list.getChildAt(1).performClick();
		Intent intent = shadowOf(apps).getNextStartedActivity();
		assertEquals(AppDetailsActivity.class.getName(), intent.getComponent().getClassName());

		AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent)
				.setup().get();
		assertEquals("涂色画板", text(details, R.id.appname));
		assertEquals("版本:1.2", text(details, R.id.version));
		assertEquals("大小:6.0MB", text(details, R.id.size));
		Gallery gallery = details.findViewById(R.id.gallery1);
		assertEquals(2, gallery.getAdapter().getCount());
		// Waits for the first screenshot to be decoded, at 100 pixels high.
		waitFor(() -> screenshotHeight(gallery) == 100);

		// Uses the same name rule as DownApkTask: the MD5 of the download URL plus .apk, under
		// SAVEDIR.
		File apk = new File(content.SAVEDIR + MD5Utility.md5Appkey(server.base() + "files/apk/tuse.apk") + ".apk");
		// Deleted first so the tap downloads the apk instead of finding one already there.
		apk.delete();
		details.findViewById(R.id.down).performClick();
		waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
		// Comparing the path shows that the installer was given the file just saved.
		assertEquals(apk.getPath(), shadowOf(details).getNextStartedActivity().getData().getPath());
		// views(5) must be 1, because the download tap is expected to report one view of app 5.
		assertEquals(1, server.views(5));

		RoboMenu menu = new RoboMenu(details);
		assertTrue(details.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
		details.findViewById(R.id.cancle).performClick();
		// isFinishing is true once finish has been called.
		assertTrue(details.isFinishing());
	}
}
