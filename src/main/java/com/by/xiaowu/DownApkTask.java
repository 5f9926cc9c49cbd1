/*
 * An AsyncTask that streams the URL in params[0] to a file off the main thread and then, back on
 * the main thread, starts the installer with that file.
 */
package com.by.xiaowu;

import android.content.Context;
import android.os.AsyncTask;

import com.by.utils.CommonUtil;
import com.by.utils.MD5Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an apk to content.SAVEDIR, named by the MD5 of its URL, then asks to install it. A
 * failed download leaves no file.
 */
public class DownApkTask extends AsyncTask<String, Integer, File> {
	private Context context;

	public DownApkTask(Context context) {
		this.context = context;
	}

	@Override
	protected File doInBackground(String... params) {
		new File(content.SAVEDIR).mkdirs();
		// The same URL always maps to the same path, so a caller can find an earlier download by
		// recomputing the name.
		File file = new File(content.SAVEDIR + MD5Utility.md5Appkey(params[0]) + ".apk");
		try {
			InputStream in = new URL(params[0]).openStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
				in.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			// Removes the partial file so that no truncated apk is left under the final name.
			file.delete();
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		// null marks a failed download, and then nothing is installed.
		if (file != null) {
			CommonUtil.installApk(context, file);
		}
	}
}
