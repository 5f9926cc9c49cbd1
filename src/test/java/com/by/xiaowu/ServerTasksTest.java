/*
 * Checks the app's background tasks against the stub server. The view and download tasks each
 * raise the server's counter for the app id they are given, and downloading a file the server does
 * not have leaves no saved apk and starts no install activity.
 */
package com.by.xiaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;

import com.by.utils.MD5Utility;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import support.WithStubServer;

public class ServerTasksTest extends WithStubServer {

	@Test
	public void viewAndDownloadTasksMoveTheServersCounts() throws Exception {
		new ViewApkTask().execute(4);
		new DownLoadApkTask().execute(4);
		new DownLoadApkTask().execute(4);
		// The tasks run off the main thread, so the counts are polled. App 5 staying at zero shows
		// that a task counts only its own id.
		waitFor(() -> server.views(4) == 1 && server.downloads(4) == 2);
		assertEquals(0, server.views(5));
	}

	@Test
	public void aFailedDownloadLeavesNoFileAndInstallsNothing() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String url = server.base() + "files/apk/missing.apk";
		AsyncTask<String, Integer, File> task = new DownApkTask(activity).execute(url);
		waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
		// The saved file's name is the key of the URL plus .apk under content.SAVEDIR. The assert
		// on the next lines pins that key for a fixed input.
		assertFalse(new File(content.SAVEDIR + MD5Utility.md5Appkey(url) + ".apk").exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("9098b617171e5464c43a69093fed6963", MD5Utility.md5Appkey("abc"));
	}
}
