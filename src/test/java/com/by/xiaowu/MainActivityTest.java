/*
 * Robolectric tests of the app-store main screen against the stub server. open() builds the
 * activity and waits until two comment views are laid out, and each test then reads views by id.
 * The first test checks the featured app's name, the hidden loading view, the first comment's
 * author and a three-row app list. The second checks that a short comment is refused with a field
 * error and that a longer one is stored on the server.
 */
package com.by.xiaowu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.WithStubServer;

public class MainActivityTest extends WithStubServer {
	private MainActivity host;

	private void open() throws Exception {
		host = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The stub data holds two comments for the first featured app, so two children means the
		// comment load has finished.
		waitFor(() -> ((LinearLayout) host.findViewById(R.id.comments)).getChildCount() == 2);
	}

	/**
	 * Asks the server through the RPC client rather than reading the screen. A page size of 10 at
	 * page 0 covers every comment of the package.
	 */
	private int comments() {
		return RpcUtils2.getApkCommentDao().pageByPackage("com.example.yinyuehe", 10, 0)
				.getDatas().size();
	}

	@Test
	public void showsTheFirstFeaturedAppWithItsCommentsAndTheAppList() throws Exception {
		open();
		View fav = host.findViewById(R.id.fav);
		assertEquals("睡前音乐盒", ((TextView) fav.findViewById(R.id.appname)).getText());
		assertEquals(View.GONE, host.findViewById(R.id.loadings).getVisibility());
		Widget_Comment first = (Widget_Comment) ((LinearLayout) host.findViewById(R.id.comments))
				.getChildAt(0);
		assertEquals("小米妈妈", ((TextView) first.findViewById(R.id.clientname)).getText());

		ListView apps = ((PullToRefreshListView) host.findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		waitFor(() -> apps.getChildCount() == 3);
	}

	@Test
	public void aCommentReachesTheServerAndAShortOneIsRefused() throws Exception {
		open();
		EditText comment = host.findViewById(R.id.comment);
		comment.setText("abc");
		// "abc" is refused before anything is sent, so the server count stays at two until the
		// longer text goes through.
		host.findViewById(R.id.summit).performClick();
		assertEquals("请输入内容", comment.getError());

		comment.setText("每晚都听，很好");
		host.findViewById(R.id.summit).performClick();
		waitFor(() -> comments() == 3);
	}
}
