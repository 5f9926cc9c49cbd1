/*
 * Two helpers for the app-store screens: one checks whether a package is installed, and one hands
 * a downloaded apk file to the system installer through a VIEW intent.
 */
package com.by.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import java.io.File;

public class CommonUtil {
	/**
	 * True when an app with this package is installed.
	 */
	public static boolean isinstallSoftware(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra package details, because only whether the lookup succeeds
			// matters; NameNotFoundException is the not-installed case.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Asks the system installer to install the apk file.
	 */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		// Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that isn't an
		// activity, such as the application context, fails.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
