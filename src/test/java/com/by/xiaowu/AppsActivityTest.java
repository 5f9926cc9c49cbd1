/*
 * Tests AppsActivity against the stub server. It covers the featured and app tabs, dropping the
 * fetch of a tab that was left, the failure toast when the server is gone, and the cache fallback.
 * It also covers a row's button in its three states: download, install an apk already saved, and
 * installed.
 */
package com.by.xiaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.by.utils.MD5Utility;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import support.WithStubServer;

public class AppsActivityTest extends WithStubServer {
	/**
	 * Set by open and read by the helpers below, so each test works on its own activity.
	 */
	private AppsActivity activity;
	private ListView list;

	/**
	 * Builds a fresh activity and waits until the list shows the given number of rows: 2 for the
	 * featured tab and 3 for the apps tab with the stub data.
	 */
	private void open(int rows) throws Exception {
		activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
		list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		waitFor(() -> list.getChildCount() == rows);
	}

	private void openApps() throws Exception {
		open(2);
		// button1 switches the list to the apps tab.
		activity.findViewById(R.id.button1).performClick();
		waitFor(() -> list.getChildCount() == 3);
	}

	/**
	 * Mirrors DownApkTask's naming so a test can delete or create the file a row will use.
	 */
	private File apk(String name) {
		return new File(content.SAVEDIR + MD5Utility.md5Appkey(server.base() + "files/apk/" + name) + ".apk");
	}

	private String name(int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.appname)).getText().toString();
	}

	private Button down(int row) {
		return list.getChildAt(row).findViewById(R.id.down);
	}

	/**
	 * Checks the intent that CommonUtil.installApk builds: the VIEW action, the apk MIME type and
	 * the path of the saved file.
	 */
	private void assertInstallAsked(File apk) throws Exception {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void showsTheFeaturedAppsThenTheAppsThenTheFeaturedAgain() throws Exception {
		open(2);
		// The first row's class shows which tab is on screen: Widget_Fav for featured and
		// Widget_App for apps.
		assertTrue(list.getChildAt(0) instanceof Widget_Fav);
		assertEquals("睡前音乐盒", name(0));
		assertEquals("涂色画板", name(1));

		activity.findViewById(R.id.button1).performClick();
		waitFor(() -> list.getChildCount() == 3);
		assertTrue(list.getChildAt(0) instanceof Widget_App);
		assertEquals("数字拼图", name(2));
		// The button of the tab being shown is disabled.
		assertFalse(activity.findViewById(R.id.button1).isEnabled());

		activity.findViewById(R.id.button2).performClick();
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("睡前音乐盒", name(0));
	}

	@Test
	public void switchingTabsDropsTheFetchOfTheTabLeft() throws Exception {
		// A paused executor holds every AsyncTask's background work until runAll, so the featured
		// fetch is still pending when the tab switches.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
		activity.findViewById(R.id.button1).performClick();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// Three rows and page 1 mean only the apps fetch was applied; the featured result, which
		// would give two rows, was dropped.
		assertEquals(3, activity.adapter.getCount());
		assertEquals(1, activity.page);
	}

	@Test
	public void aServerThatCannotBeReachedGivesTheFailureToast() throws Exception {
		// Stopping the server first means the very first fetch can't reach it.
		server.stop();
		activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
		waitFor(() -> "获取数据失败，请稍候再试。".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anAnswerKeptInTheCacheIsShownWhenTheServerIsGone() throws Exception {
		// The first open leaves the featured answer in MyCache. The second open sends the same
		// request, gets an IOException and is served from the cache, so no toast appears.
		open(2);
		server.stop();
		open(2);
		assertEquals("涂色画板", name(1));
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowReportsAViewDownloadsTheApkAndAsksToInstallIt() throws Exception {
		// Deleted so that the button reads as a download and the tap really fetches the apk.
		File apk = apk("erge.apk");
		apk.delete();
		openApps();
		assertEquals("下载", down(0).getText());
		down(0).performClick();
		assertInstallAsked(apk);
		assertTrue(apk.length() > 0);
		// The download is expected to report one view, which the stub server counts under id 1.
		assertEquals(1, server.views(1));
	}

	@Test
	public void aRowWhoseApkIsThereInstallsIt() throws Exception {
		File apk = apk("shizi.apk");
		apk.getParentFile().mkdirs();
		// An empty file under the apk's name is enough for the row to offer installing.
		apk.createNewFile();
		openApps();
		assertEquals("安装", down(1).getText());
		down(1).performClick();
		assertInstallAsked(apk);
		// Installing an apk that is already saved reports no view.
		assertEquals(0, server.views(2));
	}

	@Test
	public void anInstalledAppShowsInstalled() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.pintu";
		// Registers the package with Robolectric's package manager, so the getPackageInfo lookup
		// in isinstallSoftware finds it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		openApps();
		assertEquals("已安装", down(2).getText());
	}

	@Test
	public void tappingARowDownloadsItsApk() throws Exception {
		File apk = apk("tuse.apk");
		apk.delete();
		open(2);
		// Tapping the row itself, not its button, also downloads the apk and asks to install it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertInstallAsked(apk);

		File other = apk("pintu.apk");
		other.delete();
		activity.findViewById(R.id.button1).performClick();
		waitFor(() -> list.getChildCount() == 3);
		// On the apps tab, position 2 is the row whose apk is pintu.apk.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertInstallAsked(other);
	}
}
