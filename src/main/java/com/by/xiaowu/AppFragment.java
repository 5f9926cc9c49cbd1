/*
 * Fragment showing one page of apps in a pull-to-refresh list with pull gestures turned off. On
 * creation it sets a loading view as the empty view and starts HotTask for page 0, which fetches
 * items off the main thread and appends them to the adapter. The adapter also handles item clicks
 * for install or download.
 */
package com.by.xiaowu;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrinix.entity.ApkInfo;

import java.util.List;

public class AppFragment extends Fragment {

	AppListAdapter adapter;
	private PullToRefreshListView mPullRefreshListView;
	private ListView listView;

	int page = 0;
	int type;
	int bttype;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		type = 1;
		
		adapter = new AppListAdapter(getActivity());

		mPullRefreshListView = (PullToRefreshListView) getView()
				.findViewById(R.id.pull_refresh_list);

		WidgetLoadling loading = new WidgetLoadling(getActivity());
		mPullRefreshListView.setEmptyView(loading);

		listView = mPullRefreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		// Pull gestures are off, yet onPostExecute still calls onRefreshComplete, which costs
		// nothing when no refresh is running.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		new HotTask().execute(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_apps, container, false);
	}

	private class HotTask extends AsyncTask<Integer, Void, List<ApkInfo>> {

		@Override
		protected List<ApkInfo> doInBackground(Integer... params) {
			List<ApkInfo> temp = null;
			try {
				// Any exception gives null, which onPostExecute reports as a failure; an empty
				// list counts as success.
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
				// page counts successful loads; a later null result shows no message once it is
				// above 0.
				page++;
			} else {
				if (page == 0) {
					// Removing the empty view stops the loading view from spinning forever after
					// the first load fails.
					mPullRefreshListView.setEmptyView(null);
					Toast.makeText(getActivity(), "获取数据失败，请稍候再试。",
							Toast.LENGTH_SHORT).show();
				}
			}
			mPullRefreshListView.onRefreshComplete();

		}

	}

}
