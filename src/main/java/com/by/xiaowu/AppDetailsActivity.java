/*
 * Detail screen for one app, built from the ApkInfo passed in the intent under "apkInfo". It fills
 * the text, rating, icon and HTML description, loads screenshot strings from a JSON list into the
 * gallery, and marks the button when the package is installed. The download button installs a
 * cached APK if one exists; otherwise it starts a ViewApkTask with the app id and a DownApkTask
 * with the download URL. The cache file name is the md5Appkey of the download URL plus ".apk"
 * under content.SAVEDIR, the same name the list adapters look for.
 */
package com.by.xiaowu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.by.utils.CommonUtil;
import com.by.utils.MD5Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrinix.entity.ApkInfo;
import com.syrito.android.webimage.WebImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class AppDetailsActivity extends Activity implements View.OnClickListener {
	WebView webView;
	TextView appname;
	TextView version;
	TextView size;
	TextView categoryname;
	RatingBar score;
	WebImageView webImageView;
	Gallery gallery;
	Button down;
	Button cancle;
	private ApkInfo apkInfo;
	LinearLayout infos;
	ImgsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_app_details);

		// getExtras() returns null when the intent carries no extras, so this line then throws;
		// the extra must also be an ApkInfo or the cast fails.
		apkInfo = (ApkInfo) this.getIntent().getExtras().get("apkInfo");
		// Must run before setApkInfo, which writes into the views looked up here.
		findview();
		setApkInfo(apkInfo);

		String imgs = apkInfo.getImgs();
		try {
			// The anonymous TypeToken subclass keeps the generic LinkedList<String> type, so Gson
			// can build a typed list from the JSON array of image strings.
			Type listType = new TypeToken<LinkedList<String>>() {
			}.getType();
			List<String> items = new Gson().fromJson(imgs, listType);
			adapter = new ImgsAdapter(this);
			// If imgs is null, Gson returns null and this loop throws; the catch below then leaves
			// the gallery without an adapter while the rest of the screen still shows.
			for (String string : items) {
				adapter.add(string);
			}
			gallery.setAdapter(adapter);

		} catch (Exception ex) {

		}
		// Checked again in setApkInfo and onClick; the label is set only here and in onClick,
		// never cleared.
		boolean isinstall = CommonUtil.isinstallSoftware(this,
				apkInfo.getApppackage());
		if (isinstall) {
			down.setText("已安装");
		}

	}

	private void findview() {
		webView = (WebView) findViewById(R.id.webView1);
		appname = (TextView) findViewById(R.id.appname);
		version = (TextView) findViewById(R.id.version);
		size = (TextView) findViewById(R.id.size);
		categoryname = (TextView) findViewById(R.id.categoryname);
		score = (RatingBar) findViewById(R.id.score);
		webImageView = (WebImageView) findViewById(R.id.webImageView);
		gallery = (Gallery) findViewById(R.id.gallery1);
		down = (Button) findViewById(R.id.down);
		cancle = (Button) findViewById(R.id.cancle);

		down.setOnClickListener(this);
		cancle.setOnClickListener(this);

	}

	public void setApkInfo(ApkInfo apkInfo) {
		this.apkInfo = apkInfo;

		appname.setText(apkInfo.getAppname());

		version.setText("版本:" + apkInfo.getVersion());
		categoryname.setText("类型:" + apkInfo.getCategoryname());
		size.setText("大小:" + apkInfo.getSize() + "MB");
		score.setRating(apkInfo.getScore());
		webImageView.setImageUrl(apkInfo.getIconurl());
		// The contents are placed raw inside the container div, so any markup they hold is
		// rendered by the WebView.
		String htmlText = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<html>" + "<head>"
				+ "<link rel=\"stylesheet\" type=\"text/css\" "
				+ "href=\"webview.css\" />" + "</head>" + "<body>"
				+ "<div id=\"container\">" + apkInfo.getContents() + "</div>"
				+ "</body>" + "</html>";
		webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);

		boolean isinstall = CommonUtil.isinstallSoftware(this,
				apkInfo.getApppackage());
		if (!isinstall) {
			// The name depends only on the download URL, so the same URL always maps to the same
			// cached file.
			String filename = MD5Utility.md5Appkey(apkInfo.getDownurl())
					+ ".apk";
			File file = new File(content.SAVEDIR + filename);
			if (file.exists()) {

			} else {

			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_app_details, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Two separate checks, not else-if; ids differ, so at most one branch runs.
		if (v.getId() == R.id.cancle) {
			finish();
		}
		if (v.getId() == R.id.down) {
			boolean isinstall = CommonUtil.isinstallSoftware(this,
					apkInfo.getApppackage());
			// An app installed since the screen opened only gets its label updated; nothing is
			// downloaded.
			if (isinstall) {
				down.setText("已安装");
			} else {

				String filename = MD5Utility.md5Appkey(apkInfo.getDownurl()) + ".apk";
				File file = new File(content.SAVEDIR + filename);
				if (file.exists()) {
					// A file already downloaded is installed directly rather than fetched again.
					CommonUtil.installApk(this, file);
				} else {
					// Two independent tasks are started; nothing here orders them or waits for
					// either.
					new ViewApkTask().execute(apkInfo.getId());

					new DownApkTask(this).execute(apkInfo.getDownurl());
				}

			}

		}
	}

}
