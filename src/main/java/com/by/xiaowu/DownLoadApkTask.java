/*
 * Background task that calls down on the apk DAO with the given integer; any exception is printed
 * and dropped, and the result is always null.
 */
package com.by.xiaowu;

import android.os.AsyncTask;

public class DownLoadApkTask extends AsyncTask<Integer, Integer, Integer> {

	@Override
	protected Integer doInBackground(Integer... params) {

		try {
			RpcUtils2.getApkInfoDao().down(params[0]);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
