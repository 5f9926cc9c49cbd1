/*
 * Posts one ApkComment through the comment dao on a background thread, then on the main thread
 * shows a short toast if the call failed.
 */
package com.by.xiaowu;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.velrinix.entity.ApkComment;
import com.velrinix.rpc.ApkCommentRpc;

/**
 * Sends a comment to the server, and says so when it can't be sent.
 */
public class FeedBackTask extends AsyncTask<Void, Void, ApkCommentRpc> {
	private ApkComment apkComment;
	private Context context;

	public FeedBackTask(ApkComment apkComment, Context context) {
		this.apkComment = apkComment;
		this.context = context;
	}

	@Override
	protected ApkCommentRpc doInBackground(Void... params) {
		try {
			// Any failure, whether a network error or an RPC error answer, becomes null so that
			// onPostExecute can report it.
			return RpcUtils2.getApkCommentDao().save(apkComment);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ApkCommentRpc result) {
		// Only failure is reported; a successful save shows nothing.
		if (result == null) {
			Toast.makeText(context, "提交失败，请稍候再试。", Toast.LENGTH_SHORT).show();
		}
	}
}
