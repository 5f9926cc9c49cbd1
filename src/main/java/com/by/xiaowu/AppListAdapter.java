/*
 * Main app list adapter: each ApkInfo becomes a Widget_App row, and a click installs the cached
 * APK or starts downloading it.
 */
package com.by.xiaowu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.by.utils.CommonUtil;
import com.by.utils.MD5Utility;
import com.velrinix.entity.ApkInfo;

import java.io.File;

public class AppListAdapter extends ItemListAdapter<ApkInfo> implements
		AdapterView.OnItemClickListener {

	public AppListAdapter(Context context) {
		super(context);

	}

	@Override
	protected void updateView(int position, View v) {

	}

	@Override
	protected View update(int position, View v, ApkInfo item) {
		// Safe only while every tagged view is the Widget_App made in creatView.
		Widget_App widget = (Widget_App) v;
		widget.setApkInfo(item);
		return widget;
	}

	@Override
	protected View creatView(int position, ApkInfo item) {
		Widget_App widget = new Widget_App(context);
		widget.setApkInfo(item);
		// Without this tag getView would never reuse the row and would build a new widget on each
		// call.
		widget.setTag(widget);

		return widget;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ApkInfo apkInfo = this.getData(position);

		boolean isinstall = CommonUtil.isinstallSoftware(context,
				apkInfo.getApppackage());
		// Apps already installed are ignored; otherwise the cached file name from the download URL
		// decides between installing and downloading.
		if (!isinstall) {
			String filename = MD5Utility.md5Appkey(apkInfo.getDownurl())
					+ ".apk";
			File file = new File(content.SAVEDIR + filename);
			if (file.exists()) {
				CommonUtil.installApk(context, file);
			} else {
				new DownApkTask(context).execute(apkInfo.getDownurl());
			}

		}

	}

}
