/*
 * Screen with two tabs over one pull-to-refresh list: button1 shows AppListAdapter rows fetched by
 * HotTask with argument 0, button2 shows AppFavListAdapter rows fetched by HotFav with argument 1.
 * It opens on the favorites tab. Each switch cancels the running fetch, puts a new empty adapter
 * in place and starts a new fetch, whose result is appended to whatever adapter the field holds
 * when it finishes. Both fetches call the same pageBy with the same fixed second and third
 * arguments; only the first argument differs.
 */
package com.by.xiaowu;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrinix.entity.ApkInfo;

import java.util.List;

public class AppsActivity extends Activity implements View.OnClickListener {
	/**
	 * Replaced on every tab switch; the row click listener is replaced with it, since each adapter
	 * handles its own clicks.
	 */
	ItemListAdapter<ApkInfo> adapter;
	private PullToRefreshListView mPullRefreshListView;
	private ListView listView;

	int page = 0;
	// The fetch of the tab shown; switching tabs cancels it, so it adds nothing to the new list.
	AsyncTask<Integer, Void, List<ApkInfo>> task;
	Button button1;
	Button button2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);

		WidgetLoadling loading = new WidgetLoadling(this);
		mPullRefreshListView.setEmptyView(loading);

		adapter = new AppFavListAdapter(this);
		listView = mPullRefreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		// The cast works because both adapter subclasses implement OnItemClickListener.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		task = new HotFav().execute(1);

	}

	@Override
	public void onClick(View v) {
		// cancel(true) keeps onPostExecute from running for the old task, so its rows never reach
		// the new adapter.
		task.cancel(true);
		// The list is detached first, so no redraw uses the old adapter while it is swapped.
		listView.setAdapter(null);
		if (v == button1) {
			adapter = new AppListAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
			button1.setEnabled(false);
			button2.setEnabled(true);

			adapter.notifyDataSetChanged();
			// Resetting page lets a failed first load on the new tab show the error toast again.
			page = 0;
			task = new HotTask().execute(0);
		}
		if (v == button2) {
			adapter = new AppFavListAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
			adapter.clear();
			adapter.notifyDataSetChanged();
			button1.setEnabled(true);
			button2.setEnabled(false);
			page = 0;
			task = new HotFav().execute(1);
		}

	}

	private class HotFav extends AsyncTask<Integer, Void, List<ApkInfo>> {

		@Override
		protected List<ApkInfo> doInBackground(Integer... params) {
			List<ApkInfo> temp = null;
			try {
				// Same as HotTask; the argument given to execute is the only difference.
				temp = RpcUtils2.getApkInfoDao()
						.pageBy(params[0], 10, 0).getDatas();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return temp;
		}

		@Override
		protected void onPostExecute(List<ApkInfo> result) {
			if (result != null) {

				for (ApkInfo apkInfo : result) {
					adapter.addLast(apkInfo);
				}
				adapter.notifyDataSetChanged();
				page++;
			} else {
				if (page == 0) {
					// After a failure the empty view stays null, and no tab switch sets a loading
					// view again.
					mPullRefreshListView.setEmptyView(null);
					Toast.makeText(AppsActivity.this, "获取数据失败，请稍候再试。",
							Toast.LENGTH_SHORT).show();
				}
			}
			mPullRefreshListView.onRefreshComplete();

		}

	}

	private class HotTask extends AsyncTask<Integer, Void, List<ApkInfo>> {

		@Override
		protected List<ApkInfo> doInBackground(Integer... params) {
			List<ApkInfo> temp = null;
			try {
				temp = RpcUtils2.getApkInfoDao()
						.pageBy(params[0], 10, 0).getDatas();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return temp;
		}

		@Override
		protected void onPostExecute(List<ApkInfo> result) {
			if (result != null) {

				for (ApkInfo apkInfo : result) {
					adapter.addLast(apkInfo);
				}
				adapter.notifyDataSetChanged();
				page++;
			} else {
				if (page == 0) {
					mPullRefreshListView.setEmptyView(null);
					Toast.makeText(AppsActivity.this, "获取数据失败，请稍候再试。",
							Toast.LENGTH_SHORT).show();
				}
			}
			mPullRefreshListView.onRefreshComplete();

		}

	}

}
