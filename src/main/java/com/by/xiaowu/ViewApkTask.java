/*
 * Background task that calls view on the info DAO with the given id and logs the returned code;
 * exceptions are printed, and the result is always null.
 */
package com.by.xiaowu;

import android.os.AsyncTask;
import android.util.Log;

import com.velrinix.rpc.ApkInfoRpc;

public class ViewApkTask extends AsyncTask<Integer, Integer, Integer> {

	@Override
	protected Integer doInBackground(Integer... params) {
		try {
			ApkInfoRpc  rpc= RpcUtils2.getApkInfoDao().view(params[0]);
			Log.i("ada","code:"+rpc.getCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
